/*
 * Runs an alternative-product search through the use case and publishes the outcome as an
 * AlternativeState on a read-only StateFlow. Each call sets Loading right away, then a coroutine
 * in viewModelScope fetches results, maps each with mapToPritaNix, drops the excluded product and
 * emits Empty, Success or Failure, while resetState2 puts the flow back to Idle.
 */
package com.dorvano.locals.ui.fragment.searchalternative

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import result.Result2
import orderlist.state.AlternativeState
import com.dorvano.locals.domain.usecase.FirebaseUseCase
import com.dorvano.locals.domain.usecase.SearchShopProductsForAlternativeProductsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchPritaNixViewModel(
    private val searchUseCase: SearchShopProductsForAlternativeProductsUseCase,
    private val firebaseUseCase: FirebaseUseCase
) : BaseViewModel() {

    private val uiState = MutableStateFlow<AlternativeState>(AlternativeState.Idle)
    val uiStateFlow: StateFlow<AlternativeState> = uiState

    fun searchPritaNix(searchText: String, artisanId: String?, excludedProductId: String?) {
        uiState.value = AlternativeState.Loading

        viewModelScope.launch {
            val result = searchUseCase.execute(
                SearchShopProductsForAlternativeProductsUseCase.Param(
                    artisanId,
                    searchText,
                    null,
                    null,
                    firebaseUseCase.isForceUpdateEnabled()
                )
            )
            handleResource(result)
            // A Result2.Loading result changes nothing, so the state stays at the Loading set
            // before the coroutine started.
            when (result) {
                is Result2.Success -> {
                    result.data?.let { list ->
                        val alternative =
                            list.map { it.mapToPritaNix() }
                        // Items whose menuProductId equals excludedProductId are dropped, so a
                        // null excludedProductId drops items with a null menuProductId; for
                        // example, three results with one excluded emit Success with two, and a
                        // single excluded result emits Empty.
                        val filteredAlternative = alternative.filter { it.menuProductId != excludedProductId }
                        if (filteredAlternative.isEmpty()) {
                            uiState.value = AlternativeState.Empty
                        } else {
                            uiState.value = AlternativeState.Success(filteredAlternative)
                        }
                    } ?: run { uiState.value = AlternativeState.Empty }
                }
                is Result2.Failure -> {
                    uiState.value = AlternativeState.Failure
                }
                is Result2.Loading -> {}
            }
        }
    }

    fun resetState2() {
        uiState.value = AlternativeState.Idle
    }
}
