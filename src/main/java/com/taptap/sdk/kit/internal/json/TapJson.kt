/*
 * Keeps one Json that ignores unknown keys, used by every encode and decode routed through here.
 */
package com.taptap.sdk.kit.internal.json

import kotlinx.serialization.json.Json

object TapJson {

    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns null where kotlinx throws, so callers can fall back.
     */
    inline fun <reified T> encodeToString(value: T): String? =
        try {
            json.encodeToString(value)
        } catch (e: Exception) {
            null
        }

    inline fun <reified T> decodeFromString(string: String): T? =
        try {
            // Malformed text and a missing required field both end up here as null.
            json.decodeFromString<T>(string)
        } catch (e: Exception) {
            null
        }
}
