package app.resids;

import com.dorvano.locals.R;

/** Drawable resources the code reads through DrawableResources, pointing at R. */
public final class DrawableResources {
  private DrawableResources() {}

  public static final int divider = R.drawable.divider;
  public static final int drawableCancelled = R.drawable.drawable_cancelled;
  public static final int drawableCompleted = R.drawable.drawable_completed;
  public static final int icon = R.drawable.icon;
  public static final int menuIcon = R.drawable.menu_icon;
}
