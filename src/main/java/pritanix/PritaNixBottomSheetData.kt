/*
 * Holds the display values for the PritaNix bottom sheet: product image, name, description,
 * quantity, current and struck price, and a required message and title.
 */
package pritanix

data class PritaNixBottomSheetData(val image: String?,
                                             val name: String?,
                                             val description: String?,
                                             val quantity: Int,
                                             val price: String?,
                                             val struckPrice: String?,
                                             val message: String,
                                             val title: String) {
    /**
     * The text is labelled InActivePritaNixBottomSheetData and lists all eight properties in
     * constructor order.
     */
    override fun toString(): String =
            "InActivePritaNixBottomSheetData(image=$image, name=$name, description=$description, quantity=$quantity, price=$price, struckPrice=$struckPrice, message=$message, title=$title)"
}
