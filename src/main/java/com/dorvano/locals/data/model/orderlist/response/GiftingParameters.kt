/*
 * Carries receiver and sender details for a gift and moves them through an Android Parcel as five
 * nullable strings.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable

data class GiftingParameters(

        val receiverName: String?,

        val receiverGSM: String?,

        val receiverCallPin: String?,

        val giftingNote: String?,

        val senderName: String?

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written by position only, receiverName first and senderName last; Creator reads
     * in this same sequence, so reordering either side alone would swap receiver and sender data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(receiverName)
        writeString(receiverGSM)
        writeString(receiverCallPin)
        writeString(giftingNote)
        writeString(senderName)
    }

    class Creator : Parcelable.Creator<GiftingParameters> {
        /**
         * Each readString may return null, which the nullable constructor parameters accept
         * without checks.
         */
        override fun createFromParcel(source: Parcel): GiftingParameters =
                GiftingParameters(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<GiftingParameters?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingParameters> = Creator()
    }
}
