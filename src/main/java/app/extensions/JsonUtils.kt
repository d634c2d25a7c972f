package app.extensions

import com.google.gson.Gson as d_2
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * A null receiver is passed on as the string "null".
 */
inline fun <reified T> JSONObject?.fromJson(javaClass: Type): T {
    return d_2().fromJson(this.toString(), javaClass)
}
