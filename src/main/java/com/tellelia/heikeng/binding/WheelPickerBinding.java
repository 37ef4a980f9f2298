/*
 * Abstract binding that holds nine Wheel3DView fields, each assigned from a constructor argument
 * in order. It has no variables and no inflate helper. Code that uses it reaches each wheel
 * through these final fields, and the views themselves come from whoever calls the constructor.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cncoderx.wheelview.Wheel3DView;

public abstract class WheelPickerBinding extends ViewDataBinding {

  public final Wheel3DView firstWheel;

  public final Wheel3DView secondWheel;

  public final Wheel3DView thirdWheel;

  public final Wheel3DView fourthWheel;

  public final Wheel3DView fifthWheel;

  public final Wheel3DView sixthWheel;

  public final Wheel3DView seventhWheel;

  public final Wheel3DView eighthWheel;

  public final Wheel3DView ninthWheel;

  /**
   * Arguments map to fields strictly by position, first through ninth, so swapping two arguments
   * swaps the wheels that the two fields refer to.
   */
  protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Wheel3DView firstWheel, Wheel3DView secondWheel, Wheel3DView thirdWheel,
      Wheel3DView fourthWheel, Wheel3DView fifthWheel, Wheel3DView sixthWheel,
      Wheel3DView seventhWheel, Wheel3DView eighthWheel, Wheel3DView ninthWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
    this.thirdWheel = thirdWheel;
    this.fourthWheel = fourthWheel;
    this.fifthWheel = fifthWheel;
    this.sixthWheel = sixthWheel;
    this.seventhWheel = seventhWheel;
    this.eighthWheel = eighthWheel;
    this.ninthWheel = ninthWheel;
  }
}
