package com.torverio.base;

/** Views inside the status layouts. */
public final class ViewIds {
    public static final int loadingAnimView = R.id.base_loading_anim;
}
