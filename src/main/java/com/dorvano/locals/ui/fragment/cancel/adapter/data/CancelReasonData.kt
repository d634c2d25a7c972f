/*
 * CancelReasonData is a parcelable UI model for one cancel reason, built from an
 * ArtisanOrderCancelOption. Its checks compare id against fixed strings and actionType against a
 * fixed number.
 */
package com.dorvano.locals.ui.fragment.cancel.adapter.data

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderCancelOption

data class CancelReasonData(
    val id: String?,
    val text: String?,
    val message: String?,
    val actionType: Int?
) : Parcelable {

    /**
     * This and the other id checks are true only when id equals the fixed string exactly, so a
     * null id gives false.
     */
    fun isPrimaryReason() = id == "643e2ec2d795e13c457ee761"

    fun isSpecialAction() = actionType == 3

    fun isOtherReason() = id == "5c5b49a768f6a45d427f0a8e"

    fun isCallReason() = id == "630fc307db0dead53c45fb18"

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: id, text, message, then the
     * actionType flag and value. Reordering either side would misread every field after the
     * change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(message)
        // Presence flag first, then the value when present
        if (actionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(actionType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReasonData> = object : Parcelable.Creator<CancelReasonData> {
            override fun createFromParcel(parcel: Parcel) = CancelReasonData(
                id = parcel.readString(),
                text = parcel.readString(),
                message = parcel.readString(),
                actionType = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<CancelReasonData?> = arrayOfNulls(size)
        }

        /**
         * The option's title goes into text, while id, message and actionType are copied under the
         * same names.
         */
        fun fromArtisanOption(artisanOrderCancelOption: ArtisanOrderCancelOption): CancelReasonData {
            return CancelReasonData(
                id = artisanOrderCancelOption.id,
                text = artisanOrderCancelOption.title,
                message = artisanOrderCancelOption.message,
                actionType = artisanOrderCancelOption.actionType
            )
        }
    }
}
