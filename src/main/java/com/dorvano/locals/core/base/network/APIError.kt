/*
 * Error body from the API, mapped by Gson, with Parcelable written by hand so it can be passed
 * between Android components. toError turns it into the app's Error with the General type.
 */
package com.dorvano.locals.core.base.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class APIError(

    @SerializedName("code")
    var code: Int?,

    @SerializedName("error")
    var error: String?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("messageId")
    var messageId: Int?,
) : Parcelable {

    /**
     * Each nullable Int is written as a flag (0 for null, 1 for present), and the value follows
     * only when present. Strings go directly through writeString. For example, code 404 with a
     * null messageId writes 1, 404, error, message, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code!!)
        }
        out.writeString(error)
        out.writeString(message)
        if (messageId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(messageId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<APIError> {
        /**
         * This must read fields in the same order as writeToParcel. The flag is read first, and
         * the second readInt happens only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): APIError {
            return APIError(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<APIError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APIError> = Creator()
    }
}

fun APIError.toError(): Error {
    return Error(this.code, this.error, this.message, this.messageId, ErrorType.General)
}
