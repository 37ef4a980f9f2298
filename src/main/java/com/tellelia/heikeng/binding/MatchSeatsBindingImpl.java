/*
 * Binds one seat-group row: an editable name, a seat-count text and a delete icon that is hidden
 * at position 0, plus two click listeners that send clicks back to the view model. The seats,
 * position and handler setters each set their own dirty bit and request a rebind. setHandler also
 * registers the view model in observed slot 0, so its whole-object change events set bit 0x1.
 * executeBindings copies and clears the bits and updates each view only when a bit it depends on
 * is set, while onItemClick reads the current fields at click time.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.MatchSeats;

import java.util.ArrayList;

public class MatchSeatsBindingImpl extends SeatItemBinding implements com.tellelia.heikeng.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final TextView seatCountText;
    private final LinearLayout rootLayout3;
    // listeners
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerOne;

    public MatchSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, all bound views that mapBindings locates without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MatchSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares observable slot 0, which setHandler fills through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.inputEdit.setTag(null);
        this.deleteImage.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.seatCountText = (android.widget.TextView) bindings[3];
        this.seatCountText.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new com.tellelia.heikeng.listener.PositionClickListener(this, 2);
        // The ids 2 and 1 come back as the position argument of onItemClick: 2 for deleteImage, 1
        // for rootLayout. Both are created before invalidateAll, so the first pass attaches
        // non-null listeners.
        clickListenerOne = new com.tellelia.heikeng.listener.PositionClickListener(this, 1);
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
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.MatchEventVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.MatchEventVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask the pass tests (0xb, 0xc and 0xa) and is the only bit
            // that attaches the click listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 14, 27 and 41 take seats, an Integer position and the handler; a non-Integer passed
        // under 27 throws ClassCastException.
        if (14 == variableId) {
            setSeats((MatchSeats) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (41 == variableId) {
            setHandler((com.tellelia.heikeng.viewmodel.MatchEventVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeats(MatchSeats Seats) {
        this.seats = Seats;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.tellelia.heikeng.viewmodel.MatchEventVModel ViewModel) {
        // The registration in slot 0 is replaced before the field is stored, so later change
        // events from this view model reach onFieldChange and set bit 0x1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Case 1 comes from the root-layout listener and case 2 from the delete icon; any other
        // position does nothing.
        switch(position) {
            case 1: {
                com.tellelia.heikeng.viewmodel.MatchEventVModel viewModel = this.viewModel;
                MatchSeats seats = this.seats;
                Integer horizontalPosition = this.position;
                // Both the view model and seats must be set; the position is passed on as an
                // Integer and may be null.
                if (viewModel != null && seats != null) {
                    viewModel.openFinishPosition(horizontalPosition, seats.getSeats());
                }
                break;
            }
            case 2: {
                com.tellelia.heikeng.viewmodel.MatchEventVModel viewModel_1 = this.viewModel;
                Integer horizontalPosition_1 = this.position;
                if (viewModel_1 != null) {
                    // Only the view model is needed here; the row's position is passed as the
                    // chosen seat.
                    viewModel_1.setPickedSeat(horizontalPosition_1);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String seatsNameInputEdit = null;
        String inputEditHorizontalPositionCount = null;
        MatchSeats seats = this.seats;
        Integer horizontalPosition = this.position;
        int positionInt0Empty = 0;
        com.tellelia.heikeng.viewmodel.MatchEventVModel viewModel = this.viewModel;

        // 0xb combines handler, seats and full rebind, because the name text depends on both the
        // seats and the view model.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa combines seats and full rebind. For example, a list of 3 seats gives 3 followed
            // by the fixed suffix, and a null seats object or null list gives 0.
            if ((dirtyFlags & 0xaL) != 0) {
                    ArrayList<?> seatsSeats = null;
                    if (seats != null) {
                        seatsSeats = seats.getSeats();
                    }
                    inputEditHorizontalPositionCount = "" + (seatsSeats != null ? seatsSeats.size() : 0) + "\u4e2a\u9493\u4f4d";
            }
            String seatsName = seats != null ? seats.getName() : null;
            // Without a view model the name stays null.
            if (viewModel != null) {
                    seatsNameInputEdit = viewModel.nullToEmpty(seatsName);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null position into 0, so an unset position hides the delete
                // icon the same way position 0 does; position 2 shows it.
                boolean positionIsZero = safeUnbox(horizontalPosition) == 0;
                if(positionIsZero) {
                        // These bits only record which branch was taken; no later test reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // the first seat cannot be deleted
                positionInt0Empty = positionIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, seatsNameInputEdit);
        }
        // The listeners are attached only on a full rebind; they read the current fields when
        // clicked, so later data changes need no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteImage.setOnClickListener(clickListenerTwo);
            this.rootLayout.setOnClickListener(clickListenerOne);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.deleteImage.setVisibility(positionInt0Empty);
        }
        // The count text changes only on the seats or full-rebind bits, not when the handler or
        // the position changes.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatCountText, inputEditHorizontalPositionCount);
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 seats, bit 2 position, bit 3 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
