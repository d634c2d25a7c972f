/*
 * Provides the map screen's view model, whose only behaviour is tagging the screen with the order
 * map analytics event on creation.
 */
package com.dorvano.locals.ui.fragment

import androidx.lifecycle.LifecycleObserver
import app.base.BaseViewModel
import app.resource.ResourceProvider
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper

class MapViewModel(private val resourceProvider: ResourceProvider) : BaseViewModel(), LifecycleObserver {

    init {
        analyticsEvent = ArtisanAnalyticsHelper.SegmentArtisanScreenEvent.ORDER_MAP_VIEW
    }
}
