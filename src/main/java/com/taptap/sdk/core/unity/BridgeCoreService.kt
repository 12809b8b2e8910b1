/*
 * Declares the core SDK operations that the engine bridge exposes, marked with the
 * "BridgeCoreService" service name. Each method is labelled by the string in @EngineBridgeMethod,
 * and most parameters by the key in @EngineBridgeParams. Those strings, not the Kotlin names, are
 * what callers use, and they differ from the Kotlin names in places such as userId versus
 * "userID". Structured data such as properties travels as a single String rather than a map, and
 * most optional arguments default to null.
 */
package com.taptap.sdk.core.unity

import android.app.Activity
import com.taptap.sdk.kit.internal.enginebridge.IEngineBridgeService
import com.taptap.sdk.kit.internal.enginebridge.annotation.EngineBridgeMethod
import com.taptap.sdk.kit.internal.enginebridge.annotation.EngineBridgeParams
import com.taptap.sdk.kit.internal.enginebridge.annotation.EngineBridgeService

@EngineBridgeService("BridgeCoreService")
internal interface BridgeCoreService : IEngineBridgeService {
    @EngineBridgeMethod("init")
    fun init(
        activity: Activity,
        @EngineBridgeParams("coreOption")
        coreOption: String,
        @EngineBridgeParams("otherOptions")
        otherOptions: Array<String>,
    )

    @EngineBridgeMethod("setPlatformAndVersion")
    fun setPlatformAndVersion(
        @EngineBridgeParams("platform")
        platform: String,
        @EngineBridgeParams("version")
        version: String,
    )

    @EngineBridgeMethod("getDeviceId")
    fun getDeviceId(): String

    /**
     * Two overloads are both registered under the bridge name "setUserID". This one takes only
     * "userID", and the next one adds an optional "properties" string.
     */
    @EngineBridgeMethod("setUserID")
    fun setUserID(
        @EngineBridgeParams("userID")
        userId: String,
    )

    @EngineBridgeMethod("setUserID")
    fun setUserID(
        @EngineBridgeParams("userID")
        userId: String,
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("clearUser")
    fun clearUser()

    /**
     * The device, user and common-property methods that follow each take one nullable "properties"
     * string, which defaults to null when omitted.
     */
    @EngineBridgeMethod("deviceInitialize")
    fun deviceInitialize(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("deviceAdd")
    fun deviceAdd(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("deviceUpdate")
    fun deviceUpdate(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("userInitialize")
    fun userInitialize(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("userAdd")
    fun userAdd(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("userUpdate")
    fun userUpdate(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("addCommonProperties")
    fun addCommonProperties(
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    /**
     * Both "key" and "value" are nullable and default to null, so either may arrive absent.
     */
    @EngineBridgeMethod("addCommonProperty")
    fun addCommonProperty(
        @EngineBridgeParams("key")
        key: String? = null,
        @EngineBridgeParams("value")
        value: String? = null,
    )

    /**
     * "keys" is a nullable array of property names that defaults to null. clearAllCommonProperties
     * below takes no keys at all.
     */
    @EngineBridgeMethod("clearCommonProperties")
    fun clearCommonProperties(
        @EngineBridgeParams("keys")
        keys: Array<String>? = null,
    )

    @EngineBridgeMethod("clearCommonProperty")
    fun clearCommonProperty(
        @EngineBridgeParams("key")
        key: String? = null,
    )

    @EngineBridgeMethod("clearAllCommonProperties")
    fun clearAllCommonProperties()

    @EngineBridgeMethod("logEvent")
    fun logEvent(
        @EngineBridgeParams("name")
        name: String,
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    @EngineBridgeMethod("setOAID")
    fun setOAID(
        @EngineBridgeParams("oaid")
        oaid: String? = null,
    )

    @EngineBridgeMethod("logDeviceLoginEvent")
    fun logDeviceLoginEvent()

    /**
     * The language is passed as an Int rather than a string.
     */
    @EngineBridgeMethod("updateLanguage")
    fun updateLanguage(
        @EngineBridgeParams("language")
        language: Int,
    )

    /**
     * All arguments are optional. amount defaults to -1 when it is not supplied, and every string
     * argument defaults to null.
     */
    @EngineBridgeMethod("logPurchasedEvent")
    fun logPurchasedEvent(
        @EngineBridgeParams("orderID")
        orderID: String? = null,
        @EngineBridgeParams("productName")
        productName: String? = null,
        @EngineBridgeParams("amount")
        amount: Long = -1,
        @EngineBridgeParams("currencyType")
        currencyType: String? = null,
        @EngineBridgeParams("paymentMethod")
        paymentMethod: String? = null,
        @EngineBridgeParams("properties")
        properties: String? = null,
    )

    /**
     * The Kotlin parameter is named value, but the bridge passes it under the key "artifact".
     */
    @EngineBridgeMethod("setSDKArtifact")
    fun setSDKArtifact(
        @EngineBridgeParams("artifact")
        value: String,
    )
}
