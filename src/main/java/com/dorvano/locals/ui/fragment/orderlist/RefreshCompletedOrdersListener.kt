/*
 * Handles the completed-orders renew button by sending the REFRESH_COMPLETED_ORDERS analytics
 * track event, then setting refreshCompletedEvent to true on the owning view model so observers
 * reload.
 */
package com.dorvano.locals.ui.fragment.orderlist

import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.ui.view.customview.RenewButtonView

class RefreshCompletedOrdersListener(private val viewModel: OrderlistViewModel) : RenewButtonView.OnRenewListener {

    override fun onRenew() {
        viewModel.analyticsHelper.sendSegmentTrackEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.REFRESH_COMPLETED_ORDERS)
        viewModel.refreshCompletedEvent.value = true
    }

}
