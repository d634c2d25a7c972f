package x9

import android.view.View
import ui.bottomsheet.BottomSheetAction
import ui.callaction.BottomSheetCallActionConfigModel
import ui.callaction.CallActionView

/**
 * Builds the view of one bottom-sheet action row; an action it has no view for gives null.
 */
class BottomSheetViewFactory(private val callActionView: CallActionView) {

    fun createView(action: BottomSheetAction): View? = when (action) {
        is BottomSheetCallActionConfigModel -> callActionView.createView(action)
        else -> null
    }
}
