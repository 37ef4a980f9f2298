/*
 * Binds a PondOwnerVModel to a form of six editable text fields, one text label and two layouts
 * whose visibility follows LiveData, in both directions. Each source of change sets one bit in
 * dirtyFlags: a new view model, one of its notified properties, one of its two LiveData, or a full
 * invalidation. executeBindings later takes a snapshot of those bits and refreshes only the views
 * whose mask matches. Six InverseBindingListeners carry the user's edits back, each copying one
 * field's text into a view model setter. The constructor calls invalidateAll, so the first pass
 * binds every value and attaches the watchers.
 */
package com.tellelia.heikeng.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.LableFourView;
import com.tellelia.heikeng.viewmodel.PondOwnerVModel;
import com.torverio.base.widget.DelEditText;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class ActivityPondOwnerBindingImpl extends  ActivityPondOwnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression. Each value is the slot in the bindings
        // array that mapBindings fills, so slots 10 to 17 come from these ids and slots 0 to 9 are
        // the tagged views the constructor picks up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chose_img, 10);
        sViewsWithIds.put(R.id.recycler_voucher, 11);
        sViewsWithIds.put(R.id.ll_finish_position, 12);
        sViewsWithIds.put(R.id.ll_address, 13);
        sViewsWithIds.put(R.id.ll_add, 14);
        sViewsWithIds.put(R.id.lable_view, 15);
        sViewsWithIds.put(R.id.ll_finish_manage, 16);
        sViewsWithIds.put(R.id.but_release, 17);
    }
    /**
     * The bound views that only this class touches. They are taken from the bindings array in the
     * constructor and never reassigned.
     */
    private final LinearLayout addressLayout;
    private final DelEditText areaEdit;
    private final DelEditText contactEdit;
    private final DelEditText descEdit;
    private final DelEditText phoneEdit;
    private final DelEditText telEdit;
    private final QMUIRoundLinearLayout manageLayout;
    private final DelEditText titleEdit;
    private final TextView hintText;
    /**
     * Inverse binding for titleEdit: on each text change it copies the field's text into
     * viewModel.setName. It reads the view model at call time, so it writes to whichever model is
     * current then.
     */
    private InverseBindingListener firstInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(titleEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            // With no view model set, the edit is dropped, and the text stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setName(((java.lang.String) (firstInputValue)));
            }
        }
    };

    /**
     * Inverse binding for telEdit, which writes the text through setTel.
     */
    private InverseBindingListener secondInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(telEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setTel(((java.lang.String) (firstInputValue)));
            }
        }
    };

    /**
     * Inverse binding for contactEdit, which writes the text through setAddress, the same property
     * executeBindings reads back into this field.
     */
    private InverseBindingListener thirdInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(contactEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setAddress(((java.lang.String) (firstInputValue)));
            }
        }
    };

    /**
     * Inverse binding for descEdit, which writes the text through setPriceInfo.
     */
    private InverseBindingListener fourthInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(descEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPriceInfo(((java.lang.String) (firstInputValue)));
            }
        }
    };

    /**
     * Inverse binding for phoneEdit, which writes the text through setDesc, matching the getDesc
     * read that fills this field.
     */
    private InverseBindingListener fifthInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(phoneEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setDesc(((java.lang.String) (firstInputValue)));
            }
        }
    };

    /**
     * Inverse binding for areaEdit, which writes the text through setServer.
     */
    private InverseBindingListener sixthInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputValue = TextViewBindingAdapter.getTextString(areaEdit);
            PondOwnerVModel viewModel = ActivityPondOwnerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setServer(((java.lang.String) (firstInputValue)));
            }
        }
    };
    /**
     * Bits of pending work: 0x1 is the image LiveData, 0x2 a new view model, 0x4 the pond-id
     * LiveData, 0x8 through 0x200 one bit per notified view-model property, and 0x400 a full
     * invalidation. It starts at -1, and the constructor's invalidateAll narrows it to 0x400.
     * Every read and write holds this binding's lock.
     */
    private long dirtyFlags = -1L;

    public ActivityPondOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total number of views mapped: ten tagged views plus the eight listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPondOwnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for the image LiveData, 1 for the view model and
        // 2 for the pond-id LiveData. These are the same slots onFieldChange switches on.
        super(bindingComponent, root, 3
                , (QMUIRoundButton) bindings[17]
                , (LableFourView) bindings[15]
                , (LinearLayout) bindings[0]
                , (QMUILinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[11]
        );
        // Clears the tag mapBindings used to find each bound view, leaving the view's tag free.
        this.contentLayout.setTag(null);
        this.titleEdit = (DelEditText) bindings[1];
        this.titleEdit.setTag(null);
        this.telEdit = (DelEditText) bindings[2];
        this.telEdit.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.contactEdit = (DelEditText) bindings[4];
        this.contactEdit.setTag(null);
        this.addressLayout = (LinearLayout) bindings[5];
        this.addressLayout.setTag(null);
        this.descEdit = (DelEditText) bindings[6];
        this.descEdit.setTag(null);
        this.phoneEdit = (DelEditText) bindings[7];
        this.phoneEdit.setTag(null);
        this.areaEdit = (DelEditText) bindings[8];
        this.areaEdit.setTag(null);
        this.manageLayout = (QMUIRoundLinearLayout) bindings[9];
        this.manageLayout.setTag(null);
        setRootTag(root);
        // Without this call nothing would be bound or watched until the first setViewModel.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x400 alone already appears in every mask
                // executeBindings tests.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change has been recorded but not yet applied. executeBindings sets
            // the field back to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 41 is the viewModel variable id, the same id notifyPropertyChanged uses below. Any
            // other id returns false, which tells the caller this layout has no such variable.
            if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.PondOwnerVModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.PondOwnerVModel viewModel) {
        // Stops observing the previous model and observes this one in slot 1, so its property
        // notifications reach onChangeViewModel. Passing null only drops the old registration.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is part of every read mask, so a new model refreshes all values and
            // visibilities. It does not re-attach the text watchers, which only 0x400 triggers.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. A true result tells the base class the
        // change matters and a rebind should be scheduled, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageListData((MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.PondOwnerVModel) object, fieldId);
            case 2 :
                return onChangeStringData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageListData(MutableLiveData<List<String>> ImageListData, int fieldId) {
        switch (fieldId) {
            // Any change to the image LiveData marks 0x1, which only the 0x403 mask tests, so only
            // addressLayout's visibility is recomputed.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PondOwnerVModel viewModel, int fieldId) {
        // Maps each notified property id to its own bit. _all means the whole object changed and
        // marks 0x2, which refreshes everything. For example, notifying id 18 sets 0x8, which only
        // mask 0x40a tests, so only titleEdit is reset from getName. Ids not listed return false
        // and cause no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringData(MutableLiveData<String> StringData, int fieldId) {
        switch (fieldId) {
            // Any change to the pond-id LiveData marks 0x4, which only mask 0x406 tests, so it
            // only recomputes manageLayout's visibility.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelManageName = null;
        java.lang.String tvEmptyTipToAddData = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelImageData = null;
        java.util.List<java.lang.String> viewModelImageDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManageTel = null;
        boolean viewModelImageDataEmpty = false;
        int recyclerVoucherVisibleGone = 0;
        com.tellelia.heikeng.viewmodel.PondOwnerVModel viewModel = this.viewModel;
        java.lang.String viewModelManageTelValue = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelArea = null;
        java.lang.String viewModelPriceInfo = null;
        int lableViewVisibleGone = 0;
        java.lang.String viewModelLocation = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelPhone = null;

        // 0x7ff covers bits 0x1 through 0x400. If none is set, every view-model read is skipped,
        // and the locals keep their null and zero defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // This runs for a full invalidation, a new model or a change in the image LiveData.
            if ((dirtyFlags & 0x403L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageData
                        viewModelImageData = viewModel.getImages();
                    }
                // The slot is registered on every pass, so it always follows the LiveData the
                // current model returns. A null model leaves this null, which empties slot 0.
                updateLiveDataRegistration(0, viewModelImageData);


                if (viewModelImageData != null) {
                    // read viewModel.imageData.getValue()
                    viewModelImageDataGetValue = viewModelImageData.getValue();
                }


                    // Only a null value counts as empty here; an empty but non-null list leaves
                    // the flag false.
                    viewModelImageDataEmpty = (viewModelImageDataGetValue) == null;
                if((dirtyFlags & 0x403L) != 0) {
                    if(viewModelImageDataEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // For example, when getValue returns null, addressLayout becomes VISIBLE. With
                    // a list of two image strings it becomes GONE.
                    recyclerVoucherVisibleGone = viewModelImageDataEmpty ? View.VISIBLE : View.GONE;
            }




                // The 0x100 bit comes from property id 7; the value read here fills phoneEdit.
                if ((dirtyFlags & 0x502L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.getDesc();
                        }

                }
                // This runs for a full invalidation, a new model or a change in the pond-id
                // LiveData.
                if ((dirtyFlags & 0x406L) != 0) {
                        if (viewModel != null) {
                            // The LiveData returned here is observed in slot 2, so later value
                            // changes come back through onChangeStringData.
                            viewModelManageTel = viewModel.getPondId();
                        }
                    updateLiveDataRegistration(2, viewModelManageTel);


                    if (viewModelManageTel != null) {
                        // read viewModel.manageTel.getValue()
                        viewModelManageTelValue = viewModelManageTel.getValue();
                    }


                    tvEmptyTipToAddData = viewModelManageTelValue;
                    // read TextUtils.isEmpty(viewModel.manageTel.getValue())
                    boolean tvEmptyTipToAddDataAndroidTextTextUtilsIsEmpty = TextUtils.isEmpty(tvEmptyTipToAddData);
                    if((dirtyFlags & 0x406L) != 0) {
                        if(tvEmptyTipToAddDataAndroidTextTextUtilsIsEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // For example, a value of "" or null makes manageLayout GONE, and a value of
                    // "12" makes it VISIBLE.
                    lableViewVisibleGone = tvEmptyTipToAddDataAndroidTextTextUtilsIsEmpty ? View.GONE : View.VISIBLE;
                }

                // The 0x40 bit comes from property id 1; the value read here fills contactEdit.
                if ((dirtyFlags & 0x442L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getManage()
                            viewModelManageName = viewModel.getAddress();
                        }
                }
                // The 0x80 bit comes from property id 29; the value read here fills descEdit.
                if ((dirtyFlags & 0x482L) != 0) {
                        if (viewModel != null) {
                            viewModelPriceInfo = viewModel.getPriceInfo();
                        }

                }
                // The 0x20 bit comes from property id 28; the value read here fills hintText.
                if ((dirtyFlags & 0x422L) != 0) {
                        if (viewModel != null) {
                            viewModelPrice = viewModel.getPrice();
                        }

                }
                // The 0x200 bit comes from property id 33; the value read here fills areaEdit.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            viewModelArea = viewModel.getServer();
                        }

                }
            // The 0x8 bit comes from property id 18; the value read here fills titleEdit.
            if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }

            }
            // The 0x10 bit comes from property id 35; the value read here fills telEdit.
            if ((dirtyFlags & 0x412L) != 0) {
                    if (viewModel != null) {

                        viewModelPhone = viewModel.getTel();
                    }

            }
        }
        // Views are written only after all reads, with null when no model is set.
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches. An
        // edit that round-trips through a setter and a notification therefore does not fire the
        // watchers again.
        if ((dirtyFlags & 0x40aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, viewModelName);
        }
        // The watchers are attached only on a full invalidation, not on each model change. Because
        // each one reads the current model when it fires, they need no re-attaching.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixthInputWatcher);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telEdit, viewModelPhone);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelPrice);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, viewModelManageName);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // Shown only while the image LiveData holds null.
            this.addressLayout.setVisibility(recyclerVoucherVisibleGone);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descEdit, viewModelPriceInfo);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelLocation);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaEdit, viewModelArea);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            // Hidden while the pond-id value is null or empty.
            this.manageLayout.setVisibility(lableViewVisibleGone);
        }
    }
}
