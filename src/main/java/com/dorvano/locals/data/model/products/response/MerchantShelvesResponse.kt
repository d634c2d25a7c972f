/*
 * Holds one merchant shelf as Gson reads it from JSON, with a list of child shelves and one media
 * item. Every field is a nullable var, so callers must null-check each value. Child shelves arrive
 * under the JSON key "parent" and are stored in subShelves.
 */
package com.dorvano.locals.data.model.products.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-arg constructor, so media starts as
 * an empty Media unless the JSON sets it.
 */
data class MerchantShelvesResponse(
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("isActive")
    var isActive: Boolean? = null,

    @field:SerializedName("parent")
    var subShelves: ArrayList<SubShelf>? = null,

    @field:SerializedName("media")
    var media: Media? = Media(),

    @field:SerializedName("sequence")
    var sequence: Int? = null,

    @field:SerializedName("parentId")
    var parentId: String? = null,

    @field:SerializedName("percentageDecrease")
    var percentageDecrease: String? = null,

    @field:SerializedName("percentageIncrease")
    var percentageIncrease: String? = null
) {

    /**
     * Image or file data attached to the top-level shelf.
     */
    data class Media(
        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("type")
        var type: String? = null,

        @field:SerializedName("url")
        var url: String? = null,

        @field:SerializedName("key")
        var key: String? = null,

        @field:SerializedName("alt")
        var alt: String? = null
    )

    /**
     * Child shelf entry, whose parentId is read as an Int rather than a String; it has no media or
     * children.
     */
    data class SubShelf(
        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("isActive")
        var isActive: Boolean? = null,

        @field:SerializedName("sequence")
        var sequence: Int? = null,

        @field:SerializedName("parentId")
        var parentId: Int? = null,

        @field:SerializedName("percentageDecrease")
        var percentageDecrease: String? = null,

        @field:SerializedName("percentageIncrease")
        var percentageIncrease: String? = null
    )
}
