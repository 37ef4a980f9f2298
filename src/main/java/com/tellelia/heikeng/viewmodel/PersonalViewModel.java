/*
 * Keeps two boolean flags and a loading LiveData that starts at false, and opens the
 * camera/gallery picker from the attached view. The flags are plain fields with getters and
 * setters, and nothing here ties them to loading or to the picker.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.dialog.CameraGalleryDialog;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.mvp.ContextView;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalViewModel extends BViewModel<BRepository> {
    private MutableLiveData<Boolean> loadingLive;
    private boolean flagOne;
    private boolean flagTwo;

    public final boolean getFlagTwo() {
        return flagTwo;
    }

    public final boolean getFlagOne() {
        return flagOne;
    }

    public final MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }


    public final void setFlagTwo(boolean z) {
        flagTwo = z;
    }

    public final void setFlagOne(boolean z) {
        flagOne = z;
    }


    public PersonalViewModel(Application application) {
        super(application);
        // The loading LiveData starts at false so observers get a defined value at once.
        loadingLive = new MutableLiveData<>(false);

    }

    public final void openMain() {
        ContextView bView2 = getBView();
        // The view from getBView() must be present. Its context opens the picker with argument 1.
        Intrinsics.checkNotNull(bView2);
        Context context = bView2.context();
        // Calling without an attached view throws at checkNotNull, before the picker opens.
        CameraGalleryDialog.showPicker(context, 1);
    }
}
