/*
 * Shows each reason at its own position, followed by one extra row for the note. Taps move
 * selectedPosition, and the text watcher updates note; callers read selected and note when the
 * user confirms.
 */
package reasonlist

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelNoteBinding
import app.ui.binding.RadioOptionBinding
import cancel.adapter.CancelReasonViewHolder
import cancel.adapter.NoteViewHolder
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData

/**
 * The cancel reasons as single-choice rows, followed by a note row. The first reason is selected
 * until another row is tapped; the note is what was typed into the note row.
 */
class CancelReasonAdapter(private val reasons: ArrayList<CancelReasonData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition = 0

    var note: String = ""
        private set

    /**
     * Reads the reason at selectedPosition, so at least one reason has to be present.
     */
    val selected: CancelReasonData get() = reasons[selectedPosition]

    fun submit(list: List<CancelReasonData>) {
        // Clears and refills the constructor's own list in place, then resets the choice to the
        // first reason.
        reasons.clear()
        reasons.addAll(list)
        selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * With 3 reasons this gives 4 rows: positions 0 to 2 are reasons and 3 is the note. An empty
     * list shows no rows at all, not even the note.
     */
    override fun getItemCount() = if (reasons.isEmpty()) 0 else reasons.size + 1

    override fun getItemViewType(position: Int) = if (position < reasons.size) REASON else NOTE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == REASON) CancelReasonViewHolder(RadioOptionBinding.inflate(inflater, parent, false))
        else NoteViewHolder(CancelNoteBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CancelReasonViewHolder -> holder.bind(reasons[position], position, selectedPosition) {
                // Both the old and the new row are redrawn, so the old radio button turns off and
                // the new one turns on.
                val previous = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }
            is NoteViewHolder -> holder.bind(noteWatcher)
        }
    }

    /**
     * One watcher is shared by every bind of the note row, and it keeps only the latest text.
     */
    private val noteWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            note = s?.toString().orEmpty()
        }
    }

    private companion object {
        const val REASON = 0
        const val NOTE = 1
    }
}
