/*
 * Product list with active, deactive and total counts, plus paging fields: the current page and
 * whether it is the last.
 */
package app.products

import com.dorvano.locals.domain.model.ProductUIModel

data class InfinityProductsUIModel(
    val productList: List<ProductUIModel>,
    val activeCount: Int,
    val deactiveCount: Int,
    val totalCount: Int,
    val count: Int,
    val isLastPage: Boolean,
    val avgPageCount: Int,
    val currentPage: Int,
)
