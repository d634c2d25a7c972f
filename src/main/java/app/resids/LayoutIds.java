/*
 * Gathers layout resource ids under one holder, so code can refer to them through LayoutIds
 * instead of R directly. Each constant is read from R.layout when the class is initialised, and
 * the class holds nothing else.
 */
package app.resids;

import com.dorvano.locals.R;

/** Layout resources the code reads through LayoutIds, pointing at R. */
public final class LayoutIds {
  /**
   * Private constructor: the class is only a holder of static fields and cannot be instantiated
   * from outside.
   */
  private LayoutIds() {}

  /**
   * Constant names follow no single style (upper snake, camel and lower snake case), so find a
   * layout by the R.layout name on the right rather than by the constant's spelling. Adding a
   * layout means adding one line here.
   */
  public static final int ORDER_LIST_PROMPT = R.layout.order_list_prompt;
  public static final int buttonPanelList = R.layout.button_panel_list;
  public static final int button_bar = R.layout.button_bar;
  public static final int call_summary = R.layout.call_summary;
  public static final int custom_check_box = R.layout.custom_check_box;
  public static final int deliveryType = R.layout.delivery_type;
  public static final int home_screen = R.layout.home_screen;
  public static final int item_text = R.layout.item_text;
  public static final int list = R.layout.list;
  public static final int orderFooter = R.layout.order_footer;
  public static final int orderListHeader = R.layout.order_list_header;
  public static final int orderListItem = R.layout.order_list_item;
  public static final int order_gifting_view = R.layout.order_gifting_view;
  public static final int order_info_card_view = R.layout.order_info_card_view;
  public static final int order_list_item_total_price = R.layout.order_list_item_total_price;
  public static final int order_packaging_view = R.layout.order_packaging_view;
  public static final int order_status_card_view = R.layout.order_status_card_view;
  public static final int order_summary = R.layout.order_summary;
  public static final int order_summary_card = R.layout.order_summary_card;
  public static final int photo_panel = R.layout.photo_panel;
  public static final int product_item = R.layout.product_item;
  public static final int recycler_view = R.layout.recycler_view;
  public static final int searchPage = R.layout.search_page;
  public static final int section_header_view = R.layout.section_header_view;
  public static final int section_switch_view = R.layout.section_switch_view;
  public static final int simpleNotes = R.layout.simple_notes;
  public static final int workHoursList = R.layout.work_hours_list;
}
