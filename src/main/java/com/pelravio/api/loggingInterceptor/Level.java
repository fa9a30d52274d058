package com.pelravio.api.loggingInterceptor;

/**
 * Each level logs everything the level before it does, plus more.
 */
public enum Level {
    /**
     * No logs.
     */
    NONE,
    /**
     * Logs request and response lines.
     */
    BASIC,
    /**
     * Logs request and response lines and their respective headers.
     */
    HEADERS,
    /**
     * Logs request and response lines and their respective headers and bodies (if present).
     */
    BODY
}
