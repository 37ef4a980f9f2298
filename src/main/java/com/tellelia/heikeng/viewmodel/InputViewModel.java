/*
 * Base for search inputs: keeps the typed text for data binding and calls the subclass's onSearch
 * when action id 3 arrives.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import com.torverio.base.base.BRRepository;
import com.torverio.base.base.BRViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputViewModel extends BRViewModel<BRRepository> {
    private String text;

    public final String getText() {
        return text;
    }

    public InputViewModel(Application application) {
        super(application);
        text = "";
    }

    public abstract void onSearch();

    // actionId 3 is the keyboard's search action
    public final boolean onAction(int actionId) {
        if (actionId == 3) {
            onSearch();
        }
        // Returns false in every case, including after a search.
        return false;
    }

    public final void setText(String str) {
        // Throws on null; afterwards it notifies binding observers of property id 15.
        Intrinsics.checkNotNullParameter(str, "value");
        this.text = str;
        notifyChange(15);
    }
}
