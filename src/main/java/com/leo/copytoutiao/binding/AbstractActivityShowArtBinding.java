/*
 * Abstract binding for activity_show_art that exposes its single WebView as a final field. The
 * subclass constructor sets that field once.
 */
package com.leo.copytoutiao.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding class for the activity_show_art layout.
 */
public abstract class AbstractActivityShowArtBinding extends ViewDataBinding {
  public final WebView webView;

  protected AbstractActivityShowArtBinding(Object _bindingComponent, View _root, int _localFieldCount, final WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
