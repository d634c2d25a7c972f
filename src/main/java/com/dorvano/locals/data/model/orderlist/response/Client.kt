/*
 * Carries an order's client details across Parcel boundaries, with a nested DeliveryAddress. The
 * Parcel constructor reads fields in the same order writeToParcel writes them. writeNullable
 * writes each nullable Parcelable field as a presence flag followed by the value, and the
 * constructor reads it back by testing that flag.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.Location

data class Client(
    val name: String?,
    val location: Location?,
    val clientPhoneNumber: String?,
    val deliveryAddress: DeliveryAddress?,
    val clientPhone: ClientPhoneNumberResponse?,
    val contactPhone: ClientPhoneNumberResponse?
) : Parcelable {

    /**
     * Each flag read must come before its value. A 0 yields null and consumes nothing more, so the
     * next read belongs to the following field. Reordering these reads would misalign every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClientPhoneNumberResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClientPhoneNumberResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeNullable(location, flags)
        parcel.writeString(clientPhoneNumber)
        parcel.writeNullable(deliveryAddress, flags)
        parcel.writeNullable(clientPhone, flags)
        parcel.writeNullable(contactPhone, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Holds five nullable strings. readString and writeString carry null as well, so no presence
     * flags are needed here.
     */
    data class DeliveryAddress(
        val address: String?,
        val aptNo: String?,
        val floor: String?,
        val doorNo: String?,
        val description: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(aptNo)
            parcel.writeString(floor)
            parcel.writeString(doorNo)
            parcel.writeString(description)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
            override fun createFromParcel(parcel: Parcel): DeliveryAddress = DeliveryAddress(parcel)

            override fun newArray(size: Int): Array<DeliveryAddress?> = arrayOfNulls(size)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up. It also hosts writeNullable, which Courier imports.
     */
    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client = Client(parcel)

        override fun newArray(size: Int): Array<Client?> = arrayOfNulls(size)

        /** A presence flag, 0 for null or 1 followed by the value, as ArtisanOrder writes its own. */
        internal fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
            // The flag must stay 0 for null and 1 otherwise, since the readers here test only for
            // 0.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                value.writeToParcel(this, flags)
            }
        }
    }
}
