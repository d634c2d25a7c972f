package app.api

import com.dorvano.locals.core.base.network.NetworkResponse
import com.dorvano.locals.data.model.orderdetail.SearchShopsProductRequestBody
import com.dorvano.locals.data.model.orderlist.response.PritaNixProvisionLimits
import com.dorvano.locals.data.model.orderlist.response.ShopProductsSearchResponse
import com.dorvano.locals.data.model.products.request.GetProductListRequest
import com.dorvano.locals.data.model.products.request.UpdateProductPriceRequest
import com.dorvano.locals.data.model.products.request.UpdateProductStatusRequest
import com.dorvano.locals.data.model.products.response.GetProductDetailResponse
import com.dorvano.locals.data.model.products.response.MerchantShelvesResponse
import com.dorvano.locals.data.model.products.response.ProductListResponse
import com.dorvano.locals.data.model.shop.response.CanOpenResponse
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse

/**
 * Product and shop calls; none take a token argument, unlike most ArtisanApi calls.
 */
interface ProductApi {
    suspend fun getProductList(request: GetProductListRequest): NetworkResponse<ProductListResponse>
    suspend fun getShopInfo(shopId: String): NetworkResponse<ShopInfoResponse>
    suspend fun updateProductStatus(updateProductStatusRequest: UpdateProductStatusRequest): NetworkResponse<Unit>
    suspend fun updateProductPrice(updateProductPriceRequest: UpdateProductPriceRequest): NetworkResponse<Unit>
    suspend fun removeProduct(productId: String): NetworkResponse<Unit>
    suspend fun canOpenShop(shopId: String): NetworkResponse<CanOpenResponse>
    /**
     * A product lookup needs both the shop ID and the product ID.
     */
    suspend fun getProductDetail(shopId: String, productId: String): NetworkResponse<GetProductDetailResponse>

    /**
     * Takes no arguments, so the limits are not scoped to a shop or product.
     */
    suspend fun getAlternativeProvisionLimits(): NetworkResponse<PritaNixProvisionLimits>

    /**
     * orderId ties the search to one order; withCount is passed apart from the body.
     */
    suspend fun searchShopProducts(orderId: String, body : SearchShopsProductRequestBody,withCount : Boolean): NetworkResponse<ShopProductsSearchResponse>

    /**
     * Returns a list, so one product can map to several shelves.
     */
    suspend fun getMerchantShelves(productId: String, shopId: String): NetworkResponse<List<MerchantShelvesResponse>>
}
