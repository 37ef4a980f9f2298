/*
 * Base type for the extension list screen's binding. It holds the add and record buttons and the
 * empty-state layout, which the subclass finds and passes to the constructor, plus a view model
 * field for the subclass to fill. The static inflate methods create it from
 * R.layout.activity_extension_list with no parent and cast the result.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ExtensionListViewModel;

/**
 * Binding base for activity_extension_list.
 */
public abstract class ExtensionListBinding extends ViewDataBinding {

    public final QMUIRoundButton butAdd;
    public final QMUIRoundButton butRecord;
    public final LinearLayout layoutEmpty;
    protected ExtensionListViewModel viewModel;

    protected ExtensionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butAdd
        , QMUIRoundButton butRecord
        , LinearLayout layoutEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butAdd = butAdd;
        this.butRecord = butRecord;
        this.layoutEmpty = layoutEmpty;
    }

    public static ExtensionListBinding inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExtensionListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a root that is not attached, because the parent is null and attach is false.
        return (ExtensionListBinding) inflateInternal(inflater, R.layout.activity_extension_list, null, false, bindingComponent);
    }
}
