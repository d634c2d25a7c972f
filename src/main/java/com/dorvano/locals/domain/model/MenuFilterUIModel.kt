/*
 * Wraps a menu filter option. Its id picks a filter type, which sets the active flag, and its
 * title and count make the label.
 */
package com.dorvano.locals.domain.model

data class MenuFilterUIModel(
        val id: Int,
        val title: String,
        val count: Int
) {
    val label: String get() = "$title ($count)"

    /**
     * An id that matches no code, such as 5, falls back to ALL_PRODUCTS.
     */
    val filterType: MenuFilterType
        get() = MenuFilterType.values().firstOrNull { it.code == id } ?: MenuFilterType.ALL_PRODUCTS

    val activeFilter: Boolean?
        get() {
            return when (filterType) {
                MenuFilterType.ALL_PRODUCTS -> null
                MenuFilterType.ACTIVE -> true
                MenuFilterType.DEACTIVE -> false
            }
        }

    enum class MenuFilterType(val code: Int) {
        ALL_PRODUCTS(0),
        ACTIVE(1),
        DEACTIVE(2)
    }
}
