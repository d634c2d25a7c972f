/*
 * Binds one cancel-reason row, sending container and divider clicks to the given listener and
 * checking the radio button only when position equals selectedPosition.
 */
package cancel.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.hide
import app.ext.show
import app.ui.binding.RadioOptionBinding
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData

class CancelReasonViewHolder(private val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cancelReasonData: CancelReasonData,
             position: Int,
             selectedPosition: Int,
             onClickListener: View.OnClickListener) {
        with(binding) {
            title.text = cancelReasonData.text
            container.setOnClickListener(onClickListener)
            divider.setOnClickListener(onClickListener)
            radioButton.isChecked = selectedPosition == position

            // The else branch hides the layout again, since a recycled holder could otherwise keep
            // it visible from an earlier bind.
            if (cancelReasonData.isOtherReason() && radioButton.isChecked) {
                contentLayout.show()
            } else {
                contentLayout.hide()
            }
        }
    }

}
