/*
 * Serializable video pairing VideoInfo with an Image thumbnail; missing fields get
 * default-constructed instances.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val info: VideoInfo = VideoInfo(),
    val thumbnail: Image = Image(),
)
