/*
 * Loads one page of a merchant's product list and turns it into a UI model with counts and paging
 * data. execute builds the request from Params, mapping each returned product through
 * ProductMapper and deriving the page flags from the response counts. Params.offset is a page
 * index, and createRequest turns it into an item offset. Failure and Loading are passed through
 * unchanged.
 */
package com.dorvano.locals.domain.usecase

import result.Result2
import com.dorvano.locals.data.model.products.request.GetProductListRequest
import com.dorvano.locals.domain.model.MenuFilterUIModel
import mapper.ProductMapper
import app.remote.ArtisanApi
import app.remote.ShopProfile
import app.products.InfinityProductsUIModel

class GetInfinityUseCase(
    private val artisanRepository: ArtisanApi,
    private val userRepository: ShopProfile
) {
    data class Params(
        val merchantId: String? = null,
        val merchantTypeId: String? = null,
        val parentShelfId: Int? = null,
        val shelfId: Int? = null,
        val query: String? = null,
        val isActive: Boolean? = null,
        val limit: Int = 100,
        val offset: Int = 0,
        val filter: MenuFilterUIModel? = null
    )

    /**
     * A missing merchant id or type is filled from the shop profile, and a null shop type throws.
     * With offset 2 and limit 100 the request starts at item 200.
     */
    private fun createRequest(params: Params): GetProductListRequest = GetProductListRequest(
        merchantCode = params.merchantId ?: userRepository.shopId,
        merchantTypeCode = params.merchantTypeId ?: userRepository.getShopType()!!,
        limit = params.limit,
        offset = params.offset * params.limit,
        parentShelfId = params.shelfId,
        shelfId = params.parentShelfId,
        query = params.query,
        isActive = params.isActive
    )

    private fun nextPage(page: Int) = page + 1

    /**
     * Rounds up, so totalCount 250 with limit 100 gives 3 and 200 gives 2. A limit of 0 throws
     * ArithmeticException.
     */
    private fun pageCount(limit: Int, totalCount: Int): Int = ((totalCount - 1) / limit) + 1

    /**
     * Returns true when the current page is the last one, and execute stores it as isLastPage.
     * With limit 100 and total 250 there are 3 pages, so page 2 gives true and page 1 gives false.
     * A total of 0 still counts as 1 page, because -1 / 100 truncates to 0.
     */
    private fun hasNextPage(limit: Int, currentPage: Int, totalCount: Int): Boolean {
        val nextPage = nextPage(currentPage)
        val pageCount = pageCount(limit, totalCount)
        return nextPage >= pageCount
    }

    suspend fun execute(params: Params): Result2<InfinityProductsUIModel> =
        when (val result = artisanRepository.fetchProductList(createRequest(params))) {
            is Result2.Success -> {
                // An empty or null data list gives an empty list, but a null element throws on the
                // non-null assertion.
                val products =
                    result.value.data.orEmpty().map { response -> response?.let { ProductMapper.map(it) }!! }
                val activeCount = result.value.productCount?.activeCount ?: 0
                val deactiveCount = result.value.productCount?.deactiveCount ?: 0
                val totalCount = result.value.productCount?.totalCount ?: 0
                val count = result.value.count ?: 0
                // A filter's count takes priority over the unfiltered total, so isLastPage follows
                // the filtered size while avgPageCount always uses totalCount.
                val filterCount = params.filter?.count ?: result.value.productCount?.totalCount ?: 0
                Result2.Success(
                    InfinityProductsUIModel(
                        productList = products,
                        activeCount = activeCount,
                        deactiveCount = deactiveCount,
                        totalCount = totalCount,
                        count = count,
                        isLastPage = hasNextPage(params.limit, params.offset, filterCount),
                        avgPageCount = pageCount(params.limit, result.value.productCount?.totalCount ?: 0),
                        currentPage = params.offset
                    )
                )
            }
            is Result2.Failure -> result
            Result2.Loading -> Result2.Loading
        }

    companion object
}
