/*
 * Shows a RecyclerView list with one title row that displays a note, followed by one checkbox row
 * per cancel reason, and tracks which reasons are ticked. Each toggle adds or removes that
 * reason's id and text in two lists, which callers read back through the getters. setReasons swaps
 * the data and redraws every row, while setNote redraws only the title row.
 */
package app.cancelreason

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.order.cancel.CancelMissingProductData
import app.order.ui.CancelReasonViewHolder
import app.order.ui.SectionViewHolder
import app.order.ui.TitleViewHolder
import app.ui.binding.CheckBoxItemBinding
import app.ui.binding.RootOnlyBinding
import app.ui.binding.TitleTextBinding

class CancelReasonAdapter(private var reasons: List<CancelMissingProductData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids and names are added and removed together on each toggle.
     */
    private var selectedIds = ArrayList<String>()
    private var selectedNames = ArrayList<String>()
    private var selectedNote: String = ""

    fun getSelectedIdList(): List<String> {
        return selectedIds
    }

    fun getSelectedNameList(): List<String> {
        return selectedNames
    }
    fun setReasons(reasonDataList: List<CancelMissingProductData>){
        reasons = reasonDataList
        notifyDataSetChanged()
    }
    /**
     * A null note is ignored, which keeps the previous note and skips the redraw.
     */
    fun setNote(note : String?){
        note?.let {
            selectedNote = it
            notifyItemChanged(0)
        }

    }
    // The title row at position 0 precedes the reasons
    override fun getItemCount(): Int {
        return reasons.size + 1
    }

    /**
     * Position 0 gets type 0 (title); every other position gets type 1 (reason row).
     */
    override fun getItemViewType(position : Int) = when (position) {
        0 -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CancelReasonViewHolder){
            // Shifted by one for the title row, so position 3 binds reasons[2].
            val index = position - 1
            holder.bind(reasons[index], object : CancelReasonAdapter.CheckBoxListener{
                override fun onToggle(checkBox: CheckBox) {
                    // The listener flips the box itself, then adds or removes the reason according
                    // to the new state.
                    checkBox.isChecked = !checkBox.isChecked
                    if (checkBox.isChecked) {
                        selectedIds.add(reasons[index].id)
                        selectedNames.add(reasons[index].text)
                    } else {
                        selectedIds.remove(reasons[index].id)
                        selectedNames.remove(reasons[index].text)
                    }
                }
            })
        } else if (holder is TitleViewHolder) {
            holder.setTitle(selectedNote)
        }
    }

    /**
     * Type 0 builds the title holder and type 1 a checkbox holder, each inflated without attaching
     * to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> {
                val binding = TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }

            1 -> {
                val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CancelReasonViewHolder(binding)
            }
            else -> {
                val binding = RootOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionViewHolder(binding)
            }
        }

    }

    /**
     * Callback each reason holder receives with its reason so it can report a toggle.
     */
    interface CheckBoxListener {
        fun onToggle(checkBox: CheckBox)
    }
}
