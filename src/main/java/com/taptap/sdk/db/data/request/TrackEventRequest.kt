/*
 * Serializable request body holding a list of raw JSON event elements.
 */
package com.taptap.sdk.db.data.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class TrackEventRequest(val data: List<JsonElement>)
