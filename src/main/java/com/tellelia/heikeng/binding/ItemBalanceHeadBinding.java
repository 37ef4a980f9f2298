/*
 * Adds nothing to PresenterBinding: the constructor only forwards its three arguments, so this
 * layout gets PresenterBinding's fields and behaviour.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

/**
 * item_balance_head's PresenterBinding under the name BalanceActivity uses.
 */
public abstract class ItemBalanceHeadBinding extends PresenterBinding {

    protected ItemBalanceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
