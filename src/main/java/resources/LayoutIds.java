package resources;

import com.dorvano.locals.R;

/** Layout resources the code reads through LayoutIds, pointing at R. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int shelfChip = R.layout.shelf_chip;
}
