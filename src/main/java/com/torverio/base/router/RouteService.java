package com.torverio.base.router;

/**
 * Marker of the route interfaces (route.I*). Each is served by the component named after it
 * without the leading "I" (IApp by the component "App").
 */
public interface RouteService {
}
