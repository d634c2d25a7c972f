/*
 * Shows a map with a destination pin and, when its coordinates are nonzero, a courier pin, with
 * all four coordinates read from navigation arguments. onViewCreated builds both LatLngs, attaches
 * the map view and registers a layout listener plus a route listener whose onMapReady drives the
 * camera update. The camera update sets horizontal insets once, places the markers and fits the
 * bounds 100 ms later, and does nothing while the recorded height is still zero. A back press
 * hides the map, shows a placeholder view and navigates up.
 */
package com.dorvano.locals.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extensions.hide
import app.extensions.show
import app.map.MapRoutePresenter
import app.map.RouteMapView
import app.map.args.HiltBaseFragment
import app.map.args.MapFragmentArgs
import app.resourceids.R
import app.extranet.toolbar.ExtranetToolbarData
import databinding.MapBinding
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.dorvano.locals.uimodule.common.extension.screenDpRect
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ui.IconGenerator

class MapFragment : HiltBaseFragment<MapViewModel, MapBinding>() {

    /**
     * Zero means not yet measured; updateMapCamera skips all of its work while it stays zero.
     */
    private var mapHeight = 0
    val navArgs: MapFragmentArgs by navArgs()
    private val screenWidth = screenDpRect().width()
    private lateinit var destinationLatLng: LatLng
    private lateinit var courierLatLng: LatLng
    private var mapHelper: RouteMapView? = null
    /**
     * Keeps the inset call in updateMapCamera to one run per fragment instance, even if onMapReady
     * fires again.
     */
    private var cameraAdjusted = false

    @get:JvmName("viewModelLazy")
    private val viewModel: MapViewModel by viewModels()

    override fun getViewModel() = viewModel

    // Records the content view height and stops listening once it is known
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // A missing binding yields 0, which leaves the listener registered for the next layout
            // pass.
            val newHeight = binding?.contentView?.height ?: 0
            mapHeight = newHeight
            if (mapHeight != 0) {
                binding?.contentView?.removeOnLayoutChangeListener(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
    }

    override fun getToolbarConfig(): ExtranetToolbarData {
        return ExtranetToolbarData(toolbarLeftIconClick = toolbarListener, leftIconResourceId = -1, showToolbarCenterIcon = true)
    }

    override fun createBinding(): MapBinding = MapBinding.inflate(layoutInflater)

    private fun initMap(bundle: Bundle?) {
        initLatLngs()
        setupMapView(bundle)
    }

    private fun initLatLngs() {
        // Both lateinit fields must be set here before setupMapView runs, since onMapReady reaches
        // them through the marker methods.
        val userLat = navArgs.userLat.toDouble()
        val userLon = navArgs.userLon.toDouble()
        val courierLat = navArgs.courierLat.toDouble()
        val courierLon = navArgs.courierLon.toDouble()
        destinationLatLng = LatLng(userLat, userLon)

        courierLatLng = LatLng(courierLat, courierLon)
    }

    private fun setupMapView(bundle: Bundle?) {
        binding?.mapView?.attachToLifecycle(lifecycle, bundle)
        this.mapHelper = binding?.mapView?.mapHelper

        (mapHelper as? MapRoutePresenter)?.setPadded(true)

        binding?.mapView?.addOnLayoutChangeListener(layoutChangeListener)

        mapHelper?.setListener(object : RouteMapView.RouteMapListener {
            override fun onCameraMoveStarted() {
            }

            override fun onCameraTargetChanged(lng: LatLng?) {
            }

            // Markers appear only if mapHeight was already nonzero when the map became ready.
            override fun onMapReady() {
                updateMapCamera()
            }

            override fun onCameraMoveAnimated() {
            }

            override fun onCameraMoveCanceled() {
            }
        })
    }

    private fun refreshMapHelper() {
        this.mapHelper?.fitBounds()
    }

    private fun scheduleHelperRefresh() {
        // Handler() binds to the calling thread's looper, so fitBounds runs on that thread once
        // the markers have been set.
        Handler().postDelayed({
            refreshMapHelper()
        }, 100)
    }

    private fun updateMapCamera() {
        if (!cameraAdjusted && mapHeight != 0 && screenWidth != 0f) {
            // Left and right insets are equal and top and bottom are 0; for example, at a density
            // of 2, 20 dp becomes 40 px.
            val padding = 20.dpToPx()
            cameraAdjusted = true

            this.mapHelper?.setInsets(padding, 0,
                    padding, 0, false)
        }
        if (mapHeight != 0 && screenWidth != 0f) {
            showDestinationMarker()
            showCourierMarker()
            scheduleHelperRefresh()
        }
    }

    private fun showDestinationMarker() {
        addMarker(ContextCompat.getDrawable(requireContext(), R.drawable.destination_marker), false)
        this.mapHelper?.setDestinationMarker(destinationLatLng)
    }

    private fun showCourierMarker() {
        // A courier at exactly 0.0 latitude or longitude is treated as absent, so only the
        // destination marker is shown.
        if (courierLatLng.latitude != 0.0 && courierLatLng.longitude != 0.0) {
            addMarker(ContextCompat.getDrawable(requireContext(), R.drawable.order_marker), true)
            this.mapHelper?.setOriginMarker(courierLatLng)
        }
    }

    /**
     * Renders the map_custom_pin layout, holding the given drawable, into a bitmap through
     * IconGenerator. isOrigin picks the courier slot or the destination slot, and each call passes
     * a freshly generated id string.
     */
    private fun addMarker(drawable: Drawable?, isOrigin: Boolean) {
        val inflater: LayoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.map_custom_pin, null)
        val imageView: ImageView? = view.findViewById<View>(R.id.map_pin) as? ImageView
        imageView?.setImageDrawable(drawable)
        val helper = IconGenerator(requireContext())
        helper.setBackground(null)
        helper.setContentView(view)
        helper.setContentView(view)
        if (isOrigin) {
            this.mapHelper?.setOriginIcon(helper.makeIcon(), View.generateViewId().toString(), true)
        } else {
            this.mapHelper?.setDestinationIcon(helper.makeIcon(), View.generateViewId().toString(), true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onBackClicked: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback first means a further back press goes to the next
                // dispatcher callback instead of repeating this one.
                isEnabled = false
                binding?.mapView?.hide()
                binding?.dummyView?.show()
                this@MapFragment.findNavController().navigateUp()
            }
        }
        // Because the callback is tied to the fragment's lifecycle, the dispatcher drops it when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackClicked)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Releases the map view's resources when the system reports low memory.
        binding?.mapView?.release()
    }
}
