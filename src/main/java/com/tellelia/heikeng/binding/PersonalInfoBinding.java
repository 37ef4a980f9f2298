/*
 * Abstract data-binding base for the activity_personal_info layout. It exposes the name field, the
 * avatar image and its row, the birthday and gender views, and a PersonalInfoVModel that a
 * subclass binds through setViewModel. The static inflate methods create it with no parent and
 * without attaching it.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.PersonalInfoVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding base for activity_personal_info.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {

    public final DelEditText etName;
    public final QMUIRadiusImageView ivAvatar;
    public final LinearLayout llAvatar;
    public final TextView tvBirthday;
    public final TextView tvGender;
    public final QMUIRadiusImageView imgUserAvater;
    protected PersonalInfoVModel viewModel;

    protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DelEditText etName
        , QMUIRadiusImageView ivAvatar
        , LinearLayout llAvatar
        , TextView tvBirthday
        , TextView tvGender
        ) {
        // _localFieldCount sets how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivAvatar = ivAvatar;
        this.llAvatar = llAvatar;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
        // imgUserAvater gets no argument of its own. It holds the same object as ivAvatar, so a
        // change through either field reaches one view.
        this.imgUserAvater = ivAvatar;
    }

    public abstract void setViewModel(@Nullable PersonalInfoVModel viewModel);

    public static PersonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if this layout's binding does not extend this type.
        return (PersonalInfoBinding) inflateInternal(inflater, R.layout.activity_personal_info, null, false, bindingComponent);
    }
}
