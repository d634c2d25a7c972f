/*
 * Collects view ids from R.id under identical names, so callers can look views up through ViewIds.
 * Each field holds exactly its R.id value, and nothing here checks that a given layout contains
 * that view.
 */
package app.ui.resources;

import com.dorvano.locals.R;

/** View and navigation ids the code reads through ViewIds, pointing at R. */
public final class ViewIds {
  /**
   * Private, so the class serves only as a holder of constants and is never instantiated.
   */
  private ViewIds() {}

  public static final int actionButton = R.id.actionButton;
  /**
   * The guidelines come as top, bottom, start and end, plus a separate start and end pair for
   * rows.
   */
  public static final int bottomGuideline = R.id.bottomGuideline;
  public static final int button = R.id.button;
  public static final int captionText = R.id.captionText;
  public static final int checkBox = R.id.checkBox;
  public static final int checkBoxFirstText = R.id.checkBoxFirstText;
  public static final int checkBoxSecondText = R.id.checkBoxSecondText;
  public static final int endGuideline = R.id.endGuideline;
  public static final int iconImage = R.id.iconImage;
  /**
   * The imageText ids run from first to fourth image but only first and second text, so no text id
   * pairs with the third or fourth image.
   */
  public static final int imageTextFirstImage = R.id.imageTextFirstImage;
  public static final int imageTextFirstText = R.id.imageTextFirstText;
  public static final int imageTextFourthImage = R.id.imageTextFourthImage;
  public static final int imageTextSecondImage = R.id.imageTextSecondImage;
  public static final int imageTextSecondText = R.id.imageTextSecondText;
  public static final int imageTextThirdImage = R.id.imageTextThirdImage;
  public static final int infoFirstView = R.id.infoFirstView;
  public static final int infoLastView = R.id.infoLastView;
  public static final int labelText = R.id.labelText;
  public static final int priceButton = R.id.priceButton;
  /**
   * primaryGroup and secondaryGroup are separate ids, so code can address each group on its own.
   */
  public static final int primaryGroup = R.id.primaryGroup;
  /**
   * The product ids pair first to third image with first to third text.
   */
  public static final int productFirstImage = R.id.productFirstImage;
  public static final int productFirstText = R.id.productFirstText;
  public static final int productSecondImage = R.id.productSecondImage;
  public static final int productSecondText = R.id.productSecondText;
  public static final int productThirdImage = R.id.productThirdImage;
  public static final int productThirdText = R.id.productThirdText;
  public static final int progressBar = R.id.progressBar;
  public static final int progressFirstText = R.id.progressFirstText;
  public static final int progressSecondText = R.id.progressSecondText;
  public static final int rowEndGuideline = R.id.rowEndGuideline;
  public static final int rowStartGuideline = R.id.rowStartGuideline;
  public static final int secondPriceButton = R.id.secondPriceButton;
  public static final int secondaryGroup = R.id.secondaryGroup;
  public static final int startGuideline = R.id.startGuideline;
  public static final int subtitleText = R.id.subtitleText;
  public static final int titleText = R.id.titleText;
  public static final int topGuideline = R.id.topGuideline;
}
