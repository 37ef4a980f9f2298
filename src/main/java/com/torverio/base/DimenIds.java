/*
 * Holds a single dimension resource id as a shared constant.
 */
package com.torverio.base;

/**
 * Read only.
 */
public final class DimenIds {

    public static final int dimenId = 2131166000;
}
