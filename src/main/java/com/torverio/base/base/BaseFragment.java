/*
 * Base screen fragment that connects a data-binding layout to a view model and drives the first
 * data request. onCreateView builds the binding, gets the view model from vmClass(), attaches this
 * page to it and can put a TitleBar at the top. onViewCreated then looks up an optional
 * SwipeRefreshLayout and LoadSir container and runs the subclass hooks in a fixed order. After
 * that it requests the first page through onReload and starts observing the view model's toast,
 * jump, loading and load-state streams. The isRefresh and page_status fields link refresh and a
 * login round trip across onReload and onResume. The job field is the parent of the fragment's
 * main-thread coroutine scope.
 */
package com.torverio.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.torverio.base.AnimIds;
import com.torverio.base.BindingConstants;
import com.torverio.base.ColorIds;
import com.torverio.base.IdRes;
import com.torverio.base.dialog.TipDialogHelper;
import com.torverio.base.inter.UserInfo;
import com.torverio.base.mvp.PageView;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.ToastUtils;
import com.torverio.base.widget.TitleBar;

import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle3.components.support.RxFragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * VM is chosen at runtime from vmClass(), so the type argument alone does not decide which view
 * model class is created.
 */
public abstract class BaseFragment<VM extends BViewModel<?>, B extends ViewDataBinding>
        extends RxFragment
        implements PageView,
                Callback.OnReloadListener,
                TitleBar.TitleBarDataSource,
                CoroutineScope {
    protected B binding;
    /**
     * Set by onRefresh and onViewCreated, and cleared by onReload once it has launched the first
     * request.
     */
    private boolean isRefresh;
    private LoadService<?> loadService;
    /**
     * Parent of every coroutine launched in this scope; onDestroy cancels only its children, so
     * the job itself stays active.
     */
    private final CompletableJob job = JobKt.Job(null);
    /**
     * Holds BaseActivity.TO_LOGIN from toLogin until the next onResume, and 0 otherwise.
     */
    private int page_status;
    private TipDialogHelper qmuiProgressDialog;
    /**
     * Null when the layout has no view with IdRes.refresh_layout; refreshing and the style setup
     * then do nothing.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView only when title() is non-null.
     */
    private TitleBar titleBar;
    protected VM vm;

    @Override
    public int backDrawable() {
        return TitleBar.TitleBarDataSource.DefaultImpls.backDrawable(this);
    }

    @Override
    public boolean backable() {
        return true;
    }

    protected abstract B binding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public int bgColor() {
        return TitleBar.TitleBarDataSource.DefaultImpls.bgColor(this);
    }

    public <T> void bundle(Class<T> cls, Bundle bundle) {
        ActivityJumper.instance.startActivityWithBundle(context(), cls, bundle);
    }

    public void __before(Bundle bundle) {}

    @Override
    public Context context() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // callers must run while it is attached.
        Context requireContext = requireContext();
        return requireContext;
    }

    public CoroutineScope coroutine() {
        return this;
    }

    public void customizeEmptyView() {}

    public boolean exitFromTopAnim() {
        return false;
    }

    public EditText getEdtText() {
        return null;
    }

    /**
     * Strips each char whose code is at most 32 (space and control characters) from both ends,
     * scanning the front first and then the back. Example: "  ab\n" ends with start 2 and end 3
     * and returns "ab". An empty or all-blank field leaves start past end and returns "".
     */
    public String getEdtStr(EditText editText) {
        String inputNonNull = editText.getText().toString();
        int end = inputNonNull.length() - 1;
        int start = 0;
        int startFound = 0;
        // Trims characters <= ' ' from both ends
        while (start <= end) {
            int comparison =
                    Intrinsics.compare(
                            (int) inputNonNull.charAt(startFound == 0 ? start : end),
                            32);
            if (startFound == 0) {
                if (comparison <= 0) {
                    start++;
                } else {
                    startFound = 1;
                }
            } else if (comparison > 0) {
                break;
            } else {
                end--;
            }
        }
        return inputNonNull.subSequence(start, end + 1).toString();
    }

    public void finish() {
        requireActivity().onBackPressed();
    }

    public void finishActivity() {
        requireActivity().onBackPressed();
        // Calls overridePendingTransition with 0 for the enter animation and AnimIds.exitAnim for
        // the exit animation.
        requireActivity().overridePendingTransition(0, AnimIds.exitAnim);
    }

    protected final B getBinding() {
        return this.binding;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines in this scope run on the main dispatcher as children of job, which is how
        // onDestroy cancels them.
        return Dispatchers.getMain().plus(job);
    }

    @Override
    public LoadService<?> getLoadService() {
        return this.loadService;
    }

    @Override
    public String getStr(int resId) {
        return getString(resId);
    }

    public String[] getStrArr(int resId) {
        return getResources().getStringArray(resId);
    }

    protected final TitleBar getTitleBar() {
        return this.titleBar;
    }

    public final VM getVm() {
        return this.vm;
    }

    protected void init(Bundle bundle) {}

    public void initView(View view) {}

    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    public boolean isRxbus() {
        return false;
    }

    public void listeners() {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        register();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup vg, Bundle bundle) {
        setBinding(binding(inflater, vg));
        getBinding().setLifecycleOwner(this);
        // The provider is scoped to this fragment, so the instance survives configuration changes;
        // vmClass() picks the class, BViewModel by default.
        ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this).get(vmClass());
        setVm((VM) viewModel);
        getVm().attachView(this);
        getVm().onPageReady();
        getBinding().setVariable(BindingConstants.vm, getVm());
        ViewGroup viewGroup = (ViewGroup) getBinding().getRoot();
        // title() defaults to an empty string, which is non-null, so the bar is added unless a
        // subclass returns null; index 0 puts it above the layout content.
        if (title() != null) {
            Context context = context();
            this.titleBar = new TitleBar(context, this);
            viewGroup.addView(this.titleBar, 0);
        }
        return viewGroup;
    }

    public void processCodeOffline() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelChildren stops running coroutines without completing job.
        JobKt.cancelChildren(job, (java.util.concurrent.CancellationException) null);
        unRegister();
    }

    public void onRefresh() {
        this.isRefresh = true;
        onReload(null);
    }

    @Override
    public void onReload(View view) {
        // When login is needed and user() is null, toLogin marks the page and this returns with
        // isRefresh still true, so the request runs once onResume refreshes.
        if (needLogin()) {
            if (user() == null) {
                toLogin();
                return;
            }
        }
        // Only a pending refresh from onViewCreated or onRefresh launches the first request; with
        // isRefresh false this base method sends none.
        if (this.isRefresh) {
            getVm().launchFirstRequest();
            this.isRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // TO_LOGIN is set only by toLogin; the page refreshes once on return and then clears
        // the flag.
        if (this.page_status == BaseActivity.TO_LOGIN) {
            onRefresh();
            this.page_status = 0;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SwipeRefreshLayout refreshLayout = view.findViewById(IdRes.refresh_layout);
        this.swipeRefreshLayout = refreshLayout;
        if (refreshLayout != null) {
            setSwipeRefreshLayoutStyle();
        }
        // A provideContainerId of -1 skips LoadSir. Otherwise the container, if found, is wrapped
        // and becomes the target of load-state callbacks.
        View container = provideContainerId() == -1 ? null : view.findViewById(provideContainerId());
        if (container != null) {
            setLoadService(LoadSir.getDefault().register(container, this));
        }
        // Hooks run in this order: initView sees the views before listeners, and init runs after
        // both. The first reload comes after the hooks and before the observers.
        __before(bundle);
        initView(view);
        listeners();
        customizeEmptyView();
        init(bundle);
        this.isRefresh = true;
        onReload(view);
        bindViewModel();
    }

    /**
     * Shows what the view model posts (toast, jump, loading dialog, load state), as BaseActivity does.
     */
    private void bindViewModel() {
        // Every observer is bound to the view lifecycle, so it stops when the view is destroyed.
        getVm().getToastMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && msg.getMsg() != null) toast(msg.getMsg());
            if (msg != null && msg.getMsgId() != null) toast(msg.getMsgId());
        });
        getVm().getJump().observe(getViewLifecycleOwner(), jump -> {
            if (jump == null) return;
            // A jump with no destination finishes the host activity instead of navigating.
            if (jump.getDestination() == null) requireActivity().finish();
            else ActivityJumper.startActivityByJump(context(), jump);
        });
        getVm().getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                // Any dialog still shown is dismissed before a new one is made, so repeated true
                // values leave just one dialog open.
                if (qmuiProgressDialog != null) {
                    qmuiProgressDialog.dismissDialog();
                }
                qmuiProgressDialog = new TipDialogHelper();
                qmuiProgressDialog.showDefaultTip(context());
            } else if (qmuiProgressDialog != null) {
                qmuiProgressDialog.dismissDialog();
            }
        });
        getVm().getLoadState().observe(getViewLifecycleOwner(), state -> {
            // Ignored when no LoadSir container was registered.
            if (getLoadService() != null) getLoadService().showCallback(state);
        });
    }

    /**
     * Return -1 to turn off the LoadSir wrapper.
     */
    public int provideContainerId() {
        return IdRes.refresh_layout;
    }

    @Override
    public void refreshing(boolean z) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(z);
        }
    }

    /**
     * isRxbus must return the same value in onCreate and onDestroy, or registration and
     * unregistration will not pair up.
     */
    public void register() {
        if (isRxbus()) {
            RxBus.get().register(this);
        }
    }

    @Override
    public int rightTextColor() {
        return ColorIds.titleTextColor;
    }

    public void runOnUi(Runnable runnable) {
        requireActivity().runOnUiThread(runnable);
    }

    public boolean needLogin() {
        return false;
    }

    protected final void setBinding(B binding) {
        this.binding = binding;
    }

    public void setLoadService(LoadService<?> loadService) {
        this.loadService = loadService;
    }

    public void setStatusBar() {}

    public final void setSwipeRefreshLayoutStyle() {
        SwipeRefreshLayout styledLayout = this.swipeRefreshLayout;
        if (styledLayout != null) {
            styledLayout.setColorSchemeResources(
                    ColorIds.refreshColorStart, ColorIds.refreshColorMiddle, ColorIds.refreshColorEnd);
            SwipeRefreshLayout listenerLayout = this.swipeRefreshLayout;
            listenerLayout.setOnRefreshListener(
                    new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                        public final void onRefresh() {
                            BaseFragment.this.onRefresh();
                        }
                    });
            SwipeRefreshLayout enabledLayout = this.swipeRefreshLayout;
            // isNeedRefresh decides whether pull-to-refresh is allowed; each pull goes through
            // onRefresh to onReload.
            enabledLayout.setEnabled(isNeedRefresh());
        }
    }

    public final void setTitle(String str) {
        Activity activity = getActivity();
        if (activity != null) {
            // The update is posted to the UI thread and dropped when the fragment is detached or
            // has no title bar; a null or empty string hides the title text.
            activity.runOnUiThread(
                    new Runnable() {
                        public final void run() {
                            if (getTitleBar() != null) {
                                if (!TextUtils.isEmpty(str)) {
                                    TextView titleText = getTitleBar().getTvTitle();
                                    titleText.setVisibility(View.VISIBLE);
                                    titleText.setText(str);
                                } else {
                                    TextView titleText = getTitleBar().getTvTitle();
                                    titleText.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }

    protected final void setTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    protected final void setVm(VM vm) {
        this.vm = vm;
    }

    public <T> void single(Class<T> cls) {
        ActivityJumper.startActivity(context(), cls);
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    public int titleColor() {
        return ColorIds.titleTextColor;
    }

    @Override
    public int titleSize() {
        return 17;
    }

    public boolean translucent() {
        return false;
    }

    public abstract UserInfo user();

    public PageView view() {
        return this;
    }

    /**
     * Subclasses return their concrete view model class here; the cast through raw Class is
     * unchecked.
     */
    protected Class<VM> vmClass() {
        return (Class<VM>) (Class) BViewModel.class;
    }

    @Override
    public void toast(String str) {
        // Null or empty messages are skipped, and the toast is posted to the UI thread so callers
        // on other threads can use it.
        if (!TextUtils.isEmpty(str)) {
            runOnUi(
                    new Runnable() {
                        public final void run() {
                            ToastUtils.showToast(context(), str);
                        }
                    });
        }
    }

    public void unRegister() {
        if (isRxbus()) {
            RxBus.get().unregister(this);
        }
    }

    @Override
    public void toLogin() {
        // Only records the state and navigates nowhere; onResume refreshes once when it sees the
        // flag.
        this.page_status = BaseActivity.TO_LOGIN;
    }

    public void toast(int resId) {
        // Resolves the resource, then reuses the string overload and its empty check.
        String string = getResources().getString(resId);
        toast(string);
    }
}
