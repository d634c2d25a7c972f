/*
 * Maps string resources to int ids in two blocks: literal ids written into this class, and aliases
 * that take their values from the app's R.string. The literal fields are compile-time constants,
 * so Java copies them into each class that reads them, and they keep their numbers even if the
 * resource table is rebuilt. The alias block follows R.string instead. Compiling this class fails
 * if any referenced R.string name no longer exists.
 */
package app.resids;

import com.dorvano.locals.R;

/**
 * String resource identifiers, named after their values.
 */
public final class StringIds {
  /**
   * The naming works like this: 2131951682 written in hexadecimal is 0x7F130042, and that hex
   * value is the field name after resId. Changing a literal here only reaches callers once they
   * are recompiled, because the value is inlined into them.
   */
  public static final int resId7f130042 = 2131951682;
  /**
   * Declaration order is not numeric: ...042 is followed by ...0d1 and ...18b, then ...044, so a
   * field's position says nothing about the ids next to it.
   */
  public static final int resId7f1300d1 = 2131951825;
  public static final int resId7f13018b = 2131952011;
  /**
   * 0x7F130043 is skipped between this field and the first one. The literal ids are not a
   * contiguous range, so stepping through numbers reaches ids that have no field here.
   */
  public static final int resId7f130044 = 2131951684;
  public static final int resId7f1300da = 2131951834;
  public static final int resId7f13018c = 2131952012;
  public static final int resId7f130045 = 2131951685;
  public static final int resId7f1300db = 2131951835;
  public static final int resId7f1301a5 = 2131952037;
  public static final int resId7f130046 = 2131951686;
  public static final int resId7f1300dc = 2131951836;
  public static final int resId7f1301a7 = 2131952039;
  public static final int resId7f13004f = 2131951695;
  public static final int resId7f1300dd = 2131951837;
  public static final int resId7f1301a8 = 2131952040;
  public static final int resId7f130050 = 2131951696;
  public static final int resId7f1300f1 = 2131951857;
  public static final int resId7f1301a9 = 2131952041;
  public static final int resId7f130055 = 2131951701;
  public static final int resId7f1300f6 = 2131951862;
  public static final int resId7f1301aa = 2131952042;
  public static final int resId7f130058 = 2131951704;
  public static final int resId7f1300ff = 2131951871;
  public static final int resId7f1301b3 = 2131952051;
  public static final int resId7f130059 = 2131951705;
  public static final int resId7f130101 = 2131951873;
  public static final int resId7f1301c1 = 2131952065;
  public static final int resId7f13005a = 2131951706;
  public static final int resId7f130102 = 2131951874;
  public static final int resId7f1301c5 = 2131952069;
  public static final int resId7f13005b = 2131951707;
  public static final int resId7f130103 = 2131951875;
  public static final int resId7f1301c6 = 2131952070;
  public static final int resId7f13005c = 2131951708;
  public static final int resId7f130104 = 2131951876;
  public static final int resId7f1301c7 = 2131952071;
  public static final int resId7f13005d = 2131951709;
  public static final int resId7f130105 = 2131951877;
  public static final int resId7f13005e = 2131951710;
  /**
   * The middle run jumps from ...105 (261) to ...152 (338). No field in this class holds any of
   * the 76 ids between them.
   */
  public static final int resId7f130152 = 2131951954;
  public static final int resId7f13005f = 2131951711;
  public static final int resId7f13015b = 2131951963;
  public static final int resId7f130060 = 2131951712;
  public static final int resId7f13015c = 2131951964;
  public static final int resId7f130061 = 2131951713;
  public static final int resId7f13015e = 2131951966;
  public static final int resId7f130062 = 2131951714;
  public static final int resId7f13015f = 2131951967;
  public static final int resId7f130063 = 2131951715;
  public static final int resId7f130160 = 2131951968;
  public static final int resId7f130065 = 2131951717;
  public static final int resId7f130161 = 2131951969;
  public static final int resId7f130066 = 2131951718;
  public static final int resId7f130165 = 2131951973;
  public static final int resId7f130067 = 2131951719;
  public static final int resId7f130166 = 2131951974;
  public static final int resId7f130068 = 2131951720;
  public static final int resId7f130167 = 2131951975;
  public static final int resId7f130069 = 2131951721;
  public static final int resId7f130168 = 2131951976;
  public static final int resId7f13006a = 2131951722;
  public static final int resId7f130169 = 2131951977;
  public static final int resId7f13006b = 2131951723;
  public static final int resId7f13016b = 2131951979;
  /**
   * The smallest names, from ...01b upward, only begin here, interleaved with the other runs. For
   * example, 0x01b is 27, and 2131951616 + 27 gives this field's 2131951643.
   */
  public static final int resId7f13001b = 2131951643;
  public static final int resId7f13006c = 2131951724;
  public static final int resId7f13016c = 2131951980;
  public static final int resId7f13001c = 2131951644;
  public static final int resId7f130073 = 2131951731;
  public static final int resId7f13016e = 2131951982;
  public static final int resId7f13001e = 2131951646;
  public static final int resId7f130079 = 2131951737;
  public static final int resId7f13016f = 2131951983;
  public static final int resId7f13001f = 2131951647;
  public static final int resId7f13007a = 2131951738;
  public static final int resId7f130170 = 2131951984;
  public static final int resId7f130021 = 2131951649;
  public static final int resId7f13007b = 2131951739;
  public static final int resId7f130171 = 2131951985;
  public static final int resId7f130022 = 2131951650;
  public static final int resId7f13007c = 2131951740;
  public static final int resId7f130172 = 2131951986;
  public static final int resId7f130024 = 2131951652;
  public static final int resId7f13007d = 2131951741;
  public static final int resId7f130173 = 2131951987;
  public static final int resId7f130025 = 2131951653;
  public static final int resId7f13007f = 2131951743;
  public static final int resId7f130174 = 2131951988;
  public static final int resId7f130027 = 2131951655;
  public static final int resId7f130081 = 2131951745;
  public static final int resId7f130175 = 2131951989;
  public static final int resId7f130028 = 2131951656;
  public static final int resId7f130083 = 2131951747;
  public static final int resId7f130176 = 2131951990;
  public static final int resId7f13002d = 2131951661;
  public static final int resId7f130084 = 2131951748;
  public static final int resId7f130177 = 2131951991;
  public static final int resId7f13002e = 2131951662;
  public static final int resId7f130086 = 2131951750;
  public static final int resId7f130178 = 2131951992;
  public static final int resId7f13002f = 2131951663;
  public static final int resId7f13008a = 2131951754;
  public static final int resId7f130179 = 2131951993;
  public static final int resId7f130030 = 2131951664;
  public static final int resId7f13008c = 2131951756;
  public static final int resId7f13017e = 2131951998;
  public static final int resId7f130031 = 2131951665;
  public static final int resId7f130091 = 2131951761;
  public static final int resId7f13017f = 2131951999;
  public static final int resId7f130032 = 2131951666;
  public static final int resId7f130092 = 2131951762;
  public static final int resId7f130180 = 2131952000;
  public static final int resId7f130033 = 2131951667;
  public static final int resId7f130099 = 2131951769;
  public static final int resId7f130181 = 2131952001;
  public static final int resId7f130034 = 2131951668;
  public static final int resId7f1300a0 = 2131951776;
  public static final int resId7f130182 = 2131952002;
  public static final int resId7f130035 = 2131951669;
  public static final int resId7f1300a2 = 2131951778;
  public static final int resId7f130183 = 2131952003;
  public static final int resId7f130039 = 2131951673;
  public static final int resId7f1300a3 = 2131951779;
  public static final int resId7f130184 = 2131952004;
  public static final int resId7f13003c = 2131951676;
  public static final int resId7f1300a4 = 2131951780;
  public static final int resId7f130185 = 2131952005;
  public static final int resId7f13003d = 2131951677;
  public static final int resId7f1300a5 = 2131951781;
  public static final int resId7f130186 = 2131952006;
  public static final int resId7f13003e = 2131951678;
  public static final int resId7f1300a6 = 2131951782;
  public static final int resId7f130187 = 2131952007;
  public static final int resId7f13003f = 2131951679;
  public static final int resId7f1300b7 = 2131951799;
  public static final int resId7f130188 = 2131952008;
  public static final int resId7f130040 = 2131951680;
  public static final int resId7f1300b8 = 2131951800;
  public static final int resId7f130189 = 2131952009;
  public static final int resId7f130041 = 2131951681;
  public static final int resId7f1300d0 = 2131951824;
  /**
   * Last literal field; every field after this takes its value from R.string rather than from a
   * number written here.
   */
  public static final int resId7f13018a = 2131952010;

  // Names the callers use, pointing at R.
  public static final int alternativeDisabled = R.string.alternativeDisabled;
  /**
   * The approveText and primaryButtonLabel families cover the same combinations: delivery 1 with
   * status 500 and 550, delivery 2 with status 500 and 700, and a status-400 form with no delivery
   * part.
   */
  public static final int approveTextDelivery1Status500 = R.string.approveTextDelivery1Status500;
  public static final int approveTextDelivery1Status550 = R.string.approveTextDelivery1Status550;
  public static final int approveTextDelivery2Status500 = R.string.approveTextDelivery2Status500;
  public static final int approveTextDelivery2Status700 = R.string.approveTextDelivery2Status700;
  public static final int approveTextStatus400 = R.string.approveTextStatus400;
  public static final int aptNoLabel = R.string.aptNoLabel;
  public static final int archiveListTitle = R.string.archiveListTitle;
  /**
   * Each field keeps the resource's exact spelling, including snake_case like this one, because
   * each right-hand side must name an existing R.string field for the class to compile.
   */
  public static final int artisan_order_note_title = R.string.artisan_order_note_title;
  public static final int backButtonText = R.string.backButtonText;
  public static final int badgeAlternative = R.string.badgeAlternative;
  public static final int badgeInactive = R.string.badgeInactive;
  public static final int badgeRemoved = R.string.badgeRemoved;
  public static final int cancelButtonText = R.string.cancelButtonText;
  public static final int cancelInfoText = R.string.cancelInfoText;
  public static final int cancelReasonRequiresProducts = R.string.cancelReasonRequiresProducts;
  public static final int cancel_note_text = R.string.cancel_note_text;
  public static final int chargeLimitMessage = R.string.chargeLimitMessage;
  public static final int courierWorkHoursTitle = R.string.courierWorkHoursTitle;
  public static final int deliveryProgressTitle = R.string.deliveryProgressTitle;
  public static final int detailButtonText = R.string.detailButtonText;
  public static final int displaySpecFormat = R.string.displaySpecFormat;
  public static final int doorNoLabel = R.string.doorNoLabel;
  public static final int emptyAmountError = R.string.emptyAmountError;
  public static final int emptyArchiveListMessage = R.string.emptyArchiveListMessage;
  public static final int emptyOrderListMessage = R.string.emptyOrderListMessage;
  public static final int firstColumnTitle = R.string.firstColumnTitle;
  public static final int floorLabel = R.string.floorLabel;
  public static final int formatedAmountCount = R.string.formatedAmountCount;
  public static final int fourthColumnTitle = R.string.fourthColumnTitle;
  public static final int giftingSectionTitle = R.string.giftingSectionTitle;
  public static final int maskedCallCloseMessage = R.string.maskedCallCloseMessage;
  public static final int maskedCallExplanation = R.string.maskedCallExplanation;
  public static final int maskedCallLeftButton = R.string.maskedCallLeftButton;
  public static final int maskedCallRightButton = R.string.maskedCallRightButton;
  public static final int maskedCallTitle = R.string.maskedCallTitle;
  public static final int maxAmountError = R.string.maxAmountError;
  public static final int maxBagCountFormat = R.string.maxBagCountFormat;
  public static final int minAmountError = R.string.minAmountError;
  public static final int minBagCountFormat = R.string.minBagCountFormat;
  public static final int orderListTitle = R.string.orderListTitle;
  public static final int orderStatusCancelled = R.string.orderStatusCancelled;
  public static final int orderStatusChangedButton = R.string.orderStatusChangedButton;
  public static final int orderStatusChangedMessage = R.string.orderStatusChangedMessage;
  public static final int orderStatusChangedTitle = R.string.orderStatusChangedTitle;
  public static final int orderStatusCompleted = R.string.orderStatusCompleted;
  /**
   * The orderStatusText fields sort by characters, so 1000, 1500 and 1600 come before 200. The
   * suffixes in use are 100, 200, 300, 325, 350, 400, 500, 550, 600, 700, 800, 900, 1000, 1500 and
   * 1600.
   */
  public static final int orderStatusText100 = R.string.orderStatusText100;
  public static final int orderStatusText1000 = R.string.orderStatusText1000;
  public static final int orderStatusText1500 = R.string.orderStatusText1500;
  public static final int orderStatusText1600 = R.string.orderStatusText1600;
  public static final int orderStatusText200 = R.string.orderStatusText200;
  public static final int orderStatusText300 = R.string.orderStatusText300;
  public static final int orderStatusText325 = R.string.orderStatusText325;
  public static final int orderStatusText350 = R.string.orderStatusText350;
  public static final int orderStatusText400 = R.string.orderStatusText400;
  public static final int orderStatusText500 = R.string.orderStatusText500;
  public static final int orderStatusText550 = R.string.orderStatusText550;
  public static final int orderStatusText600 = R.string.orderStatusText600;
  public static final int orderStatusText700 = R.string.orderStatusText700;
  public static final int orderStatusText800 = R.string.orderStatusText800;
  public static final int orderStatusText900 = R.string.orderStatusText900;
  public static final int order_list_item_price_end = R.string.order_list_item_price_end;
  public static final int packagingCheckBoxText = R.string.packagingCheckBoxText;
  public static final int packagingDisclosureText = R.string.packagingDisclosureText;
  public static final int packagingSectionTitle = R.string.packagingSectionTitle;
  public static final int previousSecondColumnTitle = R.string.previousSecondColumnTitle;
  public static final int previousThirdColumnTitle = R.string.previousThirdColumnTitle;
  /**
   * priceInfoTitle has only the Status400 and Status500 variants, fewer than the
   * primaryButtonLabel family.
   */
  public static final int priceInfoTitleStatus400 = R.string.priceInfoTitleStatus400;
  public static final int priceInfoTitleStatus500 = R.string.priceInfoTitleStatus500;
  public static final int primaryButtonLabelDeliveryType1Status500 = R.string.primaryButtonLabelDeliveryType1Status500;
  public static final int primaryButtonLabelDeliveryType1Status550 = R.string.primaryButtonLabelDeliveryType1Status550;
  public static final int primaryButtonLabelDeliveryType2Status500 = R.string.primaryButtonLabelDeliveryType2Status500;
  public static final int primaryButtonLabelDeliveryType2Status700 = R.string.primaryButtonLabelDeliveryType2Status700;
  public static final int primaryButtonLabelStatus400 = R.string.primaryButtonLabelStatus400;
  public static final int pritaNixFailure = R.string.pritaNixFailure;
  public static final int pritaNixNotFound = R.string.pritaNixNotFound;
  public static final int processingProgressTitle = R.string.processingProgressTitle;
  public static final int productOptionButtonText = R.string.productOptionButtonText;
  public static final int productOptionTitle = R.string.productOptionTitle;
  public static final int productVendorIdFormat = R.string.productVendorIdFormat;
  public static final int product_etc_code_text = R.string.product_etc_code_text;
  public static final int product_type_count_title = R.string.product_type_count_title;
  public static final int product_type_gram_title = R.string.product_type_gram_title;
  public static final int product_type_liter_title = R.string.product_type_liter_title;
  public static final int product_vendor_id_text = R.string.product_vendor_id_text;
  public static final int productsSectionTitle = R.string.productsSectionTitle;
  public static final int searchProductHint = R.string.searchProductHint;
  public static final int secondColumnTitle = R.string.secondColumnTitle;
  /**
   * Status400 is the only suffix with a secondaryButtonLabel variant.
   */
  public static final int secondaryButtonLabelStatus400 = R.string.secondaryButtonLabelStatus400;
  public static final int selectGivenCountButton = R.string.selectGivenCountButton;
  public static final int selectGivenCountTitle = R.string.selectGivenCountTitle;
  public static final int selectProductOptionTitle = R.string.selectProductOptionTitle;
  public static final int shopWorkHoursTitle = R.string.shopWorkHoursTitle;
  public static final int switchTitle = R.string.switchTitle;
  public static final int thirdColumnTitle = R.string.thirdColumnTitle;
  public static final int toolbarTitle = R.string.toolbarTitle;
  public static final int unitCount = R.string.unitCount;
  public static final int unitGram = R.string.unitGram;
  public static final int unitLiter = R.string.unitLiter;
  public static final int unitMilliliter = R.string.unitMilliliter;
  public static final int unitText = R.string.unitText;
  public static final int verificationProgressTitle = R.string.verificationProgressTitle;
  /**
   * Up to here the aliases are in character-code order; this one and the next break it. Field
   * order has no effect on any value, so the ordering is only for readers.
   */
  public static final int storeSwitchTitle = R.string.storeSwitchTitle;
  public static final int courierSwitchTitle = R.string.courierSwitchTitle;
}
