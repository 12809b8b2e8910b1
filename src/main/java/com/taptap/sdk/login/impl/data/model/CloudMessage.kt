/*
 * Models a generic JSON message envelope and a configuration payload for kotlinx serialization,
 * mapping fields to explicit JSON key names.
 */
package com.taptap.sdk.login.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload type is nullable, so a message whose data is JSON null still decodes.
 */
@Serializable
data class CloudMessage<T>(
    val type: String,
    @SerialName("message_id")
    val messageId: String,
    val data: T?
) {
    @Serializable
    data class Config(
        @SerialName("package_name")
        val packageName: String,
        @SerialName("sdk_info")
        val sdkInfo: String,
        @SerialName("sdk_track_info")
        val sdkTrackInfo: String,
        @SerialName("CGPN")
        val cgpn: CGPNData,
    ) {
        /**
         * Holds the version strings listed under the login key.
         */
        @Serializable
        data class CGPNData(@SerialName("login") val supportedVersion: List<String>)
    }
}
