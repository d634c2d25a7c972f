package logging

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * java.util.logging level to android.util.Log priority: above INFO is WARN, INFO is INFO, lower is DEBUG.
 */
object LogLevelMapper {

    fun toLevel(record: LogRecord): Int = when {
        record.level.intValue() > Level.INFO.intValue() -> Log.WARN
        record.level.intValue() == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
}
