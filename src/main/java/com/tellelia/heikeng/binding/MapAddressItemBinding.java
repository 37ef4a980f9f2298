package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.ChoseMapAddress;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;

/**
 * Address row binding base; subclasses implement setters for the ChooseMapAddressVModel handler
 * and the ChoseMapAddress item.
 */
public abstract class MapAddressItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final LinearLayout itemLayout;
    public final TextView nameText;
    public final TextView addressText;
    protected ChooseMapAddressVModel handler;
    protected ChoseMapAddress address;

    /**
     * Bind the handler variable in the binding class.
     * @param handler the variable value to set
     */
    public abstract void setHandler(ChooseMapAddressVModel handler);
    /**
     * Bind the address variable in the binding class.
     * @param address the variable value to set
     */
    public abstract void setAddress(ChoseMapAddress address);

    /**
     * The two TextViews share a type, so passing name and address in the wrong order compiles but
     * shows them swapped.
     */
    protected MapAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout itemLayout
        , TextView nameText
        , TextView addressText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.addressText = addressText;
    }
}
