/*
 * Settings screen that shows the cache size, clears the cache, logs the user out and starts an
 * update check. init puts the current cache size into the view model's message value. listeners
 * attaches three click handlers: logout on settingButton, cache clearing on settingLayout, and the
 * shared CheckUpdateClick on logoutLayout. Cache clearing writes the recomputed size back into the
 * same message value that init filled.
 */
package com.tellelia.heikeng.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.SettingBinding;
import com.tellelia.heikeng.dialog.CacheUtil;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.SettingVModel;
import com.tellelia.jpush.componnent.PushLoginHelper;
import com.tencent.mmkv.MMKV;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Objects;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.jvm.functions.Function1;

public final class SettingActivity extends BaseActivity<SettingVModel, SettingBinding> {
    public static final SettingVModel access$getVm(SettingActivity activity) {
        return activity.getVm();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        try
        {
            // A failure to read the size is only logged, so the screen still opens with the
            // message left unset.
            getVm().getMessageLive().setValue(CacheUtil.instance.getCacheSize(Objects.requireNonNull(context())));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void listeners() {
        super.listeners();
        final class LogoutClick extends Lambda implements Function1 {
            LogoutClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The push alias is unbound for the current user's uid before the stored token is
                // blanked and the task is cleared.
                PushLoginHelper.INSTANCE.unbindAlias(context(), User.get().uid);
                // The "token" key is overwritten with an empty value rather than removed.
                MMKV.defaultMMKV().putString("token", "");
                // Clear-task navigation to the login screen drops the settings screen (with the whole task) from the back
                // stack.
                ActivityJumper.instance.startActivityClearTask(context(), OneLoginActivity.class);
            }
        }
        ViewKtKt.onClick(getBinding().settingButton, 200L, new LogoutClick());
        final class ClearCacheClick extends Lambda implements Function1 {
            ClearCacheClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The size is read again after clearing, so the shown figure is whatever
                // clearCache left behind, not an assumed zero.
                CacheUtil.instance.clearCache(Objects.requireNonNull(SettingActivity.this.context()));
                SettingVModel vm = SettingActivity.this.getVm();
                Context context = SettingActivity.this.context();
                Objects.requireNonNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "requireNonNull(context())");
                vm.getMessageLive().setValue(CacheUtil.instance.getCacheSize(context));
                // The toast reads "Cache cleared successfully!"
                SettingActivity.this.toast("缓存清理成功！");
            }
        }
        ViewKtKt.onClick(getBinding().settingLayout, 200L, new ClearCacheClick());
        // logoutLayout starts the update check; the logout itself is bound to settingButton.
        ViewKtKt.onClick(getBinding().logoutLayout, 200L, CheckUpdateClick.INSTANCE);
    }

    @Override
    public String title() {
        return "设置";
    }

    @Override
    protected Class<SettingVModel> vmClass() {
        return SettingVModel.class;
    }

    @Override
    protected SettingBinding binding() {
        SettingBinding inflate = SettingBinding.inflateView(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
