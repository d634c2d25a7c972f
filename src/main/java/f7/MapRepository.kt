package f7

import bottomsheetmodel.BottomSheetModel
import com.dorvano.locals.data.model.orderlist.response.MaskedCallPopUpResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import maskedcall.MaskedCallController

/**
 * The masked-call controller the ViewModels are given (AppComponent builds it under this name).
 */
class MapRepository(private val dataSource: MapDataSource) : MaskedCallController {

    private val sheet = MutableStateFlow<BottomSheetModel?>(null)

    override val state: StateFlow<BottomSheetModel?> get() = sheet

    override fun show(popup: MaskedCallPopUpResponse, cancelable: Boolean) {
        sheet.value = dataSource.toSheet(popup, cancelable)
    }

    // The call takes over from the sheet, so the sheet is closed.
    override fun start() {
        sheet.value = null
    }

    override fun end() {
        sheet.value = null
    }
}
