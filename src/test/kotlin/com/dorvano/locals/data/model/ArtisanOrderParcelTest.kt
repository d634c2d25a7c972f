/*
 * Reads one order from a JSON list response with Gson, writes it to a Parcel and reads it back.
 * The copy must equal the original. The test then spot-checks nested fields: client, courier,
 * packaging, shelf ids, and the count and price derived from the update history. The JSON fills
 * nested objects, maps and lists, so nested Parcelable types are written too.
 */
package com.dorvano.locals.data.model

import android.os.Parcel
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** An order as the server sends it, read with Gson and handed on through a Parcel as the order screens do. */
@RunWith(RobolectricTestRunner::class)
class ArtisanOrderParcelTest {

    /**
     * The single product has id p1. The history entry names orderProductId p1, so it applies to
     * that product.
     */
    private val json = """
        {"totalPrice": 42.5, "artisanOrders": [{
          "id": "o1", "status": 400, "confirmationId": "C-7", "clientNote": "ring twice", "doNotKnock": true,
          "totalPrice": 42.5, "checkoutDate": "2026-12-16T10:00:00", "deliveryType": 1, "paymentMethod": 2,
          "paymentMethodText": {"tr": "Kart", "en": "Card"},
          "client": {"name": "Ada", "location": {"lat": 41.01, "lon": 28.97}, "clientPhoneNumber": "5551234/90",
            "deliveryAddress": {"address": "Main St 1", "aptNo": "3", "floor": "2", "doorNo": "5", "description": "blue door"},
            "clientPhone": {"phoneNumber": "5551234", "code": "90"}, "contactPhone": {"phoneNumber": "5559876"}},
          "courier": {"name": "Cem", "location": {"lat": 41.02, "lon": 28.98}},
          "maxPossibleAmountMerchantCanCharge": 50.0,
          "packagingInfo": {"bag": {"maxCount": 5, "minCount": 1, "unitPrice": 0.25, "unitVolume": 10},
            "totalPackageableProductVolume": 30.0, "bagCalculatedCount": 3, "bagCount": 4, "totalPackagingPrice": 1.0},
          "productUpdateHistory": [{"_id": "h1", "createdAt": "2026-12-16T10:05:00", "orderProductId": "p1",
            "price": {"new": 30.0, "old": 20.0, "selectedAlternative": 0}, "productId": "c1", "type": "count",
            "userId": "u1", "count": {"new": 3, "old": 2}}],
          "products": [{"count": 2, "id": "p1", "name": {"tr": "Elma", "en": "Apple"}, "price": 10.0,
            "totalPrice": 20.0, "product": "c1", "type": "count", "leafShelfIds": [7, 8]}]
        }]}
    """.trimIndent()

    @Test
    fun anOrderFromTheServerKeepsItsFieldsThroughAParcel() {
        // single() throws unless the response holds exactly one order.
        val order = Gson().fromJson(json, ArtisanOrderListResponse::class.java).artisanOrders!!.single()

        val parcel = Parcel.obtain()
        // writeParcelable writes the class name before the fields. That is why readParcelable
        // needs a class loader that can find ArtisanOrder.
        parcel.writeParcelable(order, 0)
        // This rewinds to the start. Without it, the read would begin past the written data.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<ArtisanOrder>(ArtisanOrder::class.java.classLoader)!!
        // The parcel goes back to the pool only after the copy has been read out.
        parcel.recycle()

        assertEquals(order, copy)
        assertEquals("Ada", copy.client?.name)
        assertEquals(28.97, copy.client?.location?.lon!!, 0.0)
        assertEquals("blue door", copy.client?.deliveryAddress?.description)
        assertEquals("90", copy.client?.clientPhone?.code)
        assertEquals("Cem", copy.courier?.name)
        assertEquals(4, copy.packagingInfo?.bagCount)
        // The JSON key leafShelfIds comes back through shelfIds.
        assertEquals(listOf(7, 8), copy.products!!.single().shelfIds)
        val product = copy.products!!.single()
        // The history for p1 has count old 2 and new 3, so the new count is 3 while the product's
        // own count stays 2.
        assertEquals(3, copy.getNewProductCount(product))
        // compareTo is used because BigDecimal equals also compares scale. The history's new price
        // is 30.0, against an old price of 20.0.
        assertEquals(0, BigDecimal("30.0").compareTo(copy.getNewPrice(product)))
    }
}
