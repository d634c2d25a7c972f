/*
 * Maps a product detail response to the UI model, replacing missing fields with zero, empty or
 * false defaults.
 */
package app.domain

import com.dorvano.locals.data.model.products.response.GetProductDetailResponse
import com.dorvano.locals.domain.model.ProductType
import com.dorvano.locals.domain.model.ProductUIModel

fun toProductUiModel(response: GetProductDetailResponse): ProductUIModel = mapProduct(response)

/**
 * The media URL comes from the first media typed PRODUCT. An unknown or missing product type code
 * falls back to AMOUNT.
 */
private fun mapProduct(data: GetProductDetailResponse) = ProductUIModel(
    id = data.id ?: 0,
    name = data.product?.name.orEmpty(),
    barcodes = data.product?.barcodes?.map { it?.sku.orEmpty() } ?: emptyList(),
    isActive = data.isActive ?: false,
    price = data.price ?: 0.0,
    mediaUrl = data.product?.medias?.firstOrNull { it?.type == "PRODUCT" }?.url.orEmpty(),
    type = ProductType.values()
        .firstOrNull { it.code == data.product?.type } ?: ProductType.AMOUNT,
    etcCode = data.etcCode

)
