/*
 * Wraps an optional masked-call pop-up and parcels it by writing a presence flag before the nested
 * object's own data.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(

    @SerializedName("maskedCallPopUp") val maskedCallPopUp: MaskedCallPopUpResponse?
) : Parcelable {

    /**
     * Reads the flag first. A zero gives null, and any nonzero value means a
     * MaskedCallPopUpResponse follows and is read through its CREATOR.
     */
    private constructor(p: Parcel) : this(

        if (p.readInt() == 0) null else MaskedCallPopUpResponse.CREATOR.createFromParcel(p)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // Writes 0 to mark null. Otherwise it writes 1 and then the pop-up's own fields, which the
        // private constructor reads back after the flag.
        if (maskedCallPopUp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            maskedCallPopUp.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CancelOrderResponse> = object : Parcelable.Creator<CancelOrderResponse> {
            override fun createFromParcel(p: Parcel) = CancelOrderResponse(p)

            override fun newArray(size: Int): Array<CancelOrderResponse?> = arrayOfNulls(size)
        }
    }
}
