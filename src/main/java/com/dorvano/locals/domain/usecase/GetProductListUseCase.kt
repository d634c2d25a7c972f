/*
 * Loads a filtered, paged product list and turns the response into a ProductsUIModel. execute
 * first builds a GetProductListRequest through mapToRequest, which fills a missing merchant id and
 * type from ShopProfile and applies paging defaults. It then calls fetchProductList. On success,
 * each item is mapped with ProductMapper, the active, inactive and total counts are copied, and
 * any missing count reads as 0.
 */
package com.dorvano.locals.domain.usecase

import mapper.ProductMapper
import app.products.ProductsUIModel
import app.remote.ArtisanApi
import app.remote.ShopProfile
import result.Result2 as ApiResult
import com.dorvano.locals.data.model.products.request.GetProductListRequest
import com.dorvano.locals.domain.model.ProductUIModel

class GetProductListUseCase(
        private val artisanRepository: ArtisanApi,
        private val userRepository: ShopProfile) {

    /**
     * limit and offset default to 100 and 0 here. mapToRequest applies the same defaults again
     * when a caller passes null explicitly.
     */
    data class Params(
            val merchantId: String? = null,
            val merchantTypeId: String? = null,
            val parentShelfId: Int? = null,
            val shelfId: Int? = null,
            val query: String? = null,
            val isActive: Boolean? = null,
            val limit: Int? = 100,
            val offset: Int? = 0)

    suspend fun execute(param: Params): ApiResult<ProductsUIModel> =
            when (val result = artisanRepository.fetchProductList(mapToRequest(param))) {
                is ApiResult.Success -> {
                    val response = result.value
                    val uiModelList = mutableListOf<ProductUIModel>()
                    // A null data list gives an empty model list, but a null element inside the
                    // list throws at the !! operator.
                    response.data?.forEach { uiModelList.add(it?.let { data -> ProductMapper.map(data) }!!) }
                    val activeProductCount = response.productCount?.activeCount ?: 0
                    val deActiveProductCount = response.productCount?.deactiveCount ?: 0
                    val totalProductCount = response.productCount?.totalCount ?: 0
                    // count comes from the response's own count field and is kept apart from
                    // totalCount in productCount.
                    val count = response.count ?: 0
                    ApiResult.Success(
                            ProductsUIModel(uiModelList, activeProductCount, deActiveProductCount, totalProductCount, count))
                }
                is ApiResult.Failure -> result
                ApiResult.Loading -> ApiResult.Loading
            }

    /**
     * merchantId falls back to shopId and merchantTypeId to getShopType(); a null
     * fallback throws. In this request, shelfId comes before parentShelfId, the reverse of their
     * order in Params.
     */
    private fun mapToRequest(model: Params): GetProductListRequest {
        return GetProductListRequest(
                model.merchantId
                        ?: userRepository.shopId,
                model.merchantTypeId
                        ?: userRepository.getShopType()!!,
                model.limit ?: 100,
                model.offset ?: 0,
                model.shelfId,
                model.parentShelfId, model.query, model.isActive)
    }
}
