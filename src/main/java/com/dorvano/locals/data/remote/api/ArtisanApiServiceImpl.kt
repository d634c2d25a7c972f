/*
 * Implements ArtisanApi by sending every operation through requestAndCatch with the one injected
 * HttpClient. Each method is a thin adapter that only names the endpoint call inside that block.
 * Arguments go either into a named endpoint call such as localsOrderCancel or into a formatted
 * path for get or patch. The result is whatever requestAndCatch returns, and it is declared as
 * NetworkResponse wherever a type is written. No state is kept besides the client, so the methods
 * can be called in any order.
 */
package com.dorvano.locals.data.remote.api

import app.api.ArtisanApi
import com.dorvano.locals.core.base.network.NetworkResponse
import com.dorvano.locals.data.model.firebasetoken.request.PushNotificationTokenBody
import com.dorvano.locals.data.model.login.request.ArtisanForgotPassBody
import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderlist.request.ArtisanCancelBody
import com.dorvano.locals.data.model.orderlist.request.ArtisanHomeBody
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderCancelOption
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import com.dorvano.locals.data.model.orderlist.response.MenuProductResponse
import com.dorvano.locals.data.model.orderstatuschange.response.OrderVerifyResponse
import com.dorvano.locals.data.model.shop.courier.request.ShopSwitchBody
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.patch

/**
 * The client is the only field. Every method hands this same instance to requestAndCatch, so
 * whatever the client is configured with applies to all calls.
 */
class ArtisanApiServiceImpl(private val client: HttpClient) : ArtisanApi {


    /**
     * This return type is inferred from requestAndCatch and the block's result. Changing either
     * one changes the inferred type, which must still match the type ArtisanApi declares.
     */
    override suspend fun login(body: ArtisanLoginBody) = requestAndCatch(client) {
        localsLogin(body)
    }

    override suspend fun deliverOrder(orderId: String) = requestAndCatch(client) {
        localsOrderDeliver(orderId)
    }

    override suspend fun getArtisanOrders(body: ArtisanHomeBody, shopId: String) =
        requestAndCatch(client) {
            // localsHome takes shopId first, which is the reverse of this method's parameter
            // order.
            localsHome(shopId, body)
        }

    override suspend fun verifyOrder(orderId: String) = requestAndCatch(client) {
        localsOrderVerify(orderId)
    }

    override suspend fun handOverOrder(orderId: String) = requestAndCatch(client) {
        localsOrderHandover(orderId)
    }

    override suspend fun cancelOrder(
        body: ArtisanCancelBody,
        orderId: String
    ) = requestAndCatch(client) {
        // orderId is passed first and body second, the reverse of this method's parameters.
        // prepareOrder and updatePushToken swap their arguments the same way.
        localsOrderCancel(orderId, body)
    }

    override suspend fun getCancelOptions(orderId: String): NetworkResponse<List<ArtisanOrderCancelOption>> {
        return requestAndCatch(client) {
            localsOrderCancelOptions(orderId)
        }
    }

    override suspend fun prepareOrder(
        request: PrepareRequest,
        orderId: String
    ): NetworkResponse<CancelOrderResponse> {
        return requestAndCatch(client) {
            localsOrderPrepare(orderId, request)
        }

    }

    override suspend fun openShop(body: ShopSwitchBody, shopId: String): NetworkResponse<Unit> {
        return requestAndCatch(client) {
            // Named arguments keep shopId and body matched even though this method receives them
            // in the reverse order. closeShop relies on the same pattern.
            localsShopOpen(
                shopId = shopId,
                body = body
            )
        }
    }

    override suspend fun closeShop(
        body: ShopSwitchBody,
        shopId: String
    ): NetworkResponse<Unit> {
        return requestAndCatch(client) {
            localsShopClose(
                shopId = shopId,
                body = body
            )
        }
    }

    override suspend fun disableCourier(body: ShopSwitchBody, shopId: String): NetworkResponse<Unit> {
        return requestAndCatch(client) {
            // The path is built with String.format. For example, shopId "s1" gives
            // "/shops/s1/disable-courier". Only the path segment changes between calls, while body
            // travels alongside unchanged.
            patch<Unit>(path = "/shops/%s/disable-courier".format(shopId), body = body)
        }
    }

    override suspend fun enableCourier(body: ShopSwitchBody, shopId: String): NetworkResponse<Unit> {
        return requestAndCatch(client){
            // This follows the same pattern as disableCourier, differing only in the final path
            // segment, "enable-courier".
            patch<Unit>(path = "/shops/%s/enable-courier".format(shopId), body = body)
        }
    }

    override suspend fun updatePushToken(
        body: PushNotificationTokenBody,
        userId: String
    ): NetworkResponse<Unit> {
        return requestAndCatch(client) {
            // userId goes before body, which follows the endpoint call's order rather than this
            // method's.
            setPushNotificationToken(userId, body)
        }
    }

    override suspend fun getMenuProducts(menuProductId: String): NetworkResponse<MenuProductResponse> {
        return requestAndCatch(client) {
            // For example, menuProductId "abc" requests "/menu-products/abc". The body is parsed
            // as MenuProductResponse.
            get<MenuProductResponse>(path = "/menu-products/%s".format(menuProductId))
        }

    }

    override suspend fun forgotPassword(body: ArtisanForgotPassBody): NetworkResponse<ArtisanLoginResponse> {
        return requestAndCatch(client) {
            // body is passed by name, and no id is needed, unlike the other calls that target a
            // shop, order or user.
            localsForgotPass(body = body)
        }
    }

    override suspend fun getWorkingHours(shopId: String): NetworkResponse<WorkingHoursResponse> {
        return requestAndCatch(client) {
            // shopId is the only input, and the result is declared as WorkingHoursResponse wrapped
            // in NetworkResponse.
            localsShopWorkingHours(shopId)
        }
    }

}
