package app.res;

import com.dorvano.locals.R;

/** attr the code reads through DialogAttrs, pointing at R. */
public final class DialogAttrs {
  private DialogAttrs() {}

  public static final int messageLineSpacing = R.attr.md_line_spacing_body;
}
