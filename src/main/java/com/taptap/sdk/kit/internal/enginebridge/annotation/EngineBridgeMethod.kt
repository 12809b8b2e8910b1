package com.taptap.sdk.kit.internal.enginebridge.annotation

/**
 * The name under which the engine calls the method.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class EngineBridgeMethod(val value: String)
