/*
 * Each state is a subtype of a sealed class, so the screen can branch on all of them with an
 * exhaustive when. The data classes carry what the screen needs, such as the product and its
 * price.
 */
package state

import com.dorvano.locals.domain.model.ProductUIModel
import result.ApiError

/**
 * One-shot states of the product menu screen, sent by ProductMenuViewModel wrapped in an Event.
 */
sealed class ProductMenuState {
    object Reset : ProductMenuState()
    data class Loading(val isLoading: Boolean) : ProductMenuState()
    data class Refreshing(val isRefreshing: Boolean) : ProductMenuState()
    data class ProductPriceChanging(val product: ProductUIModel, val price: Double) : ProductMenuState()
    data class ProductPriceUpdated(val product: ProductUIModel, val price: Double) : ProductMenuState()
    data class ProductStatusChanging(val product: ProductUIModel, val active: Boolean) : ProductMenuState()
    data class ShowError(val errorEntity: ApiError) : ProductMenuState()
}
