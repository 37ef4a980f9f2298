/*
 * LoadSir placeholder shown when there is no network. A reload tap on it shows a short toast with
 * the no-network string.
 */
package com.torverio.base.status;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;
import com.torverio.base.StringIds;

public class NoNetworkCallback extends Callback {
    @Override
    protected int onCreateView() {
        return LayoutIds.noNetworkLayout;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), view.getResources()
                        .getString(StringIds.noNetworkResId)
                , Toast.LENGTH_SHORT).show();
        // Returning false tells LoadSir the tap was not consumed here, so after the toast it goes
        // on to its reload listener.
        return false;
    }
}
