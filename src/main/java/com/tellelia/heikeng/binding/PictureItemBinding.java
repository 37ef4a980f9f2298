/*
 * Binds a PictureDatas item to a picture row and shows one of its states from the item's upload
 * value. setPictureDatas, or setVariable with id 14, stores the item, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, derives three
 * visibilities and applies them. The constructor maps seven views and ends with invalidateAll, so
 * the first pass sets every visibility.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.PictureDatas;

public class PictureItemBinding extends PictureDatasBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps img, img_delete and but_again to indexes 4, 5 and 6 of the bindings array, which the
     * private constructor passes on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.img_delete, 5);
        sViewsWithIds.put(R.id.but_again, 6);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then overwrites it with 2, which
     * still falls inside the 0x3 mask, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final TextView statusText;
    private final LinearLayout retryLayout;

    @Override
    public void setPictureDatas(PictureDatas picture_datas) {
        this.pictureDatas = picture_datas;
        synchronized(this) {
            // Bit 0 marks a new item, while invalidateAll uses bit 1; both pass the 0x3 mask in
            // executeBindings.
            mDirtyFlags |= 1;
        }
        // Uses the same id, 14, that setVariable routes to this setter.
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter call during this pass sets bits for a
        // later pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureDatas pictureDatas = this.pictureDatas;
        int pictureVisibility = 0;
        int statusVisibility = 0;
        int retryVisibility = 0;
        // A null item reads as upload 0. The three booleans are derived from that single value, so
        // the visibilities always agree with one another.
        if ((dirtyFlags & 0x3L) != 0) {
            // read pictureDatas.upload
            int upload = (pictureDatas != null) ? pictureDatas.getUpload() : 0;
            boolean isUploadNot2 = upload != 2;
            boolean isUpload0 = upload == 0;
            boolean isUpload2 = upload == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(isUploadNot2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isUpload0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isUpload2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: upload 0 shows the picture and the status text and hides retry. Upload 2
            // hides the picture and status and shows retry. Upload 1, or any value other than 0
            // and 2, shows only the picture.
            pictureVisibility = isUploadNot2 ? View.VISIBLE : View.GONE;
            statusVisibility = isUpload0 ? View.VISIBLE : View.GONE;
            retryVisibility = isUpload2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All three visibilities are applied together under the same mask, so a rebind
                // never leaves the row mixing two states.
                this.flPicture.setVisibility(pictureVisibility);
                this.statusText.setVisibility(statusVisibility);
                this.retryLayout.setVisibility(retryVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public PictureItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 view slots. bindings[0] and [1] go to the superclass together with the id-mapped views
        // at 4 to 6, while [2] and [3] are kept here as statusText and retryLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PictureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[6]
            , (FrameLayout) bindings[1]
            , (QMUIRadiusImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        this.flPicture.setTag(null);
        this.llPicture.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.retryLayout = (LinearLayout) bindings[3];
        this.retryLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so no binding pass can run before statusText and retryLayout
        // are assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 14 is handled. Any other id returns false.
            case 14 :
                setPictureDatas((PictureDatas) variable);
                return true;
        }
        return false;
    }

}
