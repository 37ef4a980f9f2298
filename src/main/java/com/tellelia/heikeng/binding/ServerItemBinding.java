/*
 * Declares a binding with no view fields and two variables, a WxMsgVModel and a WxMsgList row
 * item, whose setters a subclass implements.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.WxMsgList;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;

/**
 * Binding base for item_my_server, a service-account row.
 */
public abstract class ServerItemBinding extends ViewDataBinding {

    protected WxMsgVModel mViewModel;
    protected WxMsgList mItem;

    protected ServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count sets how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WxMsgVModel viewModel);

    public abstract void setItem(@Nullable WxMsgList item);
}
