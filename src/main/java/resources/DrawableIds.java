package resources;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableIds, pointing at R. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int deleteIcon = R.drawable.delete_icon;
}
