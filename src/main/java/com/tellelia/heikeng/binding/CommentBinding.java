/*
 * Declares the base binding for the comment screen. It keeps the comment button and comment list
 * passed in by a subclass and looks up one more button by id itself. The static helpers inflate
 * activity_comment with the default component, detached from any parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.CommentViewModel;

public abstract class CommentBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton commentButton;
    @NonNull
    public final RecyclerView commentList;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butSave;

    @Bindable
    protected CommentViewModel viewModel;

    protected CommentBinding(Object component, View view, int fieldCount, QMUIRoundButton commentButton, RecyclerView commentList) {
        super(component, view, fieldCount);
        this.commentButton = commentButton;
        this.commentList = commentList;
        // Looked up with findViewById rather than passed in, so it is null when the inflated
        // layout has no view with this id. It also carries no @NonNull.
        this.butSave = view.findViewById(R.id.but_save);
    }

    public static CommentBinding inflate(LayoutInflater inflater) {
        return inflateView(inflater);
    }

    public static CommentBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

}
