/*
 * Base binding for a person row with an image, a layout and an iv_more image, holding a
 * PersonnelVModel and a ListUser that subclasses set through the abstract setters.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import com.tellelia.heikeng.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.PersonnelVModel;

public abstract class ItemListUserBinding extends ViewDataBinding {

    public final ImageView mImageView;

    public final LinearLayout mLayout;
    public final android.widget.ImageView ivMore;

    protected PersonnelVModel mViewModel;

    protected ListUser mListUser;

    protected ItemListUserBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageView, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = imageView;
        this.mLayout = layout;
        // ivMore comes from findViewById and is null when the row layout has no iv_more view.
        this.ivMore = root.findViewById(R.id.iv_more);
    }

    public abstract void setViewModel(PersonnelVModel viewModel);

    public abstract void setListUser(ListUser listUser);
}
