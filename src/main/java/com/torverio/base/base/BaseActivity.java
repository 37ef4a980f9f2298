/*
 * Base activity that joins a data-binding layout, a BViewModel, an optional title bar, a LoadSir
 * load service, swipe refresh and a coroutine scope. onCreate builds the binding, gets the model
 * for vmClass and attaches this page to it, and binds the model to the layout. It then inserts the
 * title bar, sets the content view, registers the load service, runs the subclass hooks, triggers
 * a first onRefresh and finally observes the model's LiveData. Those observers turn model events
 * into toasts, page jumps, a loading dialog, load-state views, the refresh spinner and keyboard
 * changes.
 */
package com.torverio.base.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.torverio.base.AnimIds;
import com.torverio.base.BR;
import com.torverio.base.ColorIds;
import com.torverio.base.IdRes;
import com.torverio.base.dialog.TipDialogHelper;
import com.torverio.base.inter.UserInfo;
import com.torverio.base.model.Jump;
import com.torverio.base.model.ToastMsg;
import com.torverio.base.mvp.PageView;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.ToastUtils;
import com.torverio.base.widget.TitleBar;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

abstract public class BaseActivity<VM extends BViewModel<?>, B extends ViewDataBinding>
        extends RxAppCompatActivity implements PageView, Callback.OnReloadListener, TitleBar.TitleBarDataSource,
        CoroutineScope {

    /**
     * Marker that toLogin stores in loginStatus; onResume compares against it to reload once after
     * a login round trip.
     */
    public static final int TO_LOGIN = 1;

    /**
     * 0 means no pending login; onResume resets it to 0 right after its reload.
     */
    private int loginStatus = 0X00;

    /**
     * Set once in onCreate to the LoadSir service of either the container view or the whole
     * activity; the loadState observer reads it.
     */
    private LoadService<?> loadService;

    /**
     * 对话框类loading
     */
    private TipDialogHelper qmuiProgressDialog;

    @Override
    public LoadService<?> getLoadService() {
        return this.loadService;
    }

    public void setLoadService(LoadService<?> loadService) {
        this.loadService = loadService;
    }

    protected B binding;

    public final B getBinding() {
        return this.binding;
    }

    protected final void setBinding(B binding) {
        this.binding = binding;
    }

    private View imgLeft;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected VM vm;

    /**
     * Subclasses override this to get their own model type. The default asks ViewModelProvider for
     * plain BViewModel, and the raw Class cast only satisfies the generic return type.
     */
    protected Class<VM> vmClass() {
        return (Class<VM>) (Class) BViewModel.class;
    }

    private TitleBar titleBar;

    public static final Companion Companion = new Companion();
    /**
     * Parent job of every coroutine launched in this scope; it is created in the constructor and
     * cancelled in onDestroy.
     */
    private final CompletableJob job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(binding());
        getBinding().setLifecycleOwner(this);


        ViewModelProvider provider = new ViewModelProvider(this);
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so attachView and onPageReady run again on the retained model after a rotation.
        ViewModel viewModel = provider.get(vmClass());
        setVm((VM) viewModel);
        getVm().attachView(this);
        getVm().onPageReady();

        __before();

        getBinding().setVariable(BR.viewModelId, getVm());


        ViewGroup contentView = (ViewGroup) getBinding().getRoot();

        // Register swipe refresh layout if exists.
        if (null != (swipeRefreshLayout = contentView.findViewById(IdRes.refresh_layout))) {
            setupSwipeRefresh();
        }

        // Find container view.
        View containerView = null;
        // By default the container is refresh_layout, so load-state views cover the swipe area. A
        // value of -1, or an id not found in the layout, leaves containerView null, and LoadSir
        // then wraps the whole activity.
        if (provideContainerId() != -1) {
            containerView = contentView.findViewById(provideContainerId());
        }

        //title bar
        if (null != title()) {
            // title() defaults to an empty string, not null, so the bar is created unless a
            // subclass returns null.
            titleBar = new TitleBar(this, this);
            // Index 0 places the bar first. Root types other than LinearLayout and
            // ConstraintLayout get a TitleBar object that is never added to the view tree.
            if (contentView instanceof LinearLayout) {
                contentView.addView(titleBar, 0);
            } else if (contentView instanceof ConstraintLayout) {
                contentView.addView(titleBar, 0);
                titleBar.setId(View.generateViewId());
                ConstraintSet set = new ConstraintSet();
                ConstraintLayout layout = (ConstraintLayout) contentView;
                set.clone(layout);
                // Pins the bar's start to the parent's start.
                set.connect(titleBar.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.applyTo(layout);
            }
        }

        setContentView(contentView);
        setStatusBar();
        register();

        // Passing this as the reload listener makes a tap on a LoadSir callback view call
        // onReload.
        setLoadService(null != containerView ? LoadSir.getDefault().register(containerView, this) : LoadSir.getDefault().register(this, this));

        initView(contentView);
        listeners();
        customizeEmptyView();

        init(savedInstanceState);
        // Starts the first load: onRefresh calls onReload, which either marks a pending login or
        // launches the model's first request.
        onRefresh();
        bindViewModel();
    }

    protected void init(Bundle savedInstanceState) {
    }

    public void setStatusBar() {
        if (translucent()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        }
    }

    public void __before() {
    }

    private final void bindViewModel() {
        // A ToastMsg may carry text, a string resource id, or both; each present part is shown,
        // text first.
        getVm().getToastMsg().observe(this, (msg) -> {
            if (null != msg) {
                String str = msg.getMsg();
                if (null != str) {
                    toast(str);
                }
            }
            if (null != msg) {
                Number id = msg.getMsgId();
                if (null != id) {
                    toast(id.intValue());
                }
            }
        });
        getVm().getJump().observe(this, (jump) -> {
            if (null != jump) {
                Class<?> destination = jump.getDestination();
                // A Jump without a destination closes this page instead of opening another.
                if (null == destination) {
                    this.finishActivity();
                } else {
                    ActivityJumper.instance.startActivityByJump(this, jump);
                }
            }
        });
        getVm().getLoading().observe(this, (loading) -> {
            if (loading) {
                // Each true value replaces any open dialog with a new one. False dismisses it.
                if (null != qmuiProgressDialog) {
                    qmuiProgressDialog.dismissDialog();
                }
                qmuiProgressDialog = new TipDialogHelper();
                qmuiProgressDialog.showDefaultTip(this);
            } else if (null != qmuiProgressDialog) {
                qmuiProgressDialog.dismissDialog();
            }
        });
        getVm().getLoadState().observe(this, (loadState) -> {
            LoadService<?> loadService = this.getLoadService();
            if (null != loadService) {
                // The posted value is cast to a Callback class, and LoadSir shows the callback of
                // that class over the registered view.
                loadService.showCallback((Class<? extends Callback>) loadState);
            }
        });
        getVm().getRefreshing().observe(this, (refreshing) -> {
            this.refreshing(refreshing);
        });
        getVm().getKeyboard().observe(this, (keyboardVisible) -> {
            if (!keyboardVisible) {
                this.hideKeyBoard();
            } else {
                this.showKeyBoard();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the job in this scope's context, which also cancels its child coroutines that
        // are still running.
        JobKt.cancel(getCoroutineContext(), null);
        unRegister();
    }

    public void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);

    }

    @Override
    public void onResume() {
        super.onResume();

        // After toLogin, the next resume refreshes once and clears the flag. Any toLogin made
        // during that refresh is overwritten by the reset.
        if (loginStatus == TO_LOGIN) {
            onRefresh();
            loginStatus = 0x00;
        }

    }

    protected abstract B binding();

    public int provideContainerId() {
        return IdRes.refresh_layout;
    }

    public final void showKeyBoard() {
        EditText edt = getEdtText();
        if (edt != null) {
            QMUIKeyboardHelper.showKeyboard(edt, 100);
        }
    }

    public final void hideKeyBoard() {
        EditText edt = getEdtText();
        if (edt != null) {
            QMUIKeyboardHelper.hideKeyboard(edt);
        }
    }

    public void initView(View contentView) {
        // This runs after setContentView, so ids in the bound layout are found. A layout without
        // idImgLeft leaves imgLeft null, and listeners then skips it.
        imgLeft = findViewById(IdRes.idImgLeft);
    }

    public void listeners() {
        if (null != imgLeft) {
            imgLeft.setOnClickListener(v -> handleBackClick(this, v));
        }
    }

    /**
     * Reloads the page data, or asks for login first when the page needs a user.
     */
    @Override
    public void onReload(View v) {
        // The hooks default to false and null, so by default this goes straight to
        // launchFirstRequest; toLogin here only sets loginStatus.
        if (needLogin() && (user() == null)) {
            toLogin();
        } else {
            getVm().launchFirstRequest();
        }
    }

    public void onRefresh() {
        onReload(null);
    }

    /**
     * 刷新状态显示
     */
    @Override
    public void refreshing(boolean refreshing) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    private final void setupSwipeRefresh() {
        if (null != swipeRefreshLayout) {

            swipeRefreshLayout.setOnRefreshListener(() -> refreshOnSwipe(this));
            swipeRefreshLayout.setColorSchemeResources(ColorIds.refreshColorStart, ColorIds.refreshColorMiddle,
                    ColorIds.refreshColorEnd);
            swipeRefreshLayout.setOnRefreshListener(() -> refreshOnSwipeLayout(this));
            // isNeedRefresh defaults to true, so the swipe gesture is enabled unless a subclass
            // turns it off.
            swipeRefreshLayout.setEnabled(isNeedRefresh());
        }
    }

    /**
     * 是否需要刷新
     * @return 默认SwipeRefreshLayout可刷新
     */
    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    private static void refreshOnSwipe(BaseActivity<?, ?> activity) {
        activity.onRefresh();
    }

    private static void refreshOnSwipeLayout(BaseActivity<?, ?> activity) {
        activity.onRefresh();
    }

    /**
     * 提供子页面去元素操作
     * @return EditText defaults null.
     */
    public EditText getEdtText() {
        return null;
    }

    public void customizeEmptyView() {
    }

    public boolean exitFromTopAnim() {
        return false;
    }

    @Override
    public Context context() {
        return this;
    }

    public PageView view() {
        return this;
    }

    public boolean needLogin() {
        return false;
    }

    /**
     * RxBus subscription is opt-in through this flag. register runs in onCreate and unRegister in
     * onDestroy, and both are gated by the same value.
     */
    public boolean isRxbus() {
        return false;
    }

    public void unRegister() {
        if (isRxbus()) {
            RxBus.get().unregister(this);
        }
    }

    public void register() {
        if (isRxbus()) {
            RxBus.get().register(this);
        }
    }

    public CoroutineScope coroutine() {
        return this;
    }

    public void processCodeOffline() {
    }

    public final VM getVm() {
        return this.vm;
    }

    protected final void setVm(VM vm) {
        this.vm = vm;
    }

    @Override
    public void toLogin() {
        loginStatus = TO_LOGIN;
    }

    public UserInfo user() {
        return null;
    }


    public <T> void single(Class<T> target) {
        ActivityJumper.startActivity(this.context(), target);
    }

    public <T> void bundle(Class<T> target, Bundle bundle) {
        ActivityJumper.instance.startActivityWithBundle(this.context(), target, bundle);
    }

    public boolean translucent() {
        return false;
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are dropped. Others are posted to the UI thread, so this can be
        // called from any thread.
        if (!TextUtils.isEmpty(msg)) {
            runOnUi(() -> showToast(this, msg));
        }
    }

    public String getEdtStr(EditText edt) {
        CharSequence content = edt.getText().toString();
        int endIndex = content.length() - 1;
        int index = 0;
        boolean startFlag = false;

        // Skip leading, then trailing characters up to and including the space.
        while (index <= endIndex) {
            // Until the first non-blank character is found the start index moves right; after that
            // the end index moves left until it meets a non-blank. Every char at or below the
            // space counts as blank.
            boolean blank = (!startFlag ? content.charAt(index) : content.charAt(endIndex)) <= ' ';
            if (!startFlag) {
                if (!blank) {
                    startFlag = true;
                } else {
                    ++index;
                }
            } else {
                if (!blank) {
                    break;
                }
                --endIndex;
            }
        }

        // For "  ab " the index ends at 2 and endIndex at 3, giving "ab". For an all-blank or
        // empty string the index passes endIndex and the result is empty.
        return content.subSequence(index, endIndex + 1).toString();
    }

    public void toast(int resId) {
        // Looks the text up through the getResources override below, then goes through the same
        // empty check and UI-thread post.
        toast(getResources().getString(resId));
    }

    @Override
    public String getStr(int resId) {
        return getString(resId);
    }

    public String[] getStrArr(int resId) {
        return getResources().getStringArray(resId);
    }


    @Override
    public Resources getResources() {
        // Every call resets the shared Resources configuration to default values (font scale
        // becomes 1) before returning it, so lookups made through this method do not see system
        // display settings such as a larger font size.
        Resources result = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        result.updateConfiguration(config, result.getDisplayMetrics());
        return result;
    }

    public void finishActivity() {
        // Leaves the page through onBackPressed, then swaps in the close animations when
        // exitFromTopAnim returns true.
        onBackPressed();
        if (exitFromTopAnim()) {
            overridePendingTransition(AnimIds.closeEnterAnim, AnimIds.closeExitAnim);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private static void showToast(BaseActivity<?, ?> activity, String msg) {
        ToastUtils.showToast(activity.context(), msg);
    }

    public final TitleBar titleBar() {
        return this.titleBar;
    }

    private static void handleBackClick(BaseActivity<?, ?> activity, View v) {
        activity.finishActivity();
    }


    @Override
    public int titleSize() {
        return 17;
    }

    @Override
    public int bgColor() {
        return TitleBar.TitleBarDataSource.DefaultImpls.bgColor(this);
    }

    @Override
    public int titleColor() {
        return ColorIds.titleTextColor;
    }

    @Override
    public int rightTextColor() {
        return ColorIds.titleTextColor;
    }

    @Override
    public int backDrawable() {
        return TitleBar.TitleBarDataSource.DefaultImpls.backDrawable(this);
    }

    public final void setTitle(final String title) {
        // A String argument picks this overload over Activity.setTitle(CharSequence). It updates
        // the title bar's subtitle view on the UI thread, not the window title.
        runOnUiThread(() -> applyTitle(this, title));
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    public boolean backable() {
        return true;
    }


    public BaseActivity() {
        job = JobKt.Job(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The scope's context combines the main dispatcher with this activity's own job, created
        // in the constructor.
        return Dispatchers.getMain().plus(job);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private static void applyTitle(BaseActivity<?, ?> activity, String title) {
        // Does nothing when no title bar was created. An empty or null title hides the subtitle;
        // any other title shows and sets it.
        if (null != activity.titleBar) {
            TextView subTitle = activity.titleBar.tvSubTitle;
            if (!TextUtils.isEmpty(title)) {
                if (null != subTitle) {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(title);
                }
            } else if (null != subTitle) {
                subTitle.setVisibility(View.GONE);
            }
        }

    }
}
