/*
 * Exposes the view's LoadSir LoadService, typed with a wildcard.
 */
package com.torverio.base.mvp;

import com.kingja.loadsir.core.LoadService;

public interface LoadServiceView {

    LoadService<?> getLoadService();
}
