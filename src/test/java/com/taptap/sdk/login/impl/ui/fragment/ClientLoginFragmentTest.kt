/*
 * Runs ClientLoginFragment inside a Robolectric host activity and plays the other app's side by
 * hand. launch adds the fragment, which starts an Intent for a result, and the test reads that
 * Intent's action and request bundle. answer then delivers a result through the host's
 * onActivityResult back to the fragment. Recorder keeps every callback, so each test checks both
 * which outcome was reported and what came with it. The last two tests check the request's Parcel
 * round trip and the code challenge on their own.
 */
package com.taptap.sdk.login.impl.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.impl.data.model.Actions
import com.taptap.sdk.login.impl.data.model.LoginRequest
import com.taptap.sdk.login.impl.data.model.LoginResponse
import com.taptap.sdk.login.impl.utils.CodeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientLoginFragmentTest {

    /** The caller's Activity, forwarding results to the fragment as the fragment asks. */
    class HostActivity : Activity() {
        /**
         * Set in launch before any result arrives; a result arriving earlier would throw on the
         * uninitialized lateinit.
         */
        lateinit var fragment: ClientLoginFragment

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private class Recorder : TapFragmentLoginCallback {
        /**
         * Only names, in order, so a test can check that exactly one callback fired and which one.
         */
        val calls = mutableListOf<String>()
        var response: LoginResponse? = null
        var request: LoginRequest? = null

        override fun onSuccess(request: LoginRequest?, response: LoginResponse?) {
            calls += "success"
            this.request = request
            this.response = response
        }

        override fun onCancel(request: LoginRequest?) {
            calls += "cancel"
            this.request = request
        }

        override fun onFail(exception: TapTapException) {
            // The message is part of the entry, so failures with different messages stay apart.
            calls += "fail:" + exception.message
        }
    }

    /**
     * The scopes come as one space-separated string, the form SetAsStringSerializer reads.
     */
    private val tokenJson = """{"kid":"k1","access_token":"at","token_type":"mac","mac_key":"mk",""" +
        """"mac_algorithm":"hmac-sha-1","scope":"public_profile user_friends"}"""

    /**
     * CN by default, which selects Actions.CN's action; preApproved true shows up in the request's
     * extra JSON.
     */
    private fun request(region: RegionType = RegionType.CN) = LoginRequest(
        state = "st", clientId = "cid", scopes = listOf("public_profile"), versionCode = "1",
        regionType = region, preApproved = true, loginType = "tap", sessionId = "sid", screenOrientation = 1
    )

    private val recorder = Recorder()
    private val request = request()
    private lateinit var activity: HostActivity
    private lateinit var started: Intent

    private fun launch() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.fragment = ClientLoginFragment.newInstance(request, recorder)
        // commitNow attaches the fragment before the next line, so the Intent it starts for a
        // result is already recorded on the shadow.
        activity.fragmentManager.beginTransaction().add(android.R.id.content, activity.fragment).commitNow()
        // Kept so that answer can reply to this exact Intent with the request code it was started
        // under.
        started = shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun answer(resultCode: Int, response: Bundle?) {
        // A null response leaves the extra out, so the fragment sees a result with no response
        // bundle.
        val data = Intent().apply { if (response != null) putExtra("com.taptap.sdk.response", response) }
        shadowOf(activity).receiveResult(started, resultCode, data)
    }

    @Test
    fun loginThroughClientAppGivesTheDecodedToken() {
        launch()
        // Region CN chose the CN action.
        assertEquals(Actions.CN.action, started.action)
        val args = started.getBundleExtra("com.taptap.sdk.request")!!
        assertEquals("cid", args.getString("com.taptap.sdk.request.client_id"))
        // The code challenge must be CodeUtil's S256 of this request's own verifier.
        assertEquals(CodeUtil.getCodeChallenge(request.codeVerifier), args.getString("com.taptap.sdk.request.code_challenge"))
        // preApproved true is sent as extra JSON with preapproved set to 1.
        assertEquals("""{"preapproved":1}""", args.getString("com.taptap.sdk.request.extra"))

        answer(Activity.RESULT_OK, Bundle().apply {
            putString("com.taptap.sdk.response.state", "st")
            putString("com.taptap.sdk.response.code", "the-code")
            putString("com.taptap.sdk.response.token", tokenJson)
        })
        // Exactly one success, carrying this same request and a response built from the bundle.
        assertEquals(listOf("success"), recorder.calls)
        assertEquals(request, recorder.request)
        val response = recorder.response!!
        assertEquals("the-code", response.code)
        assertEquals("at", response.token!!.accessToken)
        // The token's scope string was split into two scopes.
        assertEquals(setOf("public_profile", "user_friends"), response.token!!.scopes)
    }

    @Test
    fun undecodableTokenFallsBackToTheParcelledOne() {
        launch()
        val parcelled = AccessToken("k2", "pt", "mac", "mk", "hmac-sha-1", setOf("basic_info"))
        answer(Activity.RESULT_OK, Bundle().apply {
            putString("com.taptap.sdk.response.state", "st")
            // Text that is not JSON gives no token, so the parcelled token is expected instead.
            putString("com.taptap.sdk.response.token", "not json")
            putParcelable("com.taptap.sdk.response.token.parcel", parcelled)
        })
        assertEquals(parcelled, recorder.response!!.token)
    }

    @Test
    fun responseWithoutStateIsNull() {
        launch()
        // Without a state, onSuccess still fires, but its response is null.
        answer(Activity.RESULT_OK, Bundle().apply { putString("com.taptap.sdk.response.code", "c") })
        assertEquals(listOf("success"), recorder.calls)
        assertNull(recorder.response)
    }

    @Test
    fun cancelFailAndForeignResults() {
        launch()
        // RESULT_CANCELED with no data reports a cancel.
        answer(Activity.RESULT_CANCELED, null)
        // RESULT_OK with no response bundle fails with "Fail to login".
        answer(Activity.RESULT_OK, null)
        // RESULT_FIRST_USER with an empty response bundle fails with the same message.
        answer(Activity.RESULT_FIRST_USER, Bundle())
        // Request code 11 adds no callback, as the three-entry list below shows.
        activity.fragment.onActivityResult(11, Activity.RESULT_OK, null)
        assertEquals(listOf("cancel", "fail:Fail to login", "fail:Fail to login"), recorder.calls)
        // Only the cancel receives a request here, and it is this same one.
        assertEquals(request, recorder.request)
    }

    @Test
    fun requestSurvivesAParcelRoundTrip() {
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // Reading starts from the current position, which is at the end after writing, so it goes
        // back to 0 first.
        parcel.setDataPosition(0)
        val copy = LoginRequest.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(request, copy)
        // The verifier is checked on its own as well, at the 128 characters the test expects.
        assertEquals(128, copy.codeVerifier.length)
    }

    @Test
    fun codeChallengeIsRfc7636AppendixB() {
        // SHA-256 gives 32 bytes, which base64 writes as 44 characters ending in =; the expected
        // 43 characters show no padding, and the - shows the URL-safe alphabet.
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            CodeUtil.getCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk")
        )
    }
}
