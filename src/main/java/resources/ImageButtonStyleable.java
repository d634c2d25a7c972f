package resources;

import com.dorvano.locals.R;

/** Styleable attributes the code reads through ImageButtonStyleable, pointing at R. */
public final class ImageButtonStyleable {
  private ImageButtonStyleable() {}

  public static final int[] MiniProgressView = R.styleable.MiniProgressView;
  public static final int MiniProgressView_progressColor = R.styleable.MiniProgressView_progressColor;
}
