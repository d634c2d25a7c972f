package app.dispatch

import net.client.HttpClient
import net.client.HttpClientBuilder

/**
 * The builder is built only after the block has configured it.
 */
internal inline fun build(block: (HttpClientBuilder) -> Unit): HttpClient {
    val builder = HttpClientBuilder()
    block(builder)
    return builder.build()
}
