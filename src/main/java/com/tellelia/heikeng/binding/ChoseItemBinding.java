/*
 * Binds one Getbypid item to a row whose single TextView shows its title and changes color and
 * background with its chose flag. setGetbypid, or setVariable with id 14, stores the item, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and applies the values. The constructor maps the two views and ends with invalidateAll, so the
 * first pass binds everything.
 */
package com.tellelia.heikeng.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Getbypid;

public class ChoseItemBinding extends GetbypidBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings receives no id lookup table for this layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final TextView titleText;

    @Override
    public void setGetbypid(Getbypid getbypid) {
        this.getbypid = getbypid;
        synchronized(this) {
            // Bit 0 marks getbypid as changed and invalidateAll uses bit 1; both fall in the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 14, that setVariable routes to this setter.
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter call that races this pass
        // therefore sets fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String getbypidTitle = null;
        boolean getbypidChose = false;
        int textColor = 0;
        Drawable background = null;
        Getbypid getbypid = this.getbypid;

        // Either bit (a new item or a full invalidate) recomputes all three values. A null item
        // gives a null title and chose false, which selects finish_off and bg_impress_off.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read getbypid.title
                    getbypidTitle = (getbypid != null) ? getbypid.getTitle() : null;

                    // read getbypid.chose
                    getbypidChose = (getbypid != null) ? getbypid.getChose() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(getbypidChose) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(getbypidChose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // text color and background follow the chose state
                textColor = ((getbypidChose) ? (getColorFromResource(titleText, R.color.pay_on)) : (getColorFromResource(titleText, R.color.finish_off)));
                // Example: when chose is true, the row gets the pay_on color and the bg_impress_on
                // drawable; when it is false, it gets finish_off and bg_impress_off. Both lookups
                // use titleText's context.
                background = ((getbypidChose) ? (AppCompatResources.getDrawable(titleText.getContext(), R.drawable.bg_impress_on)) : (AppCompatResources.getDrawable(titleText.getContext(), R.drawable.bg_impress_off)));
        }
        // Background, color and text are applied together under the same mask, so the row never
        // shows a title with the other state's styling.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, background);
            this.titleText.setTextColor(textColor);
                TextViewBindingAdapter.setText(this.titleText, getbypidTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * mapBindings is told the layout has 2 views. bindings[0] is the LinearLayout passed to the
     * superclass, and bindings[1] is the title text.
     */
    public ChoseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChoseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.llItem.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so no binding pass can run before titleText is assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 14 is accepted. Any other id returns false, telling the caller this binding
            // does not handle that variable.
            case 14 :
                setGetbypid((Getbypid) variable);
                return true;
        }
        return false;
    }

}
