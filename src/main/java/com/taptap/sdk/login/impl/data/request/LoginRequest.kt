/*
 * Holds the fields of a login request body, serialized by kotlinx.serialization.
 */
package com.taptap.sdk.login.impl.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys are the SerialName values, or the property name for code and info.
 */
@Serializable
internal data class LoginRequest(
    val code: String,
    @SerialName("code_verifier")
    val codeVerifier: String,
    @SerialName("redirect_uri")
    val redirectUri: String,
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("session_type")
    val sessionType: String,
    val info: String
)
