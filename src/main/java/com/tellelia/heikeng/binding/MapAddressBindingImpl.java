/*
 * Binds a ChoseMapAddress to one row of a map-address list, switching the colors and icon between
 * a chosen and an unchosen look. setAddress sets bit 0x2 and requests a rebind; invalidateAll sets
 * the full-rebind bit 0x4. executeBindings copies and clears the bits, and either bit recomputes
 * every color, the icon visibility and both texts from the address's chosen flag. The handler is
 * stored for the layout but no view reads it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.ChoseMapAddress;

public class MapAddressBindingImpl extends MapAddressItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;

    public MapAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root at 0 and four bound views at 1 to 4, all located by mapBindings
        // without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, matching the case 0 that onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside the 0x6 mask, so this change alone updates no view.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any pending bits; 0x4 is inside the 0x6 mask, so the pass
            // redraws everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 carries the address and id 41 the handler; any other id returns false and stores
        // nothing.
        if (14 == variableId) {
            setAddress((ChoseMapAddress) variable);
        }
        else if (41 == variableId) {
            setHandler((com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(ChoseMapAddress Address) {
        this.address = Address;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass restyles the row for the new chosen
            // state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel ViewModel) {
        // This setter only stores the handler: it sets no dirty bit and requests no rebind.
        this.handler = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a setAddress that runs during the pass from losing its
            // bit.
            this.dirtyFlags = 0;
        }
        boolean addressChose = false;
        String addressAddress = null;
        int nameTextColor = 0;
        int itemBackgroundColor = 0;
        int addressTextColor = 0;
        int iconVisibility = 0;
        String addressPosition = null;
        ChoseMapAddress address = this.address;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null address leaves addressChose false, so the row takes the unchosen look
                // with both texts null.
                if (address != null) {
                    addressChose = address.getChose();
                    addressAddress = address.getAddress();
                    addressPosition = address.getPosition();
                }
                // These bits only record which side of each conditional was taken; after this
                // point executeBindings tests only the 0x6 mask.
                if(addressChose) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // Chosen gives name and address the map_title_on color over a map_on background,
                // with the icon left at 0, which is View.VISIBLE. Unchosen gives map_title_off
                // over white, with the icon INVISIBLE.
                nameTextColor = addressChose ? getColorFromResource(this.nameText, R.color.map_title_on) : getColorFromResource(this.nameText, R.color.map_title_off);
                itemBackgroundColor = getColorFromResource(this.itemLayout, addressChose ? R.color.map_on : R.color.white);
                if (!addressChose) {
                    // INVISIBLE rather than GONE, so the icon still takes up its space in the row.
                    iconVisibility = View.INVISIBLE;
                }
                addressTextColor = addressChose ? getColorFromResource(this.addressText, R.color.map_title_on) : getColorFromResource(this.addressText, R.color.map_title_off);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            // The color int is wrapped as a drawable because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            this.nameText.setTextColor(nameTextColor);
            // nameText shows getAddress(), and the next lines show getPosition() in addressText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressAddress);
            this.addressText.setTextColor(addressTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressPosition);
        }
    }
    // dirty flag: bit 0 handler, bit 1 address, bit 2 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
