/*
 * Maps each RegionType to the Intent action used to start the login.
 */
package com.taptap.sdk.login.impl.data.model

import com.taptap.sdk.initializer.api.model.RegionType

/**
 * The Intent action that the client app answers for each region.
 */
enum class Actions(val action: String) {
    CN("com.taptap.sdk.action.LOGIN"),
    IO("com.taptap.global.sdk.action.LOGIN");

    companion object {
        fun from(regionType: RegionType): Actions =
            when (regionType) {
                RegionType.CN -> CN
                RegionType.IO -> IO
            }
    }
}
