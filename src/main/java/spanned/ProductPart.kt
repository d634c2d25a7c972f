package spanned

/**
 * One coloured part of a spanned text; colorRes is a colour resource id.
 */
data class ProductPart(val text: String, val colorRes: Int)
