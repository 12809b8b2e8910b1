/*
 * Legacy user profile for kotlinx.serialization; only email may be absent and then decodes to
 * null.
 */
package com.taptap.sdk.login.impl.data.model.legacy

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyProfile(
    val avatar: String,
    val name: String,
    val openid: String,
    val unionid: String,
    val email: String? = null
)
