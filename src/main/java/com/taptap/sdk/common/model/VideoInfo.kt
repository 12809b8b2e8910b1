package com.taptap.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding JSON without a "duration" key yields a duration of 0.
 */
@Serializable
data class VideoInfo(
    @SerialName("duration")
    val duration: Long = 0,
)
