package app.api.service

import result.Result2
import com.dorvano.locals.data.model.firebasetoken.request.PushNotificationTokenBody
import com.dorvano.locals.data.model.login.request.ArtisanForgotPassBody
import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderdetail.SearchShopsProductRequestBody
import com.dorvano.locals.data.model.orderlist.request.ArtisanCancelBody
import com.dorvano.locals.data.model.orderlist.request.ArtisanHomeBody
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
import com.dorvano.locals.data.model.shop.response.CanOpenResponse
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse

/**
 * Remote operations for a shop's orders, products and session; every call suspends and returns a
 * Result2.
 */
interface ArtisanApi {

    suspend fun login(body: ArtisanLoginBody): Result2<ArtisanLoginResponse>

    suspend fun getPritaNixLimits(): Result2<PritaNixProvisionLimits>

    /**
     * Requires the shop id in addition to the body.
     */
    suspend fun getOrderList(
        body: ArtisanHomeBody,
        shopId: String,
    ): Result2<ArtisanOrderListResponse>

    suspend fun forgotPassword(body: ArtisanForgotPassBody): Result2<Unit>

    suspend fun getShopInfo(shopId: String): Result2<ShopInfoResponse>

    /**
     * Shelves are looked up per merchant and merchant type, and come back as a list.
     */
    suspend fun getMerchantShelves(
        merchantId: String,
        merchantTypeCode: String,
    ): Result2<List<MerchantShelvesResponse>>

    suspend fun getProductList(request: GetProductListRequest): Result2<ProductListResponse>

    suspend fun canOpenShop(shopId: String): Result2<CanOpenResponse>

    suspend fun getWorkingHours(shopId: String): Result2<WorkingHoursResponse>

    /**
     * Deletes a listing product by its id and reports success or failure without a payload.
     */
    suspend fun removeProduct(productId: String): Result2<Unit>

    /**
     * Unlike handOverOrder and deliverOrder, verification returns a response body.
     */
    suspend fun verifyOrder(orderId: String): Result2<OrderVerifyResponse>

    suspend fun updateProductStatus(request: UpdateProductStatusRequest): Result2<Unit>

    /**
     * Cancelling needs the order id as well as the cancel body.
     */
    suspend fun cancelOrder(body: ArtisanCancelBody, orderId: String): Result2<CancelOrderResponse>

    /**
     * Lists the cancel options for one order.
     */
    suspend fun getOrderCancelOptions(orderId: String): Result2<List<ArtisanOrderCancelOption>>

    /**
     * Order actions take only the order id and report success or failure without a payload.
     */
    suspend fun handOverOrder(orderId: String): Result2<Unit>

    suspend fun deliverOrder(orderId: String): Result2<Unit>

    suspend fun getProductDetail(productId: String, merchantTypeCode: String): Result2<GetProductDetailResponse>

    suspend fun closeShop(shopId: String, chainId: String?): Result2<Unit>

    /**
     * Turns courier delivery on for the given shop; returns no payload.
     */
    suspend fun enableCourier(shopId: String): Result2<Unit>

    suspend fun getMenuProduct(menuProductId: String): Result2<MenuProductResponse>

    suspend fun prepareOrder(body: PrepareRequest, orderId: String): Result2<CancelOrderResponse>

    /**
     * Takes the request body plus a separate shop id and route flag.
     */
    suspend fun searchShopProducts(
        body: SearchShopsProductRequestBody,
        shopId: String,
        useAlternateRoute: Boolean,
    ): Result2<ShopProductsSearchResponse>

    suspend fun updatePushToken(body: PushNotificationTokenBody, userId: String): Result2<Unit>

    suspend fun updateProductPrice(request: UpdateProductPriceRequest): Result2<Unit>

    /**
     * disableCourier and openShop both act on a shop id and return no payload.
     */
    suspend fun disableCourier(shopId: String): Result2<Unit>

    suspend fun openShop(shopId: String): Result2<Unit>
}
