/*
 * The exception login callbacks receive in onFail, carrying only a message.
 */
package com.taptap.sdk.kit.internal.exception

class TapTapException(message: String) : Exception(message)
