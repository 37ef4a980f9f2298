/*
 * An empty class that has no fields, methods or state.
 */
package com.tellelia.heikeng.model

class SendSmsBean
