/*
 * Builds random strings from a fixed 66-character alphabet, drawing with SecureRandom.
 */
package com.taptap.sdk.kit.internal.http

import java.security.SecureRandom

object TapHttpUtil {

    /**
     * The unreserved characters that RFC 7636 allows in a code_verifier.
     */
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    private val random = SecureRandom()

    /**
     * Each character is drawn on its own, uniformly; a length of 0 gives an empty string.
     */
    fun getRandomString(length: Int): String =
        String(CharArray(length) { CHARS[random.nextInt(CHARS.length)] })
}
