/*
 * Gson-mapped model of a server error response. Every field is nullable, so JSON keys that are
 * absent are left null and do not fail parsing. The nested Message holds an error label, a list of
 * Detail entries and its own status code.
 */
package com.dorvano.locals.core.base.network

import com.google.gson.annotations.SerializedName

/**
 * Common error body object.
 */
data class ErrorBody(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: Message?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("timestamp")
    val timestamp: String?
) {
    /**
     * Message part of an error body.
     */
    data class Message(

        @SerializedName("error")
        val error: String?,

        @SerializedName("message")
        val message: List<Detail>?,

        @SerializedName("statusCode")
        val statusCode: Int?

    ) {

        /**
         * One validation entry. Message and path are typed Any, so Gson fills them with whatever
         * JSON shape arrives, such as a string, number, list or map.
         */
        data class Detail(
            @SerializedName("context")
            val context: Context?,

            @SerializedName("message")
            val message: Any?,

            @SerializedName("path")
            val path: List<Any?>?,

            @SerializedName("type")
            val type: String?
        ) {

            /**
             * Replaces the generated data-class text with this fixed layout of the four fields.
             */
            override fun toString(): String =
                "Message(context=$context, message=$message, path=$path, type=$type)"

            data class Context(
                @SerializedName("key")
                val key: String?,
                @SerializedName("label")
                val label: String?,
                @SerializedName("value")
                val value: Any?
            )
        }
    }
}
