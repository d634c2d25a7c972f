/*
 * Operations a route map offers: origin and destination icons and markers, camera padding and
 * fitting, and a listener for map events. In MapRoutePresenter an icon must be set before its
 * marker, or the marker is skipped.
 */
package app.map

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

interface RouteMapView {
    fun fitBounds()
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int, animate: Boolean)
    fun setOriginMarker(point: LatLng?)
    fun setListener(listener: RouteMapListener?)
    fun setOriginIcon(bitmap: Bitmap?, label: String?, updateMarker: Boolean)
    fun setDestinationIcon(bitmap: Bitmap?, label: String?, updateMarker: Boolean)
    fun setDestinationMarker(point: LatLng?)

    /**
     * Receives readiness and camera events. MapRoutePresenter maps each move-start reason onto one
     * of the three move callbacks.
     */
    interface RouteMapListener {
        fun onCameraMoveStarted()
        fun onMapReady()
        fun onCameraTargetChanged(point: LatLng?)
        fun onCameraMoveAnimated()
        fun onCameraMoveCanceled()
    }
}
