/*
 * Stand-in for com.google.android.gms.maps.MapView (named maps.BaseMapView in the code): the served maps SDK
 * (play-services-maps 17.0.0) only draws through the Google Play services app, which no machine here has, so
 * its MapView never hands out a GoogleMap. This view draws nothing; it hands its callbacks the served GoogleMap
 * over an in-memory delegate that keeps the markers (position, z-index, removal), the camera and the padding,
 * so code can read them back. The served CameraUpdateFactory and BitmapDescriptorFactory get in-memory
 * factories too (an update or icon just carries its argument). Only the members the code calls.
 */
package maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class BaseMapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val callbacks = mutableListOf<OnMapReadyCallback>()
    private var map: GoogleMap? = null

    fun onCreate(savedInstanceState: Bundle?) {
        if (map == null) map = GoogleMap(InMemoryMap().delegate)
        deliver()
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}

    fun onDestroy() {
        callbacks.clear()
        map = null
    }

    /**
     * Like the real view, the map is handed over later on the main thread: once the view is created and
     * attached, after its first layout (View.post runs then).
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        callbacks += callback
        deliver()
    }

    private fun deliver() {
        val ready = map ?: return
        val pending = callbacks.toList()
        callbacks.clear()
        post { pending.forEach { it.onMapReady(ready) } }
    }

    /** The map's state: camera, padding, live markers, and the last value of every other setter. */
    private class InMemoryMap {
        var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val markers = mutableListOf<zzt>()
        val delegate: IGoogleMapDelegate = fake(IGoogleMapDelegate::class.java) { m, args ->
            when (m.name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    camera = move(camera, ObjectWrapper.unwrap<Update>(args[0] as IObjectWrapper)); Unit
                }
                "addMarker" -> addMarker(args[0] as MarkerOptions)
                "getUiSettings" -> uiSettings
                else -> NOT_HANDLED
            }
        }
        private val uiSettings = fake(IUiSettingsDelegate::class.java) { _, _ -> NOT_HANDLED }

        private fun addMarker(options: MarkerOptions): zzt {
            lateinit var marker: zzt
            marker = fake(zzt::class.java) { m, args ->
                when {
                    m.name == "remove" -> { markers.remove(marker); Unit }
                    m.name == "getId" -> "m" + System.identityHashCode(marker)
                    m.name == "zzj" && args.size == 1 -> args[0] === marker
                    m.name == "zzj" -> System.identityHashCode(marker)
                    else -> NOT_HANDLED
                }
            }
            marker.setPosition(options.position)
            marker.setZIndex(options.zIndex)
            marker.setAnchor(options.anchorU, options.anchorV)
            markers += marker
            return marker
        }
    }

    /** What a CameraUpdateFactory call asked for. */
    private class Update(val name: String, val args: List<Any?>)

    private companion object {
        val NOT_HANDLED = Any()

        init {
            CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { m, args ->
                ObjectWrapper.wrap(Update(m.name, args.toList()))
            })
            BitmapDescriptorFactory.zza(fake(zze::class.java) { _, args -> ObjectWrapper.wrap(args.firstOrNull()) })
        }

        fun move(from: CameraPosition, update: Update): CameraPosition {
            val a = update.args
            return when (update.name) {
                "newCameraPosition" -> a[0] as CameraPosition
                "newLatLng" -> CameraPosition(a[0] as LatLng, from.zoom, from.tilt, from.bearing)
                "newLatLngZoom" -> CameraPosition(a[0] as LatLng, a[1] as Float, from.tilt, from.bearing)
                "newLatLngBounds", "newLatLngBoundsWithSize" ->
                    CameraPosition((a[0] as LatLngBounds).center, from.zoom, from.tilt, from.bearing)
                "zoomTo" -> CameraPosition(from.target, a[0] as Float, from.tilt, from.bearing)
                "zoomIn" -> CameraPosition(from.target, from.zoom + 1, from.tilt, from.bearing)
                "zoomOut" -> CameraPosition(from.target, from.zoom - 1, from.tilt, from.bearing)
                else -> from
            }
        }

        /**
         * An in-memory implementation of a maps delegate interface: [special] answers first; otherwise a
         * setter keeps its value and the matching getter returns it (or the type's default).
         */
        fun <T> fake(type: Class<T>, special: (Method, Array<Any?>) -> Any?): T {
            val values = HashMap<String, Any?>()
            val handler = { proxy: Any, m: Method, args: Array<Any?>? ->
                val a = args ?: emptyArray()
                when {
                    m.name == "equals" && a.size == 1 -> proxy === a[0]
                    m.name == "hashCode" && a.isEmpty() -> System.identityHashCode(proxy)
                    m.name == "toString" && a.isEmpty() -> type.simpleName + "@" + System.identityHashCode(proxy)
                    m.name == "asBinder" -> null
                    else -> special(m, a).takeIf { it !== NOT_HANDLED } ?: run {
                        val key = m.name.removePrefix("set").removePrefix("get").removePrefix("is")
                        if (m.name.startsWith("set")) values[key] = if (a.size == 1) a[0] else a.toList()
                        values[key].takeIf { m.returnType.isInstance(it) || (it != null && m.returnType.isPrimitive) }
                            ?: defaultOf(m.returnType)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a -> handler(p, m, a) } as T
        }

        fun defaultOf(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    }
}
