/*
 * Derives a PKCE code challenge from a verifier.
 */
package com.taptap.sdk.login.impl.utils

import android.util.Base64
import java.security.MessageDigest

object CodeUtil {

    /**
     * PKCE S256 (RFC 7636 section 4.2): base64url of the SHA-256 of the verifier, without padding.
     */
    fun getCodeChallenge(verifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        // The 32-byte digest would be 44 base64 characters ending in =; NO_PADDING leaves 43, and
        // NO_WRAP stops Android's Base64 from appending a newline.
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
