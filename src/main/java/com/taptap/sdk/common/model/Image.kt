package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to an empty url and an unknown size.
 */
@Serializable
data class Image(
    val url: String = "",
    val info: ImageInfo = ImageInfo(),
)
