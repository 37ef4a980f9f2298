/*
 * Builds a list of position entries in an OfflineAddAdapter, either as a numbered range or one at
 * a time from an input dialog, and signals the UI through step and visibility LiveData. setAdapter
 * must come before addPositions or showAddDialog, and setContainer before showAddDialog, because
 * each checks its field for null and throws otherwise. addPositions also writes the adapter's
 * whole list as JSON to the default MMKV store under "PositionBean".
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tellelia.heikeng.adapter.OfflineAddAdapter;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.dialog.PositionAddDialog;
import com.tellelia.heikeng.model.FishpondSeat;
import com.tellelia.heikeng.model.bean.PositionAddBean;
import com.tencent.mmkv.MMKV;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PositionViewModel extends BViewModel<BRepository> {
    private MutableLiveData<Boolean> busyLive;
    private boolean changed;
    private MutableLiveData<Boolean> completedLive;
    /**
     * Parent layout handed to the add dialog.
     */
    private LinearLayout container;
    private MutableLiveData<Boolean> enabledLive;
    private MutableLiveData<Boolean> loadingLive;
    /**
     * Starts at 0 and is only stored and returned here.
     */
    private Integer position;
    private MutableLiveData<Boolean> saveLive;
    private MutableLiveData<List<FishpondSeat>> seatsLive;
    private MutableLiveData<String> stepLive;
    private String stepText;
    private MutableLiveData<Boolean> visibleLive;
    /**
     * Supplied by the caller; new entries are always appended after its existing data.
     */
    private OfflineAddAdapter adapter;

    public final void setAdapter(OfflineAddAdapter offlineAddAdapter) {
        this.adapter = offlineAddAdapter;
    }

    public PositionViewModel(Application application) {
        super(application);
        loadingLive = new MutableLiveData<>(false);
        saveLive = new MutableLiveData<>(false);
        busyLive = new MutableLiveData<>(false);
        seatsLive = new MutableLiveData<>();
        stepText = "";
        stepLive = new MutableLiveData<>();
        visibleLive = new MutableLiveData<>(false);
        enabledLive = new MutableLiveData<>(false);
        completedLive = new MutableLiveData<>(false);
        position = 0;
    }

    public final OfflineAddAdapter getAdapter() {
        return this.adapter;
    }

    public final MutableLiveData<String> getStepLive() {
        return this.stepLive;
    }

    public final MutableLiveData<Boolean> getCompletedLive() {
        return this.completedLive;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final MutableLiveData<Boolean> getEnabledLive() {
        return this.enabledLive;
    }

    public final MutableLiveData<Boolean> getVisibleLive() {
        return this.visibleLive;
    }

    /**
     * end == -1 asks for one entry labelled start; any other end adds every number from start to
     * end inclusive. With start 3 and end 5 it appends "3号", "4号", "5号"; with start 5 and end 3 it
     * appends nothing but still shows the list, saves it and sets the step.
     */
    public final void addPositions(int start, int end) {
        if (end == -1) {
            PositionAddBean positionAddBean = new PositionAddBean(0, "", start + "号", 0, true);
            OfflineAddAdapter offlineAddAdapter = this.adapter;
            Intrinsics.checkNotNull(offlineAddAdapter);
            OfflineAddAdapter offlineAddAdapter2 = this.adapter;
            Intrinsics.checkNotNull(offlineAddAdapter2);
            // Inserting at the current size appends after the existing entries.
            offlineAddAdapter.addData(offlineAddAdapter2.getData().size(), positionAddBean);
            // Step "1" and visible true are set on both branches.
            this.stepLive.setValue("1");
            this.visibleLive.setValue(true);
            OfflineAddAdapter offlineAddAdapter3 = this.adapter;
            Intrinsics.checkNotNull(offlineAddAdapter3);
            List<PositionAddBean> data = offlineAddAdapter3.getData();
            MMKV mmkv = MMKV.defaultMMKV();
            Gson gson = new Gson();
            // Saves the full list rather than the new entry, so the stored JSON replaces any
            // earlier copy.
            mmkv.putString("PositionBean", gson.toJson(data));
        } else {
            Intrinsics.checkNotNull(start);
            Intrinsics.checkNotNull(end);
            if (start <= end) {
                // The loop breaks on start == end before the incremented value is used, so an end
                // of Integer.MAX_VALUE ends without overflowing.
                while (true) {
                    int next = start + 1;
                    PositionAddBean positionAddBean2 = new PositionAddBean(0, "", start + "号", 0, true);
                    OfflineAddAdapter offlineAddAdapter4 = this.adapter;
                    Intrinsics.checkNotNull(offlineAddAdapter4);
                    OfflineAddAdapter offlineAddAdapter5 = this.adapter;
                    Intrinsics.checkNotNull(offlineAddAdapter5);
                    offlineAddAdapter4.addData(offlineAddAdapter5.getData().size(), positionAddBean2);
                    if (start == end) {
                        break;
                    }
                    start = next;
                }
            }
            // On this branch the step is set only after the list has been saved.
            this.visibleLive.setValue(true);
            OfflineAddAdapter offlineAddAdapter6 = this.adapter;
            Intrinsics.checkNotNull(offlineAddAdapter6);
            List<PositionAddBean> data2 = offlineAddAdapter6.getData();
            MMKV mmkv = MMKV.defaultMMKV();
            Gson gson2 = new Gson();
            mmkv.putString("PositionBean", gson2.toJson(data2));
            this.stepLive.setValue("1");
        }
    }

    public final void setContainer(LinearLayout container) {
        this.container = container;
    }

    public final void setPosition(Integer num) {
        this.position = num;
    }

    /**
     * The context comes from the repository; both it and the container must be non-null.
     */
    public final void showAddDialog() {
        Context context = getRepository().getContext();
        Intrinsics.checkNotNull(context);
        LinearLayout container = this.container;
        Intrinsics.checkNotNull(container);
        PositionAddDialog.INSTANCE.show(context, container, new StringCallback() {
            @Override
            public void onValue(String value) {
                // Marks that an entry was added through the dialog.
                setChanged(true);
                PositionAddBean positionAddBean = new PositionAddBean(0, "", value, 0, true);
                OfflineAddAdapter adapter = PositionViewModel.this.getAdapter();
                Intrinsics.checkNotNull(adapter);
                OfflineAddAdapter adapter1 = PositionViewModel.this.getAdapter();
                Intrinsics.checkNotNull(adapter1);
                // The dialog's value becomes the label as given, with no suffix; the entry is
                // appended but not written to "PositionBean" here, only addPositions stores the
                // list.
                adapter.addData(adapter1.getData().size(), positionAddBean);
                PositionViewModel.this.getStepLive().setValue("1");
            }
        });
    }

    public final void setChanged(boolean z) {
        this.changed = z;
    }
}
