/*
 * Holds eight layout resource ids, each equal to its R.layout value.
 */
package res;

import com.dorvano.locals.R;

/** Layout resources the code reads through LayoutIds, pointing at R. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int autoCompleteForm = R.layout.auto_complete_form;
  public static final int card = R.layout.card;
  public static final int chipTab = R.layout.chip_tab;
  public static final int constraintImage = R.layout.constraint_image;
  public static final int containerForm = R.layout.container_form;
  public static final int headerLayout = R.layout.header_layout;
  public static final int recyclerLayout = R.layout.recycler_layout;
  public static final int switchForm = R.layout.switch_form;
}
