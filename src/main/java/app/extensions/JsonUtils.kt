package app.extensions

import mf.d_2
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * A null receiver is passed on as the string "null".
 */
inline fun <reified T> JSONObject?.fromJson(javaClass: Type): T {
    return d_2().i(this.toString(), javaClass)
}
