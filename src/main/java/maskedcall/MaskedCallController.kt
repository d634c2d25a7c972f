package maskedcall

import bottomsheetmodel.BottomSheetModel
import com.dorvano.locals.data.model.orderlist.response.MaskedCallPopUpResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the masked-call sheet an order response asks for; null while no sheet is to be shown.
 */
interface MaskedCallController {
    val state: StateFlow<BottomSheetModel?>

    fun show(popup: MaskedCallPopUpResponse, cancelable: Boolean = false)

    fun start()

    fun end()
}
