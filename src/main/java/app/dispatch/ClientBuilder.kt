package app.dispatch

import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder

/**
 * The builder is built only after the block has configured it.
 */
internal inline fun build(block: (HttpClientBuilder) -> Unit): HttpClient {
    val builder = HttpClientBuilder()
    block(builder)
    return builder.build()
}
