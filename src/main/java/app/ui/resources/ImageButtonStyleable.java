/*
 * Gives code one place to read the ImageButton styleable attributes from R. IMAGE_BUTTON is the
 * attribute array, and each other constant is an index into that array for one attribute. The
 * private constructor means the class is never instantiated.
 */
package app.ui.resources;

import com.dorvano.locals.R;

/** Styleable attributes the code reads through ImageButtonStyleable, pointing at R. */
public final class ImageButtonStyleable {
  private ImageButtonStyleable() {}

  public static final int ENABLED = R.styleable.ImageButton_imageEnabled;
  public static final int[] IMAGE_BUTTON = R.styleable.ImageButton;
  public static final int IMAGE_HEIGHT = R.styleable.ImageButton_imageHeight;
  public static final int IMAGE_PADDING = R.styleable.ImageButton_imagePadding;
  public static final int IMAGE_RESOURCE_ID = R.styleable.ImageButton_imageResourceId;
  public static final int IMAGE_URL = R.styleable.ImageButton_imageUrl;
  public static final int IMAGE_WIDTH = R.styleable.ImageButton_imageWidth;
}
