/*
 * Maps each user-facing text name to an int resource ID, so code can refer to strings by a
 * symbolic name instead of a raw number. The class is final and holds only public static final int
 * fields initialised with literals. These are compile-time constants, so the compiler copies their
 * values into every class that reads them. Changing a value here therefore has no effect on those
 * classes until they are rebuilt. Fields are listed by name in alphabetical order, not by value.
 */
package com.evrarel.iworkout.resources;

/**
 * Has no instance fields or methods; callers read its static fields directly.
 */
public final class StringIds {
 public static final int about = 2131361811;
 public static final int action_title = 2131361802;
 public static final int again = 2131361814;
 public static final int alarm = 2131361817;
 /**
  * This and the next entry share the alert_not_authorize_ prefix and differ only by an account
  * suffix; the same per-account split appears in the share_*_content_sina and weibo_*_title
  * entries.
  */
 public static final int alert_not_authorize_sina = 2131361851;
 public static final int alert_not_authorize_twitter = 2131361852;
 public static final int app_full_name = 2131361793;
 public static final int app_name = 2131361792;
 public static final int auth_cancel = 2131361854;
 public static final int auth_error = 2131361853;
 public static final int auto_alarm = 2131361818;
 public static final int back = 2131361812;
 /**
  * Several texts come in title/message pairs (billing_not_supported_*, cannot_connect_*,
  * network_disconnect_*, product_full_version_*, weibo_account_unregist_*), one field for the
  * heading and one for the body.
  */
 public static final int billing_not_supported_message = 2131361870;
 public static final int billing_not_supported_title = 2131361869;
 public static final int buy = 2131361865;
 public static final int buy_failed = 2131361868;
 /**
  * buy_sucess and send_sucess keep that spelling, so any code reading them must use exactly these
  * names.
  */
 public static final int buy_sucess = 2131361867;
 public static final int cannot_connect_message = 2131361872;
 public static final int cannot_connect_title = 2131361871;
 public static final int click_authorize = 2131361850;
 public static final int duration_unit = 2131361807;
 public static final int end_info = 2131361810;
 public static final int end_title = 2131361809;
 public static final int energy_unit = 2131361808;
 public static final int exchange = 2131361797;
 public static final int fitness = 2131361794;
 public static final int friday = 2131361823;
 public static final int go = 2131361806;
 public static final int group_title = 2131361801;
 public static final int help_url = 2131361874;
 public static final int history = 2131361796;
 public static final int history_duration_text = 2131361829;
 public static final int history_energy_text = 2131361830;
 public static final int history_not_persist = 2131361826;
 public static final int history_persist_text = 2131361833;
 public static final int history_total_duration = 2131361832;
 public static final int history_total_energy = 2131361831;
 public static final int learn_more = 2131361873;
 public static final int loading_text = 2131361816;
 /**
  * The seven weekday entries hold consecutive values, monday lowest and sunday highest, even
  * though alphabetical order scatters them through the list.
  */
 public static final int monday = 2131361819;
 public static final int more = 2131361798;
 public static final int network_disconnect_msg = 2131361862;
 public static final int network_disconnect_title = 2131361863;
 public static final int next_group = 2131361804;
 public static final int no_items = 2131361864;
 public static final int not_workout_long_time = 2131361877;
 public static final int notify_workout_msg = 2131361828;
 public static final int notify_workout_title = 2131361827;
 public static final int please_choose = 2131361815;
 public static final int please_login = 2131361856;
 public static final int product_full_version_msg = 2131361875;
 public static final int product_full_version_title = 2131361876;
 public static final int publish = 2131361842;
 /**
  * The three pull_to_refresh_* labels are named for the pull, release and refreshing states of a
  * list header.
  */
 public static final int pull_to_refresh_pull_label = 2131361859;
 public static final int pull_to_refresh_refreshing_label = 2131361861;
 public static final int pull_to_refresh_release_label = 2131361860;
 public static final int ready = 2131361805;
 public static final int remain_action_time = 2131361803;
 public static final int restore = 2131361866;
 public static final int saturday = 2131361824;
 public static final int schema = 2131361795;
 public static final int send = 2131361855;
 public static final int send_failed = 2131361858;
 public static final int send_sucess = 2131361857;
 public static final int setting = 2131361813;
 public static final int share_history_content = 2131361840;
 public static final int share_history_content_sina = 2131361841;
 public static final int share_history_msg = 2131361839;
 public static final int share_history_title = 2131361838;
 public static final int share_level_content = 2131361836;
 public static final int share_level_content_sina = 2131361837;
 public static final int share_level_msg = 2131361835;
 public static final int share_level_title = 2131361834;
 public static final int sina_trend_keywords = 2131361849;
 public static final int start_manual_exercise = 2131361799;
 public static final int start_total_exercise = 2131361800;
 public static final int sunday = 2131361825;
 public static final int thursday = 2131361822;
 public static final int tuesday = 2131361820;
 public static final int wednesday = 2131361821;
 public static final int weibo_account_unregist = 2131361845;
 public static final int weibo_account_unregist_msg = 2131361847;
 public static final int weibo_account_unregist_title = 2131361846;
 public static final int weibo_sina_title = 2131361843;
 public static final int weibo_trend_keywords = 2131361848;
 public static final int weibo_twitter_title = 2131361844;
}
