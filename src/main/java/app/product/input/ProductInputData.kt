/*
 * Holds the text, default value and arrow visibility for a product input.
 */
package app.product.input

data class ProductInputData(
    val text: String,
    val textWithSecondColor: String? = null,
    val defaultValue: String,
    val isArrowVisible: Boolean,
)
