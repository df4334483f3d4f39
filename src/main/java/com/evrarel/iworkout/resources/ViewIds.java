/*
 * Maps names of views, list parts and popup window animations to int resource IDs. Like the other
 * resource classes it holds only compile-time constants, ordered by name, whose values are inlined
 * into readers when they are compiled.
 */
package com.evrarel.iworkout.resources;

public final class ViewIds {
 public static final int ContentOverlay = 2131427329;
 public static final int dialog_popwindow_animations = 2131427355;
 /**
  * The domo_listview and exchange_listview entries name list views, and the domo_listview_item_*
  * pair names the icon and the title inside one list row.
  */
 public static final int domo_listview = 2131427346;
 public static final int domo_listview_item_icon = 2131427348;
 public static final int domo_listview_item_title = 2131427349;
 public static final int exchange_listview = 2131427347;
 public static final int home_period_label = 2131427328;
 public static final int schema_item_checkbox = 2131427333;
 public static final int schema_item_day_text = 2131427336;
 public static final int schema_item_time_text = 2131427334;
 public static final int schema_top_left_layout = 2131427335;
 public static final int sp_checkbox_alarm = 2131427332;
 public static final int sp_checkbox_gray = 2131427330;
 public static final int sp_checkbox_gray_big = 2131427331;
 public static final int sp_domo_button = 2131427338;
 public static final int sp_edittext = 2131427350;
 public static final int sp_edittext2 = 2131427351;
 public static final int sp_footer_menu = 2131427337;
 public static final int sp_header_button = 2131427340;
 public static final int sp_header_button_back = 2131427341;
 public static final int sp_list_tab = 2131427352;
 public static final int sp_list_tab_more = 2131427353;
 public static final int sp_tab_button = 2131427342;
 public static final int sp_tab_button_left = 2131427343;
 public static final int sp_tab_button_right = 2131427344;
 public static final int sp_vertical_seprate = 2131427345;
 public static final int weibo_login_button = 2131427339;
 /**
  * This and dialog_popwindow_animations are the two popup animation entries.
  */
 public static final int wheel_popwindow_animations = 2131427354;
}
