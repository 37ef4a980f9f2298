/*
 * Builds a minimal list screen on BaseListActivity entirely inside the test. PondVM supplies the
 * request for the current page of ponds, PondAdapter shows each Fishpond's name in a one-line row,
 * Binding carries a root view built in code, and PondListActivity ties the three together. The
 * test starts a StubServer on a free port and sets the "heikeng.baseUrl" system property to its
 * address. It polls until the adapter holds data, then lays out the RecyclerView by hand to read
 * the first row's text. The server is stopped and the property cleared in finally.
 */
package com.tellelia.heikeng.utils.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.stubserver.StubServer;
import com.torverio.base.IdRes;
import com.torverio.base.base.BRRepository;
import com.torverio.base.base.BRViewModel;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.base.BaseListActivity;
import com.torverio.base.client.Client;
import com.torverio.base.net.ApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.databinding.ViewDataBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A list screen on the base classes opens and shows the ponds it loaded through ApiClient from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    public static class PondVM extends BRViewModel<BRRepository> {
        public PondVM(Application app) { super(app); }
        @Override public Function1<Continuation<? super ApiResult<?>>, Object> getRequestBlock() {
            // The request block takes a Continuation; the raw cast lets Java pass it on to the
            // Kotlin suspend service method, together with three empty strings and the
            // repository's current page.
            return c -> ApiClient.service().fishpondList("", "", "", getRepository().getPage(), (Continuation) c);
        }
    }

    public static class PondAdapter extends BaseQuickAdapter<Fishpond, BaseViewHolder> implements LoadMoreModule {
        /**
         * simple_list_item_1 holds a single TextView with the id text1, which convert fills with
         * the pond name.
         */
        public PondAdapter() { super(android.R.layout.simple_list_item_1); }
        @Override protected void convert(BaseViewHolder holder, Fishpond item) { holder.setText(android.R.id.text1, item.getName()); }
    }

    /**
     * A do-nothing ViewDataBinding that has no variables and observes no fields, so it only
     * carries the root view; setVariable accepts any variable.
     */
    public static class Binding extends ViewDataBinding {
        Binding(View root) { super(null, root, 0); }
        @Override public boolean setVariable(int id, Object value) { return true; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
        @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
    }

    public static class PondListActivity extends BaseListActivity<PondVM, PondAdapter, Binding> {
        @Override protected Class<PondVM> vmClass() { return PondVM.class; }
        @Override public PondAdapter initAdapter() { return new PondAdapter(); }
        @Override public void onListReceive(ApiResult<?> result) { }
        /**
         * The views carry the IdRes ids the test looks up. The list gets a LinearLayoutManager
         * because a RecyclerView lays out nothing without one.
         */
        @Override protected Binding binding() {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            SwipeRefreshLayout refresh = new SwipeRefreshLayout(this);
            refresh.setId(IdRes.refresh_layout);
            RecyclerView list = new RecyclerView(this);
            list.setId(IdRes.recyclerView);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            refresh.addView(list);
            // -1 is MATCH_PARENT for both width and height.
            root.addView(refresh, new LinearLayout.LayoutParams(-1, -1));
            return new Binding(root);
        }
    }

    @Test
    public void listScreenShowsPondsFromTheBackend() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with server.port().
        StubServer server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        try {
            PondListActivity activity = Robolectric.buildActivity(PondListActivity.class).setup().get();
            // Polls at most 200 times with 20 ms sleeps, about 4 seconds. The sleep leaves time
            // for the network call, and idling the main looper delivers its result.
            for (int i = 0; i < 200 && activity.adapter().getData().isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView list = activity.findViewById(IdRes.recyclerView);
            // The list is measured and laid out by hand at 1080x1920 so that the RecyclerView
            // creates its rows; without this, getChildAt(0) would have nothing to return.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals("大海黑坑钓场", ((android.widget.TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        } finally {
            server.stop();
            // Clearing the property keeps later tests from seeing this server's address.
            System.clearProperty("heikeng.baseUrl");
        }
    }
}
