/*
 * Sub-shelf whose parentId is an Int; every field is nullable and defaults to null.
 */
package app.products

data class SubShelfUIModel(
    val id: Int? = null,
    val title: String? = null,
    val isActive: Boolean? = null,
    val parentId: Int? = null,
    val sequence: Int? = null,
)
