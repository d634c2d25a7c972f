/*
 * Holds the R.id values that shared layouts and views look up, so code outside the app's R class
 * can find views through one place. Each field equals its R.id value.
 */
package res;

import com.dorvano.locals.R;

/** View and navigation ids the code reads through ViewIds, pointing at R. */
public final class ViewIds {
  /**
   * The private constructor means the class is never instantiated; only its static fields are
   * used.
   */
  private ViewIds() {}

  public static final int actionButton = R.id.actionButton;
  public static final int arrowImage = R.id.arrowImage;
  public static final int autoCompleteInput = R.id.autoCompleteInput;
  public static final int autoCompleteInputView = R.id.autoCompleteInputView;
  public static final int autoCompleteTermsView = R.id.autoCompleteTermsView;
  public static final int barrier = R.id.barrier;
  public static final int button = R.id.button;
  public static final int caption = R.id.caption;
  public static final int cardImage = R.id.cardImage;
  public static final int chipGroup = R.id.chipGroup;
  public static final int clear = R.id.clear;
  public static final int container = R.id.container;
  public static final int containerButton = R.id.containerButton;
  public static final int contentContainer = R.id.contentContainer;
  public static final int description = R.id.description;
  public static final int descriptionText = R.id.descriptionText;
  public static final int divider = R.id.divider;
  public static final int editText = R.id.editText;
  public static final int end = R.id.end;
  public static final int footerText = R.id.footerText;
  public static final int formContainer = R.id.formContainer;
  public static final int formInputView = R.id.formInputView;
  public static final int formLayout = R.id.formLayout;
  public static final int formTermsView = R.id.formTermsView;
  public static final int formTitleText = R.id.formTitleText;
  public static final int guidelineBottom = R.id.guidelineBottom;
  public static final int guidelineLeft = R.id.guidelineLeft;
  public static final int guidelineRight = R.id.guidelineRight;
  public static final int headerTitleText = R.id.headerTitleText;
  /**
   * icon, subtitle and title hold the same values as the fields of the same names in ProfileIds,
   * so either constant finds the same view.
   */
  public static final int icon = R.id.icon;
  public static final int iconImage = R.id.iconImage;
  public static final int image = R.id.image;
  public static final int imageView = R.id.imageView;
  public static final int input = R.id.input;
  public static final int loadingView = R.id.loadingView;
  public static final int logoImage = R.id.logoImage;
  public static final int message = R.id.message;
  /**
   * These two keep the underscore form of their R.id names.
   */
  public static final int negative_button = R.id.negative_button;
  public static final int positive_button = R.id.positive_button;
  public static final int primaryButton = R.id.primaryButton;
  public static final int progressView = R.id.progressView;
  public static final int recyclerTitleText = R.id.recyclerTitleText;
  public static final int recyclerView = R.id.recyclerView;
  public static final int scroll = R.id.scroll;
  public static final int secondaryButton = R.id.secondaryButton;
  public static final int subtitle = R.id.subtitle;
  public static final int subtitleText = R.id.subtitleText;
  public static final int tabLayout = R.id.tabLayout;
  public static final int termsContainer = R.id.termsContainer;
  public static final int text = R.id.text;
  public static final int textButton = R.id.textButton;
  /**
   * Because ids are plain ints, any view in the current hierarchy with this id is found.
   */
  public static final int title = R.id.title;
  public static final int toggleSwitch = R.id.toggleSwitch;
}
