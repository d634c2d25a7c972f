package units

import android.content.Context
import app.extensions.formatAmount
import app.resids.StringIds
import app.resource.ResourceProvider
import java.math.BigDecimal

/**
 * Formats a raw quantity with a unit code.
 * @param unitCode The unit code (gr, lt, ml, count)
 * @param quantity The raw quantity value
 * @return Formatted string with localized unit
 */
fun formatWithUnit(
    context: Context,
    unitCode: String?,
    quantity: String?
): String {
    // An unknown or null unit code leaves only the formatted amount. A null quantity with no label
    // returns "".
    var formattedQuantity = quantity?.let { it.formatAmount() }
    val unitLabel = unitCode.getUnitLabelRes()?.let { context.getString(it) }
    if (unitLabel != null && formattedQuantity != null) {
        formattedQuantity = "$formattedQuantity $unitLabel"
    }
    return formattedQuantity ?: ""
}

/**
 * Formats a BigDecimal quantity with a unit code.
 * @param unitCode The unit code (gr, lt, ml, count)
 * @param quantity The BigDecimal quantity value
 * @return Formatted string with localized unit
 */
fun formatDecimalWithUnit(
    context: Context,
    unitCode: String?,
    quantity: BigDecimal?
): String {
    // BigDecimal.toString keeps the scale, so 1.50 reaches formatAmount as "1.50".
    return formatWithUnit(context, unitCode, quantity?.toString())
}

/**
 * Formats a value with a unit code.
 * @param formattedValue The value to format
 * @param unitCode The unit code (gr, lt, ml, count)
 * @param resourceProvider Resource provider for localized strings
 * @return Formatted string with localized unit
 */
fun formatValueWithUnit(
    formattedValue: String,
    unitCode: String?,
    resourceProvider: ResourceProvider
): String {
    val formattedQuantity = formattedValue.formatAmount()
    val unitLabel = unitCode.getUnitLabelRes()?.let { resourceProvider.getString(it) }
    // listOfNotNull drops a missing label, so an unknown unit gives the amount with no trailing
    // space.
    return listOfNotNull(formattedQuantity, unitLabel).joinToString(" ")
}

/**
 * Formats a BigDecimal value with a unit code.
 * @param formattedValue The value to format
 * @param unitCode The unit code (gr, lt, ml, count)
 * @param resourceProvider Resource provider for localized strings
 * @return Formatted string with localized unit
 */
fun formatDecimalValueWithUnit(
    formattedValue: BigDecimal,
    unitCode: String?,
    resourceProvider: ResourceProvider
): String {
    return formatValueWithUnit(formattedValue.toString(), unitCode, resourceProvider)
}

/**
 * Formats volume with unit where "lt" is displayed as "ml".
 * @param unitCode The unit code (lt is displayed as ml)
 * @param quantity The volume value
 * @return Formatted string with localized unit
 */
fun formatVolume(
    context: Context,
    unitCode: String?,
    quantity: String?
): String {
    // Only the label changes and the number is not scaled. For example, "1.5" with "lt" becomes
    // "1.5" plus the milliliter label.
    val displayUnit = if (unitCode == "lt") {
        "ml"
    } else {
        unitCode
    }
    return formatWithUnit(context, displayUnit, quantity)
}

/**
 * Formats volume with unit where "lt" is displayed as "ml".
 * @param context Context for localized unit label
 * @param unitCode The unit code (lt is displayed as ml)
 * @param quantity The volume value
 * @return Formatted string with localized unit
 */
fun formatVolumeDecimal(
    context: Context,
    unitCode: String?,
    quantity: BigDecimal?
): String {
    return formatVolume(context, unitCode, quantity?.toString())
}

/**
 * The match is exact and case-sensitive. Any other code, including null, gives no label.
 */
fun String?.getUnitLabelRes(): Int? = when (this) {
    "gr" -> StringIds.unitGram
    "lt" -> StringIds.unitLiter
    "ml" -> StringIds.unitMilliliter
    "count" -> StringIds.unitCount
    else -> null
}
