package com.dorvano.locals.ui.fragment.editorderproduct

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Collects the view model's shared flow for the edit order product screen.
 */
@OptIn(InternalCoroutinesApi::class)
internal class ProductStateObserver(
    private val fragment: EditOrderProductFragment
) {
    /**
     * One ProductStateCollector instance receives every emission. This suspends until collection
     * ends or the calling scope is cancelled.
     */
    suspend fun observe() {
        fragment.viewModel.alternativeProductsFlow.collect(ProductStateCollector(fragment))
    }
}
