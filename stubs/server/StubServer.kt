// Stands in for the backend of server-contract.md (hosts A and L on one port): users, shops, orders
// and the product menu in memory, seeded from stubs/server/seed.json. Socket events go through
// `socket` (StubSocketServer) to the shop's room.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

class StubServer(seed: File = File("stubs/server/seed.json")) {
    private val gson = Gson()
    /** The server's state (seed plus changes); tests read and add to it. */
    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val tokens = HashMap<String, JsonObject>()
    private lateinit var server: HttpServer
    var socket: StubSocketServer? = null

    val port: Int get() = server.address.port
    val url: String get() = "http://localhost:$port/"

    fun start(port: Int = 0): StubServer {
        server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Whether the token came from a login here. */
    fun knows(token: String) = token in tokens

    /** Codes of the reasons can-open gives for refusing (empty: the shop may open). */
    var canOpenRefusal: List<Int> = emptyList()

    /** Push tokens sent by the app, by user id. */
    val pushTokens = HashMap<String, String>()

    /** Paths a test makes the server refuse with an error (500), e.g. "/orders/percentageProductPriceLimit". */
    val refusedPaths = HashSet<String>()

    /** How many login requests reached the server. */
    var logins = 0
        private set

    /** The e-mails a password reset was asked for. */
    val forgotMails = ArrayList<String>()

    /** Each request that reached the server, as "METHOD /path". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The stored listing product of the menu, or null once deleted. */
    fun listingProduct(id: Int): JsonObject? = products().firstOrNull { it["id"].asInt == id }

    /** The stored order, as the state machine left it. */
    fun order(id: String): JsonObject? = orders().firstOrNull { it["id"].asString == id }

    /** A customer's new order reaches the shop: stored and told to its room. */
    fun addOrder(json: String) {
        val order = JsonParser.parseString(json).asJsonObject
        data["orders"].asJsonArray.add(order)
        emit("new-artisan-order", order)
    }

    /** An order moved from elsewhere (another device of the shop), e.g. "cancel". */
    fun act(id: String, action: String) = orderAction("POST", id, action)

    /** The backend ends every session: its tokens are refused from now on. */
    fun endSessions() = tokens.clear()

    private fun orders() = data["orders"].asJsonArray.map { it.asJsonObject }
    private fun products() = data["products"].asJsonArray.map { it.asJsonObject }
    fun shop(id: String) = data["shops"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    private class HttpError(val status: Int, val code: Int, val msg: String) : Exception(msg)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimEnd('/')
            requests += "${ex.requestMethod} ${ex.requestURI}"
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
            val seg = path.split('/').drop(1)
            if (path in refusedPaths) throw HttpError(500, 1, "Server error")
            val reply: Any? = if (ex.requestMethod == "POST" && path == "/users/login") login(body!!.asJsonObject)
            else if (ex.requestMethod == "POST" && path == "/users/password/forgot") JsonObject().also { forgotMails += body!!.asJsonObject["email"].asString }
            else {
                auth(ex)
                route(ex.requestMethod, seg, query, body)
            }
            send(ex, 200, gson.toJson(reply ?: JsonObject()))
        } catch (e: HttpError) {
            send(ex, e.status, gson.toJson(mapOf("code" to e.code, "error" to "error", "message" to e.msg, "messageId" to e.code)))
        } catch (e: Exception) {
            send(ex, 400, gson.toJson(mapOf("code" to 1, "error" to "bad request", "message" to e.toString(), "messageId" to 1)))
        }
    }

    private fun send(ex: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun auth(ex: HttpExchange): JsonObject {
        val token = ex.requestHeaders.getFirst("token").orEmpty()
        return tokens[token] ?: throw HttpError(401, 3, "Your session has ended, please log in again.")
    }

    private fun login(body: JsonObject): JsonObject {
        logins++
        val user = data["users"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["email"].asString == body["email"]?.asString }
        if (user == null || user["password"].asString != body["password"]?.asString) {
            throw HttpError(400, 10, "E-mail or password is wrong.")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        val profile = JsonObject().apply {
            listOf("id", "name", "isAdmin", "lastShop", "lastShopName").forEach { add(it, user[it]) }
        }
        return JsonObject().apply {
            add("profile", profile)
            addProperty("tokenCode", token)
            add("shops", user["shops"])
            add("chainShops", JsonArray())
        }
    }

    private fun route(method: String, seg: List<String>, query: Map<String, String>, body: JsonElement?): Any? = when {
        method == "POST" && seg.size == 3 && seg[0] == "shops" && seg[2] == "artisan-orders" -> {
            val statuses = body!!.asJsonObject["status"].asJsonArray.map { it.asInt }.toSet()
            val list = orders().filter { it["shop"].asString == seg[1] && it["status"].asInt in statuses }
            mapOf("totalPrice" to list.sumOf { it["totalPrice"].asDouble }, "artisanOrders" to list)
        }
        seg.size == 3 && seg[0] == "artisan-orders" -> orderAction(method, seg[1], seg[2], body)
        seg.size == 4 && seg[0] == "auth" && seg[1] == "users" -> { pushTokens[seg[2]] = body!!.asJsonObject["token"].asString; null }
        seg.size == 3 && seg[0] == "shops" && method == "PATCH" -> {
            val shop = shop(seg[1]) ?: throw HttpError(404, 4, "Shop not found")
            when (seg[2]) {
                "open" -> shop.addProperty("status", 100)
                "close" -> shop.addProperty("status", 200)
                "enable-courier" -> shop.addProperty("isCourierAvailable", true)
                "disable-courier" -> shop.addProperty("isCourierAvailable", false)
                else -> throw HttpError(404, 4, "Not found")
            }
            emit(if (seg[2].endsWith("courier")) "shop-courier-status-changed" else "shop-status-changed", shop)
            null
        }
        seg.size == 3 && seg[0] == "shops" && seg[2] == "working-hours" -> shop(seg[1])?.get("workingHours")
        seg.size == 3 && seg[0] == "shops" && seg[2] == "can-open" -> mapOf("shopCanOpen" to canOpenRefusal.isEmpty(), "message" to canOpenRefusal)
        seg.size == 2 && seg[0] == "shops" -> shop(seg[1]) ?: throw HttpError(404, 4, "Shop not found")
        seg.size == 2 && seg[0] == "menu-products" -> {
            val p = products().firstOrNull { it["uid"].asString == seg[1] } ?: throw HttpError(404, 4, "Product not found")
            mapOf("id" to seg[1], "name" to name(p), "barcodes" to emptyList<Any>(),
                "amounts" to (p["amounts"] ?: listOf(mapOf("uid" to seg[1] + "-1", "amount" to 1, "price" to p["price"], "oldPrice" to p["price"]))))
        }
        seg == listOf("orders", "percentageProductPriceLimit") -> data["percentageProductPriceLimit"]
        seg.size == 4 && seg[0] == "shops" && seg[3] == "search" -> {
            val text = body?.asJsonObject?.get("searchText")?.asString.orEmpty()
            mapOf("products" to products().filter {
                it["merchant"].asString == seg[1] && it["product"].asJsonObject["name"].asString.contains(text, true)
            }.map {
                mapOf("id" to it["uid"], "name" to name(it), "shortName" to name(it), "price" to it["price"], "struckPrice" to it["price"],
                    "priceText" to it["price"].asString, "imageURL" to "", "amountType" to it["product"].asJsonObject["type"], "isActive" to it["isActive"])
            })
        }
        seg.size >= 2 && seg[0] == "locals-menu" -> menu(method, seg.drop(1), query, body)
        else -> throw HttpError(404, 4, "Not found")
    }

    private fun orderAction(method: String, id: String, action: String, body: JsonElement? = null): Any? {
        val order = order(id) ?: throw HttpError(404, 4, "Order not found")
        if (method == "GET" && action == "cancel-options") return data["cancelOptions"]
        val status = order["status"].asInt
        val (from, to, date) = when (action) {
            "verify" -> Triple(setOf(400), 500, "verifyDate")
            "prepare" -> Triple(setOf(500), if (order["deliveryType"].asInt == 1) 550 else 700, "prepareDate")
            "handover" -> Triple(setOf(550), 600, "handoverDate")
            "deliver" -> Triple(setOf(700), 900, "deliverDate")
            "cancel" -> Triple(setOf(325, 350, 400, 500), 1600, "cancelDate")
            else -> throw HttpError(404, 4, "Not found")
        }
        if (status !in from) throw HttpError(400, 20, "The order can not be moved from status $status.")
        // An order whose customer is to be called first (its "maskedCallPopUp", set by a test) is answered with that
        // popup, and stays, until the shop sends the popup type CONDITIONS_NOT_MET.
        val sentType = body?.asJsonObject?.let { it["toggles"]?.asJsonObject?.get("maskedCallPopUpType") ?: it["popupType"] }
        if (action in setOf("prepare", "cancel") && order.has("maskedCallPopUp") && sentType?.takeIf { it.isJsonPrimitive }?.asString != "CONDITIONS_NOT_MET")
            return mapOf("maskedCallPopUp" to order["maskedCallPopUp"])
        if (action == "prepare") prepared(order, body?.asJsonObject ?: JsonObject())
        order.addProperty("status", to)
        if (action == "cancel") order.add("cancelRequest", body) // the reason and products sent, for the tests
        order.addProperty(date, LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
        emit("artisan-order-status-changed", order)
        return when (action) {
            // An order carrying a "verifyPopup" (set by a test: message, positiveButton.text) gets it with the answer.
            "verify" -> mapOf("result" to order["verifyPopup"]?.let { mapOf("popup" to it) })
            "prepare", "cancel" -> mapOf("maskedCallPopUp" to null)
            else -> null
        }
    }

    /** Keeps what the shop sent with prepare: new counts, weights and prices, the substitutes and the bags. */
    private fun prepared(order: JsonObject, body: JsonObject) {
        body["updatedProducts"]?.asJsonArray?.forEach { u ->
            val update = u.asJsonObject
            val product = order["products"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"] == update["id"] }
            mapOf("newCount" to "count", "newTotalWeight" to "totalWeight", "newPrice" to "totalPrice")
                .forEach { (from, to) -> update[from]?.let { product?.add(to, it) } }
        }
        body["alternativeProducts"]?.let { order.add("alternativeProducts", it) }
        body["packagingUpdate"]?.let { order.add("packagingUpdate", it) }
    }

    private fun menu(method: String, seg: List<String>, query: Map<String, String>, body: JsonElement?): Any? = when {
        seg == listOf("listing-products", "back-office") -> {
            val all = products().filter { it["merchant"].asString == query["merchantCode"] }
            var list = all
            query["isActive"]?.let { a -> list = list.filter { it["isActive"].asBoolean == a.toBoolean() } }
            query["shelfId"]?.let { s -> list = list.filter { p -> p["leafShelfIds"].asJsonArray.any { it.asString == s } } }
            query["parentShelfId"]?.let { s -> list = list.filter { it["parentShelfId"].asString == s } }
            query["productName"]?.let { n -> list = list.filter { it["product"].asJsonObject["name"].asString.contains(n, true) } }
            val offset = query["offset"]?.toInt() ?: 0
            val limit = query["limit"]?.toInt() ?: 100
            val active = all.count { it["isActive"].asBoolean }
            mapOf("count" to list.size, "data" to list.drop(offset).take(limit),
                "productCount" to mapOf("activeCount" to active, "deactiveCount" to all.size - active, "totalCount" to all.size))
        }
        seg == listOf("listing-products", "bulk-price-update") -> {
            body!!.asJsonArray.forEach { u -> product(u)?.addProperty("price", u.asJsonObject["price"].asString.toDouble()) }
            null
        }
        seg == listOf("listing-products", "bulk-status-update") -> {
            body!!.asJsonArray.forEach { u -> product(u)?.add("isActive", u.asJsonObject["isActive"]) }
            null
        }
        seg.size == 2 && seg[0] == "listing-products" && method == "DELETE" -> {
            data["products"].asJsonArray.removeAll { it.asJsonObject["id"].asString == seg[1] }
            null
        }
        seg.size == 2 && seg[0] == "listing-products" ->
            products().firstOrNull { it["id"].asString == seg[1] } ?: throw HttpError(404, 4, "Product not found")
        seg.size == 3 && seg[0] == "merchants" && seg[2] == "shelves" -> data["shelves"]
        else -> throw HttpError(404, 4, "Not found")
    }

    private fun name(product: JsonObject) = product["product"].asJsonObject["name"].let { mapOf("tr" to it, "en" to it) }

    private fun product(update: JsonElement) =
        products().firstOrNull { it["id"].asInt == update.asJsonObject["listingProductId"].asInt }

    /** Sends a socket event of server-contract.md to the room of the order's (or the) shop. */
    private fun emit(event: String, payload: JsonObject) {
        socket?.send((payload["shop"] ?: payload["id"]).asString, event, payload.toString())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
            server.socket = StubSocketServer(server::knows).start(args.getOrNull(1)?.toInt() ?: 8081)
            println("stand-in server on ${server.url}, socket on ${server.socket!!.url}")
        }
    }
}
