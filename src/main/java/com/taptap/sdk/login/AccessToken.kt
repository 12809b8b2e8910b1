/*
 * Holds the token a login returns and moves it two ways: as JSON through kotlinx.serialization,
 * with snake_case names and the scopes as one space-separated string, and between components as a
 * Parcel. writeToParcel writes five strings and then the scopes as a list, and Creator reads them
 * back in that order and turns the list back into a set.
 */
package com.taptap.sdk.login

import android.os.Parcel
import android.os.Parcelable
import com.taptap.sdk.login.api.SetAsStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    val kid: String,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("mac_key")
    val macKey: String,
    @SerialName("mac_algorithm")
    val macAlgorithm: String,
    @SerialName("scope")
    @Serializable(with = SetAsStringSerializer::class)
    val scopes: Set<String>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = Creator()
    }

    class Creator : Parcelable.Creator<AccessToken> {
        override fun createFromParcel(parcel: Parcel): AccessToken {
            // Each !! throws if a slot reads back null, so only a parcel laid out by writeToParcel
            // rebuilds cleanly.
            return AccessToken(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!.toSet()
            )
        }

        override fun newArray(size: Int): Array<AccessToken?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same order as createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.kid)
        dest.writeString(this.accessToken)
        dest.writeString(this.tokenType)
        dest.writeString(this.macKey)
        dest.writeString(this.macAlgorithm)
        dest.writeStringList(this.scopes.toList())
    }
}
