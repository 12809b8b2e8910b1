/*
 * Defines a closed set of cloud game failures, each a Throwable carrying a message and an optional
 * cause, so callers can match every case with an exhaustive when.
 */
package com.taptap.sdk.login.impl.exception

sealed class CloudGameException(
    override val message: String,
    override val cause: Throwable? = null
) : Throwable() {
    class ServiceDisconnected(message: String = "Cloud game service disconnected") : CloudGameException(message)
    class InitializeFailed(message: String = "Cloud game initialize failed", cause: Throwable? = null) : CloudGameException(message, cause)
    class LoginFailed(message: String = "Cloud game login failed", cause: Throwable? = null) : CloudGameException(message, cause)
    class ReceiptFailed(message: String = "Cloud game receipt message failed", cause: Throwable? = null) : CloudGameException(message, cause)
    /**
     * The message embeds the rejected version string, and this case takes no cause.
     */
    class UnsupportedVersion(version: String) : CloudGameException("Cloud game protocol version: $version is not supported")
}
