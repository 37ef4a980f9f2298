/*
 * Concrete binding for activity_publish that pushes one click listener onto the eleven action
 * icons and the publish and cancel texts. setVariable or setClickListener stores the listener,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll writes 0x2. executeBindings takes
 * and clears the flags under the lock, then assigns the listener to all thirteen views if either
 * bit was set. The private constructor receives the nineteen mapped views, clears their tags and
 * calls invalidateAll, so the first pass always runs.
 */
package com.leo.copytoutiao.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.BindingVariables;
import com.leo.copytoutiao.ViewIds;
import com.leo.copytoutiao.view.RichEditor;

/**
 * Binding class for the activity_publish layout.
 */
public class ActivityPublishBinding extends AbstractActivityPublishBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Only the views with ids are listed, at slots 14 to 18. Slots 1 to 13 are the clickable views,
    * which mapBindings finds by their binding tags, and slot 0 is the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(ViewIds.toolbar_layout, 14);
      sViewsWithIds.put(ViewIds.counter_text, 15);
      sViewsWithIds.put(ViewIds.title_input, 16);
      sViewsWithIds.put(ViewIds.separator_view, 17);
      sViewsWithIds.put(ViewIds.rich_editor, 18);
      }

   private long mDirtyFlags = -1;

   private final LinearLayout rootLayout;

   /**
    * Constructor with compatible View and DataBindingComponent.
    *
    * @param _bindingComponent A DataBindingComponent instance that is used to resolve binding adapters.
    * @param _root The root View of the layout.
    */
   public ActivityPublishBinding(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 19, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
        // Example: id 22 (clickVariableId) stores the listener and returns true. Any other id
        // returns false and changes nothing. A value that is not a View.OnClickListener throws
        // ClassCastException at the cast.
        if (BindingVariables.clickVariableId == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
   }

   @Override
   public void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized(this) {
         // Bit 0x1 means the listener changed. invalidateAll uses 0x2.
         mDirtyFlags |= 0x1L;
      }
      // Notifies property callbacks for the variable id, then schedules executeBindings instead of
      // running it now.
      notifyPropertyChanged(BindingVariables.clickVariableId);
      super.requestRebind();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Bit 0x2 is the all-dirty flag. executeBindings() applies the listener when either bit is set.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }
   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         // Copying and clearing under the same lock means a setClickListener call made during a
         // pass sets a new bit and triggers another pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      View.OnClickListener clickListener = this.clickListener;
      // Mask 0x3 covers both the listener bit and the invalidate bit. For example, flags 0x1 after
      // setClickListener give 0x1 & 0x3 = 1, so all thirteen views get the listener, null
      // included.
      if ((dirtyFlags & 0x3L) != 0) {
         this.actionIconOne.setOnClickListener(clickListener);
            this.actionIconTwo.setOnClickListener(clickListener);
            this.actionIconThree.setOnClickListener(clickListener);
            this.actionIconFour.setOnClickListener(clickListener);
            this.actionIconFive.setOnClickListener(clickListener);
            this.actionIconSix.setOnClickListener(clickListener);
            this.actionIconSeven.setOnClickListener(clickListener);
            this.actionIconEight.setOnClickListener(clickListener);
            this.actionIconNine.setOnClickListener(clickListener);
            this.actionIconTen.setOnClickListener(clickListener);
            this.actionIconEleven.setOnClickListener(clickListener);
            this.publishText.setOnClickListener(clickListener);
            this.cancelText.setOnClickListener(clickListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return mDirtyFlags != 0;
      }
   }

   private ActivityPublishBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      // Arguments follow the base constructor's parameter order, not slot order: for example,
      // actionIconOne comes from slot 4 and publishText from slot 1.
      super(_bindingComponent, _root, 0, (ImageView) _bindings[4], (ImageView) _bindings[9]
      , (ImageView) _bindings[7], (ImageView) _bindings[3], (ImageView) _bindings[5]
      , (ImageView) _bindings[11], (ImageView) _bindings[10], (ImageView) _bindings[13]
      , (ImageView) _bindings[12], (ImageView) _bindings[8], (ImageView) _bindings[6]
      , (View) _bindings[17], (EditText) _bindings[16], (LinearLayout) _bindings[14]
      , (TextView) _bindings[15], (RichEditor) _bindings[18], (TextView) _bindings[1]
      , (TextView) _bindings[2]);
      // These thirteen views and the root are the ones whose tags mapBindings used, and each tag
      // is reset to null once mapping is done.
      this.actionIconOne.setTag(null);
      this.actionIconTwo.setTag(null);
      this.actionIconThree.setTag(null);
      this.actionIconFour.setTag(null);
      this.actionIconFive.setTag(null);
      this.actionIconSix.setTag(null);
      this.actionIconSeven.setTag(null);
      this.actionIconEight.setTag(null);
      this.actionIconNine.setTag(null);
      this.actionIconTen.setTag(null);
      this.actionIconEleven.setTag(null);
      this.rootLayout = (LinearLayout) _bindings[0];
      this.rootLayout.setTag(null);
      this.publishText.setTag(null);
      this.cancelText.setTag(null);
      setRootTag(_root);
      invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         default: return false;
      }
   }
}
