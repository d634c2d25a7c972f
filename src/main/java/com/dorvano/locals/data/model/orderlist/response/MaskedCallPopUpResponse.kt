/*
 * Describes a popup that Gson fills from JSON, with @SerializedName mapping each backing field to
 * a key. It also crosses Android Parcel boundaries: four strings first, then a presence flag and
 * the optional nested phone object.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaskedCallPopUpResponse(

        @field:SerializedName("popupType")
        val popupType: String,

        @field:SerializedName("title")
        val title: String,

        @field:SerializedName("text")
        val text: String,

        @field:SerializedName("callInfo")
        val callInfo: String?,

        @field:SerializedName("clientPhone")
        val clientPhone: ClientPhoneNumberResponse?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(popupType)
        writeString(title)
        writeString(text)
        writeString(callInfo)
        // A 0 or 1 flag precedes the nested object because no bytes are written for a null phone;
        // the reader checks the flag before calling ClientPhoneNumberResponse.CREATOR.
        if (clientPhone == null) {
            writeInt(0)
        } else {
            writeInt(1)
            clientPhone.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MaskedCallPopUpResponse> {
        /**
         * The first three reads are forced non-null with !! to match the non-null properties, so a
         * parcel holding null in any of those slots throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): MaskedCallPopUpResponse =
                MaskedCallPopUpResponse(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readInt().let { i: Int -> if (i == 0) null else ClientPhoneNumberResponse.CREATOR.createFromParcel(source) }
                )

        override fun newArray(size: Int): Array<MaskedCallPopUpResponse?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaskedCallPopUpResponse> = Creator()
    }
}
