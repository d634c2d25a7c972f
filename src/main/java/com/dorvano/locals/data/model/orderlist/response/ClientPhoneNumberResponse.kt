/*
 * Parcels a phone number and its code as two nullable strings, written and read in the same order,
 * number first, then code. readString returns null where null was written.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class ClientPhoneNumberResponse(val phoneNumber: String?, val code: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(code)
    }

    /**
     * No file descriptors are written, so describeContents reports 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientPhoneNumberResponse> {
        override fun createFromParcel(parcel: Parcel): ClientPhoneNumberResponse = ClientPhoneNumberResponse(parcel)

        override fun newArray(size: Int): Array<ClientPhoneNumberResponse?> = arrayOfNulls(size)
    }
}
