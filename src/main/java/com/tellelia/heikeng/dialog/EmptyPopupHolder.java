/*
 * Declares a final class with no fields, methods or written constructors.
 */
package com.tellelia.heikeng.dialog;

public final class EmptyPopupHolder {
}
