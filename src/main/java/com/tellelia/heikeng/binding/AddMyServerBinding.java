/*
 * Holds the views of activity_add_my_server (a QMUIRoundButton, an ImageView and a TextView) plus
 * a UserIdViewModel reference that only a subclass's setViewModel fills. The one-argument inflate
 * passes the default binding component to the two-argument form, which inflates the layout with no
 * parent and casts the result to this class.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.UserIdViewModel;

/**
 * Binding base for activity_add_my_server.
 */
public abstract class AddMyServerBinding extends ViewDataBinding {

    public final QMUIRoundButton butCopy;
    public final ImageView imgCode;
    public final TextView codeText;
    protected UserIdViewModel viewModel;

    /**
     * Each view argument is stored once into its final field. _localFieldCount goes to
     * ViewDataBinding, which sizes its observable slots from it.
     */
    protected AddMyServerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butCopy
        , ImageView imgCode
        , TextView codeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butCopy = butCopy;
        this.imgCode = imgCode;
        this.codeText = codeText;
    }

    public abstract void setViewModel(@Nullable UserIdViewModel viewModel);

    public static AddMyServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddMyServerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root stays detached, so the caller must
        // attach getRoot() itself. The cast throws ClassCastException if the layout maps to
        // another binding class.
        return (AddMyServerBinding) inflateInternal(inflater, R.layout.activity_add_my_server, null, false, bindingComponent);
    }
}
