/*
 * Implements ProductApi over a Ktor HttpClient, mapping each call to one REST endpoint for listing
 * products, merchant shelves, shops and order price limits. Every method builds a path, often with
 * String.format and the caller's ids, and passes a request block to client.requestAndCatch, whose
 * result is returned as the NetworkResponse. The methods share only the injected client and keep
 * no state of their own, so they need no particular call order.
 */
package com.dorvano.locals.data.remote.api

import app.api.ProductApi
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
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put

/**
 * Every path here starts at a slash and carries no host.
 */
class LocalsApiServiceImpl(
    private val client: HttpClient
) : ProductApi {

    override suspend fun updateProductPrice(request: UpdateProductPriceRequest): NetworkResponse<Unit> = client.requestAndCatch {
        // The bulk endpoint takes a list, so the single request is sent as a one-element list.
        put<Unit>(path = "/locals-menu/listing-products/bulk-price-update", body = listOf(request))
    }

    override suspend fun removeProduct(productId: String): NetworkResponse<Unit> {
        // The productId is inserted as given, so "42" gives "/locals-menu/listing-products/42".
        val path = "/locals-menu/listing-products/%s".format(productId)
        return client.requestAndCatch {
            delete<Unit>(path = path)
        }
    }

    override suspend fun updateProductStatus(request: UpdateProductStatusRequest): NetworkResponse<Unit> = client.requestAndCatch {
        // As with the price update, the single status request is wrapped in a one-element list for
        // the bulk endpoint.
        put<Unit>(path = "/locals-menu/listing-products/bulk-status-update", body = listOf(request))
    }

    override suspend fun getProductDetail(
        productId: String,
        merchantTypeCode: String
    ): NetworkResponse<GetProductDetailResponse> {
        // For example, productId "42" and merchantTypeCode "M1" give
        // "/locals-menu/listing-products/42?merchantTypeCode=M1".
        val path = "/locals-menu/listing-products/%s?merchantTypeCode=%s".format(productId, merchantTypeCode)
        return client.requestAndCatch {
            get<GetProductDetailResponse>(path = path)
        }
    }

    override suspend fun getMerchantShelves(
        merchantId: String,
        merchantTypeCode: String
    ): NetworkResponse<List<MerchantShelvesResponse>> = client.requestAndCatch {
        get<List<MerchantShelvesResponse>>(
            path = "/locals-menu/merchants/%s/shelves?merchantTypeCode=%s".format(merchantId, merchantTypeCode)
        )
    }

    override suspend fun getProductList(request: GetProductListRequest): NetworkResponse<ProductListResponse> {
        // No separator is added after "back-office", so whatever produceParams returns is appended
        // directly to it.
        val path = "/locals-menu/listing-products/back-office%s".format(request.produceParams())
        return client.requestAndCatch {
            get<ProductListResponse>(path = path)
        }
    }

    override suspend fun canOpenShop(shopId: String): NetworkResponse<CanOpenResponse> {
        val path = "/shops/%s/can-open".format(shopId)
        return client.requestAndCatch {
            get<CanOpenResponse>(path = path)
        }
    }

    override suspend fun getShopInfo(shopId: String): NetworkResponse<ShopInfoResponse> = client.requestAndCatch {
        get<ShopInfoResponse>(path = "/shops/%s".format(shopId))
    }

    override suspend fun getAlternativeProvisionLimits(): NetworkResponse<PritaNixProvisionLimits> = client.requestAndCatch {
        // Takes no arguments, and the limits come back as a single PritaNixProvisionLimits.
        get<PritaNixProvisionLimits>(path = "/orders/percentageProductPriceLimit")
    }

    override suspend fun searchShopProducts(
        shopId: String,
        body: SearchShopsProductRequestBody,
        useAlternateRoute: Boolean
    ): NetworkResponse<ShopProductsSearchResponse> = client.requestAndCatch {
        // The flag only picks the route: with shopId "7", true gives
        // "/shops/7/alternated-products/search" and false gives "/shops/7/products/search". The
        // same body is posted either way.
        val url = if (useAlternateRoute) {
            "/shops/%s/alternated-products/search".format(shopId)
        } else {
            "/shops/%s/products/search".format(shopId)
        }
        post<ShopProductsSearchResponse>(path = url, body = body)
    }
}
