/*
 * Packs a LanguageTextList and a LanguageText into an Android Parcel and rebuilds them, leaving
 * the byte layout of each field to that type's own writeToParcel and CREATOR.
 */
package com.dorvano.locals.data.model.orderlist.response

import android.os.Parcel
import android.os.Parcelable
import com.dorvano.locals.data.model.common.LanguageText
import com.dorvano.locals.data.model.common.LanguageTextList

data class DisplayInfo(
        val options: LanguageTextList,

        val title: LanguageText
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Options go in before title, and Creator reads them back in the same order; the Parcel holds
     * no field names, so changing one side alone would feed title bytes to the list reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        options.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DisplayInfo> {
        override fun createFromParcel(source: Parcel): DisplayInfo =
                DisplayInfo(
                        LanguageTextList.CREATOR.createFromParcel(source),
                        LanguageText.CREATOR.createFromParcel(source)
                )

        override fun newArray(size: Int): Array<DisplayInfo?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayInfo> = Creator()
    }
}
