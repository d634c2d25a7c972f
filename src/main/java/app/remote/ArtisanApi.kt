/*
 * Declares the merchant-side contract that covers the session, shop state, orders and products.
 * The session methods handle login, saved credentials, the chain id, shop selection and reset. The
 * shop-state methods open and close the shop, switch the courier on or off, and fetch shop info
 * and working hours. The order methods fetch active and completed orders and prepare, verify, hand
 * over, deliver or cancel them. The product methods cover search, detail, shelves, price, status
 * and removal. Most suspending calls wrap their outcome in Result2. The plain getters and setters
 * for saved values need no coroutine.
 */
package app.remote

import result.Result2
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderlist.response.PritaNixProvisionLimits
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderCancelOption
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import com.dorvano.locals.data.model.orderlist.response.MenuProductResponse
import com.dorvano.locals.data.model.orderlist.response.ShopProductsSearchResponse
import com.dorvano.locals.data.model.orderstatuschange.response.OrderVerifyResponse
import com.dorvano.locals.data.model.products.request.GetProductListRequest
import com.dorvano.locals.data.model.products.request.UpdateProductPriceRequest
import com.dorvano.locals.data.model.products.request.UpdateProductStatusRequest
import com.dorvano.locals.data.model.products.response.GetProductDetailResponse
import com.dorvano.locals.data.model.products.response.MerchantShelvesResponse
import com.dorvano.locals.data.model.products.response.ProductListResponse
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse

interface ArtisanApi {
    /**
     * Both credentials are nullable in the signature, so any null check belongs to the
     * implementation.
     */
    suspend fun login(email: String?, password: String?): Result2<ArtisanLoginResponse>
    /**
     * Returns nothing, so a failed save cannot reach the caller through this method.
     */
    suspend fun saveLastShop(shopId: String?)
    suspend fun openShop(): Result2<Unit>
    /**
     * Neither suspending nor returning a result, so callers cannot await or observe the
     * unsubscription.
     */
    fun unsubscribeFromShopTopic()
    /**
     * limit is nullable, so orders can be requested without a limit.
     */
    suspend fun fetchActiveOrders(limit: Int?): Result2<ArtisanOrderListResponse>
    suspend fun updatePushToken(token: String?, userId: String?): Result2<Unit>
    suspend fun closeShop(): Result2<Unit>
    /**
     * shelfIds can name several shelves at once, and useAlternateRoute is the only argument that
     * cannot be null.
     */
    suspend fun searchProducts(
        shopId: String?,
        searchText: String?,
        subCategoryId: String?,
        shelfIds: List<Int>?,
        useAlternateRoute: Boolean
    ): Result2<ShopProductsSearchResponse>
    /**
     * Returns CancelOrderResponse, the same type that cancelOrder returns.
     */
    suspend fun prepareOrder(orderId: String?, request: PrepareRequest?): Result2<CancelOrderResponse>
    suspend fun updateProductPrice(request: UpdateProductPriceRequest?): Result2<Unit>
    suspend fun removeProduct(productId: String?): Result2<Unit>
    suspend fun verifyOrder(orderId: String?): Result2<OrderVerifyResponse>
    suspend fun handOverOrder(orderId: String?): Result2<Unit>
    suspend fun deliverOrder(orderId: String?): Result2<Unit>
    suspend fun updateProductStatus(request: UpdateProductStatusRequest?): Result2<Unit>
    suspend fun fetchCancelOptions(orderId: String?): Result2<List<ArtisanOrderCancelOption>>
    /**
     * The merchant type code comes second, as in fetchShelves.
     */
    suspend fun fetchProductDetail(productId: String?, merchantTypeCode: String?): Result2<GetProductDetailResponse>
    suspend fun fetchShelves(merchantId: String?, merchantTypeCode: String?): Result2<List<MerchantShelvesResponse>>
    suspend fun fetchProductList(request: GetProductListRequest?): Result2<ProductListResponse>
    /**
     * Unlike most parameters here, both arguments are non-null.
     */
    fun saveCredentials(userId: String, email: String)
    /**
     * Null when no chain id is saved; reading it does not suspend.
     */
    fun getChainId(): String?
    suspend fun fetchProvisionLimits(): Result2<PritaNixProvisionLimits>
    fun resetSession()
    /**
     * A mutable HashMap keyed by String, or null when none is saved.
     */
    fun getShopMap(): HashMap<String, ArtisanLoginResponse.Shop>?
    suspend fun fetchCompletedOrders(limit: Int?): Result2<ArtisanOrderListResponse>
    suspend fun fetchMenuProduct(menuProductId: String?): Result2<MenuProductResponse>
    suspend fun enableCourier(): Result2<Unit>
    suspend fun disableCourier(): Result2<Unit>
    /**
     * Does not suspend, yet still returns a Result2, so a failure is reported synchronously.
     */
    fun selectShop(shop: ArtisanLoginResponse.Shop): Result2<Unit>
    fun saveChainId(chainId: String?)
    /**
     * products is a list, so one cancellation can name several missing products.
     */
    suspend fun cancelOrder(cancelReasonId: String?, orderId: String?, popupType: String?, products: List<String>?): Result2<CancelOrderResponse>
    suspend fun forgotPassword(email: String?): Result2<Unit>
    suspend fun fetchShopInfo(): Result2<ShopInfoResponse>
    suspend fun fetchWorkingHours(): Result2<WorkingHoursResponse>
    /**
     * Like getChainId, this reads a saved value without suspending and may return null.
     */
    fun getMerchantId(): String?
}
