/*
 * Builds and submits a device-update event through TapDB. The Builder takes a non-null property
 * map and an automatic flag, and build() passes both to the private constructor. submit() puts
 * them in an Event with a fresh id and time, wrapped in a WrapEvent tagged DEVICE_UPDATE.
 */
package com.taptap.sdk.db.event

import com.taptap.sdk.db.TapDB
import com.taptap.sdk.db.data.model.Event
import com.taptap.sdk.db.data.model.EventType
import com.taptap.sdk.db.data.model.WrapEvent
import java.util.UUID
import org.json.JSONObject

class DeviceUpdateEvent private constructor(
    private val properties: Map<String, Any>, private val isAutomatically: Boolean
) {

    private constructor(builder: Builder) : this(
        builder.properties, isAutomatically = builder.isAutomatically
    )

    fun submit() {
        TapDB.instance.submitEvent(
            WrapEvent.Builder().setEvent(
                Event(
                    id = UUID.randomUUID().toString(),
                    name = null,
                    type = EventType.DEVICE_UPDATE.value,
                    time = System.currentTimeMillis(),
                    properties = JSONObject(properties)
                )
            ).setEventType(EventType.DEVICE_UPDATE).isAutomatically(isAutomatically).build()
        )
    }

    class Builder(
        val properties: Map<String, Any>,
    ) {

        internal var isAutomatically: Boolean = false

        fun isAutomatically(isAutomatically: Boolean) = apply {
            this.isAutomatically = isAutomatically
        }

        fun build(): DeviceUpdateEvent = DeviceUpdateEvent(this)
    }
}
