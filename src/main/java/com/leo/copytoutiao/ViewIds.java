/*
 * Copies view ids from the app's generated R class into constants under this package. Each
 * constant holds the same value as the R.id entry of the same name, so comparing a view id against
 * either one gives the same result.
 */
package com.leo.copytoutiao;

import com.tellelia.heikeng.R;

/**
 * View ids used by the data binding classes.
 */
public final class ViewIds {
  public static final int button_publish = R.id.button_publish;
  public static final int button_look = R.id.button_look;
  public static final int toolbar_layout = R.id.toolbar_layout;
  public static final int counter_text = R.id.counter_text;
  public static final int title_input = R.id.title_input;
  public static final int separator_view = R.id.separator_view;
  public static final int rich_editor = R.id.rich_editor;
  public static final int web_view = R.id.web_view;
  public static final int picture_layout_first = R.id.picture_layout_first;
  public static final int picture_layout_second = R.id.picture_layout_second;
}
