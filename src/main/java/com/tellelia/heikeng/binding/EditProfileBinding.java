/*
 * Exposes the views of the edit-profile layout and inflates it through data binding. The
 * constructor stores six views from the concrete binding and then points a second set of fields at
 * the same objects. As a result, butSave and saveButton are one instance under two names, and so
 * are llAddress and sectionOneLayout. imgAvatar is the one alias looked up on its own, by id
 * inside the root view.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final QMUIRadiusImageView avatarImage;
    @NonNull
    public final LinearLayout sectionOneLayout;
    @NonNull
    public final LinearLayout sectionTwoLayout;
    @NonNull
    public final LinearLayout sectionThreeLayout;
    @NonNull
    public final QMUIRoundButton saveButton;
    public final LinearLayout llAvatar;
    public final QMUIRoundButton butSave;
    public final LinearLayout llCity;
    public final LinearLayout llAddress;
    public final ImageView imgAddress;
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView imgAvatar;
    protected EditProfileViewModel mViewModel;

    /**
     * The argument order differs from the field order because the save button comes first. A
     * subclass must pass its views in exactly this sequence.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton saveButton
        , ImageView backImage
        , QMUIRadiusImageView avatarImage
        , LinearLayout sectionOneLayout
        , LinearLayout sectionTwoLayout
        , LinearLayout sectionThreeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.saveButton = saveButton;
        // Each alias shares its instance, so a listener set on llAvatar is the one on
        // sectionTwoLayout. Changing which view is passed for a section changes both names at
        // once.
        this.llAvatar = sectionTwoLayout;
        this.butSave = saveButton;
        this.llCity = sectionThreeLayout;
        this.llAddress = sectionOneLayout;
        this.imgAddress = backImage;
        // findViewById returns null when the root has no view with the id img_avatar. That is why
        // this field is not marked @NonNull.
        this.imgAvatar = _root.findViewById(R.id.img_avatar);
    }
    public static EditProfileBinding inflate(LayoutInflater inflater) {
        return EditProfileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditProfileBinding inflate(LayoutInflater inflater, Object component) {
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

}
