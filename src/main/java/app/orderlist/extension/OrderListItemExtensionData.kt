/*
 * Bundles what an order list row extension displays: text and content blocks, up to three optional
 * buttons, cancel state, a verification date, a gifting flag and three progress values. Equality
 * and hashing are written by hand so they cover only the descriptive fields, while toString still
 * prints everything. The nested texts, contents and button classes supply their own value
 * equality, which these comparisons depend on.
 */
package app.orderlist.extension

import com.dorvano.locals.ui.view.customview.orderlistextension.OrderCancelable
import progress.data.CustomProgressData

class OrderListItemExtensionData(val texts: OrderListItemExtensionsTexts?,
                                 val contents: OrderListItemExtensionsContents?,
                                 val isTypeActive: Boolean,
                                 val orderCancelable: OrderCancelable,
                                 val verifyDate: String?,
                                 val extButton1: OrderListItemExtensionsButtonData?,
                                 val extButton2: OrderListItemExtensionsButtonData?,
                                 val extButton3: OrderListItemExtensionsButtonData?,
                                 val verifyProgress: CustomProgressData,
                                 val prepareProgress: CustomProgressData,
                                 val totalProgress: CustomProgressData,
                                 val isGifting: Boolean?) {

    // Progress values are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        // Null or any other type falls through to false; there is no identity shortcut, so an
        // instance equals itself by comparing its own fields.
        if (other is OrderListItemExtensionData) {
            // Nullable fields compare with Kotlin ==, so two nulls in the same slot match, and
            // orderCancelable compares by whatever equals OrderCancelable defines.
            return texts == other.texts
                    && contents == other.contents
                    && isTypeActive == other.isTypeActive
                    && orderCancelable == other.orderCancelable
                    && verifyDate == other.verifyDate
                    && extButton1 == other.extButton1
                    && extButton2 == other.extButton2
                    && extButton3 == other.extButton3
                    && isGifting == other.isGifting
        }

        return false
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + hash, with null counting as 0, over the same fields
        // equals checks, so equal instances hash alike; e.g. null texts and contents leave 0, then
        // a true isTypeActive adds Boolean's 1231.
        var result = texts?.hashCode() ?: 0
        result = 31 * result + (contents?.hashCode() ?: 0)
        result = 31 * result + isTypeActive.hashCode()
        result = 31 * result + orderCancelable.hashCode()
        result = 31 * result + (verifyDate?.hashCode() ?: 0)
        result = 31 * result + (extButton1?.hashCode() ?: 0)
        result = 31 * result + (extButton2?.hashCode() ?: 0)
        result = 31 * result + (extButton3?.hashCode() ?: 0)
        // A null isGifting hashes to 0 while false hashes to 1237, matching equals, which also
        // keeps null and false apart.
        result = 31 * result + (isGifting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels differ from property names: texts prints as textExtTitle, contents as
        // textExtContent and orderCancelable as isOrderCancelable.
        return "OrderListItemExtensionData(textExtTitle=$texts, " +
                "textExtContent=$contents, isTypeActive=$isTypeActive, isOrderCancelable=$orderCancelable" +
                ", verifyDate=$verifyDate, extButton1=$extButton1, extButton2=$extButton2, extButton3=$extButton3, verifyProgress=$verifyProgress, " +
                "prepareProgress=$prepareProgress, totalProgress=$totalProgress, isGifting=$isGifting)"
    }
}
