/*
 * Holds four float coordinates for a navigation destination: the user's latitude and longitude and
 * the courier's latitude and longitude. fromBundle rebuilds them from a Bundle, checking each key
 * on its own. A missing key gives 0.0f for that coordinate, which matches the constructor
 * defaults.
 */
package app.map.args

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MapFragmentArgs(
  public val userLat: Float = 0.0f,
  public val userLon: Float = 0.0f,
  public val courierLat: Float = 0.0f,
  public val courierLon: Float = 0.0f,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MapFragmentArgs {
      bundle.setClassLoader(MapFragmentArgs::class.java.classLoader)
      val __userLat : Float
      if (bundle.containsKey("userLat")) {
        __userLat = bundle.getFloat("userLat")
      } else {
        __userLat = 0.0f
      }
      val __userLon : Float
      if (bundle.containsKey("userLon")) {
        __userLon = bundle.getFloat("userLon")
      } else {
        __userLon = 0.0f
      }
      val __courierLat : Float
      if (bundle.containsKey("courierLat")) {
        __courierLat = bundle.getFloat("courierLat")
      } else {
        __courierLat = 0.0f
      }
      val __courierLon : Float
      if (bundle.containsKey("courierLon")) {
        __courierLon = bundle.getFloat("courierLon")
      } else {
        __courierLon = 0.0f
      }
      // Arguments follow the constructor order, user pair then courier pair, so swapping them
      // would silently exchange the two positions.
      return MapFragmentArgs(__userLat, __userLon, __courierLat, __courierLon)
    }
  }
}
