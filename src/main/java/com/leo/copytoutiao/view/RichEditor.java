package com.leo.copytoutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView-based HTML editor of the rich-text module, placed in layouts as rich_editor / editor.
 */
public class RichEditor extends WebView {
  public RichEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
