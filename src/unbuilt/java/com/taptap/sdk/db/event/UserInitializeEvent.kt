/*
 * Builds and submits a user-initialise event through TapDB. The Builder holds optional JSON
 * properties and an automatic flag. build() hands them to the private constructor, which turns the
 * JSONObject into a map. submit() wraps them in an Event inside a WrapEvent tagged
 * USER_INITIALISE.
 */
package com.taptap.sdk.db.event

import com.taptap.sdk.db.TapDB
import com.taptap.sdk.db.data.model.Event
import com.taptap.sdk.db.data.model.EventType
import com.taptap.sdk.db.data.model.WrapEvent
import com.taptap.sdk.db.utils.JSONObjectUtils
import java.util.UUID
import org.json.JSONObject

class UserInitializeEvent private constructor(
    private val properties: Map<String, Any>, private val isAutomatically: Boolean
) {

    private constructor(builder: Builder) : this(
        properties = builder.properties?.let { JSONObjectUtils.toMap(it) } ?: emptyMap(),
        isAutomatically = builder.isAutomatically
    )

    fun submit() {
        // Each call makes a new random UUID and reads the clock, so repeated submits give distinct
        // events.
        TapDB.instance.submitEvent(
            WrapEvent.Builder().setEvent(
                Event(
                    id = UUID.randomUUID().toString(),
                    name = null,
                    type = EventType.USER_INITIALISE.value,
                    time = System.currentTimeMillis(),
                    properties = JSONObject(properties)
                )
            ).setEventType(EventType.USER_INITIALISE).isAutomatically(isAutomatically).build()
        )
    }

    class Builder(
        val properties: JSONObject?,
    ) {

        internal var isAutomatically: Boolean = false

        fun isAutomatically(isAutomatically: Boolean) = apply {
            this.isAutomatically = isAutomatically
        }

        fun build(): UserInitializeEvent = UserInitializeEvent(this)
    }
}
