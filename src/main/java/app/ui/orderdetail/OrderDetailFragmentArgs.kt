/*
 * Reads the orderId navigation argument out of a Bundle and falls back to the string "false" when
 * the key is absent, so a bundle without the key yields OrderDetailFragmentArgs("false").
 */
package app.ui.orderdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
        val orderId: String = "false"
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      bundle.setClassLoader(OrderDetailFragmentArgs::class.java.getClassLoader())
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // A key that is present with a null value is rejected rather than replaced by the default,
        // so putString("orderId", null) leads to this exception.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = "false"
      }
      return OrderDetailFragmentArgs(__orderId)
    }
  }
}
