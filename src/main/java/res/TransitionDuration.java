package res;

import com.dorvano.locals.R;

/** integer the code reads through TransitionDuration, pointing at R. */
public final class TransitionDuration {
  private TransitionDuration() {}

  public static final int duration = R.integer.transition_duration;
}
