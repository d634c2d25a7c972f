/*
 * Maps each drawable the code draws, such as button backgrounds, input backgrounds and progress
 * visuals, to its id in the generated R class. Callers read these fields instead of R directly.
 * The class has no state and no instances.
 */
package resources;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableRes, pointing at R. */
public final class DrawableRes {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private DrawableRes() {}

  public static final int approveBackground = R.drawable.approve_background;
  public static final int cancelBackground = R.drawable.cancel_background;
  public static final int increaseButtonBgActive = R.drawable.increase_button_bg_active;
  public static final int increaseButtonBgActiveAlt = R.drawable.increase_button_bg_active_alt;
  public static final int increaseButtonBgIdle = R.drawable.increase_button_bg_idle;
  public static final int inputBackground = R.drawable.input_background;
  public static final int inputBackgroundDisabled = R.drawable.input_background_disabled;
  public static final int progressAnimation = R.drawable.progress_animation;
  public static final int progressSpinner = R.drawable.progress_spinner;
}
