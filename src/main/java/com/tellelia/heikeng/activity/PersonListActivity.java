/*
 * Shows a paged list of people with two mutually exclusive sort toggles and in-place row updates
 * driven by the view model. Before setup, __before loads a keyword and an optional JSON entry from
 * the launch intent. init then gives the view model a layout, loads counts and observes a hint
 * LiveData, whose values "1" and "2" remove or relabel the row at the view model's current index.
 * Each sort click writes the field, order and toggle state into the view model and then calls
 * onRefresh.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tellelia.heikeng.adapter.PersonListAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityPersonListBinding;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.PersonListVModel;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonListActivity extends BaseListActivity<PersonListVModel, PersonListAdapter, ActivityPersonListBinding> {
    /**
     * Handles hint values from the view model: "1" removes the row at getCurrentIndex, and "2"
     * copies getLabel into that row's seat name and redraws only that row; any other value does
     * nothing. The hint must be non-null, and for either action the current index must be set, or
     * a NullPointerException is thrown.
     */
    private static final void onHintChanged(PersonListActivity personListActivity, String str) {
        Intrinsics.checkNotNullParameter(personListActivity, "this$0");
        if (str.equals("1")) {
            PersonListAdapter personListAdapter = (PersonListAdapter) personListActivity.adapter();
            Integer currentIndex = personListActivity.getVm().getCurrentIndex();
            Intrinsics.checkNotNull(currentIndex);
            personListAdapter.removeAt((int) currentIndex.intValue());
        }
        if (str.equals("2")) {
            BaseQuickAdapter adapter = personListActivity.adapter();
            Integer currentIndex2 = personListActivity.getVm().getCurrentIndex();
            Intrinsics.checkNotNull(currentIndex2);
            // The item object is changed in place, so notifyItemChanged is needed for the row to
            // show the new seat name.
            ListUser listUser = (ListUser) adapter.getItem(currentIndex2.intValue());
            listUser.setSeat_name(personListActivity.getVm().getLabel());
            PersonListAdapter personListAdapter2 = (PersonListAdapter) personListActivity.adapter();
            Integer currentIndex3 = personListActivity.getVm().getCurrentIndex();
            Intrinsics.checkNotNull(currentIndex3);
            personListAdapter2.notifyItemChanged(currentIndex3.intValue());
        }
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        getVm().setLayout(getBinding().mLayoutOne);
        getVm().loadCountData();
        // The observer is bound to this activity's lifecycle, so hints arrive only while it is
        // started and stop once it is destroyed.
        getVm().getHintLiveData().observe(this, str -> onHintChanged(this, str));
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public PersonListAdapter initAdapter() {
        // The adapter is built with the same view model instance that onHintChanged reads
        // getCurrentIndex and getLabel from.
        return new PersonListAdapter(getVm());
    }

    @Override
    public void listeners() {
        super.listeners();
        ImageView imageView = getBinding().imgBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgBack");
        final class BackClick extends Lambda<Unit> implements Function1<View, Unit> {
            BackClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The back arrow only finishes the activity.
                PersonListActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(imageView, 200L, new BackClick());
        LinearLayout linearLayout = getBinding().llOne;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llOne");
        // Sorts by seat: a repeated click flips the order, the fish sort is reset
        final class SeatSortClick extends Lambda<Unit> implements Function1<View, Unit> {
            SeatSortClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Worked trace, starting with both sorts off and ascending false: the first seat
                // click marks seat active, sets ascending true and order "0"; a second click sets
                // ascending false and order "1"; a third goes back to true and "0". Both branches
                // flip the flag, so activating differs only in setting the active LiveData.
                getVm().setSortField("seat_id");
                // The sort LiveData must already hold values before the first click, or
                // checkNotNull throws.
                Boolean seatActive = getVm().getSeatSortActive().getValue();
                Intrinsics.checkNotNull(seatActive);
                if (seatActive) {
                    Boolean seatAsc = getVm().getSeatSortAsc().getValue();
                    Intrinsics.checkNotNull(seatAsc);
                    if (seatAsc) {
                        getVm().getSeatSortAsc().setValue(Boolean.FALSE);
                        getVm().setSortOrder("1");
                    } else {
                        getVm().getSeatSortAsc().setValue(Boolean.TRUE);
                        getVm().setSortOrder("0");
                    }
                } else {
                    MutableLiveData<Boolean> activeData = getVm().getSeatSortActive();
                    Boolean on = Boolean.TRUE;
                    activeData.setValue(on);
                    Boolean seatAsc = getVm().getSeatSortAsc().getValue();
                    Intrinsics.checkNotNull(seatAsc);
                    if (seatAsc) {
                        getVm().getSeatSortAsc().setValue(Boolean.FALSE);
                        getVm().setSortOrder("1");
                    } else {
                        getVm().getSeatSortAsc().setValue(on);
                        getVm().setSortOrder("0");
                    }
                }
                // Clearing the fish flags means a later fish click starts from ascending false and
                // so begins with order "0".
                MutableLiveData<Boolean> otherActive = getVm().getFishSortActive();
                Boolean off = Boolean.FALSE;
                otherActive.setValue(off);
                getVm().getFishSortAsc().setValue(off);
                // onRefresh is called last, so any reload it starts reads the updated field and
                // order.
                PersonListActivity.this.onRefresh();
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(linearLayout, 200L, new SeatSortClick());
        LinearLayout linearLayout2 = getBinding().llTwo;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llTwo");
        // Sorts by fish count: a repeated click flips the order, the seat sort is reset
        final class FishSortClick extends Lambda<Unit> implements Function1<View, Unit> {
            FishSortClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // This mirrors the seat handler on the fish LiveData; the trace there applies with
                // "fish_num" as the field.
                getVm().setSortField("fish_num");
                Boolean fishActive = getVm().getFishSortActive().getValue();
                Intrinsics.checkNotNull(fishActive);
                if (fishActive) {
                    Boolean fishAsc = getVm().getFishSortAsc().getValue();
                    Intrinsics.checkNotNull(fishAsc);
                    if (fishAsc) {
                        getVm().getFishSortAsc().setValue(Boolean.FALSE);
                        getVm().setSortOrder("1");
                    } else {
                        getVm().getFishSortAsc().setValue(Boolean.TRUE);
                        getVm().setSortOrder("0");
                    }
                } else {
                    MutableLiveData<Boolean> activeData = getVm().getFishSortActive();
                    Boolean on = Boolean.TRUE;
                    activeData.setValue(on);
                    Boolean fishAsc = getVm().getFishSortAsc().getValue();
                    Intrinsics.checkNotNull(fishAsc);
                    if (fishAsc) {
                        getVm().getFishSortAsc().setValue(Boolean.FALSE);
                        getVm().setSortOrder("1");
                    } else {
                        getVm().getFishSortAsc().setValue(on);
                        getVm().setSortOrder("0");
                    }
                }
                // Resetting the seat flags makes the next seat click start again at order "0".
                MutableLiveData<Boolean> otherActive = getVm().getSeatSortActive();
                Boolean off = Boolean.FALSE;
                otherActive.setValue(off);
                getVm().getSeatSortAsc().setValue(off);
                PersonListActivity.this.onRefresh();
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(linearLayout2, 200L, new FishSortClick());
    }

    @Override
    protected ActivityPersonListBinding binding() {
        ActivityPersonListBinding inflate = ActivityPersonListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected Class<PersonListVModel> vmClass() {
        return PersonListVModel.class;
    }

    /**
     * Runs super.__before first, then copies launch extras into the view model; a missing intent
     * or extras leaves the keyword null and skips the entry step.
     */
    @Override
    public void __before() {
        Bundle bundle;
        super.__before();
        PersonListVModel vm = getVm();
        Intent intent = getIntent();
        String str = null;
        // The "id" extra becomes the keyword.
        String string = (intent == null || (bundle = intent.getExtras()) == null) ? null : bundle.getString("id");
        vm.setKeyword(string);
        Intent intent2 = getIntent();
        Bundle extras = intent2 == null ? null : intent2.getExtras();
        if (extras != null) {
            str = extras.getString("bean");
        }
        // A missing or zero-length bean skips parsing; malformed JSON would make Gson's fromJson
        // throw a JsonSyntaxException.
        if (!TextUtils.isEmpty(str)) {
            Object fromJson = new Gson().fromJson(str, ActiveList.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(data, ActiveList::class.java)");
            ActiveList activeList = (ActiveList) fromJson;
            // Four fields of the parsed entry prime the view model: uid as search text, state into
            // the state LiveData, fish_price as sort key and seat_type as filter.
            getVm().setSearchText(activeList.getUid());
            getVm().getStateLiveData().setValue(activeList.getState());
            getVm().setSortKey(activeList.getFish_price());
            getVm().setFilter(activeList.getSeat_type());
        }
    }
}
