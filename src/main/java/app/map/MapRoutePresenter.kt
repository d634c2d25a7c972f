/*
 * Draws an origin and a destination marker on a GoogleMap, keeps the map padding in step with the
 * given insets and icon size, and relays camera movement to a RouteMapListener. onMapReady stores
 * the map, registers the camera and marker callbacks, and applies the stored gesture and inset
 * settings, so values set before the map arrives take effect then. A marker is added only once its
 * icon is set and a map is present. Setting an icon with updateMarker re-adds an existing marker
 * at its old spot. fitBounds gathers the marker positions and animates the camera over them.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MapRoutePresenter(private val context: Context) : RouteMapView, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {

    /**
     * Null until onMapReady supplies a map. Marker, padding and camera calls are skipped while it
     * is null.
     */
    private var map: GoogleMap? = null
    private var listener: RouteMapView.RouteMapListener? = null

    private val zoomLevel = 16.0F
    /**
     * Read only in onMapReady, where true turns off all map gestures.
     */
    private var gesturesDisabled = false

    /**
     * setOriginMarker does nothing while this bitmap is null.
     */
    private var originIcon: Bitmap? = null

    /**
     * Besides gating setDestinationMarker, its width and height feed the padding through originX,
     * destinationX and getIconTop.
     */
    private var destinationIcon: Bitmap? = null

    private var originMarker: Marker? = null

    private var destinationMarker: Marker? = null

    /**
     * While false, setInsets may move the camera when no marker is shown.
     */
    private var userInteracted = false
    private val handler = Handler()

    /**
     * Raw values from setInsets. updateInsets adds the icon size to the sides and top before
     * padding the map.
     */
    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0
    /**
     * When true, zoomToPoints pads the bounds fit by originX instead of 0.
     */
    private var padded: Boolean = false

    /**
     * Animates the camera over 2000 ms. A single point, or a second point whose latitude or
     * longitude is exactly 0.0, gets a zoom-14 view at the bounds center. Otherwise the bounds are
     * fitted with the padding chosen below.
     */
    private fun zoomToPoints(mapPoints: ArrayList<LatLng>?) {
        try {
            val boundsBuilder = LatLngBounds.Builder()
            if (mapPoints != null) {
                for (point in mapPoints) {
                    boundsBuilder.include(point)
                }
            }

            // With a null or empty list no point was included, so build throws. The catch below
            // logs it and the camera stays put.
            val bounds = boundsBuilder.build()

            // This is the uniform padding for newLatLngBounds. For example, with padding on,
            // insetLeft 10 and a 40 px wide destination icon give 30.
            var mTopPadding = if (padded) originX else 0

            val center = CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(LatLng(bounds.center.latitude, bounds.center.longitude))
                    .zoom(14f).build()
            )

            if (mapPoints != null) {
                if (mapPoints.size == 1) { //Only one point
                    map?.animateCamera(center, 2000, null)
                } else if (mapPoints.get(1).latitude == 0.0 || mapPoints.get(1).longitude == 0.0) {
                    map?.animateCamera(center, 2000, null)
                } else {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            mTopPadding
                        ), 2000, null
                    )
                }
            }

        } catch (ex: java.lang.Exception) {
            Log.w("MapRoutePresenter", "Camera update failed", ex)
        }

    }

    private fun getInsetBottom(): Int {
        return this.insetBottom
    }

    /**
     * This is insetLeft plus half the destination icon width, or 0 without an icon. The division
     * binds to the width only, so insetLeft 10 and width 40 give 30.
     */
    private val originX: Int
        get() = this.insetLeft + (if (destinationIcon != null) destinationIcon!!.getWidth() else 0) / 2

    /**
     * Same sum for the right edge. It also uses the destination icon.
     */
    private val destinationX: Int
        get() = this.insetRight + (if (destinationIcon != null) destinationIcon!!.getWidth() else 0) / 2

    /**
     * This is insetTop plus the full destination icon height.
     */
    private fun getIconTop(): Int {
        return this.insetTop + (if (destinationIcon != null) destinationIcon!!.getHeight() else 0)
    }

    /**
     * Left, top and right include the icon size, while bottom is the raw inset. Nothing happens
     * before a map is present.
     */
    private fun updateInsets() {
        val map = this.map
        map?.setPadding(this.originX, getIconTop(), this.destinationX, getInsetBottom())
    }

    /**
     * Returning true from the marker click listener consumes the click, so the map skips its
     * default of centering on the marker and opening an info window.
     */
    private fun isAccepted(marker: Marker): Boolean {
        // Accept marker clicks but do not move camera
        return true
    }

    private fun removeDestinationMarker() {
        // The marker is removed and cleared only while a map is present. With no map the reference
        // is kept.
        if (map != null && destinationMarker != null) {
            destinationMarker!!.remove()
            destinationMarker = null
        }
    }

    fun removeOriginMarker() {
        if (map != null && originMarker != null) {
            originMarker!!.remove()
            originMarker = null
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap?) {
        this.map = googleMap
        // The field is assigned before this check, so a null map clears any earlier one and later
        // map calls are skipped.
        if (googleMap == null) return

        googleMap?.setOnCameraMoveStartedListener(this) //adds listener triggered when the map camera starts moving - OnCameraMoveStartListener
        googleMap?.setOnCameraMoveListener(this) //adds listener triggered when the map camera moves - OnCameraMoveListener

        if (gesturesDisabled) {
            googleMap?.uiSettings
                ?.setAllGesturesEnabled(false)
        }

        // The listener hears onMapReady before the padding is applied on the next line.
        listener?.onMapReady() //Called when the map is ready
        updateInsets()

        googleMap?.setOnMarkerClickListener { marker ->
            // Accept marker clicks but do not move camera
            isAccepted(marker)
        } //Adds listener triggered on a clicks on a marker on the map

        googleMap?.isBuildingsEnabled = false
        MapsInitializer.initialize(context)
    }

    //From OnCameraMoveStartListener
    override fun onCameraMoveStarted(reason: Int) {
        // A gesture maps to onCameraMoveStarted, an API animation to onCameraMoveCanceled and a
        // developer animation to onCameraMoveAnimated. Other reasons are ignored.
        when (reason) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                listener?.onCameraMoveStarted()
            }
            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                listener?.onCameraMoveCanceled()
            }
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                listener?.onCameraMoveAnimated()
            }
        }
    }

    //From OnCameraMoveListener
    override fun onCameraMove() {
        val position = map?.cameraPosition //the current CameraPosition
        // Runs on every camera move step and passes a copy of the current target.
        position?.target?.let { target -> listener?.onCameraTargetChanged(LatLng(target.latitude, target.longitude)) }
    }

    //From RouteMapView
    override fun fitBounds() {
        // The destination is added first and the origin second. That order decides which point
        // zoomToPoints checks at index 1.
        val points =
            ArrayList<LatLng>()
        if (destinationMarker != null) {
            val d: LatLng? = destinationMarker!!.position
            if (d != null) points.add(LatLng(d.latitude, d.longitude))
        }
        if (originMarker != null) {
            val d: LatLng? = originMarker!!.position
            if (d != null) points.add(LatLng(d.latitude, d.longitude))
        }
        zoomToPoints(points)
    }

    //From RouteMapView
    override fun setInsets(left: Int, top: Int, right: Int, bottom: Int, animate: Boolean) {
        val currentMap = map
        val position = currentMap?.cameraPosition //the current CameraPosition

        var target = position?.target //the location that the camera is pointing at
        // The insets are stored and applied even before the map is ready, so onMapReady later
        // picks them up through updateInsets.
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
        updateInsets()

        //Only reposition if we don't have any markers and the user hasn't interacted
        if (target != null && originMarker == null && destinationMarker == null && !userInteracted) {
            // With animate true, the camera jumps without animation to its current target so it
            // settles under the new padding. With animate false, the camera is left alone.
            if (animate) {
                map?.moveCamera(CameraUpdateFactory.newLatLng(target))
            }
        }
    }

    //From RouteMapView
    override fun setOriginMarker(point: LatLng?) {
        val icon = originIcon
        // A null point or a missing icon returns here, leaving any existing origin marker
        // untouched.
        if (point == null || icon == null) return
        // The old marker is removed first, so at most one origin marker exists.
        removeOriginMarker()
        // Anchor 0.5, 0.86 centers the icon horizontally and places the point 86% down its height.
        originMarker =
            if (map == null) null else map!!.addMarker(
                MarkerOptions()
                    .position(LatLng(point.latitude, point.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(0.5f, 0.86f)
            )
        // Z-index 2 draws the origin above the destination at 1.
        originMarker?.zIndex = 2.0f //bring the origin icon to the top
    }

    //From RouteMapView
    override fun setListener(listener: RouteMapView.RouteMapListener?) {
        this.listener = listener
    }

    //From RouteMapView
    override fun setOriginIcon(bitmap: Bitmap?, label: String?, updateMarker: Boolean) {
        originIcon = bitmap
        // The marker is re-added at its own position to show the new bitmap. With a null bitmap,
        // setOriginMarker returns before removing anything, so the old marker keeps its old icon.
        if (originMarker != null && updateMarker) {
            val point: LatLng = originMarker!!.position
            setOriginMarker(LatLng(point.latitude, point.longitude))
        }
    }

    //From RouteMapView
    override fun setDestinationIcon(bitmap: Bitmap?, label: String?, updateMarker: Boolean) {
        destinationIcon = bitmap
        if (destinationMarker != null && updateMarker) {
            val point: LatLng = destinationMarker!!.position
            setDestinationMarker(LatLng(point.latitude, point.longitude))
            // Unlike updateInsets, left and right here are the raw insets without half the icon
            // width. This runs only when an existing marker was rebuilt.
            map?.setPadding(insetLeft, getIconTop(), insetRight, insetBottom)
        }
    }

    //From RouteMapView
    override fun setDestinationMarker(point: LatLng?) {
        val icon = destinationIcon
        // Like the origin, a null point or missing icon leaves the current marker in place.
        if (point == null || icon == null) return

        this.removeDestinationMarker() //Removes the existing destination marker

        destinationMarker =
            if (map == null) null else map!!.addMarker(
                MarkerOptions()
                    .position(LatLng(point.latitude, point.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(0.5f, 0.86f)
            )
        destinationMarker?.zIndex = 1.0f
    }

    /**
     * Takes effect on the next zoomToPoints call, through fitBounds.
     */
    fun setPadded(enabled: Boolean) {
        padded = enabled
    }

}
