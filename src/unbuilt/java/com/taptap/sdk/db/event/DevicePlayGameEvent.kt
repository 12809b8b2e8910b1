/*
 * Builds and submits a device play-game event through TapDB. Unlike the other device events, it is
 * sent as a TRACK event named device_play_game rather than with its own event type. The Builder's
 * map and automatic flag pass through build() into the private constructor. submit() then wraps
 * them in a WrapEvent.
 */
package com.taptap.sdk.db.event

import com.taptap.sdk.db.TapDB
import com.taptap.sdk.db.data.model.Event
import com.taptap.sdk.db.data.model.EventType
import com.taptap.sdk.db.data.model.WrapEvent
import java.util.UUID
import org.json.JSONObject

class DevicePlayGameEvent private constructor(
    private val properties: Map<String, Any>,
    private val isAutomatically: Boolean
) {

    private constructor(builder: Builder) : this(
        properties = builder.properties.toMap(),
        isAutomatically = builder.isAutomatically
    )

    fun submit() {
        TapDB.instance.submitEvent(
            WrapEvent.Builder().setEvent(
                Event(
                    id = UUID.randomUUID().toString(),
                    name = "device_play_game",
                    type = EventType.TRACK.value,
                    time = System.currentTimeMillis(),
                    properties = JSONObject(properties)
                )
            ).setEventType(EventType.TRACK).isAutomatically(isAutomatically).build()
        )
    }

    class Builder(val properties: Map<String, Any>) {

        internal var isAutomatically: Boolean = false
        internal var userId: String? = null

        fun isAutomatically(isAutomatically: Boolean) = apply {
            this.isAutomatically = isAutomatically
        }

        fun build(): DevicePlayGameEvent = DevicePlayGameEvent(this)
    }
}
