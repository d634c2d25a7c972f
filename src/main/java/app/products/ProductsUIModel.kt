/*
 * Product list with active, deactive and total counts, but no paging fields.
 */
package app.products

import com.dorvano.locals.domain.model.ProductUIModel

data class ProductsUIModel(
    val productList: List<ProductUIModel>,
    val activeCount: Int,
    val deactiveCount: Int,
    val totalCount: Int,
    val count: Int,
)
