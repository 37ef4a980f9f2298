package com.torverio.base.config

import com.torverio.base.client.Client

/**
 * What the application supplies to the framework.
 */
interface AppHost {
    fun getClient(): Client
}
