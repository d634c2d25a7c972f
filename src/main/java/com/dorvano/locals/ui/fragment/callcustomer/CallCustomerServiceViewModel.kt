/*
 * Records taps on the call sheet's two buttons as Segment track events through analyticsHelper.
 */
package com.dorvano.locals.ui.fragment.callcustomer

import androidx.lifecycle.LifecycleObserver
import app.base.BaseViewModel
import app.remote.ArtisanApi
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper.SegmentArtisanParams.ALTERNATIVE_ITEMS_IN_BASKET
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper.SegmentArtisanTrackEvent

class CallCustomerServiceViewModel(private val artisanRepository: ArtisanApi): BaseViewModel(), LifecycleObserver {

    /**
     * Sent when the customer service number is called, with the caller's flag attached under the
     * ALTERNATIVE_ITEMS_IN_BASKET key; the support button's event carries no properties.
     */
    fun trackCalledWithAlternatives(isExistPritaNix: Boolean) {
        analyticsHelper.sendSegmentTrackEvent(
            SegmentArtisanTrackEvent.CALLED_CUSTOMER_THROUGH_SUPPORT, hashMapOf(
                ALTERNATIVE_ITEMS_IN_BASKET to isExistPritaNix
            )
        )
    }

    fun trackCalledSupport() =
        analyticsHelper.sendSegmentTrackEvent(SegmentArtisanTrackEvent.CALLED_CUSTOMER_SUPPORT, hashMapOf())

}
