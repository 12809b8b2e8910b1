/*
 * Runs one login round trip through another app and reports the outcome to a
 * TapFragmentLoginCallback. newInstance puts the LoginRequest in the arguments and keeps the
 * callback only in a field, never in a bundle. onViewCreated turns the request into a flat Bundle
 * of extras and starts an implicit intent for result on the host activity. onActivityResult maps
 * the result code and response Bundle to onSuccess, onCancel or onFail. onSaveInstanceState writes
 * the request back out, so a recreated fragment can recover it without launching a second login.
 */
package com.taptap.sdk.login.impl.ui.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.R
import com.taptap.sdk.login.impl.data.model.Actions
import com.taptap.sdk.login.impl.data.model.LoginRequest
import com.taptap.sdk.login.impl.data.model.LoginResponse
import com.taptap.sdk.login.impl.utils.CodeUtil

class ClientLoginFragment : Fragment() {

    companion object {

        /**
         * REQUEST_CODE tags the launched intent so that onActivityResult can skip results from any
         * other request.
         */
        private const val REQ_KEY_REQUEST = "com.taptap.sdk.request"
        private const val KEY_RESPONSE = "com.taptap.sdk.response"
        private const val REQUEST_CODE = 10

        private fun encodeExtra(request: LoginRequest): String? {
            // Packs the flag as an integer in a one-key JSON map; for example, preApproved true
            // maps "preapproved" to 1.
            val value = mapOf("preapproved" to if (request.preApproved) 1 else 0)
            return TapJson.encodeToString(value)
        }

        /**
         * Returns null when the token key is absent. The parcelled token is read only when the
         * string key exists but is empty or does not decode, so an empty string skips JSON
         * decoding altogether.
         */
        private fun convertAsAccessToken(bundle: Bundle): AccessToken? {
            val tokenStr = bundle.getString("com.taptap.sdk.response.token")
            var token: AccessToken? = null
            if (tokenStr != null) {
                if (tokenStr.isNotEmpty()) {
                    token = TapJson.decodeFromString<AccessToken>(tokenStr)
                }
                // Falls back to the parcelled token when the JSON one can't be decoded
                if (token == null) {
                    token = bundle.getParcelable("com.taptap.sdk.response.token.parcel")
                }
            }
            return token
        }

        fun newInstance(
            request: LoginRequest,
            callback: TapFragmentLoginCallback?
        ): ClientLoginFragment =
            ClientLoginFragment().apply {
                // The request goes in the arguments so it outlives recreation, while the callback
                // set below is lost if the fragment is rebuilt.
                arguments = Bundle().apply {
                    putParcelable("com_taptap_sdk_login_request", request)
                }
                this.callback = callback
            }
    }

    private var callback: TapFragmentLoginCallback? = null
    private var request: LoginRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request = arguments?.getParcelable<LoginRequest>("com_taptap_sdk_login_request")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.activty_tap_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Prefers the arguments and falls back to the saved state, which onSaveInstanceState fills
        // from the same key.
        request = arguments.getParcelable<LoginRequest>("com_taptap_sdk_login_request")
            ?: savedInstanceState?.getParcelable("com_taptap_sdk_login_request")
        // On recreation a launch has already happened, so leaving here keeps the login screen from
        // opening twice.
        if (savedInstanceState != null) return
        val request = request ?: return
        // The region type of the request chooses which intent action is fired.
        val intent = Intent(Actions.from(request.regionType).action)
        intent.putExtra(REQ_KEY_REQUEST, convertAsBundle(request))
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK with no response bundle is reported as a failure, not a success.
                val responseArgs = data?.getBundleExtra(KEY_RESPONSE)
                if (responseArgs == null) {
                    callback?.onFail(TapTapException("Fail to login"))
                } else {
                    // convertAsResponse returns null when the state is missing, and success is
                    // still reported in that case with a null response.
                    callback?.onSuccess(request, convertAsResponse(responseArgs))
                }
            }

            Activity.RESULT_CANCELED -> {
                callback?.onCancel(request)
            }

            else -> {
                callback?.onFail(TapTapException("Fail to login"))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when the request is null, and the fallback in onViewCreated then finds
        // nothing.
        request?.let {
            outState.putParcelable("com_taptap_sdk_login_request", it)
        }
    }

    /**
     * Only the code challenge derived from codeVerifier is sent, so the verifier itself never
     * leaves this process.
     */
    private fun convertAsBundle(request: LoginRequest): Bundle =
        Bundle().apply {
            putString("com.taptap.sdk.request.client_id", request.clientId)
            putString("com.taptap.sdk.request.state", request.state)
            putStringArray("com.taptap.sdk.request.permissions", request.scopes.toTypedArray())
            putString("com.taptap.sdk.request.sdk_version", request.versionCode)
            putString("com.taptap.sdk.request.info", request.info)
            putString("com.taptap.sdk.request.track_info", request.trackInfo)
            putString("com.taptap.sdk.request.extra", encodeExtra(request))
            putString("com.taptap.sdk.request.login_version", request.loginVersion)
            putString("com.taptap.sdk.request.response_type", request.responseType)
            putString("com.taptap.sdk.request.redirect_uri", request.redirectUri)
            putString("com.taptap.sdk.request.code_challenge", CodeUtil.getCodeChallenge(request.codeVerifier))
            putString("com.taptap.sdk.request.code_challenge_method", request.codeChallengeMethod)
        }

    private fun convertAsResponse(bundle: Bundle): LoginResponse? {
        // The state is the only required field; other missing strings become "" and cancel
        // defaults to false.
        val state = bundle.getString("com.taptap.sdk.response.state") ?: return null
        return LoginResponse(
            state,
            convertAsAccessToken(bundle),
            bundle.getString("com.taptap.sdk.response.code") ?: "",
            bundle.getString("com.taptap.sdk.response.error") ?: "",
            bundle.getBoolean("com.taptap.sdk.response.cancel", false),
            bundle.getString("com.taptap.sdk.response.server_uri") ?: ""
        )
    }
}
