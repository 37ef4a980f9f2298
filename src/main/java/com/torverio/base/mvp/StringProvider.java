/*
 * Gives a caller string lookup by integer id through the view.
 */
package com.torverio.base.mvp;

public interface StringProvider {
    String getStr(int id);
}
