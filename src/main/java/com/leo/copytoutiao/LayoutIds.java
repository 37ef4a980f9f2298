package com.leo.copytoutiao;

/**
 * Compiled layout ids used by DataBinderMapperImpl.
 */
public final class LayoutIds {
  /**
   * The compiled layout id for activity_main layout.
   */
  public static final int activityMain = 2131492933;
  /**
   * The compiled layout id for activity_publish layout.
   */
  public static final int activityPublish = 2131492952;
  /**
   * The compiled layout id for activity_show_art layout.
   */
  public static final int activityShowArt = 2131492960;
  /**
   * The compiled layout id for newapp_pop_picture layout.
   */
  public static final int newappPopPicture = 2131493189;
}
