/*
 * Adapts two remote API clients to the ArtisanApiService contract. Order, login, push-token,
 * working-hours, courier and shop open/close calls go to artisanApiService. Product, shelf, shop
 * info, can-open, search and limit calls go to localsApiService. Every method makes exactly one
 * client call and converts the NetworkResponse it gets back: a Failure becomes Result.Failure
 * carrying the error passed through toErrorModel, and a Success becomes Result.Success with either
 * the response body or Unit. The class keeps no state between calls beyond its two clients, so its
 * methods can be called in any order.
 */
package com.dorvano.locals.data.remote.datasource

import app.api.ArtisanApi
import app.api.ProductApi
import app.extensions.toErrorModel
import result.Result2 as Result
import app.api.service.ArtisanApi as ArtisanApiService
import com.dorvano.locals.core.base.network.NetworkResponse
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
import com.dorvano.locals.data.model.shop.courier.request.ShopSwitchBody
import com.dorvano.locals.data.model.shop.response.CanOpenResponse
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse

/**
 * The implemented interface is imported under the alias ArtisanApiService because its simple name,
 * ArtisanApi, clashes with the type of the first constructor parameter. Both clients are supplied
 * from outside and are only read, never replaced.
 */
class RemoteDataSourceImpl(
    private val artisanApiService: ArtisanApi,
    private val localsApiService: ProductApi
) : ArtisanApiService {

    /**
     * Result.Success wraps result.body here rather than a Unit literal, so this compiles only
     * while the product client's success body for this call is typed as Unit.
     */
    override suspend fun updateProductPrice(request: UpdateProductPriceRequest): Result<Unit> {
        return when (val result = localsApiService.updateProductPrice(request)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * Unlike updateProductPrice, the success branch ignores the body and always reports Unit, so
     * the type of the deliver endpoint's response does not matter here.
     */
    override suspend fun deliverOrder(orderId: String): Result<Unit> {
        // The when is used as an expression with no else branch, so it compiles only while Failure
        // and Success cover every NetworkResponse case. A new subtype would need a branch in every
        // method of this class.
        return when (val result = artisanApiService.deliverOrder(orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * The parsed OrderVerifyResponse is returned unchanged and no field is checked here, so
     * deciding whether verification passed belongs to the caller.
     */
    override suspend fun verifyOrder(orderId: String): Result<OrderVerifyResponse> {
        return when (val result = artisanApiService.verifyOrder(orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The product id is forwarded as given, with no check for an empty or unknown id here; such
     * input reaches the caller only through what the client returns.
     */
    override suspend fun removeProduct(productId: String): Result<Unit> {
        return when (val result = localsApiService.removeProduct(productId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * Whatever body handOverOrder returns on success is dropped, and callers get Unit.
     */
    override suspend fun handOverOrder(orderId: String): Result<Unit> {
        return when (val result = artisanApiService.handOverOrder(orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * Like updateProductPrice, the success body is passed through as the Unit result rather than
     * replaced by a literal.
     */
    override suspend fun updateProductStatus(request: UpdateProductStatusRequest): Result<Unit> {
        return when (val result = localsApiService.updateProductStatus(request)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The method name and the client call it makes, getCancelOptions, differ. The list is returned
     * as received, and an empty list is still a Success.
     */
    override suspend fun getOrderCancelOptions(orderId: String): Result<List<ArtisanOrderCancelOption>> {
        return when (val result = artisanApiService.getCancelOptions(orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * productId and merchantTypeCode are both Strings and are passed by position, so swapping them
     * would still compile but send the wrong ids.
     */
    override suspend fun getProductDetail(
        productId: String,
        merchantTypeCode: String
    ): Result<GetProductDetailResponse> {
        return when (val result = localsApiService.getProductDetail(productId, merchantTypeCode)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The same positional String order applies as in getProductDetail: merchantId first, then
     * merchantTypeCode.
     */
    override suspend fun getMerchantShelves(
        merchantId: String,
        merchantTypeCode: String
    ): Result<List<MerchantShelvesResponse>> {
        // The shelves list is returned as received, so an empty list is still reported as Success
        // rather than as a failure.
        return when (val result = localsApiService.getMerchantShelves(merchantId, merchantTypeCode)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The whole GetProductListRequest is sent as one object, so any paging or filtering is carried
     * by that request, not by this method.
     */
    override suspend fun getProductList(request: GetProductListRequest): Result<ProductListResponse> {
        return when (val result = localsApiService.getProductList(request)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The CanOpenResponse is returned untouched. openShop does not call this first, so a caller
     * that wants the check must run canOpenShop before openShop.
     */
    override suspend fun canOpenShop(shopId: String): Result<CanOpenResponse> {
        return when (val result = localsApiService.canOpenShop(shopId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * Shop info is read through the product client, while opening and closing the same shop go
     * through the artisan client.
     */
    override suspend fun getShopInfo(shopId: String): Result<ShopInfoResponse> {
        return when (val result = localsApiService.getShopInfo(shopId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The body comes first and the user id second, and that order is kept in the forwarded call. On
     * success only Unit is reported, so any response content is not available to callers.
     */
    override suspend fun updatePushToken(
        body: PushNotificationTokenBody,
        userId: String
    ): Result<Unit> {
        return when (val result = artisanApiService.updatePushToken(body, userId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * The login response is returned without being stored here, so keeping any value from it is
     * left to the caller.
     */
    override suspend fun login(artisanLoginBody: ArtisanLoginBody): Result<ArtisanLoginResponse> {
        return when (val result = artisanApiService.login(artisanLoginBody)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The request is passed with the order id alongside it, not inside it. The CancelOrderResponse
     * body is returned as-is on success.
     */
    override suspend fun cancelOrder(
        request: ArtisanCancelBody,
        orderId: String
    ): Result<CancelOrderResponse> {
        return when (val result = artisanApiService.cancelOrder(request, orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The client call is named getArtisanOrders and takes the request body before the shopId, the
     * same order as this method's parameters.
     */
    override suspend fun getOrderList(
        request: ArtisanHomeBody,
        shopId: String
    ): Result<ArtisanOrderListResponse> {
        return when (val result = artisanApiService.getArtisanOrders(request, shopId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * A single id is passed to getMenuProducts, whose name is plural, and its MenuProductResponse
     * is returned as-is.
     */
    override suspend fun getMenuProduct(menuProductId: String): Result<MenuProductResponse> {
        return when (val result = artisanApiService.getMenuProducts(menuProductId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * Preparing an order sends the body before the orderId, the same order as cancelOrder, and it
     * returns the same CancelOrderResponse type.
     */
    override suspend fun prepareOrder(
        request: PrepareRequest,
        orderId: String
    ): Result<CancelOrderResponse> {
        return when (val result = artisanApiService.prepareOrder(request, orderId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * closeShop is the only shop or courier switch here that puts data into ShopSwitchBody.
     * chainId may be null and is passed through unchanged, so how a null chain id is sent depends
     * on ShopSwitchBody and its serialization.
     */
    override suspend fun closeShop(shopId: String, chainId: String?): Result<Unit> {
        return when (val result = artisanApiService.closeShop(
            ShopSwitchBody(
                chainId = chainId
            ), shopId
        )) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }


    /**
     * A ShopSwitchBody built from its defaults is sent with the shopId, so the only value this
     * method controls is the shop id.
     */
    override suspend fun disableCourier(shopId: String): Result<Unit> {
        return when (val result = artisanApiService.disableCourier(
            ShopSwitchBody(), shopId
        )) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * Working hours are read through the artisan client, while shop info and the can-open check go
     * to the product client.
     */
    override suspend fun getWorkingHours(shopId: String): Result<WorkingHoursResponse> {
        return when (val result = artisanApiService.getWorkingHours(shopId)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * The method name and the client call it makes, getAlternativeProvisionLimits, differ. It
     * takes no arguments, so the limits it fetches are not tied to any shop id here.
     */
    override suspend fun getPritaNixLimits(): Result<PritaNixProvisionLimits> {
        return when (val result = localsApiService.getAlternativeProvisionLimits()) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }

    /**
     * Any body the forgot-password endpoint returns is discarded and Unit is reported, so success
     * only means the client returned a Success.
     */
    override suspend fun forgotPassword(artisanForgotPassBody: ArtisanForgotPassBody): Result<Unit> {
        return when (val result = artisanApiService.forgotPassword(artisanForgotPassBody)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * A default ShopSwitchBody is sent here too, the same as disableCourier. Only the
     * endpoint differs between the two.
     */
    override suspend fun enableCourier(shopId: String): Result<Unit> {
        return when (val result = artisanApiService.enableCourier(
            ShopSwitchBody(), shopId
        )) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * Opening sends a default ShopSwitchBody, unlike closeShop, which takes a chainId. A chain id
     * therefore cannot be supplied when opening a shop through this method.
     */
    override suspend fun openShop(shopId: String): Result<Unit> {
        return when (val result = artisanApiService.openShop(
            ShopSwitchBody(), shopId
        )) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(Unit)
        }
    }

    /**
     * This method makes no choice of route itself; the useAlternateRoute flag is left to the
     * product client to act on.
     */
    override suspend fun searchShopProducts(
        requestBody: SearchShopsProductRequestBody,
        shopId: String,
        useAlternateRoute: Boolean
    ): Result<ShopProductsSearchResponse> {
        // Named arguments are used because this signature orders body before shopId, unlike the
        // call's parameters. Passing them by position could swap the two without a compile error.
        // The boolean flag is forwarded unchanged.
        return when (val result = localsApiService.searchShopProducts(shopId = shopId, body = requestBody, useAlternateRoute = useAlternateRoute)) {
            is NetworkResponse.Failure -> Result.Failure(result.error.toErrorModel())
            is NetworkResponse.Success -> Result.Success(result.body)
        }
    }
}
