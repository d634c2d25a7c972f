/*
 * Parent shelf with nested sub-shelves; every field is nullable and defaults to null.
 */
package app.products

data class ParentShelfUIModel(
    val id: Int? = null,
    val title: String? = null,
    val isActive: Boolean? = null,
    val subShelves: List<SubShelfUIModel>? = null,
    val parentId: String? = null,
    val sequence: Int? = null,
    val itemCount: Int? = null,
)
