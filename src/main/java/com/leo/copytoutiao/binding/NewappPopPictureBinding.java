/*
 * Concrete binding for newapp_pop_picture, whose root is a RelativeLayout holding two LinearLayout
 * containers. mapBindings fills a three-slot array using the ids in sViewsWithIds. The private
 * constructor passes the two containers to the base class, clears the root's tag and calls
 * invalidateAll. No variables or observed fields are bound, so a rebind only resets the dirty flag
 * to 0.
 */
package com.leo.copytoutiao.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.ViewIds;

/**
 * Binding class for the newapp_pop_picture layout.
 */
public class NewappPopPictureBinding extends AbstractNewappPopPictureBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(ViewIds.picture_layout_second, 1);
      sViewsWithIds.put(ViewIds.picture_layout_first, 2);
      }

   private long mDirtyFlags = -1;

   private final RelativeLayout rootLayout;

   /**
    * Constructor with compatible View and DataBindingComponent.
    *
    * @param _bindingComponent A DataBindingComponent instance that is used to resolve binding adapters.
    * @param _root The root View of the layout.
    */
   public NewappPopPictureBinding(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
         return variableSet;
   }

   public void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   protected void executeBindings() {
      synchronized(this) {
         mDirtyFlags = 0;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // This is true from construction until the first executeBindings, because invalidateAll
         // in the constructor leaves the flag at 1.
         return mDirtyFlags != 0;
      }
   }

   private NewappPopPictureBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      // Slot 2 is picture_layout_first and slot 1 is picture_layout_second, so the swapped order
      // matches the base constructor's parameter order.
      super(_bindingComponent, _root, 0, (LinearLayout) _bindings[2]
      , (LinearLayout) _bindings[1]);
      this.rootLayout = (RelativeLayout) _bindings[0];
      this.rootLayout.setTag(null);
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
