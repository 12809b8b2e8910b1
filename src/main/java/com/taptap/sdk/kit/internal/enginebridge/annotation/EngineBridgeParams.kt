package com.taptap.sdk.kit.internal.enginebridge.annotation

/**
 * The name under which the engine passes the argument.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class EngineBridgeParams(val value: String)
