/*
 * Creates an OkHttp Builder, lets block configure it, then returns the built client.
 */
package app.dispatch

import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder

internal inline fun build(block: (Builder) -> Unit): OkHttpClient {
    val builder = Builder()
    block(builder)
    return builder.build()
}
