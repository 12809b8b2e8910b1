/*
 * The outcome that onSuccess hands back; only the token may be null.
 */
package com.taptap.sdk.login.impl.data.model

import com.taptap.sdk.login.AccessToken

data class LoginResponse(
    val state: String,
    val token: AccessToken?,
    val code: String,
    val error: String,
    val cancel: Boolean,
    val serverUri: String
)
