package com.billy.cc.core.component;

/** Stand-in for CC's IComponent (com.billy.cc.core.component): a component called by its name. */
public interface IComponent {
    String getName();

    /** @return true when the result is sent later through CC.sendCCResult */
    boolean onCall(CC cc);
}
