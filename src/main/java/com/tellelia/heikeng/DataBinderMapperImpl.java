/*
 * Maps Android layout resource ids and root-view tags to this module's binding classes, so the
 * androidx data binding runtime can build a ViewDataBinding for an inflated layout. The static
 * layoutIds table turns a layout id into a local index from 1 to 154. getDataBinder switches on
 * that index, checks the root view's tag string and constructs the matching binding. getLayoutId
 * runs the other way, turning a tag string into a layout id through a lazily built HashMap.
 * collectDependencies supplies five further mappers, which the runtime consults for layouts this
 * one answers with null; all three tables must agree entry for entry.
 */
package com.tellelia.heikeng;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.binding.SpaceDetailBindingImpl;
import com.tellelia.heikeng.binding.ActiveDetailBindingImpl;
import com.tellelia.heikeng.binding.ActivityAddCouponBindingImpl;
import com.tellelia.heikeng.binding.ActivityAreaselectBinding;
import com.tellelia.heikeng.binding.ActivityArticleDetailBinding;
import com.tellelia.heikeng.binding.ActivityBankBindingImpl;
import com.tellelia.heikeng.binding.ActivityChangeMobileBindingImpl;
import com.tellelia.heikeng.binding.ActivityChangePasswordBindingImpl;
import com.tellelia.heikeng.binding.ActivityChoseAddressBinding;
import com.tellelia.heikeng.binding.RefreshListBindingImpl;
import com.tellelia.heikeng.binding.ActivityCommentBinding;
import com.tellelia.heikeng.binding.ActivityContentBinding;
import com.tellelia.heikeng.binding.ActivityDynamicBindingImpl;
import com.tellelia.heikeng.binding.ActivityFinishManageBindingImpl;
import com.tellelia.heikeng.binding.ActivityFinishOfflineBindingImpl;
import com.tellelia.heikeng.binding.ActivityFinishPositionChoseBinding;
import com.tellelia.heikeng.binding.ActivityForgetPasswordBinding;
import com.tellelia.heikeng.binding.ActivityHandRedBinding;
import com.tellelia.heikeng.binding.ActivityLaunchEventBinding;
import com.tellelia.heikeng.binding.ActivityLoginBindingImpl;
import com.tellelia.heikeng.binding.ActivityMainBindingImpl;
import com.tellelia.heikeng.binding.ActivityMatchGroupBindingImpl;
import com.tellelia.heikeng.binding.ActivityMsgBindingImpl;
import com.tellelia.heikeng.binding.ActivityMyListBindingImpl;
import com.tellelia.heikeng.binding.ActivityOneloginBinding;
import com.tellelia.heikeng.binding.ActivityOpinionBinding;
import com.tellelia.heikeng.binding.ActivityOrderListBindingImpl;
import com.tellelia.heikeng.binding.ActivityRegisterBinding;
import com.tellelia.heikeng.binding.ActiveDetailBinding;
import com.tellelia.heikeng.binding.MapBinding;
import com.tellelia.heikeng.binding.BindPhoneBinding;
import com.tellelia.heikeng.binding.VideoChatBinding;
import com.tellelia.heikeng.binding.VideoPlayerBinding;
import com.tellelia.heikeng.binding.WebViewBindingImpl;
import com.tellelia.heikeng.binding.RefreshBaseBindingImpl;
import com.tellelia.heikeng.binding.WithdrawFormBinding;
import com.tellelia.heikeng.binding.ApplyMoveRefreshBinding;
import com.tellelia.heikeng.binding.AssistanceFloatBinding;
import com.tellelia.heikeng.binding.CallServiceBindingImpl;
import com.tellelia.heikeng.binding.ChosePlaceImplBinding;
import com.tellelia.heikeng.binding.CodeCopyBinding;
import com.tellelia.heikeng.binding.DrawerListBinding;
import com.tellelia.heikeng.binding.DrawerSearchBinding;
import com.tellelia.heikeng.binding.ExtensionListBindingImpl;
import com.tellelia.heikeng.binding.FishRecordBindingImpl;
import com.tellelia.heikeng.binding.FishSearchBinding;
import com.tellelia.heikeng.binding.FishpondDetailBindingBaseImpl;
import com.tellelia.heikeng.binding.FragmentAccountBillBindingImpl;
import com.tellelia.heikeng.binding.FragmentAnglingSiteBindingImpl;
import com.tellelia.heikeng.binding.FragmentCircleBindingImpl;
import com.tellelia.heikeng.binding.PondTabsBinding;
import com.tellelia.heikeng.binding.CouponListBindingImpl;
import com.tellelia.heikeng.binding.CouponSendBindingImpl;
import com.tellelia.heikeng.binding.TabsBinding;
import com.tellelia.heikeng.binding.MyPageBinding;
import com.tellelia.heikeng.binding.WeatherBinding;
import com.tellelia.heikeng.binding.SearchBinding;
import com.tellelia.heikeng.binding.FragmentWeatherBinding;
import com.tellelia.heikeng.binding.ImageTextItemBinding;
import com.tellelia.heikeng.binding.RecyclerRefreshBinding;
import com.tellelia.heikeng.binding.AreaSelectBindingImpl;
import com.tellelia.heikeng.binding.FishpondDetailBinding;
import com.tellelia.heikeng.binding.CoordinatorBinding;
import com.tellelia.heikeng.binding.FragmentSiteOneBindingImpl;
import com.tellelia.heikeng.binding.RecyclerRefreshBindingImpl;
import com.tellelia.heikeng.binding.DateWheelBinding;
import com.tellelia.heikeng.binding.WheelTimeLayoutBindingImpl;
import com.tellelia.heikeng.binding.ImageBindingImpl;
import com.tellelia.heikeng.binding.BalanceBinding;
import com.tellelia.heikeng.binding.ActiveListBindingImpl;
import com.tellelia.heikeng.binding.ApplyUserItemBindingImpl;
import com.tellelia.heikeng.binding.ItemAreaBindingImpl;
import com.tellelia.heikeng.binding.AvatarItemBindingImpl;
import com.tellelia.heikeng.binding.UserAvatarBinding;
import com.tellelia.heikeng.binding.AmountBindingImpl;
import com.tellelia.heikeng.binding.AmountItemBinding;
import com.tellelia.heikeng.binding.ItemBillBindingImpl;
import com.tellelia.heikeng.binding.ItemBusinessListBinding;
import com.tellelia.heikeng.binding.ActiveItemBindingImpl;
import com.tellelia.heikeng.binding.ItemFishpondDetailBinding;
import com.tellelia.heikeng.binding.TipsItemBinding;
import com.tellelia.heikeng.binding.SendItemBinding;
import com.tellelia.heikeng.binding.CouponItemBindingImpl;
import com.tellelia.heikeng.binding.ItemCouponListBindingImpl;
import com.tellelia.heikeng.binding.ItemCouponBindingImpl;
import com.tellelia.heikeng.binding.OrderReceiveBinding;
import com.tellelia.heikeng.binding.CommentItemBinding;
import com.tellelia.heikeng.binding.ActBindingImpl;
import com.tellelia.heikeng.binding.FishpondItemBinding;
import com.tellelia.heikeng.binding.ItemFishRecordBindingImpl;
import com.tellelia.heikeng.binding.ItemHomeHeadBinding;
import com.tellelia.heikeng.binding.FishpondItemBindingImpl;
import com.tellelia.heikeng.binding.ItemGetlogsBinding;
import com.tellelia.heikeng.binding.ItemFishpondBindingImpl;
import com.tellelia.heikeng.binding.UserItemBinding;
import com.tellelia.heikeng.binding.MatchSeatsBindingImpl;
import com.tellelia.heikeng.binding.MatchListItemBindingImpl;
import com.tellelia.heikeng.binding.UserInfoBinding;
import com.tellelia.heikeng.binding.ItemModelBindingImpl;
import com.tellelia.heikeng.binding.MessageItemBinding;
import com.tellelia.heikeng.binding.CollectBindingImpl;
import com.tellelia.heikeng.binding.WxMsgItemBinding;
import com.tellelia.heikeng.binding.OrderCardBinding;
import com.tellelia.heikeng.binding.ItemOrderRecordBinding;
import com.tellelia.heikeng.binding.ItemPeopleinfoBindingImpl;
import com.tellelia.heikeng.binding.ItemListUserInfoBinding;
import com.tellelia.heikeng.binding.ItemListUserBindingImpl;
import com.tellelia.heikeng.binding.PictureItemBinding;
import com.tellelia.heikeng.binding.MapAddressBindingImpl;
import com.tellelia.heikeng.binding.FishpondSeatBinding;
import com.tellelia.heikeng.binding.MoneyItemBinding;
import com.tellelia.heikeng.binding.GetlogsItemBinding;
import com.tellelia.heikeng.binding.RedListItemBinding;
import com.tellelia.heikeng.binding.SeatBindingImpl;
import com.tellelia.heikeng.binding.ItemSiteHeadBindingImpl;
import com.tellelia.heikeng.binding.FishpondItemBindingBaseImpl;
import com.tellelia.heikeng.binding.ItemSiteTwoBinding;
import com.tellelia.heikeng.binding.UserItemBindingImpl;
import com.tellelia.heikeng.binding.ItemTipsTextBinding;
import com.tellelia.heikeng.binding.CarTypeItemBinding;
import com.tellelia.heikeng.binding.ChoseItemBinding;
import com.tellelia.heikeng.binding.WithdrawItemBinding;
import com.tellelia.heikeng.binding.LayoutFieldTopBindingImpl;
import com.tellelia.heikeng.binding.LayoutFieldTopTabBindingImpl;
import com.tellelia.heikeng.binding.MainTabBindingImpl;
import com.tellelia.heikeng.binding.ManageListBindingImpl;
import com.tellelia.heikeng.binding.MatchFilterBinding;
import com.tellelia.heikeng.binding.MyServerBindingImpl;
import com.tellelia.heikeng.binding.OrderDetailBindingBaseImpl;
import com.tellelia.heikeng.binding.OrderItemBinding;
import com.tellelia.heikeng.binding.PasswordBinding;
import com.tellelia.heikeng.binding.PayOptionsBinding;
import com.tellelia.heikeng.binding.RefundItemBinding;
import com.tellelia.heikeng.binding.ProfileEditBinding;
import com.tellelia.heikeng.binding.ProfileEditBindingImpl;
import com.tellelia.heikeng.binding.ActivityBuyBindingImpl;
import com.tellelia.heikeng.binding.RecordListBindingImpl;
import com.tellelia.heikeng.binding.RedDetailsBindingImpl;
import com.tellelia.heikeng.binding.RefreshListBinding;
import com.tellelia.heikeng.binding.RefreshRecyclerBindingImpl;
import com.tellelia.heikeng.binding.ReleaseFormBinding;
import com.tellelia.heikeng.binding.ActivityPondOwnerBindingImpl;
import com.tellelia.heikeng.binding.SettingBindingImpl;
import com.tellelia.heikeng.binding.StatisticsBinding;
import com.tellelia.heikeng.binding.TabPagerContainerBinding;
import com.tellelia.heikeng.binding.WheelPickerBindingImpl;
import com.tellelia.heikeng.binding.TitleListBinding;
import com.tellelia.heikeng.binding.VersionInfoBinding;
import com.tellelia.heikeng.binding.VoucherBinding;
import com.tellelia.heikeng.binding.WidgetGuideBinding;
import com.tellelia.heikeng.binding.WidgetHeadBindingImpl;
import com.tellelia.heikeng.binding.WidgetPolicyBinding;
import com.tellelia.heikeng.binding.EditTextBindingImpl;
import com.tellelia.heikeng.binding.WithdrawBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with three lookups: layout id plus one root
 * view, layout id plus an array of root views, and tag to layout id. No instance state exists,
 * since every method reads only the two static tables. One instance can therefore serve any number
 * of callers, and creating another costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(154);

  static {
    // Indices follow the alphabetical order of layout names, with activity layouts first at 1 to
    // 71. An index only has to be unique, positive and equal to its case label. A new layout could
    // therefore take 155 instead of shifting the numbers after it, provided its switch case and
    // sKeys entry are added in step. Example: activity_about_us maps to 1, and case 1 builds
    // VersionInfoBinding.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_account, 2);
    layoutIds.put(R.layout.activity_active_list, 3);
    layoutIds.put(R.layout.activity_add_coupon, 4);
    layoutIds.put(R.layout.activity_add_my_server, 5);
    layoutIds.put(R.layout.activity_add_position, 6);
    layoutIds.put(R.layout.activity_apply_move, 7);
    layoutIds.put(R.layout.activity_areaselect, 8);
    layoutIds.put(R.layout.activity_article_detail, 9);
    layoutIds.put(R.layout.activity_balance, 10);
    layoutIds.put(R.layout.activity_bank, 11);
    layoutIds.put(R.layout.activity_business_list, 12);
    layoutIds.put(R.layout.activity_buy, 13);
    layoutIds.put(R.layout.activity_call_service, 14);
    layoutIds.put(R.layout.activity_change_mobile, 15);
    layoutIds.put(R.layout.activity_change_password, 16);
    layoutIds.put(R.layout.activity_check_permissions, 17);
    layoutIds.put(R.layout.activity_chose_address, 18);
    layoutIds.put(R.layout.activity_chose_move, 19);
    layoutIds.put(R.layout.activity_chose_place, 20);
    layoutIds.put(R.layout.activity_comment, 21);
    layoutIds.put(R.layout.activity_content, 22);
    layoutIds.put(R.layout.activity_coupon, 23);
    layoutIds.put(R.layout.activity_dynamic, 24);
    layoutIds.put(R.layout.activity_edit_profile, 25);
    layoutIds.put(R.layout.activity_evaluate, 26);
    layoutIds.put(R.layout.activity_extension_list, 27);
    layoutIds.put(R.layout.activity_finish_manage, 28);
    layoutIds.put(R.layout.activity_finish_offline, 29);
    layoutIds.put(R.layout.activity_finish_position, 30);
    layoutIds.put(R.layout.activity_finish_position_chose, 31);
    layoutIds.put(R.layout.activity_fish_record, 32);
    layoutIds.put(R.layout.activity_forget_password, 33);
    layoutIds.put(R.layout.activity_hand_red, 34);
    layoutIds.put(R.layout.activity_launch_event, 35);
    layoutIds.put(R.layout.activity_login, 36);
    layoutIds.put(R.layout.activity_main, 37);
    layoutIds.put(R.layout.activity_manage_list, 38);
    layoutIds.put(R.layout.activity_match_detail, 39);
    layoutIds.put(R.layout.activity_match_event, 40);
    layoutIds.put(R.layout.activity_match_group, 41);
    layoutIds.put(R.layout.activity_msg, 42);
    layoutIds.put(R.layout.activity_my_follow, 43);
    layoutIds.put(R.layout.activity_my_owner, 44);
    layoutIds.put(R.layout.activity_my_server, 45);
    layoutIds.put(R.layout.activity_onelogin, 46);
    layoutIds.put(R.layout.activity_opinion, 47);
    layoutIds.put(R.layout.activity_order_detail, 48);
    layoutIds.put(R.layout.activity_order_list, 49);
    layoutIds.put(R.layout.activity_pay, 50);
    layoutIds.put(R.layout.activity_pay_word, 51);
    layoutIds.put(R.layout.activity_person_list, 52);
    layoutIds.put(R.layout.activity_personal_info, 53);
    layoutIds.put(R.layout.activity_personnel, 54);
    layoutIds.put(R.layout.activity_pond_owner, 55);
    layoutIds.put(R.layout.activity_recharge, 56);
    layoutIds.put(R.layout.activity_record, 57);
    layoutIds.put(R.layout.activity_red_details, 58);
    layoutIds.put(R.layout.activity_register, 59);
    layoutIds.put(R.layout.activity_setting, 60);
    layoutIds.put(R.layout.activity_share_code, 61);
    layoutIds.put(R.layout.activity_sign_up, 62);
    layoutIds.put(R.layout.activity_site_detail, 63);
    layoutIds.put(R.layout.activity_space_detail, 64);
    layoutIds.put(R.layout.activity_test, 65);
    layoutIds.put(R.layout.activity_unbind_wx, 66);
    layoutIds.put(R.layout.activity_video_chat_view, 67);
    layoutIds.put(R.layout.activity_video_play, 68);
    layoutIds.put(R.layout.activity_webview, 69);
    layoutIds.put(R.layout.activity_withd_list, 70);
    layoutIds.put(R.layout.activity_withdrawal, 71);
    // Fragment layouts occupy indices 72 to 91, continuing straight after the last activity index
    // 71 with no gap.
    layoutIds.put(R.layout.fragment_account_bill, 72);
    layoutIds.put(R.layout.fragment_angling_site, 73);
    layoutIds.put(R.layout.fragment_circle, 74);
    layoutIds.put(R.layout.fragment_circle_tabs, 75);
    layoutIds.put(R.layout.fragment_coupon_list, 76);
    layoutIds.put(R.layout.fragment_coupon_send, 77);
    layoutIds.put(R.layout.fragment_field, 78);
    layoutIds.put(R.layout.fragment_home_my, 79);
    layoutIds.put(R.layout.fragment_home_site, 80);
    layoutIds.put(R.layout.fragment_home_space, 81);
    layoutIds.put(R.layout.fragment_home_ticket, 82);
    layoutIds.put(R.layout.fragment_hotimg, 83);
    layoutIds.put(R.layout.fragment_match_list, 84);
    layoutIds.put(R.layout.fragment_order_list, 85);
    layoutIds.put(R.layout.fragment_ownerimg, 86);
    layoutIds.put(R.layout.fragment_site_head, 87);
    layoutIds.put(R.layout.fragment_site_one, 88);
    layoutIds.put(R.layout.fragment_site_two, 89);
    layoutIds.put(R.layout.fragment_time_left, 90);
    layoutIds.put(R.layout.fragment_time_right, 91);
    // Layouts whose names start with item_ take 92 to 145, the largest block of the table.
    layoutIds.put(R.layout.item_account_head, 92);
    layoutIds.put(R.layout.item_active_list, 93);
    layoutIds.put(R.layout.item_apply_move, 94);
    layoutIds.put(R.layout.item_areaselect, 95);
    layoutIds.put(R.layout.item_avatar, 96);
    layoutIds.put(R.layout.item_avatar_to, 97);
    layoutIds.put(R.layout.item_balance_head, 98);
    layoutIds.put(R.layout.item_banlance, 99);
    layoutIds.put(R.layout.item_bill, 100);
    layoutIds.put(R.layout.item_business_list, 101);
    layoutIds.put(R.layout.item_chose_move, 102);
    layoutIds.put(R.layout.item_circle, 103);
    layoutIds.put(R.layout.item_content, 104);
    layoutIds.put(R.layout.item_contents, 105);
    layoutIds.put(R.layout.item_coupon, 106);
    layoutIds.put(R.layout.item_coupon_list, 107);
    layoutIds.put(R.layout.item_coupon_send, 108);
    layoutIds.put(R.layout.item_enterinfo, 109);
    layoutIds.put(R.layout.item_evaluate, 110);
    layoutIds.put(R.layout.item_extension_list, 111);
    layoutIds.put(R.layout.item_finish_manage, 112);
    layoutIds.put(R.layout.item_fish_record, 113);
    layoutIds.put(R.layout.item_home_head, 114);
    layoutIds.put(R.layout.item_home_site, 115);
    layoutIds.put(R.layout.item_home_space, 116);
    layoutIds.put(R.layout.item_home_trick, 117);
    layoutIds.put(R.layout.item_manage_list, 118);
    layoutIds.put(R.layout.item_match, 119);
    layoutIds.put(R.layout.item_match_details, 120);
    layoutIds.put(R.layout.item_match_list, 121);
    layoutIds.put(R.layout.item_model, 122);
    layoutIds.put(R.layout.item_msg, 123);
    layoutIds.put(R.layout.item_my_follow, 124);
    layoutIds.put(R.layout.item_my_server, 125);
    layoutIds.put(R.layout.item_order_list, 126);
    layoutIds.put(R.layout.item_order_record, 127);
    layoutIds.put(R.layout.item_peopleinfo, 128);
    layoutIds.put(R.layout.item_person_list, 129);
    layoutIds.put(R.layout.item_personnel, 130);
    layoutIds.put(R.layout.item_picture, 131);
    layoutIds.put(R.layout.item_place, 132);
    layoutIds.put(R.layout.item_post_list, 133);
    layoutIds.put(R.layout.item_recharge, 134);
    layoutIds.put(R.layout.item_record, 135);
    layoutIds.put(R.layout.item_red_details, 136);
    layoutIds.put(R.layout.item_seate_details, 137);
    layoutIds.put(R.layout.item_site_head, 138);
    layoutIds.put(R.layout.item_site_one, 139);
    layoutIds.put(R.layout.item_site_two, 140);
    layoutIds.put(R.layout.item_space, 141);
    layoutIds.put(R.layout.item_tabs_img, 142);
    layoutIds.put(R.layout.item_type, 143);
    layoutIds.put(R.layout.item_type_fish, 144);
    layoutIds.put(R.layout.item_withd_list, 145);
    // The remaining prefixes, layout_, popu_, time_ and widget_, fill 146 to 154. Of these, 150,
    // 151 and 153 are built from a view array and are the only indices the View[] overload of
    // getDataBinder handles.
    layoutIds.put(R.layout.layout_field_top, 146);
    layoutIds.put(R.layout.layout_field_top_tab, 147);
    layoutIds.put(R.layout.popu_refund, 148);
    layoutIds.put(R.layout.time_day_and_hour, 149);
    layoutIds.put(R.layout.widget_bottom_bar, 150);
    layoutIds.put(R.layout.widget_guide, 151);
    layoutIds.put(R.layout.widget_head, 152);
    layoutIds.put(R.layout.widget_policy, 153);
    // Index 154 is the highest, and it equals the array capacity above and the number of sKeys
    // entries, one per layout. These three counts must stay equal whenever a layout is added or
    // removed.
    layoutIds.put(R.layout.widget_search, 154);
  }

  /**
   * Called by the data binding runtime to learn which other mappers to consult. The merged mapper
   * asks them in turn for layouts and tags this class does not know, so bindings defined in other
   * modules can still be built.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five add calls that follow, so the list is returned without having
    // grown. A new list and new mapper objects are created on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first; it belongs to the data binding library itself
    // rather than to this app's packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining four are mappers from other packages in the build, each created fresh with its
    // no-argument constructor. Their order here is the order in which the returned list presents
    // them.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.leo.copytoutiao.DataBinderMapperImpl());
    result.add(new com.tellelia.lookimg.DataBinderMapperImpl());
    result.add(new com.torverio.base.DataBinderMapperImpl());
    // The returned list is a mutable ArrayList, handed to the caller directly with no copy or
    // wrapper.
    return result;
  }

  /**
   * Builds the binding for a layout whose inflated root is a single view, in two stages: layoutId
   * goes through layoutIds to a local index, then the root view's tag must equal the one string
   * accepted for that index. Returns null only when layoutId is not one of this module's 154
   * layouts. A known layout with a missing or unexpected tag throws instead. The component
   * argument is passed unchanged to the binding constructor and never read here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, such as a layout id that belongs to a
    // dependency module, which sends control straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices are valid. Since every stored value lies between 1 and 154, this test
    // means exactly "is this layout registered here".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of foreign layouts are never
      // inspected. The value is final because every case below compares the same value.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to any case, so this fails at
      // once with a RuntimeException rather than picking a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form layout/<layout name>_0 and builds one
      // binding class; any other tag for that layout throws IllegalArgumentException. The class
      // built need not share the layout's name, so trace which binding a layout gets by reading
      // its case, not by matching class names.
      switch(localizedLayoutId) {
        // Worked example: for R.layout.activity_about_us the lookup gives 1, the tag must be the
        // string layout/activity_about_us_0, and the result is a new VersionInfoBinding wrapping
        // that view.
        case  1: {
          // The literal's equals is called with tag as its argument. A tag of another type, such
          // as an Integer set by app code, is therefore simply unequal and reaches the exception
          // instead of causing a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new VersionInfoBinding(component, view);
          }
          // The message carries both the expected layout name and the tag that was actually found,
          // rendered through the tag's toString, so the two can be compared directly in a crash
          // log.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Here activity_account yields MainTabBindingImpl, so the binding type differs from what
        // the layout name suggests. Callers that cast the result must cast to the class
        // constructed in this case.
        case  2: {
          if ("layout/activity_account_0".equals(tag)) {
            return new MainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_active_list_0".equals(tag)) {
            return new MatchFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_list is invalid. Received: " + tag);
        }
        // Classes whose names end in Impl are constructed directly with (component, view) like the
        // others; the mapper makes no distinction between Impl and non-Impl classes.
        case  4: {
          if ("layout/activity_add_coupon_0".equals(tag)) {
            return new ActivityAddCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_coupon is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_add_my_server_0".equals(tag)) {
            return new CodeCopyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_my_server is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_add_position_0".equals(tag)) {
            return new ActivityMyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_position is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_apply_move_0".equals(tag)) {
            return new ApplyMoveRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_move is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_areaselect_0".equals(tag)) {
            return new ActivityAreaselectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_areaselect is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new DrawerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_bank_0".equals(tag)) {
            return new ActivityBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_business_list_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_buy_0".equals(tag)) {
            return new ActivityBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_call_service_0".equals(tag)) {
            return new CallServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_service is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_change_mobile_0".equals(tag)) {
            return new ActivityChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_check_permissions_0".equals(tag)) {
            return new AssistanceFloatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_permissions is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_chose_address_0".equals(tag)) {
            return new ActivityChoseAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chose_address is invalid. Received: " + tag);
        }
        // activity_chose_move builds RefreshListBindingImpl, while activity_my_follow at case 43
        // builds RefreshListBinding. These are distinct types serving distinct layouts, so
        // swapping them in either case would hand callers a type they do not expect.
        case  19: {
          if ("layout/activity_chose_move_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chose_move is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_chose_place_0".equals(tag)) {
            return new ChosePlaceImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chose_place is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new TabPagerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_dynamic_0".equals(tag)) {
            return new ActivityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
        }
        // ProfileEditBindingImpl here and ProfileEditBinding at case 53 are separate classes,
        // bound to activity_edit_profile and activity_personal_info respectively; both imports are
        // needed.
        case  25: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_evaluate_0".equals(tag)) {
            return new RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_extension_list_0".equals(tag)) {
            return new ExtensionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extension_list is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_finish_manage_0".equals(tag)) {
            return new ActivityFinishManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_manage is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_finish_offline_0".equals(tag)) {
            return new ActivityFinishOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_offline is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_finish_position_0".equals(tag)) {
            return new TitleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_position is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_finish_position_chose_0".equals(tag)) {
            return new ActivityFinishPositionChoseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_position_chose is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_fish_record_0".equals(tag)) {
            return new FishRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fish_record is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_hand_red_0".equals(tag)) {
            return new ActivityHandRedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand_red is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_launch_event_0".equals(tag)) {
            return new ActivityLaunchEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_event is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // A typical resolution path: getLayoutId turns layout/activity_main_0 into
        // R.layout.activity_main, layoutIds turns that into 37, and this case returns
        // ActivityMainBindingImpl for the same root view.
        case  37: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_manage_list_0".equals(tag)) {
            return new ManageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_list is invalid. Received: " + tag);
        }
        // ActiveDetailBindingImpl is built for activity_match_detail, whereas the similarly named
        // ActiveDetailBinding is built for activity_sign_up at case 62.
        case  39: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_match_event_0".equals(tag)) {
            return new ReleaseFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_event is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_match_group_0".equals(tag)) {
            return new ActivityMatchGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_group is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_my_follow_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_my_owner_0".equals(tag)) {
            return new VoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_owner is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_my_server_0".equals(tag)) {
            return new MyServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_server is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_onelogin_0".equals(tag)) {
            return new ActivityOneloginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onelogin is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new PayOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/activity_pay_word_0".equals(tag)) {
            return new PasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_word is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/activity_person_list_0".equals(tag)) {
            return new StatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_list is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/activity_personnel_0".equals(tag)) {
            return new FishSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personnel is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_pond_owner_0".equals(tag)) {
            return new ActivityPondOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pond_owner is invalid. Received: " + tag);
        }
        // Three withdraw-named classes serve different layouts: WithdrawBinding for
        // activity_recharge here, WithdrawFormBinding for activity_withdrawal at case 71, and
        // WithdrawItemBinding for item_withd_list at case 145.
        case  56: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new WithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/activity_record_0".equals(tag)) {
            return new DrawerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/activity_red_details_0".equals(tag)) {
            return new RedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_details is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/activity_share_code_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_code is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActiveDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // FishpondDetailBindingBaseImpl serves activity_site_detail. The related
        // FishpondDetailBinding is a different class, chosen for fragment_ownerimg at case 86.
        case  63: {
          if ("layout/activity_site_detail_0".equals(tag)) {
            return new FishpondDetailBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_detail is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/activity_space_detail_0".equals(tag)) {
            return new SpaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_detail is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/activity_test_0".equals(tag)) {
            return new MapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/activity_unbind_wx_0".equals(tag)) {
            return new BindPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_wx is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/activity_video_chat_view_0".equals(tag)) {
            return new VideoChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat_view is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/activity_withd_list_0".equals(tag)) {
            return new RefreshBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withd_list is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new WithdrawFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // First fragment case. Fragment bindings go through the same single-view path as
        // activities; nothing in this mapper distinguishes a fragment's root from an activity's.
        case  72: {
          if ("layout/fragment_account_bill_0".equals(tag)) {
            return new FragmentAccountBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_bill is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_angling_site_0".equals(tag)) {
            return new FragmentAnglingSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_angling_site is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_circle_tabs_0".equals(tag)) {
            return new PondTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_tabs is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new CouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_coupon_send_0".equals(tag)) {
            return new CouponSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_send is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_field_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_field is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/fragment_home_my_0".equals(tag)) {
            return new MyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
        }
        // WeatherBinding for fragment_home_site and FragmentWeatherBinding for
        // fragment_home_ticket at case 82 are different classes despite the similar names.
        case  80: {
          if ("layout/fragment_home_site_0".equals(tag)) {
            return new WeatherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_site is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_home_space_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_space is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_home_ticket_0".equals(tag)) {
            return new FragmentWeatherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ticket is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_hotimg_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotimg is invalid. Received: " + tag);
        }
        // RecyclerRefreshBinding for fragment_match_list and RecyclerRefreshBindingImpl for
        // fragment_site_two at case 89 are two different classes; editing one case must leave the
        // other alone.
        case  84: {
          if ("layout/fragment_match_list_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_list is invalid. Received: " + tag);
        }
        // Three order_list layouts are told apart only by their prefix: activity_order_list is 49,
        // fragment_order_list is 85 and item_order_list is 126, each with its own tag and class.
        // Because the comparison is exact equality, the shared suffix never causes a cross-match.
        case  85: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new AreaSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_ownerimg_0".equals(tag)) {
            return new FishpondDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ownerimg is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_site_head_0".equals(tag)) {
            return new CoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_head is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_site_one_0".equals(tag)) {
            return new FragmentSiteOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_one is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_site_two_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_two is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_time_left_0".equals(tag)) {
            return new DateWheelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_left is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_time_right_0".equals(tag)) {
            return new WheelTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_right is invalid. Received: " + tag);
        }
        // Item layouts start here at 92. A reused row view is matched by the tag on its root
        // exactly as a screen is, so it must keep that tag for this lookup to succeed.
        case  92: {
          if ("layout/item_account_head_0".equals(tag)) {
            return new BalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_head is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_active_list_0".equals(tag)) {
            return new ActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_list is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_apply_move_0".equals(tag)) {
            return new ApplyUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_move is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_areaselect_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_areaselect is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new AvatarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_avatar_to_0".equals(tag)) {
            return new UserAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_to is invalid. Received: " + tag);
        }
        // AmountBindingImpl here and AmountItemBinding at case 99 pair with item_balance_head and
        // item_banlance. The second tag keeps the spelling of its layout name, and the tag must
        // match that spelling exactly.
        case  98: {
          if ("layout/item_balance_head_0".equals(tag)) {
            return new AmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_head is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/item_banlance_0".equals(tag)) {
            return new AmountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banlance is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/item_bill_0".equals(tag)) {
            return new ItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/item_business_list_0".equals(tag)) {
            return new ItemBusinessListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_list is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/item_chose_move_0".equals(tag)) {
            return new ActiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chose_move is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/item_circle_0".equals(tag)) {
            return new ItemFishpondDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/item_content_0".equals(tag)) {
            return new TipsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/item_contents_0".equals(tag)) {
            return new SendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contents is invalid. Received: " + tag);
        }
        // item_coupon builds CouponItemBindingImpl, while ItemCouponBindingImpl goes to
        // item_coupon_send at case 108 and ItemCouponListBindingImpl to item_coupon_list. The
        // overlap in names is not a rule this mapper follows.
        case  106: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new CouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            return new ItemCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/item_coupon_send_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_send is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/item_enterinfo_0".equals(tag)) {
            return new OrderReceiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enterinfo is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/item_evaluate_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/item_extension_list_0".equals(tag)) {
            return new ActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_list is invalid. Received: " + tag);
        }
        // Three similarly named classes serve three layouts: FishpondItemBinding for
        // item_finish_manage here, FishpondItemBindingImpl for item_home_site at case 115, and
        // FishpondItemBindingBaseImpl for item_site_one at case 139.
        case  112: {
          if ("layout/item_finish_manage_0".equals(tag)) {
            return new FishpondItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finish_manage is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/item_fish_record_0".equals(tag)) {
            return new ItemFishRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fish_record is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/item_home_head_0".equals(tag)) {
            return new ItemHomeHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_head is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/item_home_site_0".equals(tag)) {
            return new FishpondItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_site is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/item_home_space_0".equals(tag)) {
            return new ItemGetlogsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_space is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/item_home_trick_0".equals(tag)) {
            return new ItemFishpondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_trick is invalid. Received: " + tag);
        }
        // UserItemBinding serves item_manage_list, and UserItemBindingImpl serves item_space at
        // case 141; they are distinct types.
        case  118: {
          if ("layout/item_manage_list_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_list is invalid. Received: " + tag);
        }
        // item_match, item_match_details and item_match_list share a prefix, but each tag ends in
        // its full layout name plus _0. For example, layout/item_match_0 cannot be confused with
        // layout/item_match_details_0 under equals.
        case  119: {
          if ("layout/item_match_0".equals(tag)) {
            return new MatchSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/item_match_details_0".equals(tag)) {
            return new MatchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_details is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/item_match_list_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/item_model_0".equals(tag)) {
            return new ItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/item_msg_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/item_my_follow_0".equals(tag)) {
            return new CollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_follow is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/item_my_server_0".equals(tag)) {
            return new WxMsgItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_server is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new OrderCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/item_order_record_0".equals(tag)) {
            return new ItemOrderRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_record is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/item_peopleinfo_0".equals(tag)) {
            return new ItemPeopleinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_peopleinfo is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/item_person_list_0".equals(tag)) {
            return new ItemListUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_list is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/item_personnel_0".equals(tag)) {
            return new ItemListUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personnel is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/item_picture_0".equals(tag)) {
            return new PictureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/item_place_0".equals(tag)) {
            return new MapAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/item_post_list_0".equals(tag)) {
            return new FishpondSeatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_list is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new MoneyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/item_record_0".equals(tag)) {
            return new GetlogsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/item_red_details_0".equals(tag)) {
            return new RedListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_details is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/item_seate_details_0".equals(tag)) {
            return new SeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seate_details is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/item_site_head_0".equals(tag)) {
            return new ItemSiteHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_head is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/item_site_one_0".equals(tag)) {
            return new FishpondItemBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_one is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/item_site_two_0".equals(tag)) {
            return new ItemSiteTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_two is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/item_space_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/item_tabs_img_0".equals(tag)) {
            return new ItemTipsTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tabs_img is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/item_type_0".equals(tag)) {
            return new CarTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/item_type_fish_0".equals(tag)) {
            return new ChoseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_fish is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/item_withd_list_0".equals(tag)) {
            return new WithdrawItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withd_list is invalid. Received: " + tag);
        }
        // Cases 146 to 149 cover the remaining layouts outside the activity, fragment and item
        // groups that still use a single root view.
        case  146: {
          if ("layout/layout_field_top_0".equals(tag)) {
            return new LayoutFieldTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_field_top is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/layout_field_top_tab_0".equals(tag)) {
            return new LayoutFieldTopTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_field_top_tab is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/popu_refund_0".equals(tag)) {
            return new RefundItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popu_refund is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/time_day_and_hour_0".equals(tag)) {
            return new WheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_day_and_hour is invalid. Received: " + tag);
        }
        // Cases 150, 151 and 153 are the only ones that wrap the single view into a one-element
        // array. The same three also appear in the array overload below, so layouts of this kind
        // can be bound through either entry point. Example: a root view v here becomes new
        // View[]{v}, with length 1.
        case  150: {
          if ("layout/widget_bottom_bar_0".equals(tag)) {
            // Merge-root layouts take a view array even for a single root view.
            return new ImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_bottom_bar is invalid. Received: " + tag);
        }
        // On this path the wrapped array always has length 1, whereas the overload below passes
        // along whatever array the caller supplied.
        case  151: {
          if ("layout/widget_guide_0".equals(tag)) {
            return new WidgetGuideBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_guide is invalid. Received: " + tag);
        }
        // widget_head sits between two array-built widgets but takes a single View, so it has no
        // case in the array overload; a call there with its layout id returns null.
        case  152: {
          if ("layout/widget_head_0".equals(tag)) {
            return new WidgetHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_head is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/widget_policy_0".equals(tag)) {
            return new WidgetPolicyBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_policy is invalid. Received: " + tag);
        }
        // Like widget_head, widget_search takes a single View. The switch has no default, but
        // every index from 1 to 154 has a case, so a registered layout never reaches the return
        // below from inside the switch.
        case  154: {
          if ("layout/widget_search_0".equals(tag)) {
            return new EditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to layoutIds, since every registered index has a case
    // that either returns or throws. The null tells the runtime to try the dependency mappers.
    return null;
  }

  /**
   * Builds the binding for layouts whose inflation yields several root views, using the first
   * view's tag to identify the layout. Only the three array-built layouts are handled. Any other
   * registered layout id, even one the single-view method accepts, gets null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from layout id to index as the single-view method; an unknown id gives 0
    // and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Tags on views[1] and later are neither read nor
      // validated here, and the whole array goes to the binding constructor.
      final Object tag = views[0].getTag();
      // As in the single-view method, a registered layout whose first root has no tag fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only cases 150, 151 and 153 exist here. An index such as 37 passes the check above yet
      // matches no case and falls through to return null, so activity_main cannot be bound through
      // this overload.
      switch(localizedLayoutId) {
        // Unlike the single-view path, the caller's array is passed as it is. For example, two
        // root views arrive here as a length-2 array rather than being wrapped.
        case  150: {
          if ("layout/widget_bottom_bar_0".equals(tag)) {
            return new ImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_bottom_bar is invalid. Received: " + tag);
        }
        case  151: {
          if ("layout/widget_guide_0".equals(tag)) {
            return new WidgetGuideBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_guide is invalid. Received: " + tag);
        }
        // Index 152 is absent between 151 and 153 because widget_head is built from a single View.
        case  153: {
          if ("layout/widget_policy_0".equals(tag)) {
            return new WidgetPolicyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_policy is invalid. Received: " + tag);
        }
      }
    }
    // Returned for null or empty input, for unknown layout ids, and for registered layouts other
    // than the three array-built ones.
    return null;
  }

  /**
   * The inverse of the tag check: given a root-view tag string, returns the R.layout id it belongs
   * to, or 0 when this module has no such layout. The runtime can then pass that id to
   * getDataBinder, so the string found here must equal the one accepted by the corresponding case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so null queries do not trigger
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers class initialization of InnerLayoutIdLookup, which builds
    // the map once. The JVM's class-initialization rules ensure that later readers on any thread
    // see the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from HashMap.get and maps to 0, the same "not mine" value that
    // getDataBinder's lookup uses; a found Integer is unboxed. Example: layout/item_bill_0 returns
    // R.layout.item_bill, which layoutIds maps to 100.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class that keeps the tag map out of DataBinderMapperImpl's own static initialization,
   * so the map is built only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the 154 tag strings accepted by the getDataBinder cases, and values are the
     * matching R.layout ids. The map is a plain HashMap filled in the static block and afterward
     * only read, by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Each key here must equal, character for character, the string compared in its case, such
      // as layout/activity_about_us_0 here and in case 1. If the two drifted apart, a tag accepted
      // by getDataBinder would get 0 from getLayoutId, and a tag found here would be rejected by
      // its case with IllegalArgumentException.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_active_list_0", R.layout.activity_active_list);
      sKeys.put("layout/activity_add_coupon_0", R.layout.activity_add_coupon);
      sKeys.put("layout/activity_add_my_server_0", R.layout.activity_add_my_server);
      sKeys.put("layout/activity_add_position_0", R.layout.activity_add_position);
      sKeys.put("layout/activity_apply_move_0", R.layout.activity_apply_move);
      sKeys.put("layout/activity_areaselect_0", R.layout.activity_areaselect);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_bank_0", R.layout.activity_bank);
      sKeys.put("layout/activity_business_list_0", R.layout.activity_business_list);
      sKeys.put("layout/activity_buy_0", R.layout.activity_buy);
      sKeys.put("layout/activity_call_service_0", R.layout.activity_call_service);
      sKeys.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_check_permissions_0", R.layout.activity_check_permissions);
      sKeys.put("layout/activity_chose_address_0", R.layout.activity_chose_address);
      sKeys.put("layout/activity_chose_move_0", R.layout.activity_chose_move);
      sKeys.put("layout/activity_chose_place_0", R.layout.activity_chose_place);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_dynamic_0", R.layout.activity_dynamic);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_evaluate_0", R.layout.activity_evaluate);
      sKeys.put("layout/activity_extension_list_0", R.layout.activity_extension_list);
      sKeys.put("layout/activity_finish_manage_0", R.layout.activity_finish_manage);
      sKeys.put("layout/activity_finish_offline_0", R.layout.activity_finish_offline);
      sKeys.put("layout/activity_finish_position_0", R.layout.activity_finish_position);
      sKeys.put("layout/activity_finish_position_chose_0", R.layout.activity_finish_position_chose);
      sKeys.put("layout/activity_fish_record_0", R.layout.activity_fish_record);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_hand_red_0", R.layout.activity_hand_red);
      sKeys.put("layout/activity_launch_event_0", R.layout.activity_launch_event);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_list_0", R.layout.activity_manage_list);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_match_event_0", R.layout.activity_match_event);
      sKeys.put("layout/activity_match_group_0", R.layout.activity_match_group);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_my_follow_0", R.layout.activity_my_follow);
      sKeys.put("layout/activity_my_owner_0", R.layout.activity_my_owner);
      sKeys.put("layout/activity_my_server_0", R.layout.activity_my_server);
      sKeys.put("layout/activity_onelogin_0", R.layout.activity_onelogin);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_word_0", R.layout.activity_pay_word);
      sKeys.put("layout/activity_person_list_0", R.layout.activity_person_list);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_personnel_0", R.layout.activity_personnel);
      sKeys.put("layout/activity_pond_owner_0", R.layout.activity_pond_owner);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_red_details_0", R.layout.activity_red_details);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_code_0", R.layout.activity_share_code);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_site_detail_0", R.layout.activity_site_detail);
      sKeys.put("layout/activity_space_detail_0", R.layout.activity_space_detail);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_unbind_wx_0", R.layout.activity_unbind_wx);
      sKeys.put("layout/activity_video_chat_view_0", R.layout.activity_video_chat_view);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_withd_list_0", R.layout.activity_withd_list);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      // Fragment tags, in the same alphabetical order as their indices 72 to 91 in layoutIds.
      sKeys.put("layout/fragment_account_bill_0", R.layout.fragment_account_bill);
      sKeys.put("layout/fragment_angling_site_0", R.layout.fragment_angling_site);
      sKeys.put("layout/fragment_circle_0", R.layout.fragment_circle);
      sKeys.put("layout/fragment_circle_tabs_0", R.layout.fragment_circle_tabs);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_coupon_send_0", R.layout.fragment_coupon_send);
      sKeys.put("layout/fragment_field_0", R.layout.fragment_field);
      sKeys.put("layout/fragment_home_my_0", R.layout.fragment_home_my);
      sKeys.put("layout/fragment_home_site_0", R.layout.fragment_home_site);
      sKeys.put("layout/fragment_home_space_0", R.layout.fragment_home_space);
      sKeys.put("layout/fragment_home_ticket_0", R.layout.fragment_home_ticket);
      sKeys.put("layout/fragment_hotimg_0", R.layout.fragment_hotimg);
      sKeys.put("layout/fragment_match_list_0", R.layout.fragment_match_list);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_ownerimg_0", R.layout.fragment_ownerimg);
      sKeys.put("layout/fragment_site_head_0", R.layout.fragment_site_head);
      sKeys.put("layout/fragment_site_one_0", R.layout.fragment_site_one);
      sKeys.put("layout/fragment_site_two_0", R.layout.fragment_site_two);
      sKeys.put("layout/fragment_time_left_0", R.layout.fragment_time_left);
      sKeys.put("layout/fragment_time_right_0", R.layout.fragment_time_right);
      // Item tags, matching indices 92 to 145 in layoutIds and in the switch.
      sKeys.put("layout/item_account_head_0", R.layout.item_account_head);
      sKeys.put("layout/item_active_list_0", R.layout.item_active_list);
      sKeys.put("layout/item_apply_move_0", R.layout.item_apply_move);
      sKeys.put("layout/item_areaselect_0", R.layout.item_areaselect);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_avatar_to_0", R.layout.item_avatar_to);
      sKeys.put("layout/item_balance_head_0", R.layout.item_balance_head);
      sKeys.put("layout/item_banlance_0", R.layout.item_banlance);
      sKeys.put("layout/item_bill_0", R.layout.item_bill);
      sKeys.put("layout/item_business_list_0", R.layout.item_business_list);
      sKeys.put("layout/item_chose_move_0", R.layout.item_chose_move);
      sKeys.put("layout/item_circle_0", R.layout.item_circle);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_contents_0", R.layout.item_contents);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      sKeys.put("layout/item_coupon_send_0", R.layout.item_coupon_send);
      sKeys.put("layout/item_enterinfo_0", R.layout.item_enterinfo);
      sKeys.put("layout/item_evaluate_0", R.layout.item_evaluate);
      sKeys.put("layout/item_extension_list_0", R.layout.item_extension_list);
      sKeys.put("layout/item_finish_manage_0", R.layout.item_finish_manage);
      sKeys.put("layout/item_fish_record_0", R.layout.item_fish_record);
      sKeys.put("layout/item_home_head_0", R.layout.item_home_head);
      sKeys.put("layout/item_home_site_0", R.layout.item_home_site);
      sKeys.put("layout/item_home_space_0", R.layout.item_home_space);
      sKeys.put("layout/item_home_trick_0", R.layout.item_home_trick);
      sKeys.put("layout/item_manage_list_0", R.layout.item_manage_list);
      sKeys.put("layout/item_match_0", R.layout.item_match);
      sKeys.put("layout/item_match_details_0", R.layout.item_match_details);
      sKeys.put("layout/item_match_list_0", R.layout.item_match_list);
      sKeys.put("layout/item_model_0", R.layout.item_model);
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_my_follow_0", R.layout.item_my_follow);
      sKeys.put("layout/item_my_server_0", R.layout.item_my_server);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_record_0", R.layout.item_order_record);
      sKeys.put("layout/item_peopleinfo_0", R.layout.item_peopleinfo);
      sKeys.put("layout/item_person_list_0", R.layout.item_person_list);
      sKeys.put("layout/item_personnel_0", R.layout.item_personnel);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_post_list_0", R.layout.item_post_list);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/item_red_details_0", R.layout.item_red_details);
      sKeys.put("layout/item_seate_details_0", R.layout.item_seate_details);
      sKeys.put("layout/item_site_head_0", R.layout.item_site_head);
      sKeys.put("layout/item_site_one_0", R.layout.item_site_one);
      sKeys.put("layout/item_site_two_0", R.layout.item_site_two);
      sKeys.put("layout/item_space_0", R.layout.item_space);
      sKeys.put("layout/item_tabs_img_0", R.layout.item_tabs_img);
      sKeys.put("layout/item_type_0", R.layout.item_type);
      sKeys.put("layout/item_type_fish_0", R.layout.item_type_fish);
      sKeys.put("layout/item_withd_list_0", R.layout.item_withd_list);
      sKeys.put("layout/layout_field_top_0", R.layout.layout_field_top);
      sKeys.put("layout/layout_field_top_tab_0", R.layout.layout_field_top_tab);
      sKeys.put("layout/popu_refund_0", R.layout.popu_refund);
      sKeys.put("layout/time_day_and_hour_0", R.layout.time_day_and_hour);
      // These three tags belong to the array-built layouts. getLayoutId treats them like any other
      // and does not say which getDataBinder overload suits the returned id.
      sKeys.put("layout/widget_bottom_bar_0", R.layout.widget_bottom_bar);
      sKeys.put("layout/widget_guide_0", R.layout.widget_guide);
      sKeys.put("layout/widget_head_0", R.layout.widget_head);
      sKeys.put("layout/widget_policy_0", R.layout.widget_policy);
      // Last of the 154 entries. The map holds one key per layout, so its size equals the number
      // of cases in the single-view switch.
      sKeys.put("layout/widget_search_0", R.layout.widget_search);
    }
  }
}
