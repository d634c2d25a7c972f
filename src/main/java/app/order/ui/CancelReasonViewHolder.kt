/*
 * Binds one cancel reason row by showing its text and sending taps to the listener. Taps on the
 * row container and taps on the divider both call onToggle with this row's checkbox, so they have
 * the same effect. The tapped view is passed on to the handlers but never read.
 */
package app.order.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cancelreason.CancelReasonAdapter
import app.order.cancel.CancelMissingProductData
import app.ui.binding.CheckBoxItemBinding

internal class CancelReasonViewHolder(binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {
  private val binding: CheckBoxItemBinding = binding

  /**
   * Safe to call again when the row is recycled, because setting a click listener replaces the
   * previous one, so taps always reach the latest listener.
   */
  internal fun bind(
      cancelMissingProductData: CancelMissingProductData,
      onClickListener: CancelReasonAdapter.CheckBoxListener
  ) {
    binding.label.text = cancelMissingProductData.text

    binding.container.setOnClickListener { view: View ->
      handleClick(onClickListener, binding, view)
    }
    binding.divider.setOnClickListener { view: View ->
      handleNoClick(onClickListener, binding, view)
    }
  }

  private fun handleClick(
      onClickListener: CancelReasonAdapter.CheckBoxListener,
      binding: CheckBoxItemBinding,
      view: View?
  ) {
    onClickListener.onToggle(binding.checkBox)
  }

  private fun handleNoClick(
      onClickListener: CancelReasonAdapter.CheckBoxListener,
      binding: CheckBoxItemBinding,
      view: View?
  ) {
    onClickListener.onToggle(binding.checkBox)
  }
}
