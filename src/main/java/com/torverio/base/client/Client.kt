package com.torverio.base.client

/**
 * The client the application runs as (AppHost.getClient); BaseApplication.defaultClient() gives the default one.
 */
open class Client
