/*
 * Abstract binding for a fishpond item view. It exposes its name TextView and holds the Fishpond
 * and the SiteTwoViewModel it is bound to.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.SiteTwoViewModel;

public abstract class FishpondBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameView;

  /**
   * Both protected fields are filled by the subclass implementations of the two setters below and
   * stay null until those setters are called.
   */
  protected SiteTwoViewModel viewModel;

  protected Fishpond fishpond;

  protected FishpondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setFishpond(@Nullable Fishpond fishpond);

  public abstract void setViewModel(@Nullable SiteTwoViewModel viewModel);
}
