/*
 * Concrete binding for one fishpond item: it pushes a Fishpond's cover image, name, area,
 * distance, first tag and reads count into the mapped views, and sends a tap on the root layout to
 * the SiteOneVModel. setFishpond and setViewModel store their value, OR a bit into dirtyFlags and
 * request a rebind. The framework then calls executeBindings, which snapshots and clears the flags
 * and updates only the views those bits cover. The view model is also registered as observed field
 * 0, so its change notifications set the view-model bit as well.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.SiteOneVModel;

import java.util.ArrayList;

public class FishpondItemBindingBaseImpl extends FishpondItemBindingBase implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final QMUIRoundLinearLayout rootLayout;
    private final QMUIRadiusImageView coverImage;
    private final TextView nameView;
    private final TextView areaView;
    private final TextView distanceView;
    private final QMUIRoundButton tagButton;
    private final TextView readsView;
    private final View.OnClickListener itemClickListener;

    // bit 1: view model, bit 2: fishpond, bit 4: rebind everything
    private long dirtyFlags;

    /**
     * The mapped array has seven slots, with index 0 as the root; there is no id table, so
     * mapBindings fills the slots from the layout's binding tags.
     */
    public FishpondItemBindingBaseImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Passing 1 to super reserves one observed local field, which the view model uses at index 0.
     * Each view's tag is cleared after mapping. The click listener is built once with id 1 and
     * attached later in executeBindings.
     */
    private FishpondItemBindingBaseImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        (this.rootLayout = (QMUIRoundLinearLayout)bindings[0]).setTag(null);
        (this.coverImage = (QMUIRadiusImageView)bindings[1]).setTag(null);
        (this.nameView = (TextView)bindings[2]).setTag(null);
        (this.areaView = (TextView)bindings[3]).setTag(null);
        (this.distanceView = (TextView)bindings[4]).setTag(null);
        (this.tagButton = (QMUIRoundButton)bindings[5]).setTag(null);
        (this.readsView = (TextView)bindings[6]).setTag(null);
        this.setRootTag(root);
        this.itemClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4. The masks 7 and 6 in executeBindings both include bit 4, so a full
            // pass rewrites every view and reattaches the listener.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 14 routes to setFishpond and id 41 to setViewModel, the same ids those setters pass
        // to notifyPropertyChanged. Any other id returns false so the caller knows the variable
        // was not handled.
        boolean b = true;
        if (14 == variableId) {
            this.setFishpond((Fishpond)variable);
        }
        else {
            if (41 != variableId) {
                b = false;
                return b;
            }
            this.setViewModel((SiteOneVModel)variable);
        }
        return b;
    }
    
    @Override
    public void setFishpond(final Fishpond fishpond) {
        this.fishpond = fishpond;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final SiteOneVModel viewModel) {
        // updateRegistration moves the field-0 observation from any previous view model to this
        // one, so later notifications from it reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((SiteOneVModel)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModel(final SiteOneVModel object, final int n) {
        // Field id 0 is the whole-object change notification. Only that id sets the view-model
        // bit; any other property id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Acts only when both the view model and the fishpond are set, then opens the detail for the
     * fishpond's k_id. The click id n is not consulted, because this binding has a single
     * listener.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        final SiteOneVModel viewModel = this.viewModel;
        final Fishpond fishpond = this.fishpond;
        boolean b = true;
        Label_0033: {
            if ((viewModel != null ? 1 : 0) != 0) {
                if ((fishpond == null) ? false : true) {
                    break Label_0033;
                }
            }
            b = false;
        }
        if (b) {
            viewModel.openDetail(fishpond.getK_id());
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter running during this pass
            // sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Fishpond fishpond = this.fishpond;
        final SiteOneVModel viewModel = this.viewModel;
        final long anyChanged = 7L & dirtyFlags;
        int tagVisibility = 0;
        String name;
        String imageUrl;
        String readsText;
        String areaText;
        String firstTag;
        String juli;
        if (anyChanged != 0L) {
            // Mask 6 matches the fishpond bit or a full rebind, so a change to the view model
            // alone skips reading the fishpond fields.
            final long fishpondChanged = dirtyFlags & 6L;
            if (fishpondChanged != 0L) {
                String dicName;
                ArrayList<String> images;
                String cityName;
                String reads;
                if (fishpond != null) {
                    dicName = fishpond.getDic_name();
                    images = fishpond.getImages();
                    name = fishpond.getName();
                    juli = fishpond.getJuli();
                    cityName = fishpond.getCity_name();
                    reads = fishpond.getReads();
                } else {
                    reads = null;
                    cityName = null;
                    dicName = null;
                    images = null;
                    name = null;
                    juli = null;
                }
                // Only the first image is shown. getFromList returns null for an out-of-range
                // index, so an empty list yields no URL.
                imageUrl = images != null ? ViewDataBinding.getFromList(images, 0) : null;
                // String concatenation turns a null city or dic name into the text null: city A
                // and dic name B give A·B, while a null fishpond gives null·null. The reads value
                // is appended to a fixed prefix in the same way.
                final String cityPrefix = cityName + "\u00b7";
                readsText = "\u4eba\u6c14\u503c" + reads;
                areaText = cityPrefix + dicName;
            } else {
                readsText = null;
                areaText = null;
                imageUrl = null;
                name = null;
                juli = null;
            }
            ArrayList<String> tags;
            if (fishpond != null) {
                tags = fishpond.getTags();
            } else {
                tags = null;
            }
            // Tag visibility is asked of the view model whenever any bit is set, so a new view
            // model alone can show or hide the tag button. With no view model it falls back to 0,
            // which is View.VISIBLE.
            if (viewModel != null) {
                tagVisibility = viewModel.listVisibility(tags);
            } else {
                tagVisibility = 0;
            }
            // The tag text is refreshed only when the fishpond bit or the full-rebind bit is set,
            // matching the mask that guards the setText calls below.
            if (fishpondChanged != 0L && tags != null) {
                firstTag = ViewDataBinding.getFromList(tags, 0);
            } else {
                firstTag = null;
            }
        } else {
            firstTag = null;
            readsText = null;
            areaText = null;
            juli = null;
            imageUrl = null;
            name = null;
        }
        // The listener is attached only on a full rebind, which the constructor first triggers
        // through invalidateAll.
        if ((4L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ImageBindingAdapter.loadImage(this.coverImage, imageUrl, null);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.areaView, areaText);
            TextViewBindingAdapter.setText(this.distanceView, juli);
            TextViewBindingAdapter.setText(this.tagButton, firstTag);
            TextViewBindingAdapter.setText(this.readsView, readsText);
        }
        if (anyChanged != 0L) {
            this.tagButton.setVisibility(tagVisibility);
        }
    }
}
