/*
 * LoadSir placeholder state for server errors, using that layout.
 */
package com.torverio.base.status;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;

public class ServerErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return LayoutIds.serverErrorLayout;
    }
}
