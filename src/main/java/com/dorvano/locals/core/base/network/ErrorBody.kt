package com.dorvano.locals.core.base.network

import com.google.gson.annotations.SerializedName as c_2

/**
 * Common error body object.
 */
data class ErrorBody(
    @c_2("code")
    val code: Int?,
    @c_2("message")
    val message: Message?,
    @c_2("path")
    val path: String?,
    @c_2("slug")
    val slug: String?,
    @c_2("statusCode")
    val statusCode: Int?,
    @c_2("timestamp")
    val timestamp: String?
) {
    /**
     * Message part of an error body.
     */
    data class Message(

        @c_2("error")
        val error: String?,

        @c_2("message")
        val message: List<Detail>?,

        @c_2("statusCode")
        val statusCode: Int?

    ) {

        /**
         * One entry of the message list. Every field is nullable, and message and path are Any?,
         * so entries of any JSON shape still parse.
         */
        data class Detail(
            @c_2("context")
            val context: Context?,

            @c_2("message")
            val message: Any?,

            @c_2("path")
            val path: List<Any?>?,

            @c_2("type")
            val type: String?
        ) {

            /**
             * The output starts with "Message(" rather than "Detail(", replacing the data-class
             * default.
             */
            override fun toString(): String =
                "Message(context=$context, message=$message, path=$path, type=$type)"

            /**
             * value is Any?, so strings, numbers or objects all fit.
             */
            data class Context(
                @c_2("key")
                val key: String?,
                @c_2("label")
                val label: String?,
                @c_2("value")
                val value: Any?
            )
        }
    }
}
