package com.tellelia.heikeng.config

/**
 * App configuration. The backend base URL is the system property "heikeng.baseUrl", by default
 * the backend on this machine.
 */
object AppConfig : com.torverio.base.config.AppConfig {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8090/"

    override val baseUrl: String
        get() = System.getProperty("heikeng.baseUrl", DEFAULT_BASE_URL)
}
