/*
 * Empty class declaration, with no properties or behaviour.
 */
package com.tellelia.heikeng.model

class Idcard
