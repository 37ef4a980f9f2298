/*
 * Maps the four base transition animation resources to constants, two for opening a screen and two
 * for closing one.
 */
package com.torverio.base;

/** Activity open/close transitions. */
public final class AnimIds {
    public static final int enterAnim = R.anim.base_enter;
    public static final int exitAnim = R.anim.base_exit;
    public static final int closeEnterAnim = R.anim.base_close_enter;
    public static final int closeExitAnim = R.anim.base_close_exit;
}
