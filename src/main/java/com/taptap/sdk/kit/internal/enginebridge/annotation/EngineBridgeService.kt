package com.taptap.sdk.kit.internal.enginebridge.annotation

/**
 * The name under which the engine finds the service.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EngineBridgeService(val value: String)
