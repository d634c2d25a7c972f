package mapper

import com.dorvano.locals.data.model.products.response.ProductListResponse
import com.dorvano.locals.domain.model.ProductType
import com.dorvano.locals.domain.model.ProductUIModel

/**
 * A product-list row as the menu shows it, with the same defaults as the product detail mapping:
 * id 0, price 0.0, inactive, empty strings, the first PRODUCT media, unknown type codes as AMOUNT.
 */
object ProductMapper {
    fun map(data: ProductListResponse.Data) = ProductUIModel(
        id = data.id ?: 0,
        name = data.product?.name.orEmpty(),
        barcodes = data.product?.barcodes?.map { it?.sku.orEmpty() } ?: emptyList(),
        isActive = data.isActive ?: false,
        price = data.price ?: 0.0,
        mediaUrl = data.product?.medias?.firstOrNull { it?.type == "PRODUCT" }?.url.orEmpty(),
        type = ProductType.values().firstOrNull { it.code == data.product?.type } ?: ProductType.AMOUNT,
        etcCode = data.etcCode
    )
}
