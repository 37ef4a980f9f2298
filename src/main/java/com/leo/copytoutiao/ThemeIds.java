/*
 * Holds one theme resource id as a compile-time constant.
 */
package com.leo.copytoutiao;

public final class ThemeIds {
  public static final int themeId = 2131558400;
}
