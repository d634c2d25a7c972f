/*
 * Binds the cancel note field by setting its hint from a string resource and attaching the
 * caller's TextWatcher on each bind.
 */
package cancel.adapter

import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.resids.StringIds
import app.ui.binding.CancelNoteBinding

class NoteViewHolder(private val binding: CancelNoteBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(textWatcher: TextWatcher) {
        binding.cancelNote.applyHint(binding.root.resources.getString(StringIds.cancel_note_text))
        binding.cancelNote.setTextWatcher(textWatcher)
    }

}
