package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.MatchSeats;
import com.tellelia.heikeng.viewmodel.MatchEventVModel;

/**
 * Seat row binding with an edit field, a delete icon and a root layout; position is a boxed
 * Integer, so null is a valid value and unboxing it unchecked would throw.
 */
public abstract class SeatItemBinding extends ViewDataBinding {

    public final EditText inputEdit;
    public final ImageView deleteImage;
    public final LinearLayout rootLayout;
    protected MatchEventVModel viewModel;
    protected MatchSeats seats;
    protected Integer position;

    /**
     * Bind the seats variable in the binding class.
     * @param seats the variable value to set
     */
    public abstract void setSeats(MatchSeats seats);
    /**
     * Bind the position variable in the binding class.
     * @param position the variable value to set
     */
    public abstract void setPosition(Integer position);
    /**
     * Bind the handler variable in the binding class.
     * @param handler the variable value to set
     */
    public abstract void setHandler(MatchEventVModel handler);

    /**
     * Views are stored in final fields in argument order: edit field, delete icon, root layout.
     */
    protected SeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , ImageView deleteImage
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.deleteImage = deleteImage;
        this.rootLayout = rootLayout;
    }
}
