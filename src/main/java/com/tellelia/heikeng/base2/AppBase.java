/*
 * Final, empty subclass of BRepository that adds no members of its own.
 */
package com.tellelia.heikeng.base2;

import com.torverio.base.base.BRepository;

public final class AppBase extends BRepository {
}
