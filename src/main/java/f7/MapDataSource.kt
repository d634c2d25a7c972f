package f7

import app.resids.StringIds
import app.resource.ResourceProvider
import bottomsheetmodel.BottomSheetModel
import com.dorvano.locals.data.model.orderlist.response.MaskedCallPopUpResponse

/**
 * Builds the masked-call sheet from the popup an order response carries: its type is the sheet's
 * key, so the positive click tells the caller which popup it answered.
 */
class MapDataSource(private val resourceProvider: ResourceProvider) {

    fun toSheet(popup: MaskedCallPopUpResponse, cancelable: Boolean) = BottomSheetModel(
        key = popup.popupType,
        title = popup.title,
        message = popup.text,
        positiveButton = BottomSheetModel.Button(resourceProvider.getString(StringIds.maskedCallRightButton)),
        negativeButton = BottomSheetModel.Button(resourceProvider.getString(StringIds.maskedCallLeftButton)),
        isCancelable = cancelable
    )
}
