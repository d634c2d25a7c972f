/*
 * Backs a single-choice dialog list. Each row shows one item, is checked only when its position
 * equals selectedIndex, and is disabled when its position is in disabledIndices. A click moves the
 * selection. If waitForPositive is set and the dialog has action buttons, the click only enables
 * the positive button and leaves the callback to submit(). Otherwise the click calls the callback
 * at once and may dismiss the dialog. updateItems and setDisabledIndices replace state and rebind
 * every row.
 */
package app.dialog.choice

import com.afollestad.materialdialogs.actions.hasActionButtons
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.list.getItemSelector
import res.R
import com.afollestad.materialdialogs.utils.MDUtil
import com.afollestad.materialdialogs.utils.MDUtil.resolveColors

/** Single choice list adapter; a color of -1 falls back to the theme's color. */
internal class ChoiceAdapter(
        private var dialog: MaterialDialog,
        private var items: List<CharSequence>,
        disabledIndices: IntArray?,
        private var selectedIndex: Int,
        private val waitForPositive: Boolean,
        private var selectionCallback: ((MaterialDialog, Int, CharSequence) -> Unit)?,
        private val checkedColor: Int,
        private val uncheckedColor: Int) : RecyclerView.Adapter<ChoiceViewHolder>(),
        ChoiceSubmitter<CharSequence, (MaterialDialog, Int, CharSequence) -> Unit> {

  /**
   * A null argument becomes an empty array, so every row starts enabled.
   */
  private var disabledIndices: IntArray =  if (disabledIndices != null) disabledIndices else IntArray(0)

  private fun updateSelectedIndex(index: Int) {
    // Clicking the row that is already selected returns without any notify.
    if (index == selectedIndex) {
      return
    }
    val oldSelected: Int = selectedIndex
    selectedIndex = index
    // The old and new rows get payloads, so the payload overload of onBindViewHolder flips only
    // their check state instead of fully rebinding them.
    notifyItemChanged(oldSelected, UncheckedPayload)
    notifyItemChanged(index, CheckedPayload)
  }

  fun setDisabledIndices(indices: IntArray) {
    disabledIndices = indices
    notifyDataSetChanged()
  }

  fun onItemClick(index: Int) {
    updateSelectedIndex(index)
    if (waitForPositive && dialog.hasActionButtons()) {
      dialog.setActionButtonEnabled(WhichButton.POSITIVE, true)
    } else {
      selectionCallback?.invoke(dialog, index, items[index])
      // Auto-dismiss applies only when the dialog has no action buttons.
      if (dialog.autoDismissEnabled && !dialog.hasActionButtons()) {
        dialog.dismiss()
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
    // Each bind scans disabledIndices linearly for the position.
    holder.isEnabled = !disabledIndices.contains(position)
    holder.controlView.isChecked = selectedIndex == position
    holder.titleView.text = items[position]
    holder.itemView.background = dialog.getItemSelector()
    if (dialog.bodyFont != null) {
      holder.titleView.typeface = dialog.bodyFont
    }
  }

  override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int, payloads: MutableList<Any>) {
    val payload = payloads.firstOrNull()
    // Only the first payload is read; no payload or any other payload falls through to a full
    // bind.
    if (payload == CheckedPayload) {
      holder.controlView.isChecked = true
      return
    } else if (payload == UncheckedPayload) {
      holder.controlView.isChecked = false
      return
    }
    super.onBindViewHolder(holder, position, payloads)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
    val inflater = MDUtil.run { parent.inflate<android.view.View>(dialog.windowContext, R.layout.md_listitem_singlechoice) }
    val vh = ChoiceViewHolder(inflater, this)
    MDUtil.run { vh.titleView.maybeSetTextColor(dialog.windowContext,
            R.attr.md_color_content) }
    // attrs[0] (colorPrimary) is the checked fallback and attrs[1] (colorAccent) is the unchecked
    // fallback, each used only when the given color is -1.
    val attrs = resolveColors(dialog.windowContext, intArrayOf(R.attr.colorPrimary, R.attr.colorAccent))
    androidx.core.widget.CompoundButtonCompat.setButtonTintList(vh.controlView, MDUtil.createColorSelector(
            dialog.windowContext,
            if (uncheckedColor == -1) attrs[1] else uncheckedColor,
            if (checkedColor == -1) attrs[0] else checkedColor))
    return vh
  }

  fun updateItems(items: List<CharSequence>, callback: ((MaterialDialog, Int, CharSequence) -> Unit)?) {
    this.items = items
    // A null callback keeps the current one.
    if (callback != null) {
      selectionCallback = callback
    }
    notifyDataSetChanged()
  }

  override fun submit() {
    // With no selection (selectedIndex of -1), submit does nothing.
    if (selectedIndex > -1) {
      selectionCallback?.invoke(dialog, selectedIndex, items[selectedIndex])
    }
  }
}
