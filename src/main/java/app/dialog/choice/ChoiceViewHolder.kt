package app.dialog.choice

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import res.R

/** One row of ChoiceAdapter: a radio button and a title; a click selects the row. */
internal class ChoiceViewHolder(
        itemView: View,
        private val adapter: ChoiceAdapter
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

  init {
    itemView.setOnClickListener(this)
  }

  val controlView: AppCompatRadioButton = itemView.findViewById(R.id.md_control)
  val titleView: TextView = itemView.findViewById(R.id.md_title)

  var isEnabled: Boolean
    get() = itemView.isEnabled
    set(value) {
      itemView.isEnabled = value
      controlView.isEnabled = value
      titleView.isEnabled = value
    }

  override fun onClick(view: View) = adapter.onItemClick(adapterPosition)
}

/** Payload that only checks a row's radio button. */
internal object CheckedPayload

/** Payload that only unchecks a row's radio button. */
internal object UncheckedPayload
