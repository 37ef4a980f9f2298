/*
 * Gathers string resource ids as constants: three fixed integers and one taken from the generated
 * R class.
 */
package com.torverio.base;

public final class StringIds {

    public static final int noNetworkResId = 2131820748;

    public static final int hintResId = 2131821000;

    public static final int loadingTipResId = 2131821183;

    public static final int emptyPhoneResId = R.string.base_empty_phone;
}
