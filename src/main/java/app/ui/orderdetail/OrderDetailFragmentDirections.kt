/*
 * Builds the navigation actions that lead away from the order detail screen. Each public factory
 * in the companion wraps its arguments in a private NavDirections class. That class pairs a
 * ResourceIds action id with a Bundle that getArguments builds on request. Object arguments go
 * into the Bundle as Parcelable when their class implements it, and otherwise as Serializable.
 * equals, hashCode and toString work on the same fields, so two directions with equal arguments
 * compare equal.
 */
package app.ui.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvano.locals.data.model.orderlist.data.ProductEditData
import com.dorvano.locals.data.model.orderlist.response.PritaNixWarningText
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceData
import app.resids.ResourceIds
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and serves only as a namespace for
 * the companion factories.
 */
class OrderDetailFragmentDirections private constructor() {
  companion object {
    fun toCallCustomer(callCustomerServiceData: CallCustomerServiceData): NavDirections =
        ToCallCustomer(callCustomerServiceData)

    fun toOrderCancelNav(cancelOrderData: CancelOrderData): NavDirections =
        ToOrderCancelNav(cancelOrderData)

    /**
     * pritaNixWarningText may be null, and it is passed through unchanged.
     */
    fun toProductEditFragmentNav(
      productEditData: ProductEditData,
      isPritaNixEnabled: Boolean,
      pritaNixWarningText: PritaNixWarningText?
    ): NavDirections = ToProductEditFragmentNav(productEditData, isPritaNixEnabled,
        pritaNixWarningText)
  }

  private class ToCallCustomer(
    val callCustomerServiceData: CallCustomerServiceData
  ) : NavDirections {
    override fun getActionId(): Int =
      ResourceIds.actionToCallCustomer

    /**
     * Each cast below runs only after the matching isAssignableFrom check passes, so the
     * suppressed warning does not apply at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(CallCustomerServiceData::class.java)) {
          result.putParcelable("callCustomerServiceData", this.callCustomerServiceData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CallCustomerServiceData::class.java)) {
          result.putSerializable("callCustomerServiceData", this.callCustomerServiceData as
              Serializable)
        } else {
          // A required argument whose type is neither Parcelable nor Serializable fails here, when
          // the arguments are requested, not when the direction is created.
          throw UnsupportedOperationException(CallCustomerServiceData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToCallCustomer) return false
      if (callCustomerServiceData != other.callCustomerServiceData) return false
      return true
    }

    /**
     * Hashes only the single argument, which matches equals comparing only that field.
     */
    override fun hashCode(): Int = callCustomerServiceData.hashCode()

    override fun toString(): String =
        "ActionOrderdetailFragmentToCallCustomer(callCustomerServiceData=$callCustomerServiceData)"
  }

  private class ToOrderCancelNav(
    val cancelOrderData: CancelOrderData
  ) : NavDirections {
    override fun getActionId(): Int =
      ResourceIds.actionToOrderCancelNav

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CancelOrderData::class.java)) {
          result.putParcelable("cancelOrderData", this.cancelOrderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CancelOrderData::class.java)) {
          result.putSerializable("cancelOrderData", this.cancelOrderData as Serializable)
        } else {
          throw UnsupportedOperationException(CancelOrderData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToOrderCancelNav) return false
      if (cancelOrderData != other.cancelOrderData) return false
      return true
    }

    override fun hashCode(): Int = cancelOrderData.hashCode()

    override fun toString(): String =
        "ActionOrderdetailFragmentToOrderCancelNav(cancelOrderData=$cancelOrderData)"
  }

  private class ToProductEditFragmentNav(
    val productEditData: ProductEditData,
    val isPritaNixEnabled: Boolean,
    val pritaNixWarningText: PritaNixWarningText?
  ) : NavDirections {
    override fun getActionId(): Int =
      ResourceIds.actionToProductEditFragmentNav

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle =
      run {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductEditData::class.java)) {
          result.putParcelable("productEditData", this.productEditData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductEditData::class.java)) {
          result.putSerializable("productEditData", this.productEditData as Serializable)
        } else {
          throw UnsupportedOperationException(ProductEditData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Boolean is stored directly under its own key, with no type check.
        result.putBoolean("isPritaNixEnabled", this.isPritaNixEnabled)
        // Unlike productEditData, this nullable value has no else branch, so if its class were
        // neither Parcelable nor Serializable the key would be left out silently. A null value is
        // stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(PritaNixWarningText::class.java)) {
          result.putParcelable("pritaNixWarningText", this.pritaNixWarningText as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PritaNixWarningText::class.java)) {
          result.putSerializable("pritaNixWarningText", this.pritaNixWarningText as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToProductEditFragmentNav) return false
      if (productEditData != other.productEditData) return false
      if (isPritaNixEnabled != other.isPritaNixEnabled) return false
      if (pritaNixWarningText != other.pritaNixWarningText) return false
      return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, so a productEditData hash of 5, an enabled
     * flag of true and null warning text give (5*31+1)*31+0 = 4836.
     */
    override fun hashCode(): Int {
      var result = productEditData.hashCode()
      result = 31 * result + (if (isPritaNixEnabled) 1 else 0)
      result = 31 * result + (pritaNixWarningText?.hashCode() ?: 0)
      return result
    }

    /**
     * The printed name differs from the class name, but it is only text and plays no part in
     * equals.
     */
    override fun toString(): String =
        "ActionOrderdetailFragmentToProductEditFragmentNav(productEditData=$productEditData, isPritaNixEnabled=$isPritaNixEnabled, pritaNixWarningText=$pritaNixWarningText)"
  }
}
