/*
 * Holds whether a shop can open, a list of integer message codes and an optional ApiResult, and
 * moves them through a Parcel by hand. canOpenErrors turns the codes into CanOpenErrorType values
 * on each access: for message [3, 42] it gives [SHOP_ACTIVE_PRODUCTS_ERROR, null].
 */
package com.dorvano.locals.data.model.shop.response

import android.os.Parcel
import android.os.Parcelable
import app.api.result.ApiResult

data class CanOpenResponse(
    val shopCanOpen: Boolean = false,
    val message: List<Int>? = null,
    val result: ApiResult? = null,
) : Parcelable {

    // Maps each message code to its error type, or null when no type matches
    val canOpenErrors: List<CanOpenErrorType?>?
        get() = message?.map { errorMessageType ->
            CanOpenErrorType.values().firstOrNull { it.num == errorMessageType }
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CanOpenResponse> {
            override fun createFromParcel(parcel: Parcel): CanOpenResponse {
                // The boolean travels as an int, 1 for true and 0 for false, as writeToParcel
                // stores it.
                val shopCanOpen = parcel.readInt() != 0
                // A zero flag marks a null message list
                val message = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                }
                // The result is read last with readValue, mirroring writeValue in writeToParcel;
                // the class loader lets the parcel locate ApiResult's class.
                return CanOpenResponse(
                    shopCanOpen,
                    message,
                    parcel.readValue(CanOpenResponse::class.java.classLoader) as ApiResult?
                )
            }

            override fun newArray(size: Int): Array<CanOpenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shopCanOpen) 1 else 0)
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(message.size)
            message.forEach { parcel.writeInt(it) }
        }
        parcel.writeValue(result)
    }

}
