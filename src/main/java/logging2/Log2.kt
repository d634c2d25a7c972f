/*
 * Sends log lines through Logback to the console and to hourly rolling files under logDir. Each
 * level method does nothing while logDir is null. Otherwise it formats the message and calls
 * logInternal, which builds the logger once through createLogger and caches it. Any exception
 * while logging is printed, not thrown.
 */
package logging2

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.ConsoleAppender
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import com.google.gson.Gson
import org.slf4j.LoggerFactory

object Log2 {
    /**
     * Cached after the first successful creation. While logDir is null it stays null, and creation
     * is tried again on every call.
     */
    private var logger: Logger? = null
    private var logDir: String? = null

    /**
     * Number of rollover periods kept. With the hourly date pattern below, that is 24 hours of
     * files.
     */
    private var maxHistory = 24
    private var maxFileSizeMb = 24
    private var totalSizeGb = 2

    /**
     * The %d part starts a new file each hour, and %i numbers the files within one hour once each
     * reaches the size limit.
     */
    private var filePattern = "log-time-%d{yyyy-MM-dd_HH}-index-%i"
    private var loggerName = "LocalLog"

    private fun createConsoleAppender(context: LoggerContext): ConsoleAppender<ILoggingEvent> {
        val ple = PatternLayoutEncoder()

        ple.pattern = "%-5level %msg%n"
        ple.context = context
        ple.start()
        val consoleAppender = ConsoleAppender<ILoggingEvent>()
        consoleAppender.context = context
        consoleAppender.encoder = ple
        consoleAppender.start()
        return consoleAppender
    }

    private fun buildRollingPolicy(
        context: LoggerContext,
        fileAppender: RollingFileAppender<ILoggingEvent>,
        logDir: String?
    ): SizeAndTimeBasedRollingPolicy<ILoggingEvent> {
        val policy = SizeAndTimeBasedRollingPolicy<ILoggingEvent>()
        val fileNamePattern = logDir + "/" + filePattern + ".txt"
        policy.fileNamePattern = fileNamePattern
        policy.maxHistory = maxHistory
        // Long arithmetic keeps the byte counts from overflowing Int: 24 MB is 25,165,824 bytes,
        // and 2 GB is 2,147,483,648, just past Int.MAX_VALUE.
        policy.setMaxFileSize(FileSize(maxFileSizeMb * 1024L * 1024))
        policy.setTotalSizeCap(FileSize(totalSizeGb * 1024L * 1024 * 1024))
        policy.setParent(fileAppender)
        policy.isCleanHistoryOnStart = true
        policy.context = context
        policy.start()
        return policy
    }

    private fun buildRollingAppender(
        context: LoggerContext,
        logDir: String?
    ): RollingFileAppender<ILoggingEvent> {
        val rollingFileAppender = RollingFileAppender<ILoggingEvent>()
        // Prudent mode is turned on before the policy is built and started, so the policy starts
        // with its parent already prudent.
        rollingFileAppender.isPrudent = true
        rollingFileAppender.context = context
        rollingFileAppender.rollingPolicy = buildRollingPolicy(context, rollingFileAppender, logDir)
        val ple = PatternLayoutEncoder()
        ple.pattern = "%date{ISO8601} %-5level %msg%n"
        ple.context = context
        ple.start()
        rollingFileAppender.encoder = ple
        rollingFileAppender.name = "rollingFileAppender"
        rollingFileAppender.start()
        return rollingFileAppender
    }

    private fun createLogger(): Logger {

        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // Resetting drops every appender and setting in the whole Logback context, not only this
        // logger's, before the two appenders are added.
        context.reset()

        val newLogger = LoggerFactory.getLogger(loggerName) as Logger
        newLogger.level = Level.DEBUG

        val rollingFileAppender = buildRollingAppender(context, logDir)

        newLogger.addAppender(createConsoleAppender(context))
        newLogger.addAppender(rollingFileAppender)

        return newLogger
    }

    private fun resolveLogger(): Logger? {
        if (logDir == null) {
            return null
        }
        return createLogger()
    }

    private fun logInternal(level: Int, e: Throwable? = null, msg: String?) {
        try {
            if (logger == null) {
                logger = resolveLogger()
            }
            // The level ints follow SLF4J's location-aware values: 10 debug, 20 info, 30 warn, 40
            // error. FQCN marks the logger class so the caller can be found.
            logger?.log(null, Logger.FQCN, level, msg, null, e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun error(msg: String? = null, e: Throwable? = null, vararg details: Any?) {
        logDir?.run {
            logInternal(40, e, format(msg, details))
        }
    }

    fun debug(msg: String?, vararg details: Any?) {
        logDir?.run {
            logInternal(10, null, format(msg, details))
        }
    }

    fun info(msg: String?, vararg details: Any?) {
        logDir?.run {
            logInternal(20, null, format(msg, details))
        }
    }

    fun warn(msg: String?, vararg details: Any?) {
        logDir?.run {
            logInternal(30, null, format(msg, details))
        }
    }

    // Each detail is serialized, but the result is not added to the message.
    private fun format(message: String?, vararg details: Any?): String {
        message?.let {
            details.forEach { Gson().toJson(it) }
        } ?: details.forEach { Gson().toJson(it) }
        // A null message gives an empty string, so a call with no message still logs one line at
        // its level.
        return message.orEmpty()
    }
}
