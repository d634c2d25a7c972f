package logging

import android.util.Log

/**
 * Where LogcatHandler sends each record: android.util.Log, tagged with the logger's name.
 */
object LogWriter {

    val writer: Writer = Writer { tag, level, message, t ->
        Log.println(level, tag ?: "", if (t == null) message ?: "" else "$message\n${Log.getStackTraceString(t)}")
    }

    fun interface Writer {
        fun write(tag: String?, level: Int, message: String?, t: Throwable?)
    }
}
