/*
 * Describes two groups of custom view attributes: each int array lists attribute resource IDs, and
 * each Name_attr constant is a position in its array, not an ID.
 */
package com.evrarel.iworkout.resources;

public final class StyleableIds {
 public static final int[] PullToRefresh = new int[]{2130771980, 2130771981, 2130771982, 2130771983};
 /**
  * Indices 0 to 3 match the four entries of PullToRefresh.
  */
 public static final int PullToRefresh_adapterViewBackground = 0;
 public static final int PullToRefresh_headerBackground = 1;
 public static final int PullToRefresh_headerTextColor = 2;
 public static final int PullToRefresh_mode = 3;
 public static final int[] ViewPagerTabs = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
 /**
  * The twelve ViewPagerTabs indices are declared alphabetically, not in order, but together cover
  * 0 to 11 exactly once, one per array entry.
  */
 public static final int ViewPagerTabs_backgroundColor = 0;
 public static final int ViewPagerTabs_backgroundColorPressed = 1;
 public static final int ViewPagerTabs_lineColorCenter = 4;
 public static final int ViewPagerTabs_lineHeight = 5;
 public static final int ViewPagerTabs_outsideOffset = 11;
 public static final int ViewPagerTabs_tabPaddingBottom = 9;
 public static final int ViewPagerTabs_tabPaddingLeft = 6;
 public static final int ViewPagerTabs_tabPaddingRight = 8;
 public static final int ViewPagerTabs_tabPaddingTop = 7;
 public static final int ViewPagerTabs_textColor = 2;
 public static final int ViewPagerTabs_textColorCenter = 3;
 public static final int ViewPagerTabs_textSize = 10;
}
