/*
 * Builds navigation directions out of the order list screen. Callers use only the factory methods
 * of the Actions companion. Each factory returns a private data class that pairs a navigation
 * action id with a Bundle, whose keys are the names the destination reads. Back navigation carries
 * no arguments.
 */
package app.orderlist.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resids.R
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import java.io.Serializable

class OrderlistFragmentDirections {
  /**
   * Puts orderId under its key even when it is null.
   */
  private data class ActionOrderlistFragmentToOrderDetailNav(
    val orderId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderlistFragment_to_orderDetailNav

    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionOrderlistFragmentToOrderCancelNav(
    val cancelOrderData: CancelOrderData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderlistFragment_to_orderCancelNav

    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        // The type is checked at runtime: Parcelable is preferred, then Serializable, and
        // otherwise building the arguments throws, so a wrong type only shows up when navigating.
        if (Parcelable::class.java.isAssignableFrom(CancelOrderData::class.java)) {
          result.putParcelable("cancelOrderData", this.cancelOrderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CancelOrderData::class.java)) {
          result.putSerializable("cancelOrderData", this.cancelOrderData as Serializable)
        } else {
          throw UnsupportedOperationException(CancelOrderData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The zero defaults are never used by actionToMap, which always passes all four coordinates.
   */
  private data class ActionOrderlistFragmentToMapNav(
    val userLat: Float = 0.0F,
    val userLon: Float = 0.0F,
    val courierLat: Float = 0.0F,
    val courierLon: Float = 0.0F
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderlistFragment_to_mapNav

    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        // The coordinates are stored as four separate floats, and the destination must read the
        // same keys.
        result.putFloat("userLat", this.userLat)
        result.putFloat("userLon", this.userLon)
        result.putFloat("courierLat", this.courierLat)
        result.putFloat("courierLon", this.courierLon)
        return result
      }
  }

  companion object Actions {
    public fun actionToOrderDetail(orderId: String?): NavDirections = ActionOrderlistFragmentToOrderDetailNav(orderId)

    public fun actionToOrderCancel(cancelOrderData: CancelOrderData): NavDirections =
        ActionOrderlistFragmentToOrderCancelNav(cancelOrderData)

    public fun actionToMap(
      userLat: Float,
      userLon: Float,
      courierLat: Float,
      courierLon: Float
    ): NavDirections = ActionOrderlistFragmentToMapNav(userLat, userLon, courierLat, courierLon)

    /**
     * Uses ActionOnlyNavDirections, so the arguments Bundle is empty.
     */
    public fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_back)
  }
}
