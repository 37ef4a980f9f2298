package com.leo.copytoutiao;

/**
 * Variable ids used by the data binding classes.
 */
public class BindingVariables {
  /**
   * The variable id used for field clickListener.
   */
  public static final int clickVariableId = 22;
}
