/*
 * Switches the shimmer layout binding between the message text and the shimmer loading effect,
 * based on the prompt's status.
 */
package prompt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerLayoutBinding
import app.extensions.hide
import app.extensions.show

class PromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ShimmerLayoutBinding.bind(view)

    fun bind(promptData: OrderListPromptData) {

        // A status that matches neither code changes nothing, so the views keep whatever the
        // previous bind left in them.
        when (promptData.status) {

            OrderListPromptData.statusMessage -> {
                binding.text.text = promptData.message
                binding.text.show()
                binding.shimmer.hide()
            }

            OrderListPromptData.statusLoading -> {
                binding.text.hide()
                binding.shimmer.show()
            }
        }
    }
}
