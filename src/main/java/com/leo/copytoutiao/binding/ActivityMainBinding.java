/*
 * Concrete binding for activity_main, built by DataBinderMapperImpl when the root tag matches. The
 * public constructor lets mapBindings collect the root and both buttons into a three-slot array.
 * The private constructor then hands the buttons to the base class and marks everything dirty. No
 * variables or observable fields are bound, so executeBindings only clears the dirty state.
 */
package com.leo.copytoutiao.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.ViewIds;

/**
 * Binding class for the activity_main layout.
 */
public class ActivityMainBinding extends AbstractActivityMainBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each button's view id to its slot in the bindings array. Slot 0 holds the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(ViewIds.button_publish, 1);
      sViewsWithIds.put(ViewIds.button_look, 2);
      }

   private long mDirtyFlags = -1;

   private final LinearLayout rootLayout;

   /**
    * Constructor with compatible View and DataBindingComponent.
    *
    * @param _bindingComponent A DataBindingComponent instance that is used to resolve binding adapters.
    * @param _root The root View of the layout.
    */
   public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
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
         return mDirtyFlags != 0;
      }
   }

   private ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      // Slot 2 holds button_look and slot 1 holds button_publish, so the arguments follow the base
      // constructor's parameter order, not slot order.
      super(_bindingComponent, _root, 0, (Button) _bindings[2], (Button) _bindings[1]
      );
      this.rootLayout = (LinearLayout) _bindings[0];
      // The root's tag is cleared once mapping is done, and setRootTag then associates this
      // binding with _root.
      this.rootLayout.setTag(null);
      setRootTag(_root);
      invalidateAll();
   }

   /**
    * Returns true for every variable id without storing the value.
    */
   @Override
   public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
         return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         default: return false;
      }
   }
}
