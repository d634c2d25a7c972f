package com.dorvano.locals.ui.fragment.editorderproduct

/**
 * Collects the view model's shared flow for the edit order product screen.
 */
internal class ProductStateObserver(
    private val fragment: EditOrderProductFragment
) {
    /**
     * One ProductStateCollector instance receives every emission. This suspends until collection
     * ends or the calling scope is cancelled.
     */
    suspend fun observe() {
        fragment.viewModel.productState().collect(ProductStateCollector(fragment))
    }
}
