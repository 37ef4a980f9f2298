/*
 * Adds an avatar QMUIRadiusImageView and a name TextView to ServerItemBinding, both final and set
 * once. The constructor passes the component, root and local field count to ServerItemBinding
 * unchanged.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binding base for item_my_server.
 */
public abstract class WxMsgItemBaseBinding extends ServerItemBinding {

    public final QMUIRadiusImageView avatarImage;
    public final TextView nameText;

    protected WxMsgItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView avatarImage
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
