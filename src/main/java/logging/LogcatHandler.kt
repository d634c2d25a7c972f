/*
 * Forwards java.util.logging records to LogWriter, mapping each record's level through
 * LogLevelMapper; flush and close do nothing.
 */
package logging

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogcatHandler : Handler() {

    override fun publish(record: LogRecord) {
        LogWriter.writer.write(record.loggerName, LogLevelMapper.toLevel(record), record.message, record.thrown)
    }

    override fun flush() {}

    override fun close() {}

}
