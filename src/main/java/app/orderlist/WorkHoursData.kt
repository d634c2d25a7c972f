/*
 * Builds the working-hours row of the expandable list from a working-hours response, pairing a
 * shop title and time range with a courier title and time range. isExpanded is mutable so the list
 * can toggle the row in place.
 */
package app.orderlist

import app.expandable.ClickableItem
import app.expandable.ExpandableItem
import app.resids.StringIds
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse

data class WorkHoursData(
        override val id: String?,
        val workHoursTypeText: String,
        val workHoursTimeText: String,
        val courierWorkHoursTypeText: String,
        val courierWHoursTimeText: String,
        override var isExpanded: Boolean = false
) : ExpandableItem, ClickableItem {

    companion object {
        /**
         * Uses the fixed id "-2". Each range is a leading space, the opening time, " - ", then the
         * closing time. A missing shop section gives an empty string, while a missing courier
         * section gives "-".
         */
        fun create(
            workingHoursResponse: WorkingHoursResponse,
            resourceProvider: ResourceProvider
        ): WorkHoursData {
            return WorkHoursData(
                    id = "-2",
                    workHoursTypeText = resourceProvider.getString(StringIds.shopWorkHoursTitle),
                    workHoursTimeText = workingHoursResponse.shop?.let { " ${it.openingTime} - ${it.closingTime}" }
                            ?: "",
                    courierWorkHoursTypeText = resourceProvider.getString(StringIds.courierWorkHoursTitle),
                    courierWHoursTimeText = workingHoursResponse.courier?.let { " ${it.openingTime} - ${it.closingTime}" }
                            ?: "-"
            )
        }
    }
}
