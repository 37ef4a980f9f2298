package com.leo.copytoutiao.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.ViewIds;

/**
 * Binding class for the activity_show_art layout.
 */
public class ActivityShowArtBinding extends AbstractActivityShowArtBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * The web view takes slot 1, and slot 0 is the root layout.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(ViewIds.web_view, 1);
      }

   private long mDirtyFlags = -1;

   private final LinearLayout rootLayout;

   /**
    * Constructor with compatible View and DataBindingComponent.
    *
    * @param _bindingComponent A DataBindingComponent instance that is used to resolve binding adapters.
    * @param _root The root View of the layout.
    */
   public ActivityShowArtBinding(DataBindingComponent _bindingComponent, View _root) {
      // 2 slots: the root and the web view.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
         return variableSet;
   }

   public void invalidateAll() {
      synchronized(this) {
         // Only a nonzero value matters, because hasPendingBindings() tests flags against 0.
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

   private ActivityShowArtBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
      super(_bindingComponent, _root, 0, (WebView) _bindings[1]
      );
      this.rootLayout = (LinearLayout) _bindings[0];
      // The layout tag was already checked by the mapper. It is cleared before setRootTag runs.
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
