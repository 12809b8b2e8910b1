/*
 * Serializable image dimensions; a missing width or height decodes as -1.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageInfo(
    val width: Int = -1,
    val height: Int = -1,
)
