/*
 * Declares the suspend calls an artisan client makes: login and password reset, push token
 * registration, order listing and order state changes, shop and courier switches, cancel options
 * and working hours. Each call returns its result wrapped in NetworkResponse, typed Unit where the
 * call yields no data.
 */
package app.api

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

interface ArtisanApi {
    suspend fun login(artisanLoginBody: ArtisanLoginBody): NetworkResponse<ArtisanLoginResponse>
    /**
     * forgotPassword returns the same ArtisanLoginResponse type as login.
     */
    suspend fun forgotPassword(artisanForgotPassBody: ArtisanForgotPassBody): NetworkResponse<ArtisanLoginResponse>
    /**
     * The user id goes into the path, while the push token travels in the body.
     */
    suspend fun updatePushToken(pushNotificationTokenBody: PushNotificationTokenBody, userId: String): NetworkResponse<Unit>
    /**
     * Order verification takes only the order id and, unlike hand-over and delivery, returns an
     * OrderVerifyResponse.
     */
    suspend fun verifyOrder(orderId: String): NetworkResponse<OrderVerifyResponse>
    suspend fun handOverOrder(orderId: String): NetworkResponse<Unit>


    /**
     * The order filter goes in ArtisanHomeBody, and the shop is named apart by shopId.
     */
    suspend fun getArtisanOrders(
        artisanHomeBody: ArtisanHomeBody,
        shopId: String
    ): NetworkResponse<ArtisanOrderListResponse>

    /**
     * Menu products are keyed by menu product ID, not by shop ID.
     */
    suspend fun getMenuProducts(menuProductId: String): NetworkResponse<MenuProductResponse>
    suspend fun deliverOrder(orderId: String): NetworkResponse<Unit>
    /**
     * Opening and closing the shop and enabling and disabling the courier all take the same
     * ShopSwitchBody plus a shopId; the method chosen sets the switch made.
     */
    suspend fun openShop(shopSwitchBody: ShopSwitchBody, shopId: String): NetworkResponse<Unit>
    suspend fun disableCourier(shopSwitchBody: ShopSwitchBody, shopId: String): NetworkResponse<Unit>
    suspend fun enableCourier(shopSwitchBody: ShopSwitchBody, shopId: String): NetworkResponse<Unit>
    suspend fun closeShop(shopSwitchBody: ShopSwitchBody, shopId: String): NetworkResponse<Unit>
    /**
     * Preparing and cancelling an order both return CancelOrderResponse, with their request body
     * and order id passed apart.
     */
    suspend fun prepareOrder(prepareRequest: PrepareRequest, orderId: String): NetworkResponse<CancelOrderResponse>
    suspend fun cancelOrder(cancelBody: ArtisanCancelBody, orderId: String): NetworkResponse<CancelOrderResponse>
    /**
     * Cancel options are fetched per order id and come back as a list.
     */
    suspend fun getCancelOptions(orderId: String): NetworkResponse<List<ArtisanOrderCancelOption>>
    suspend fun getWorkingHours(shopId: String): NetworkResponse<WorkingHoursResponse>

}
