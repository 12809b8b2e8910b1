/*
 * Reports a login fragment's outcome: success and cancel hand back the request, while failure
 * hands back only a TapTapException.
 */
package com.taptap.sdk.login.impl.ui.fragment

import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.impl.data.model.LoginRequest
import com.taptap.sdk.login.impl.data.model.LoginResponse

interface TapFragmentLoginCallback {
    fun onSuccess(request: LoginRequest?, response: LoginResponse?)

    fun onCancel(request: LoginRequest?)

    fun onFail(exception: TapTapException)
}
