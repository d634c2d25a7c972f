/*
 * Wraps a BaseMapView in a FrameLayout, sends map readiness to a route presenter exposed as
 * mapHelper, and forwards host lifecycle events to the inner map. The map is requested during
 * construction. attachToLifecycle must then be called once, which runs onCreate and onResume
 * directly before it registers this view as an observer. After that, start, resume, pause, stop
 * and destroy events reach the inner map through the annotated methods.
 */
package com.dorvano.locals.customview.mapview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvano.locals.core.common.extensions.getColorCompat
import app.map.MapRoutePresenter
import app.map.RouteMapView
import maps.BaseMapView
import com.google.android.gms.maps.OnMapReadyCallback
import theme.Colors

class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    LifecycleObserver {

    private val mapView: BaseMapView = BaseMapView(context, attrs)

    /**
     * Built together with the view and also used as the map-ready callback, so callers can drive
     * routes through it.
     */
    val mapHelper: RouteMapView = MapRoutePresenter(context)

    init {
        setBackgroundColor(context.getColorCompat(Colors.background))
        addView(mapView)
        mapView.layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        )

        // Throws ClassCastException if the presenter does not implement OnMapReadyCallback.
        mapView.getMapAsync(mapHelper as OnMapReadyCallback)
    }

    fun attachToLifecycle(lifecycle: Lifecycle, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        mapView.onResume()
        // Adding the observer replays events up to the lifecycle's current state, so onStart and
        // onResume may run right after this.
        lifecycle.addObserver(this)
    }

    fun release() {
        // Only forwards a low-memory signal and does not tear down the map.
        mapView.onLowMemory()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        mapView.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        mapView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        mapView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        mapView.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Child views are removed before the map's own onDestroy runs.
        mapView.removeAllViews()
        mapView.onDestroy()
    }

    companion object
}
