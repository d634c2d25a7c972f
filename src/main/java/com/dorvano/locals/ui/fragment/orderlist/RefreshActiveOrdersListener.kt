/*
 * Handles the active-orders renew button by sending the REFRESH_ACTIVE_ORDERS analytics track
 * event, then setting refreshActiveEvent to true on the owning view model so observers reload.
 */
package com.dorvano.locals.ui.fragment.orderlist

import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.ui.view.customview.RenewButtonView

class RefreshActiveOrdersListener(private val viewModel: OrderlistViewModel) : RenewButtonView.OnRenewListener {

    override fun onRenew() {
        viewModel.analyticsHelper.sendSegmentTrackEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.REFRESH_ACTIVE_ORDERS)
        viewModel.refreshActiveEvent.value = true
    }
}
