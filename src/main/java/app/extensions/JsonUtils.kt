/*
 * Turns a JSONObject into a typed value by giving its JSON text to a new Gson.
 */
package app.extensions

import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.Type

inline fun <reified T> JSONObject?.fromJson(javaClass: Type): T {
    return Gson().fromJson(this.toString(), javaClass)
}
