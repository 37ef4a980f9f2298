/*
 * Keeps a list of item strings, a count, a result text, location strings and a video URL for one
 * screen, and opens the photo picker from the attached view. Callers reach the mutable list
 * through getItems and shrink it with removeItem. The location and video fields are plain setters
 * without change notification.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.dialog.PhotoPickerDialog;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.mvp.ContextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemListViewModel extends BViewModel<BRepository> {
    private MutableLiveData<Integer> countLive;
    private MutableLiveData<String> resultLive;
    private ArrayList<String> items;
    private String longitude;
    private String latitude;
    private String videoUrl;

    public final MutableLiveData<String> getResultLive() {
        return resultLive;
    }

    public ItemListViewModel(Application application) {
        super(application);
        items = new ArrayList<>();
        // The count starts at 1, and nothing here updates it when items change.
        countLive = new MutableLiveData<>(1);
        resultLive = new MutableLiveData<>();
        videoUrl = "";
        longitude = "";
        latitude = "";
    }

    /**
     * Returns the list itself, so a caller's changes affect the stored items.
     */
    public final ArrayList<String> getItems() {
        return this.items;
    }

    public final MutableLiveData<Integer> getCountLive() {
        return this.countLive;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The view from getBView() must be present. Its context opens the photo picker with argument
     * 9.
     */
    public final void openList() {
        ContextView bView2 = getBView();
        Intrinsics.checkNotNull(bView2);
        Context context = bView2.context();
        PhotoPickerDialog.showPhotoPicker(context, 9);
    }

    /**
     * index must lie in 0 to size-1, otherwise ArrayList throws IndexOutOfBoundsException; later
     * elements shift down by one, so removing 0 from [a, b] leaves [b].
     */
    public final void removeItem(int index) {
        items.remove(index);
    }

    public final void setLongitude(String str) {
        this.longitude = str;
    }

    public final void setLatitude(String str) {
        this.latitude = str;
    }

    public final void setVideoUrl(String str) {
        this.videoUrl = str;
    }
}
