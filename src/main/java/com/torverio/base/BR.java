package com.torverio.base;

/** Binding variable ids of the base pages; the app's bindings take the view model under 41. */
public final class BR {
    public static final int viewModelId = 41;
}
