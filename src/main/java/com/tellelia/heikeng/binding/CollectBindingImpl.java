/*
 * Binds one followed-item row from a CollectList: its first image, its name and a labelled reads
 * count. A button click calls the presenter's toCancel with the row's id and position. The three
 * setters for collectList, position and presenter each set their own dirty bit and request a
 * rebind. executeBindings refreshes text and image when the collectList bit or the full-rebind bit
 * is set, and attaches the click listener only on a full rebind. Clicks come back through
 * onItemClick, which reads the fields current at click time.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.CollectList;
import com.tellelia.heikeng.viewmodel.MyFollowVModel;

import java.util.List;

public class CollectBindingImpl extends CollectListItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final QMUIRoundButton actionButton;
    @NonNull
    private final QMUIRadiusImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final QMUIRoundLinearLayout rootLayout;
    @NonNull
    private final TextView readsText;
    // listeners
    private final View.OnClickListener clickListener;

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public CollectBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Five slots: root, avatar, name, reads text and action button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private CollectBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);

        this.rootLayout = (QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (QMUIRadiusImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.readsText = (TextView) bindings[3];
        this.readsText.setTag(null);
        this.actionButton = (QMUIRoundButton) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 presenter, 0x2 collectList, 0x4 position, 0x8 full rebind. Only 0x8
            // attaches the click listener, and 0x8 also falls inside the 0xa mask used for the
            // text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setCollectList(@Nullable CollectList collectList) {
        this.collectList = collectList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;// (long) (1 << 1) = 2L
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x4 lies outside both masks, so a position change updates no view. The position is
            // read only when the button is clicked.
            mDirtyFlags |= 0x4L;// (long) (1 << 2) = 4L
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable MyFollowVModel presenter) {
        // Observes the new presenter in slot 0 and drops the listener on the previous one.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;// (long) (1 << 0) = 1L
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        switch (index) {
            case 0:
                return onChangeViewModel((MyFollowVModel) object, rowId);
        }
        return false;
    }

    private boolean onChangeViewModel(MyFollowVModel viewModel, int i){
        switch (i) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        if (14 == variableId) {
            setCollectList((CollectList) obj);
        }
        else if (12 == variableId) {
            setPosition((Integer) obj);
        }
        else if (41 == variableId) {
            setPresenter((MyFollowVModel) obj);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the fields when the click happens, so the action uses whatever row is bound at
        // that moment.
        MyFollowVModel cVModel = this.presenter;
        CollectList collectList = this.collectList;
        Integer position2 = this.position;

        boolean presenterJavaNull0 = cVModel != null;
        boolean collectListJavaNull1 = collectList != null;
        // Both the presenter and the row must be present. A null position is passed through as is.
        if (presenterJavaNull0 && collectListJavaNull1) {
            cVModel.toCancel(collectList.getK_id(), position2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CollectList collectList = this.collectList;

        List<String> CollectListImages = null;
        String CollectListName = null;
        String CollectListReads = null;

        String TextB = null;
        String TextB2 = null;
        String TextRead = null;

        // 0xa means a collectList change (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if (collectList != null) {

                CollectListImages = collectList.getImages();

                CollectListName = collectList.getName();

                CollectListReads = collectList.getReads();

            }
            if (CollectListImages != null) {
                // read collectList.images
                TextB = getFromList(CollectListImages, 0);
            }

            // The label always comes first. For example, reads 120 gives 人气值120.
            TextB2 = "人气值";


            // The reads count is appended to a fixed label. A null count or a null row adds nothing
            // after the label.
            TextRead = TextB2 + (CollectListReads != null ? CollectListReads : "");
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, TextB, null);

            TextViewBindingAdapter.setText(this.nameText, CollectListName);

            TextViewBindingAdapter.setText(this.readsText, TextRead);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
