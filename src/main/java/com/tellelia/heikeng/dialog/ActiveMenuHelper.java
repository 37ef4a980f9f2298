/*
 * Builds and shows three context popup menus over a given anchor view, one per method, and all
 * three follow the same path. Each method turns the passed status values into an ordered list of
 * MenuBean labels with enabled flags, hands that list to a MenuListAdapter, and shows a QMUI list
 * popup built from it. A click on an enabled entry sends a short numeric action code to the
 * StringCallback, while a click on a disabled entry sends zero or more readable reasons through
 * the same onValue method. The popup is dismissed in both cases. No state is kept between calls,
 * because each call owns its own list and popup holder.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tellelia.heikeng.adapter.MenuListAdapter;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.bean.MenuBean;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Reached through INSTANCE; the private constructor keeps that the only instance, and the class
 * holds no other fields, so calls from different screens share nothing.
 */
public final class ActiveMenuHelper {
    public static final ActiveMenuHelper INSTANCE = new ActiveMenuHelper();

    private ActiveMenuHelper() {
    }

    /**
     * Builds the activity menu and returns without showing anything when context or parentView is
     * null. The state, hob_state and stop_state parameters set most enabled flags, while
     * activeList's own is_jiesuan, hob_state, seat_num and sign-up list decide the offline sign-up
     * and red packet entries. The list always holds seven entries in a fixed order: cancel,
     * delete, settle, edit, offline sign-up, send red packet or red packet details, and repeat.
     * Enabled clicks send cancel "1", settle "2", repeat "3", edit "4", delete "5", send "7",
     * details "8" and offline sign-up "9".
     */
    public final void showActiveMenu(Context context, String pay_type, int type,ActiveList activeList, Integer state, Integer hob_state, String stop_state, View parentView, StringCallback stringCallback) {
        if (context == null || parentView == null) return;
        // The listener below is created before the popup exists, so the popup goes in a Kotlin
        // Ref.ObjectRef holder that the anonymous class can capture as a final local and read once
        // element is assigned at the end of the method.
        final Ref.ObjectRef<QMUIBasePopup> mNormalPopup = new Ref.ObjectRef<>();
        // The listener also reads data by the clicked position, so each entry's index must match
        // its row in the popup; MenuListAdapter receives this same list in the same order.
        ArrayList<MenuBean> data = new ArrayList<>();
        // && binds tighter than ||. Cancel is disabled when state is 3 or 9, or when stop_state is
        // non-empty and does not match "0" through StringsKt.equals.
        if (state != null && state == 3 || state != null && state == 9 || !TextUtils.isEmpty(stop_state) && !StringsKt.equals(stop_state, "0", false)) {
            data.add(new MenuBean("取消活动", false));
            // Reached with a null state only through the stop_state check. Delete is enabled only
            // for state 9: state 3 leaves both cancel and delete disabled, while state 9 disables
            // cancel and enables delete.
            if (state == null || state != 9) {
                data.add(new MenuBean("删除活动", false));
            } else data.add(new MenuBean("删除活动", true));
        } else {
            // Otherwise cancel is enabled and delete disabled, for example state 2 with stop_state
            // null or "0".
            data.add(new MenuBean("取消活动", true));
            data.add(new MenuBean("删除活动", false));
        }
        // Settle is enabled only when state is 2 or 3 and hob_state is 0, and a null state or
        // hob_state disables it. For example state 2 with hob_state 0 enables it, while state 2
        // with hob_state 1 does not.
        if ((state == null || state != 2) && (state == null || state != 3) || hob_state == null || hob_state != 0){
            data.add(new MenuBean("去结算", false));
        }else  data.add(new MenuBean("去结算", true));
        // Edit is enabled only when hob_state is 0 and state is neither 3 nor 9, so a null state
        // with hob_state 0 still enables it.
        if ((state == null || state != 3) && (state == null || state != 9) && hob_state != null && hob_state == 0) {
            data.add(new MenuBean("编辑", true));
        } else data.add(new MenuBean("编辑", false));
        // Null when activeList is null, so the checks below treat a missing list as not settled
        // and then fail on their activeList null check.
        Integer isJiesuan = activeList == null ? null : activeList.is_jiesuan();
        // Offline sign-up is enabled only when is_jiesuan is not 1 and seat_num, parsed as an int,
        // exceeds the sign-up count. For example seat_num "20" with 18 sign-ups enables it, while
        // "20" with 20 does not. seat_num must be numeric text, because Integer.parseInt throws
        // NumberFormatException otherwise. The && order checks activeList and seat_num for null
        // before parsing.
        if ((isJiesuan == null || isJiesuan != 1) && activeList != null && activeList.getSeat_num() != null
                && Integer.parseInt(activeList.getSeat_num()) > activeList.getBaoming_list().size()) {
            data.add(new MenuBean("线下报名登记", true));
        } else {
            data.add(new MenuBean("线下报名登记", false));
        }

        // Read from activeList, not the hob_state parameter, and this value alone chooses between
        // the send entry and the details entry.
        Integer activeHobState = activeList == null ? null : activeList.getHob_state();
        // Applies the same free-seat and not-settled test as above, plus activeList's hob_state
        // not being 1.
        if ((activeHobState == null || activeHobState != 1) && (isJiesuan == null || isJiesuan != 1) && activeList != null && activeList.getSeat_num() != null
                && Integer.parseInt(activeList.getSeat_num()) > activeList.getBaoming_list().size()) {
            // type 1 or pay_type "0" disables the send entry. "0".equals is null-safe, so a null
            // pay_type leaves the entry enabled.
            if (type == 1 || "0".equals(pay_type)) {
                data.add(new MenuBean("发红包", false));
            } else data.add(new MenuBean("发红包", true));
        } else if (activeHobState != null && activeHobState == 1) {
            data.add(new MenuBean("红包明细", true));
        } else {
            data.add(new MenuBean("发红包", false));
        }


        // Always present and enabled, so it never reaches the disabled branch.
        data.add(new MenuBean("再来一次", true));

        MenuListAdapter menuListAdapter = new MenuListAdapter(context);
        menuListAdapter.addMenus(data);
        // The listener switches on the label text, so renaming a label where it is added means
        // renaming its case too; otherwise an enabled click sends nothing but still dismisses.
        final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int i, long id) {
                // enabled items report their action code, disabled ones the reason they are unavailable
                if (data.get(i).getChose()) {
                    // A Java switch on String compares with equals, so a label with no case sends
                    // no code.
                    switch (data.get(i).getName()) {
                        case "取消活动":
                            if (stringCallback != null) stringCallback.onValue("1");
                            break;
                        case "去结算":
                            if (stringCallback != null) stringCallback.onValue("2");
                            break;
                        case "再来一次":
                            if (stringCallback != null) stringCallback.onValue("3");
                            break;
                        case "编辑":
                            if (stringCallback != null) stringCallback.onValue("4");
                            break;
                        case "删除活动":
                            if (stringCallback != null) stringCallback.onValue("5");
                            break;
                        case "红包明细":
                            if (stringCallback != null) stringCallback.onValue("8");
                            break;
                        case "线下报名登记":
                            if (stringCallback != null) stringCallback.onValue("9");
                            break;
                        case "预留空白位置":
                            if (stringCallback != null) stringCallback.onValue("6");
                            break;
                        case "发红包":
                            if (stringCallback != null) stringCallback.onValue("7");
                            break;
                    }
                    // The popup closes after the code is sent, whichever enabled entry was chosen.
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                } else {
                    // The checks are separate ifs, so one click can send several messages. For
                    // example, settle with state 9 and hob_state 1 sends two. A click that matches
                    // no check sends nothing, but dismiss() is still called.
                    switch (data.get(i).getName()) {
                        case "取消活动":
                            // State 3 takes precedence here: state 3 sends the completed message
                            // even when hob_state is 1, and hob_state 1 with any other state sends
                            // the settled message.
                            if ((state != null && state == 3) || (hob_state != null && hob_state == 1)) {
                                if (state == null || state != 3) {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已结算，不能取消");
                                } else {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已完成，不能取消");
                                }
                            }

                            // Runs independently of the check above, so state 9 with hob_state 1
                            // sends both the settled and the cancelled message.
                            if (state != null && state == 9) {
                                if (stringCallback != null) stringCallback.onValue("活动已取消！");
                            }
                            // Mirrors the stop_state part of the disabling condition, but only
                            // when hob_state is 0. For example stop_state "1", state 2 and
                            // hob_state 0 send the sign-up message, while the same values with
                            // hob_state null send nothing.
                            if (hob_state != null && hob_state == 0 && !(state != null && state == 3) && !(state != null && state == 9) && !TextUtils.isEmpty(stop_state) && !StringsKt.equals(stop_state, "0", false)) {
                                if (stringCallback != null)
                                    stringCallback.onValue("活动已有人报名，不能取消");
                            }
                            break;
                        case "去结算":
                            // Settle is disabled whenever state is not 2 or 3 or hob_state is not
                            // 0. States 0 and 1 report not started, state 9 reports cancelled and
                            // hob_state 1 reports settled; these can combine, so state 0 with
                            // hob_state 1 sends two messages.
                            if ((state != null && state == 0) || (state != null && state == 1)) {
                                if (stringCallback != null)
                                    stringCallback.onValue("活动还未开始，不能结算");
                            }
                            if (state != null && state == 9) {
                                if (stringCallback != null)
                                    stringCallback.onValue("活动已取消，不能结算");
                            }
                            if (hob_state != null && hob_state == 1) {
                                if (stringCallback != null) stringCallback.onValue("活动已结算！");
                            }
                            break;
                        case "编辑":
                            // State 9 with hob_state 1 sends both the cancelled and the settled
                            // message, while state 3 sends the completed message in place of the
                            // settled one.
                            if (state != null && state == 9) {
                                if (stringCallback != null) stringCallback.onValue("活动已取消，不能编辑");
                            }
                            if ((state != null && state == 3) || (hob_state != null && hob_state == 1)) {
                                if (state != null && state == 3) {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已完成，不能编辑");
                                } else {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已结算，不能编辑");
                                }
                            }
                            break;
                        case "删除活动":
                            // Delete is disabled for every state except 9, and this single message
                            // is sent in all of those cases.
                            if (stringCallback != null) stringCallback.onValue("活动未取消，不能删除");
                            break;
                        case "线下报名登记":
                            // Reads activeList again rather than the isJiesuan local. Both checks
                            // can fire together, for example is_jiesuan 1 with seat_num equal to
                            // the sign-up count. A sign-up count above seat_num matches neither
                            // check.
                            if (activeList!=null&&activeList.is_jiesuan()!=null&&activeList.is_jiesuan()==1) {
                                if (stringCallback != null)
                                    stringCallback.onValue("活动已结算，不能进行线下登记");
                            }
                            // Parses seat_num again, so the same numeric-text rule applies here.
                            if (activeList!=null&&activeList.getSeat_num() != null && Integer.parseInt(activeList.getSeat_num()) == activeList.getBaoming_list().size()) {
                                if (stringCallback != null)
                                    stringCallback.onValue("报名已满，不能进行线下登记");
                            }
                            break;
                        case "预留空白位置":
                            if (activeList!=null&&activeList.is_jiesuan()!=null&&activeList.is_jiesuan()==1) {
                                if (stringCallback != null)
                                    stringCallback.onValue("活动已结算，不能预留位置");
                            }
                            if (activeList!=null&&activeList.getSeat_num() != null && Integer.parseInt(activeList.getSeat_num()) == activeList.getBaoming_list().size()) {
                                if (stringCallback != null)
                                    stringCallback.onValue("报名已满，不能预留位置");
                            }
                            break;
                        case "发红包":
                            // An else-if chain, so type 1 reports only the competition message and
                            // pay_type "0" only the offline-payment message. The state checks run
                            // only when neither holds, and they can send two messages, such as
                            // state 9 with hob_state 1. They test the hob_state parameter, whereas
                            // the entry's enabled flag came from activeList's hob_state.
                            if (type == 1) {
                                if (stringCallback != null)
                                    stringCallback.onValue("竞赛类活动，不能发红包");
                            } else if ("0".equals(pay_type)) {
                                if (stringCallback != null)
                                    stringCallback.onValue("线下支付活动，不能发红包");
                            } else {
                                if ((state != null && state == 0) || (state != null && state == 1)) {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动还未开始，不能发红包");
                                }
                                if (state != null && state == 9) {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已取消，不能发红包");
                                }
                                if (hob_state != null && hob_state == 1) {
                                    if (stringCallback != null)
                                        stringCallback.onValue("活动已结算！");
                                }
                            }


                            break;
                    }
                    // Disabled clicks close the popup too, after their messages are sent.
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                }
            }
        };

        // The popup is 180dp wide with 300dp as its height bound; dp2px converts both to pixels
        // for the device density. It prefers opening above parentView, grows from the center, dims
        // the rest of the screen at 0.6 and keeps 15dp from the right edge. show returns the
        // popup, which is stored in the holder for the listener's dismiss calls. The onDismiss
        // lambda does nothing.
        mNormalPopup.element = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 180), QMUIDisplayHelper.dp2px(context, 300), menuListAdapter, mOnItemClickListener)
                .animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUINormalPopup.DIRECTION_TOP)
                .shadow(true)
                .dimAmount(.6f)
                .edgeProtection(0, 0, QMUIDisplayHelper.dp2px(context, 15), 0)
                .skinManager(QMUISkinManager.defaultInstance(context))
                .onDismiss(() -> {
                })
                .show(parentView);
    }


    /**
     * Builds the seat menu with the same null guard. When state is null or 1 the list holds only
     * details; otherwise it holds seven entries: draw seat, fish count, cancel or cancel with
     * refund, arrival mark, settle, note and details. Enabled clicks send draw "1", fish count
     * "2", either cancel label "3", arrival "4", note "6" and details "7".
     */
    public final void showSeatMenu(Context context, String fish_state, String scores, String user_id, boolean hasMark, String refund_state, Integer state, String subscribe_names, View parentView, StringCallback stringCallback) {
        if (context == null || parentView == null) return;
        final Ref.ObjectRef<QMUIBasePopup> mNormalPopup = new Ref.ObjectRef<>();
        ArrayList<MenuBean> data = new ArrayList<>();
        // A null state is treated like 1 here, leaving just the details entry.
        if (state != null && state != 1) {
            // Drawing is enabled only when hasMark is true; otherwise a click reports the fixed
            // already-drawn message.
            if (hasMark) {
                data.add(new MenuBean("抽取钓位", true));
            } else data.add(new MenuBean("抽取钓位", false));

            // Fish counting is disabled when scores matches "0" or fish_state matches "3" through
            // StringsKt.equals. TextUtils.isEmpty treats null and "" alike.
            if (!TextUtils.isEmpty(scores) && StringsKt.equals(scores, "0", false) || !TextUtils.isEmpty(fish_state) && StringsKt.equals(fish_state, "3", false)) {
                data.add(new MenuBean("回鱼计数", false));
            } else {
                data.add(new MenuBean("回鱼计数", true));
            }
            // StringsKt.equals is null-safe, so a null refund_state or any value other than "1"
            // gives the plain cancel label, and both labels send code "3".
            if (StringsKt.equals(refund_state, "1", false) ) {
                data.add(new MenuBean("取消并退款", true));
            } else data.add(new MenuBean("取消", true));

            // Arrival marking is enabled only when subscribe_names is null or empty.
            if (TextUtils.isEmpty(subscribe_names)) {
                data.add(new MenuBean("到场标记", true));
            } else data.add(new MenuBean("到场标记", false));

            // Always disabled in this menu, so a click on it only reports the fixed message.
            data.add(new MenuBean("结算", false));
            data.add(new MenuBean("备注", true));
        }
        data.add(new MenuBean("详情", true));


        MenuListAdapter menuListAdapter = new MenuListAdapter(context);
        menuListAdapter.addMenus(data);
        final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int i, long id) {
                // Both cancel labels map to "3", so the code alone does not tell whether the
                // refund label was shown.
                if (data.get(i).getChose()) {
                    switch (data.get(i).getName()) {
                        case "抽取钓位":
                            if (stringCallback != null) stringCallback.onValue("1");
                            break;
                        case "回鱼计数":
                            if (stringCallback != null) stringCallback.onValue("2");
                            break;
                        case "取消":
                            if (stringCallback != null) stringCallback.onValue("3");
                            break;
                        case "备注":
                            if (stringCallback != null) stringCallback.onValue("6");
                            break;
                        case "详情":
                            if (stringCallback != null) stringCallback.onValue("7");
                            break;

                        case "到场标记":
                            if (stringCallback != null) stringCallback.onValue("4");
                            break;
                        case "取消并退款":
                            if (stringCallback != null) stringCallback.onValue("3");
                            break;
                    }
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                } else {
                    // Note, details and both cancel labels are always enabled, so they need no
                    // case here.
                    switch (data.get(i).getName()) {
                        case "抽取钓位":
                            if (stringCallback != null) stringCallback.onValue("钓位已抽取！");

                            break;
                        case "结算":
                            if (stringCallback != null)
                                stringCallback.onValue("竞赛活动不能结算");
                            break;
                        case "到场标记":
                            if (stringCallback != null)
                                stringCallback.onValue("已到场标记！");
                            break;
                        case "回鱼计数":
                            // Both checks run, so scores "0" together with fish_state "3" sends
                            // both messages.
                            if (!TextUtils.isEmpty(scores) && StringsKt.equals(scores, "0", false)) {
                                if (stringCallback != null)
                                    stringCallback.onValue("竞赛活动的全部不参与回鱼计数");
                            }

                            if (!TextUtils.isEmpty(fish_state) && StringsKt.equals(fish_state, "3", false)) {
                                if (stringCallback != null)
                                    stringCallback.onValue("本轮已结束，无法再回鱼");
                            }
                            break;
                    }
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                }
            }
        };

        // Uses the same popup size, placement, dimming and holder assignment as the activity menu.
        mNormalPopup.element = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 180), QMUIDisplayHelper.dp2px(context, 300), menuListAdapter, mOnItemClickListener)
                .animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUINormalPopup.DIRECTION_TOP)
                .shadow(true)
                .dimAmount(.6f)
                .edgeProtection(0, 0, QMUIDisplayHelper.dp2px(context, 15), 0)
                .skinManager(QMUISkinManager.defaultInstance(context))
                .onDismiss(() -> {
                })
                .show(parentView);
    }

    /**
     * Builds the user menu in the same layout as the seat menu. Here fish count is always enabled,
     * and settle can be enabled and then sends code "5"; the other codes match the seat menu.
     */
    public final void showUserMenu(Context context, String settle_state, boolean hasMark, String refund_state, Integer state, String subscribe_names, View parentView, StringCallback stringCallback) {
        if (context == null || parentView == null) return;
        final Ref.ObjectRef<QMUIBasePopup> mNormalPopup = new Ref.ObjectRef<>();
        ArrayList<MenuBean> data = new ArrayList<>();
        // Uses the same gate as the seat menu: a null state or state 1 leaves only the details
        // entry.
        if (state != null && state != 1) {
            if (hasMark) {
                data.add(new MenuBean("抽取钓位", true));
            } else data.add(new MenuBean("抽取钓位", false));
            // Always enabled here, unlike in the seat menu.
            data.add(new MenuBean("回鱼计数", true));
            if (StringsKt.equals(refund_state, "1", false)) {
                data.add(new MenuBean("取消并退款", true));
            } else data.add(new MenuBean("取消", true));
            if (TextUtils.isEmpty(subscribe_names)) {
                data.add(new MenuBean("到场标记", true));
            } else data.add(new MenuBean("到场标记", false));
            if (state != 1) {
                // Settle is disabled when settle_state matches "0" through StringsKt.equals.
                if (StringsKt.equals(settle_state, "0", false)) {
                    data.add(new MenuBean("结算", false));
                } else {
                    // Any other settle_state, including null, enables settle.
                    data.add(new MenuBean("结算", true));
                }
            }else data.add(new MenuBean("结算", false));
            data.add(new MenuBean("备注", true));
        }
        data.add(new MenuBean("详情", true));


        MenuListAdapter menuListAdapter = new MenuListAdapter(context);
        menuListAdapter.addMenus(data);
        final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int i, long id) {
                if (data.get(i).getChose()) {
                    switch (data.get(i).getName()) {
                        case "抽取钓位":
                            if (stringCallback != null) stringCallback.onValue("1");
                            break;
                        case "回鱼计数":
                            if (stringCallback != null) stringCallback.onValue("2");
                            break;
                        case "取消":
                            if (stringCallback != null) stringCallback.onValue("3");
                            break;
                        case "结算":
                            if (stringCallback != null) stringCallback.onValue("5");
                            break;
                        case "备注":
                            if (stringCallback != null) stringCallback.onValue("6");
                            break;
                        case "详情":
                            if (stringCallback != null) stringCallback.onValue("7");
                            break;

                        case "到场标记":
                            if (stringCallback != null) stringCallback.onValue("4");
                            break;
                        case "取消并退款":
                            if (stringCallback != null) stringCallback.onValue("3");
                            break;
                    }
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                } else {
                    // Only draw, settle and arrival can be disabled in this menu, so only they
                    // have cases.
                    switch (data.get(i).getName()) {
                        case "抽取钓位":
                            if (stringCallback != null)  stringCallback.onValue("钓位已抽取！");

                            break;
                        case "结算":
                            // The disabled settle entry is present only when state is non-null and
                            // not 1 and settle_state matches "0", so a click on it takes this
                            // first branch and sends the long message.
                            if (state == null || state != 1) {
                                if (stringCallback != null)
                                    stringCallback.onValue("线下报名登记的钓友，只能抽号和回鱼，不能结算，如果使用结算功能，请走小程序线上报名！");
                            } else if (stringCallback != null)
                                stringCallback.onValue("已结算！");
                            break;
                        case "到场标记":
                            if (stringCallback != null)
                                stringCallback.onValue("已到场标记！");
                            break;
                    }
                    if (mNormalPopup.element != null)
                        mNormalPopup.element.dismiss();
                }
            }
        };

        // Uses the same popup settings and dismissal wiring as the other two menus.
        mNormalPopup.element = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 180), QMUIDisplayHelper.dp2px(context, 300), menuListAdapter, mOnItemClickListener)
                .animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUINormalPopup.DIRECTION_TOP)
                .shadow(true)
                .dimAmount(.6f)
                .edgeProtection(0, 0, QMUIDisplayHelper.dp2px(context, 15), 0)
                .skinManager(QMUISkinManager.defaultInstance(context))
                .onDismiss(() -> {
                })
                .show(parentView);
    }
}
