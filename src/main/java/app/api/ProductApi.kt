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
 * Product and shop calls; like the ArtisanApi calls, none take a token argument.
 */
interface ProductApi {
    suspend fun getProductList(request: GetProductListRequest): NetworkResponse<ProductListResponse>
    suspend fun getShopInfo(shopId: String): NetworkResponse<ShopInfoResponse>
    suspend fun updateProductStatus(updateProductStatusRequest: UpdateProductStatusRequest): NetworkResponse<Unit>
    suspend fun updateProductPrice(updateProductPriceRequest: UpdateProductPriceRequest): NetworkResponse<Unit>
    suspend fun removeProduct(productId: String): NetworkResponse<Unit>
    suspend fun canOpenShop(shopId: String): NetworkResponse<CanOpenResponse>
    /**
     * A product lookup needs both the product ID and the merchant type code.
     */
    suspend fun getProductDetail(productId: String, merchantTypeCode: String): NetworkResponse<GetProductDetailResponse>

    /**
     * Takes no arguments, so the limits are not scoped to a shop or product.
     */
    suspend fun getAlternativeProvisionLimits(): NetworkResponse<PritaNixProvisionLimits>

    /**
     * shopId picks the shop to search; useAlternateRoute picks the alternated-products route and is
     * passed apart from the body.
     */
    suspend fun searchShopProducts(shopId: String, body : SearchShopsProductRequestBody,useAlternateRoute : Boolean): NetworkResponse<ShopProductsSearchResponse>

    /**
     * Returns a list, so one merchant can have several shelves.
     */
    suspend fun getMerchantShelves(merchantId: String, merchantTypeCode: String): NetworkResponse<List<MerchantShelvesResponse>>
}
