/*
 * Binds a layout with a root LinearLayout, a map view, the iv_location ImageView and the
 * btn_ensure button, and passes the last three to the ActivityTestBinding superclass. A
 * DetailViewModel can be set, but executeBindings writes nothing to any view and only clears the
 * dirty bits, so the binding's work is limited to finding the views.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.DetailViewModel;

public class MapBinding extends ActivityTestBinding
{

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id a fixed slot in the array that mapBindings fills; slot 0 stays the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.map, 1 );
        sViewsWithIds.put( R.id.iv_location, 2 );
        sViewsWithIds.put( R.id.btn_ensure, 3 );
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots: the root plus the three ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, the image and the map in that order, from slots 3, 2
        // and 1. If that constructor's parameter order changes, this call must change to match.
        super(bindingComponent, root, 1,
                (QMUIRoundButton) bindings[3], (ImageView) bindings[2], (MapView) bindings[1]);
        llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag( null );
        setRootTag( root );
        // Sets only the full-refresh bit, so the first rebind clears the initial -1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41: viewModel
        if (41 == variableId) {
            setViewModel( (com.tellelia.heikeng.viewmodel.DetailViewModel) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.DetailViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModel( (DetailViewModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModel(DetailViewModel ViewModel, int fieldId)
    {
        switch (fieldId)
        {
            // Only field id 0 marks bit 0x1; any other id returns false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            // No view reads a variable, so a rebind just resets the bits to zero.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces every other bit with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
