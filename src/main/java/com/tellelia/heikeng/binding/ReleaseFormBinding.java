/*
 * Binds a release form to a MatchEventVModel. titleInput and contentInput mirror
 * getContestName/setContestName and getFishNum/setFishNum. dateStartText shows the date range
 * LiveData, voucherText the seat type message LiveData, and imageLayout is shown only while the
 * image LiveData holds text. Slots 0 to 3 observe the image LiveData, the view model, the seat
 * type LiveData and the date range LiveData. Their callbacks set dirtyFlags bits that
 * executeBindings consumes. Both inputs also carry the view model's own SimpleTextWatcher, which
 * is swapped whenever the view model changes.
 */
package com.tellelia.heikeng.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.SimpleTextWatcher;
import com.tellelia.heikeng.viewmodel.MatchEventVModel;
import com.torverio.base.widget.DelEditText;

public class ReleaseFormBinding extends MatchEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private InverseBindingListener contentWatcher;

    private InverseBindingListener titleWatcher;

    /**
     * The watcher last added to both inputs, kept so that it can be removed before a replacement
     * is added.
     */
    private SimpleTextWatcher boundTextWatcher;

    /**
     * Pending-work bits: 0x1 image LiveData, 0x2 view model replaced, 0x4 seat type LiveData, 0x8
     * date range LiveData, 0x10 view model field 18, 0x20 field 8, 0x40 full refresh.
     */
    private long dirtyFlags;

    private final TextView dateStartText;

    private final LinearLayout imageLayout;

    private final TextView voucherText;

    private final DelEditText titleInput;

    private final DelEditText contentInput;

    static {
        sIncludes = null;
        // Ids of views that have no binding expressions are mapped to array indices 6 to 14, so
        // mapBindings can still place them; the tagged views take indices 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chose_img, 6);
        sViewsWithIds.put(R.id.recycler_voucher, 7);
        sViewsWithIds.put(R.id.ll_data_start, 8);
        sViewsWithIds.put(R.id.img_add, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.web_content, 12);
        sViewsWithIds.put(R.id.but_release, 13);
        sViewsWithIds.put(R.id.but_draft, 14);
    }

    public ReleaseFormBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: six tagged views plus the nine id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ReleaseFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots; the id-only views and index 0 are handed to the
        // parent, which holds them as its own fields, llInfo among them.
        super(bindingComponent, root, 4, (QMUIRoundButton) bindings[14], (QMUIRoundButton) bindings[13], (ImageView) bindings[9], (LinearLayout) bindings[0], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[8], (RecyclerView) bindings[10], (RecyclerView) bindings[7], (WebView) bindings[12]);
        this.titleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited title back into the view model
                String text = TextViewBindingAdapter.getTextString(ReleaseFormBinding.this.titleInput);
                MatchEventVModel viewModel = ReleaseFormBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.setContestName(text);
                }
            }
        };
        // Reads contentInput and stores the text with setFishNum; attached only on a full refresh.
        this.contentWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited fish count back into the view model
                String text = TextViewBindingAdapter.getTextString(ReleaseFormBinding.this.contentInput);
                MatchEventVModel viewModel = ReleaseFormBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.setFishNum(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.dateStartText = (TextView) bindings[3];
        this.dateStartText.setTag(null);
        this.imageLayout = (LinearLayout) bindings[5];
        this.imageLayout.setTag(null);
        this.llInfo.setTag(null);
        this.voucherText = (TextView) bindings[4];
        this.voucherText.setTag(null);
        this.titleInput = (DelEditText) bindings[1];
        this.titleInput.setTag(null);
        this.contentInput = (DelEditText) bindings[2];
        this.contentInput.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 0x40, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel(((MatchEventVModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MatchEventVModel viewModel) {
        // Slot 1 observes the view model; its field notifications 18 and 8 become bits 0x10 and
        // 0x20.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in every value mask and in the text watcher mask 0x42, so a new view model
            // rereads everything and swaps the watcher.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MatchEventVModel viewModel = this.viewModel;
        int imageLayoutVisibility = 0;
        String voucher = null;
        String content = null;
        String startDate = null;
        SimpleTextWatcher textWatcher = null;
        String title = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The image block runs on an image change (0x1), a new view model or a full refresh.
            if ((dirtyFlags & 0x43L) != 0) {
                LiveData<String> viewModelImage = null;
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                }
                updateLiveDataRegistration(0, viewModelImage);

                // Example: a null or "" image gives GONE, and any non-empty text gives VISIBLE; a
                // missing view model or LiveData counts as empty.
                boolean imageEmpty = TextUtils.isEmpty(viewModelImage != null ? viewModelImage.getValue() : null);
                if (imageEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                // the image row is hidden while no image is set
                imageLayoutVisibility = imageEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                LiveData<String> viewModelVoucher = null;
                if (viewModel != null) {
                    viewModelVoucher = viewModel.getSeatTypeMsg();
                }
                // Slot 2 observes the seat type LiveData; its changes are handled by
                // onChangeDraftText, which sets 0x4.
                updateLiveDataRegistration(2, viewModelVoucher);

                if (viewModelVoucher != null) {
                    voucher = viewModelVoucher.getValue();
                }
            }
            // The fish count is a plain getter, not LiveData. It is reread only on 0x2, on 0x40, or
            // when the view model notifies field id 8.
            if ((dirtyFlags & 0x62L) != 0 && viewModel != null) {
                content = viewModel.getFishNum();
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<String> viewModelStartDate = null;
                if (viewModel != null) {
                    viewModelStartDate = viewModel.getDateRange();
                }
                // Slot 3 observes the date range LiveData; its changes are handled by
                // onChangeVoucherText, which sets 0x8.
                updateLiveDataRegistration(3, viewModelStartDate);

                if (viewModelStartDate != null) {
                    startDate = viewModelStartDate.getValue();
                }
            }
            if ((dirtyFlags & 0x42L) != 0 && viewModel != null) {
                // Read only when the view model is replaced or on a full refresh, so a watcher
                // swapped inside the same view model is not picked up.
                textWatcher = viewModel.getTextWatcher();
            }
            if ((dirtyFlags & 0x52L) != 0 && viewModel != null) {
                // getContestName is reread only on a new view model, on a full refresh or when the
                // view model notifies field 18.
                title = viewModel.getContestName();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Removing the previous watcher first keeps an outgoing view model's watcher from
            // staying on both inputs, so each input carries at most the one watcher held in
            // boundTextWatcher from this path.
            if (this.boundTextWatcher != null) {
                this.titleInput.removeTextChangedListener(this.boundTextWatcher);
                this.contentInput.removeTextChangedListener(this.boundTextWatcher);
            }
            this.boundTextWatcher = textWatcher;
            this.titleInput.addTextChangedListener(textWatcher);
            this.contentInput.addTextChangedListener(textWatcher);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The two-way watchers are final per instance and are installed once, on a full
            // refresh.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, contentWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.contentInput, content);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.dateStartText, startDate);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.voucherText, voucher);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Visibility shares mask 0x43 with the image read, so it always reflects the value
            // computed in the same pass.
            this.imageLayout.setVisibility(imageLayoutVisibility);
        }
    }

    public void invalidateAll() {
        // 0x40 marks every binding as dirty
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(MatchEventVModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; 18 rereads the title and 8 the fish count;
        // any other field is ignored.
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        else if (fieldId == 18) {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
            return true;
        }
        else if (fieldId == 8) {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeVoucherText(MutableLiveData<String> VoucherText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeDraftText(MutableLiveData<String> DraftText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 image, 1 view model, 2 seat type, 3 date
        // range.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText(((MutableLiveData<String>) object), fieldId);
            case 1 :
                return onChangeViewModel(((MatchEventVModel) object), fieldId);
            case 2 :
                return onChangeDraftText(((MutableLiveData<String>) object), fieldId);
            case 3 :
                return onChangeVoucherText(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }
}
