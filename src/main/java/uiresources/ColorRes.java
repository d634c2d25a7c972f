package uiresources;

import com.dorvano.locals.R;

/** Colour resources the code reads through ColorRes, pointing at R. */
public final class ColorRes {
  private ColorRes() {}

  public static final int generalButtonDefaultText = R.color.generalButtonDefaultText;
  public static final int generalButtonLoadingText = R.color.generalButtonLoadingText;
  public static final int generalButtonOutlineText = R.color.generalButtonOutlineText;
}
