package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers = initializers

    // lifecycle 2.3.1's Factory has only create(Class); it hands on with no extras.
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)

    fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var vm: ViewModel? = null
        // The last initializer registered for the class wins
        initializers.forEach {
            // Only exact class equality matches, and every match runs, so earlier instances are
            // built then dropped.
            if (it.clazz == modelClass) {
                vm = it.initializer(extras) as? ViewModel
            }
        }

        // Throws when no initializer matched this exact class.
        return vm as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
