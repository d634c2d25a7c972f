/*
 * Implements the artisan repository over three sources: LocalDataSource for the selected shop,
 * shop map and chain id, ArtisanApi for every network call, and SessionStore for Crashlytics
 * credentials and push topics. Most methods pass nullable arguments on with !!, so a null argument
 * throws NullPointerException before any request is sent. Shop-scoped calls read the shop id from
 * locally stored state, so selectShop must have stored a shop first. Selecting a shop also moves
 * the push topic subscription, and fetchShopInfo caches the returned shop id and type locally.
 */
package com.dorvano.locals.data.repository

import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.firebasetoken.request.PushNotificationTokenBody
import com.dorvano.locals.data.model.login.request.ArtisanForgotPassBody
import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderdetail.SearchShopsProductRequestBody
import com.dorvano.locals.data.model.orderlist.request.ArtisanCancelBody
import com.dorvano.locals.data.model.orderlist.request.ArtisanHomeBody
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import com.dorvano.locals.data.model.products.request.GetProductListRequest
import com.dorvano.locals.data.model.products.request.UpdateProductPriceRequest
import com.dorvano.locals.data.model.products.request.UpdateProductStatusRequest
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import app.api.service.ArtisanApi
import app.api.service.SessionStore
import app.extensions.getTodayEveningTimestamp
import app.extensions.getYesterdayEveningTimestamp
import local.LocalDataSource
import result.ApiError
import result.Result2 as Result
import app.remote.ArtisanApi as ArtisanRepository

class ArtisanRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: ArtisanApi,
    private val firebaseDataSource: SessionStore
) : ArtisanRepository {

    override suspend fun login(
        email: String?,
        password: String?
    ) = remoteDataSource.login(ArtisanLoginBody(email!!, password!!))

    override suspend fun saveLastShop(shopId: String?) {
        localDataSource.saveLastShop(shopId)
    }

    /**
     * The id comes from the locally selected shop. With no selected shop, or a shop with a null
     * id, this throws instead of calling the API.
     */
    override suspend fun openShop() = remoteDataSource.openShop(localDataSource.getSelectedShop()?.shop!!)

    // Unsubscribes from the push topic of the currently selected shop
    override fun unsubscribeFromShopTopic() {
        // Does nothing when no shop is selected or its id is null, so the first selection
        // unsubscribes from nothing.
        localDataSource.getSelectedShop()?.shop?.also {
            firebaseDataSource.unsubscribeFromTopic(it + "Android")
        }
    }

    override suspend fun fetchActiveOrders(limit: Int?): Result<ArtisanOrderListResponse> {
        // A non-null limit is passed as the page limit. Null builds the body without it.
        // Both cases cover yesterday evening to today evening.
        val orderStatus = if (limit != null) {
            ArtisanHomeBody(
                ArtisanHomeBody.getActiveOrdersStatus(),
                getYesterdayEveningTimestamp(),
                getTodayEveningTimestamp(),
                limit = limit
            )
        } else {
            ArtisanHomeBody(
                ArtisanHomeBody.getActiveOrdersStatus(),
                getYesterdayEveningTimestamp(),
                getTodayEveningTimestamp()
            )
        }
        // The shop id is looked up in the shop map under getSelectedShopKey rather than read from
        // getSelectedShop. A null map, a missing entry or a null id throws NullPointerException.
        return remoteDataSource.getOrderList(
            orderStatus,
            localDataSource.getShopMap()?.get(localDataSource.getSelectedShopKey())?.shop!!
        )
    }

    override suspend fun updatePushToken(
        token: String?,
        userId: String?
    ) = remoteDataSource.updatePushToken(PushNotificationTokenBody(token!!), userId!!)

    /**
     * Sends the stored chain id alongside the selected shop id; only the shop id is forced
     * non-null.
     */
    override suspend fun closeShop() =
        remoteDataSource.closeShop(
            localDataSource.getSelectedShop()?.shop!!,
            localDataSource.getChainId()
        )

    /**
     * Only shopId is required. searchText, subCategoryId and shelfIds go into the body as given,
     * nulls included, and useAlternateRoute is passed through unchanged.
     */
    override suspend fun searchProducts(
        shopId: String?,
        searchText: String?,
        subCategoryId: String?,
        shelfIds: List<Int>?,
        useAlternateRoute: Boolean
    ) = remoteDataSource.searchShopProducts(
        body = SearchShopsProductRequestBody(
            searchText = searchText,
            subCategory = subCategoryId,
            shelfIds = shelfIds
        ),
        shopId = shopId!!,
        useAlternateRoute = useAlternateRoute
    )

    /**
     * The API takes the request first and the order id second, the reverse of this method's
     * parameters.
     */
    override suspend fun prepareOrder(
        orderId: String?,
        request: PrepareRequest?
    ) = remoteDataSource.prepareOrder(request!!, orderId!!)

    override suspend fun updateProductPrice(request: UpdateProductPriceRequest?) =
        remoteDataSource.updateProductPrice(request!!)

    override suspend fun removeProduct(productId: String?) = remoteDataSource.removeProduct(productId!!)

    override suspend fun verifyOrder(orderId: String?) = remoteDataSource.verifyOrder(orderId!!)

    override suspend fun handOverOrder(orderId: String?) = remoteDataSource.handOverOrder(orderId!!)

    override suspend fun deliverOrder(orderId: String?) = remoteDataSource.deliverOrder(orderId!!)

    override suspend fun updateProductStatus(request: UpdateProductStatusRequest?) =
        remoteDataSource.updateProductStatus(request!!)

    override suspend fun fetchCancelOptions(orderId: String?) =
        remoteDataSource.getOrderCancelOptions(orderId!!)

    override suspend fun fetchProductDetail(
        productId: String?,
        merchantTypeCode: String?
    ) = remoteDataSource.getProductDetail(productId!!, merchantTypeCode!!)

    override suspend fun fetchShelves(
        merchantId: String?,
        merchantTypeCode: String?
    ) = remoteDataSource.getMerchantShelves(merchantId!!, merchantTypeCode!!)

    override suspend fun fetchProductList(request: GetProductListRequest?) =
        remoteDataSource.getProductList(request!!)

    /**
     * Credentials go only to the SessionStore; nothing is written to local storage.
     */
    override fun saveCredentials(userId: String, email: String) {
        firebaseDataSource.saveCredentials(userId, email)
    }

    override fun getChainId() = localDataSource.getChainId()

    /**
     * Takes no shop id; the call is forwarded to getPritaNixLimits as is.
     */
    override suspend fun fetchProvisionLimits() = remoteDataSource.getPritaNixLimits()

    /**
     * Only the SessionStore credentials are cleared. The selected shop, shop map and chain id in
     * local storage are kept.
     */
    override fun resetSession() {
        firebaseDataSource.clearCredentials()
    }

    override fun getShopMap() = localDataSource.getShopMap()

    override suspend fun fetchCompletedOrders(limit: Int?): Result<ArtisanOrderListResponse> {
        // Same paging and time window as fetchActiveOrders, but with completedOrdersStatus.
        val orderStatus = if (limit != null) {
            ArtisanHomeBody(
                ArtisanHomeBody.getCompletedOrdersStatus(),
                getYesterdayEveningTimestamp(),
                getTodayEveningTimestamp(),
                limit = limit
            )
        } else {
            ArtisanHomeBody(
                ArtisanHomeBody.getCompletedOrdersStatus(),
                getYesterdayEveningTimestamp(),
                getTodayEveningTimestamp()
            )
        }
        return remoteDataSource.getOrderList(
            orderStatus,
            localDataSource.getShopMap()?.get(localDataSource.getSelectedShopKey())?.shop!!
        )
    }

    override suspend fun fetchMenuProduct(menuProductId: String?) =
        remoteDataSource.getMenuProduct(menuProductId!!)

    override suspend fun enableCourier() =
        remoteDataSource.enableCourier(localDataSource.getSelectedShop()?.shop!!)

    override suspend fun disableCourier() =
        remoteDataSource.disableCourier(localDataSource.getSelectedShop()?.shop!!)

    /**
     * Any exception from the local writes or topic calls becomes a Failure with ErrorType.General.
     * Steps already done are not undone; for example, the shop name may already be saved when
     * saveShop throws.
     */
    override fun selectShop(selectedShop: ArtisanLoginResponse.Shop): Result<Unit> = try {
        localDataSource.setSelectedShopName(selectedShop.name.orEmpty())
        // Must run before saveShop. unsubscribeFromShopTopic reads getSelectedShop to find the old
        // topic, so saving first would unsubscribe the new shop's topic instead.
        subscribeShop(selectedShop)
        // Stores the shop in the map under the current selected-shop key, the same entry that
        // fetchActiveOrders and fetchCompletedOrders look up.
        localDataSource.saveShop(localDataSource.getSelectedShopKey(), selectedShop)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ApiError(ErrorType.General))
    }

    override fun saveChainId(chainId: String?) {
        localDataSource.saveChainId(chainId)
    }

    /**
     * cancelReasonId, products and popupType may be null and go into the body unchanged; only
     * orderId must be non-null.
     */
    override suspend fun cancelOrder(
        cancelReasonId: String?,
        orderId: String?,
        popupType: String?,
        products: List<String>?
    ) = remoteDataSource.cancelOrder(
        body = ArtisanCancelBody(cancelReasonId, products, popupType),
        orderId = orderId!!
    )

    override suspend fun forgotPassword(email: String?) =
        remoteDataSource.forgotPassword(ArtisanForgotPassBody(email!!))

    override suspend fun fetchShopInfo(): Result<ShopInfoResponse> {
        return remoteDataSource.getShopInfo(
            shopId = localDataSource.getSelectedShop()?.shop!!
        ).also {
            // Only a Success updates the cached shop id and type. A Failure is returned unchanged
            // and leaves the earlier cached values in place.
            if (it is Result.Success) {
                localDataSource.saveShopId(it.data.id)
                localDataSource.saveShopType(it.data.type)
            }
        }
    }

    override suspend fun fetchWorkingHours() =
        remoteDataSource.getWorkingHours(localDataSource.getSelectedShop()?.shop!!)

    /**
     * Returns null rather than throwing when no shop is selected, unlike the shop-scoped network
     * calls above.
     */
    override fun getMerchantId() = localDataSource.getSelectedShop()?.shop

    // Moves the push topic subscription from the previously selected shop to the given one
    private fun subscribeShop(shop: ArtisanLoginResponse.Shop?) {
        unsubscribeFromShopTopic()
        // With a null shop or null id, the old topic is still left but no new topic is joined, so
        // the device ends up on no shop topic.
        shop?.shop?.also {
            // Topic is the shop id plus "Android", e.g. shop "123" gives "123Android".
            // unsubscribeFromShopTopic builds the same string, so both must keep the same suffix or
            // the old topic is never left.
            firebaseDataSource.subscribeToTopic(it + "Android")
        }
    }

}
