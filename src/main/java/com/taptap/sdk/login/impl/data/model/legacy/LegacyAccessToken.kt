/*
 * Legacy token record for kotlinx.serialization, mapping snake_case keys to properties and passing
 * scope through SetAsStringSerializer into a set.
 */
package com.taptap.sdk.login.impl.data.model.legacy

import com.taptap.sdk.login.api.SetAsStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
internal data class LegacyAccessToken(
    val kid: String,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("mac_key")
    val macKey: String,
    @SerialName("mac_algorithm")
    val macAlgorithm: String,
    @SerialName("scope")
    @Serializable(with = SetAsStringSerializer::class)
    val scopes: Set<String>
)
