/*
 * Builds and submits a device-initialise event through TapDB. A Builder holds optional JSON
 * properties and an automatic flag. build() passes them to the private constructor, which converts
 * the JSONObject into a map. submit() wraps the result in an Event inside a WrapEvent tagged
 * DEVICE_INITIALISE.
 */
package com.taptap.sdk.db.event

import com.taptap.sdk.db.TapDB
import com.taptap.sdk.db.data.model.Event
import com.taptap.sdk.db.data.model.EventType
import com.taptap.sdk.db.data.model.WrapEvent
import com.taptap.sdk.db.utils.JSONObjectUtils
import java.util.UUID
import org.json.JSONObject

class DeviceInitializeEvent private constructor(
    private val properties: Map<String, Any>, private val isAutomatically: Boolean
) {

    private constructor(builder: Builder) : this(
        properties = builder.properties?.let { JSONObjectUtils.toMap(it) } ?: emptyMap(),
        isAutomatically = builder.isAutomatically
    )

    fun submit() {
        // The id and time are created on each call, so two submit() calls produce two events with
        // different ids and timestamps.
        TapDB.instance.submitEvent(
            WrapEvent.Builder().setEvent(
                Event(
                    id = UUID.randomUUID().toString(),
                    name = null,
                    type = EventType.DEVICE_INITIALISE.value,
                    time = System.currentTimeMillis(),
                    properties = JSONObject(properties)
                )
            ).setEventType(EventType.DEVICE_INITIALISE).isAutomatically(isAutomatically).build()
        )
    }

    class Builder(
        val properties: JSONObject?,
    ) {

        /**
         * Stays false unless isAutomatically() is called before build().
         */
        internal var isAutomatically: Boolean = false

        fun isAutomatically(isAutomatically: Boolean) = apply {
            this.isAutomatically = isAutomatically
        }

        fun build(): DeviceInitializeEvent = DeviceInitializeEvent(this)
    }
}
