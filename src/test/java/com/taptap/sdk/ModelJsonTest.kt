/*
 * Decodes and encodes several SDK model types with the same lenient Json setup that TapJson uses,
 * pinning their defaults, required fields and custom serializers. It covers empty objects falling
 * back to defaults, a legacy token whose scope string is split, a profile with an optional email
 * and a required name, a generic cloud message, a JSONObject carried as a JSON string, and ApiErr
 * lookup by its text.
 */
package com.taptap.sdk

import com.taptap.sdk.common.model.Image
import com.taptap.sdk.common.model.PinVideo
import com.taptap.sdk.common.model.Video
import com.taptap.sdk.common.model.VideoInfo
import com.taptap.sdk.common.network.throwable.ApiErr
import com.taptap.sdk.core.serialize.JSONObjectSerializer
import com.taptap.sdk.login.impl.data.model.CloudMessage
import com.taptap.sdk.login.impl.data.model.legacy.LegacyAccessToken
import com.taptap.sdk.login.impl.data.model.legacy.LegacyProfile
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelJsonTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun videosDecodeEmptyObjectsToDefaults() {
        // Every field of Video and PinVideo has a default, so {} decodes without error into values
        // built from defaults alone.
        assertEquals(Video(VideoInfo(0), Image()), json.decodeFromString<Video>("{}"))
        assertEquals(PinVideo(0, Image()), json.decodeFromString<PinVideo>("{}"))
        // The default ImageInfo has width -1, and that is the unknown size an absent info decodes
        // to.
        assertEquals(-1, json.decodeFromString<PinVideo>("{}").thumbnail.info.width)
    }

    @Test
    fun legacyTokenAndProfile() {
        val token = json.decodeFromString<LegacyAccessToken>(
            """{"kid":"k","access_token":"a","token_type":"mac","mac_key":"m","mac_algorithm":"hmac-sha-1",""" +
                """"scope":"public_profile  user_friends"}"""
        )
        // Two spaces between the scopes still leave no empty scope in the set.
        assertEquals(setOf("public_profile", "user_friends"), token.scopes)

        val profile = json.decodeFromString<LegacyProfile>("""{"avatar":"a","name":"n","openid":"o","unionid":"u"}""")
        // email has a default and comes out null when absent.
        assertEquals(null, profile.email)
        // Without name, decoding fails, so name has no default.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString<LegacyProfile>("""{"avatar":"a","openid":"o","unionid":"u"}""")
        }
    }

    @Test
    fun cloudMessageWithConfig() {
        val message = json.decodeFromString<CloudMessage<CloudMessage.Config>>(
            """{"type":"config","message_id":"m1","data":{"package_name":"p","sdk_info":"i","sdk_track_info":"t",""" +
                """"CGPN":{"login":["1","2"]}}}"""
        )
        assertEquals("m1", message.messageId)
        // The login list under CGPN arrives as cgpn.supportedVersion, and data is filled once the
        // object is present.
        assertEquals(listOf("1", "2"), message.data!!.cgpn.supportedVersion)
    }

    @Test
    fun jsonObjectTravelsAsItsText() {
        val text = json.encodeToString(JSONObjectSerializer, JSONObject().put("a", 1))
        // The JSONObject becomes a single JSON string holding its text, so the inner quotes come
        // out escaped as \".
        assertEquals("\"{\\\"a\\\":1}\"", text)
        assertEquals(1, json.decodeFromString(JSONObjectSerializer, text).getInt("a"))
        // Text holding an array is not an object, and the failure surfaces as JSONException rather
        // than SerializationException.
        assertThrows(JSONException::class.java) { json.decodeFromString(JSONObjectSerializer, "\"[1]\"") }
    }

    @Test
    fun apiErrFromText() {
        val defined = listOf(
            ApiErr.ERROR_SERVER_ERROR, ApiErr.ERROR_BUSINESS_ERROR, ApiErr.INVALID_TIME,
            ApiErr.INVALID_CLIENT, ApiErr.INVALID_REQUEST, ApiErr.INVALID_GRANT
        )
        for (err in defined) {
            // Each defined error maps back to itself from its own err text.
            assertEquals(err, ApiErr.from(err.err))
        }
        // Text that matches no defined error becomes UNKNOWN_ERROR carrying that text, and two
        // such values with the same text compare equal.
        assertEquals(ApiErr.UNKNOWN_ERROR("json parse error"), ApiErr.from("json parse error"))
        // Invalid_Grant also comes back as UNKNOWN_ERROR carrying its text, not as INVALID_GRANT.
        assertEquals(ApiErr.UNKNOWN_ERROR("Invalid_Grant"), ApiErr.from("Invalid_Grant"))
    }
}
