package mapper

import app.products.ParentShelfUIModel
import app.products.SubShelfUIModel
import com.dorvano.locals.data.model.products.response.MerchantShelvesResponse

/** A merchant shelf and its sub-shelves (JSON "parent") as the menu's shelf tabs show them. */
object ShelfMapper {
    fun map(shelf: MerchantShelvesResponse) = ParentShelfUIModel(
        id = shelf.id,
        title = shelf.title,
        isActive = shelf.isActive,
        subShelves = shelf.subShelves?.map { SubShelfUIModel(it.id, it.title, it.isActive, it.parentId, it.sequence) },
        parentId = shelf.parentId,
        sequence = shelf.sequence
    )
}
