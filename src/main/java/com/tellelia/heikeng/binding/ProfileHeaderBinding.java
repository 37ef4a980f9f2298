/*
 * Abstract binding for a profile header that holds final references to an avatar image, a
 * container and four TextViews, along with two protected String fields, mName and name, that have
 * no setter here. The constructor stores each view in the field of the matching name. Arguments
 * must follow the declared order, because the four TextViews share a type and a swapped pair would
 * still compile.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {

    protected String mName;
    protected String name;
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView avatarImage;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView remarkText;

    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView avatarImage
        , android.widget.LinearLayout container
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.widget.TextView addressText
        , android.widget.TextView remarkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
    }
}
