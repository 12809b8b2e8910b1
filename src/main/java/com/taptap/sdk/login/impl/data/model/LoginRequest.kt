/*
 * Carries the parameters of a login authorization request and lets it pass between Android
 * components as a Parcelable. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back by position in that same order, so any field change
 * must be made in both places.
 */
package com.taptap.sdk.login.impl.data.model

import android.os.Parcel
import android.os.Parcelable
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.http.TapHttpUtil

/**
 * The codeVerifier default is a new 128-character random string for each construction.
 * createFromParcel passes the written value explicitly, so a parceled copy keeps the same
 * verifier.
 */
data class LoginRequest(
  val state: String,
  val clientId: String,
  val scopes: List<String>,
  val versionCode: String,
  val info: String = "",
  var trackInfo: String = "",
  val regionType: RegionType,
  val preApproved: Boolean = false,
  val phoneVerifyToken: String? = null,
  val preferredLoginType: String? = null,
  val loginVersion: String = "1",
  val responseType: String = "code",
  val redirectUri: String = "tapoauth://authorize",
  val codeVerifier: String = TapHttpUtil.getRandomString(128),
  val codeChallengeMethod: String = "S256",
  val isAuth: Boolean = false,
  val loginType: String,
  val sessionId: String,
  val screenOrientation: Int
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LoginRequest> = Creator()
  }

  class Creator : Parcelable.Creator<LoginRequest> {
    override fun createFromParcel(parcel: Parcel): LoginRequest {
      // Only phoneVerifyToken and preferredLoginType may come back null. The !! reads fail only if
      // the stream is out of step with writeToParcel.
      return LoginRequest(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        RegionType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<LoginRequest?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.state)
    dest.writeString(this.clientId)
    dest.writeStringList(this.scopes)
    dest.writeString(this.versionCode)
    dest.writeString(this.info)
    dest.writeString(this.trackInfo)
    // The enum is stored by name and restored with valueOf, so renaming a constant breaks reading.
    dest.writeString(this.regionType.name)
    // true is written as 1 and read back as readInt() != 0.
    dest.writeInt(if (preApproved) 1 else 0)
    dest.writeString(this.phoneVerifyToken)
    dest.writeString(this.preferredLoginType)
    dest.writeString(this.loginVersion)
    dest.writeString(this.responseType)
    dest.writeString(this.redirectUri)
    dest.writeString(this.codeVerifier)
    dest.writeString(this.codeChallengeMethod)
    dest.writeInt(if (isAuth) 1 else 0)
    dest.writeString(this.loginType)
    dest.writeString(this.sessionId)
    dest.writeInt(this.screenOrientation)
  }


}
