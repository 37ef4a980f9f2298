package com.torverio.base.config

/**
 * Configuration the application hands to the framework (BaseApplication.config).
 */
interface AppConfig {
    /** Base URL of the backend API, ending in "/". */
    val baseUrl: String
}
