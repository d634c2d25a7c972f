package com.dorvano.locals.data.model.products.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as c_2

/**
 * The child list is read from the key "parent", not "subShelves". Every field is nullable, and
 * only media has a non-null constructor default, an empty Media.
 */
data class MerchantShelvesResponse(
    @field:c_2("id")
    var id: Int? = null,

    @field:c_2("title")
    var title: String? = null,

    @field:c_2("isActive")
    var isActive: Boolean? = null,

    @field:c_2("parent")
    var subShelves: ArrayList<SubShelf>? = null,

    @field:c_2("media")
    var media: Media? = Media(),

    @field:c_2("sequence")
    var sequence: Int? = null,

    @field:c_2("parentId")
    var parentId: String? = null,

    @field:c_2("percentageDecrease")
    var percentageDecrease: String? = null,

    @field:c_2("percentageIncrease")
    var percentageIncrease: String? = null
) {

    /**
     * In the default instance every field is null.
     */
    data class Media(
        @field:c_2("id")
        var id: Int? = null,

        @field:c_2("type")
        var type: String? = null,

        @field:c_2("url")
        var url: String? = null,

        @field:c_2("key")
        var key: String? = null,

        @field:c_2("alt")
        var alt: String? = null
    )

    /**
     * Here parentId is an Int, while the outer shelf holds parentId as a String, so comparing the
     * two levels needs a conversion.
     */
    data class SubShelf(
        @field:c_2("id")
        var id: Int? = null,

        @field:c_2("title")
        var title: String? = null,

        @field:c_2("isActive")
        var isActive: Boolean? = null,

        @field:c_2("sequence")
        var sequence: Int? = null,

        @field:c_2("parentId")
        var parentId: Int? = null,

        @field:c_2("percentageDecrease")
        var percentageDecrease: String? = null,

        @field:c_2("percentageIncrease")
        var percentageIncrease: String? = null
    )
}
