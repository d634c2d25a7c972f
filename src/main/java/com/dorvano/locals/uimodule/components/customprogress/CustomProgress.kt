/*
 * Shows a title, a formatted time text and a progress bar whose time keeps counting up while the
 * view is attached. setData applies a CustomProgressData, keeps it as lastData and starts a
 * CountDownTimer. Each tick writes the grown seconds and percent back into that same data object,
 * then refreshes the text, the bar and the listener. Detaching cancels the timer and attaching
 * restarts it from lastData, so counting resumes from the last ticked value. Reaching 100 percent
 * swaps the bar to the warning drawable.
 */
package com.dorvano.locals.uimodule.components.customprogress

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding3.ProgressBinding
import logging2.Log2
import progress.data.CustomProgressData
import uimodule.R

class CustomProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProgressBinding = ProgressBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var timeTextFormatter: TextFormatter
    private var status: Status? = null
    private var progressListener: ProgressListener? = null
    private var countDownTimer: CountDownTimer? = null
    private var lastData: CustomProgressData? = null

    enum class Status {
        NORMAL, WARNING
    }

    fun interface ProgressListener {
        fun onTick(time: Long)
    }

    fun interface TextFormatter {
        fun format(time: Long): String
    }

    /**
     * Any running timer is cancelled first, so repeated setData calls never leave two timers
     * ticking on one view; an inactive counter leaves no timer at all.
     */
    private fun startTimer(customProgress: CustomProgress, customProgressData: CustomProgressData) {
        cancelTimer()
        if (!customProgressData.isCounterActive) {
            countDownTimer = null
            return
        }
        // The start value is captured once because each tick overwrites the data field, and adding
        // elapsed time to the live field would compound it.
        val initialDurationInSecond = customProgressData.initialDurationInSecond
        // Counts up from the initial duration; the one-day span only bounds how long ticks keep coming.
        countDownTimer = object : CountDownTimer(TIME_FOR_TICK_MILLIS, customProgressData.countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // This is checked on every tick, so clearing isCounterActive on the shared data
                // stops updates without cancelling the timer.
                if (!customProgressData.isCounterActive) return
                // Example: with 30 s initial, 120 s total and about 5000 ms passed,
                // millisUntilFinished is about 86_395_000 and elapsed is 5. The value becomes 35,
                // and progress is 35 * 100.0 / 120 = 29.16, truncated to 29.
                val elapsed = (TIME_FOR_TICK_MILLIS - millisUntilFinished) / 1000
                customProgressData.initialDurationInSecond = elapsed + initialDurationInSecond
                customProgressData.progress = (customProgressData.initialDurationInSecond * 100.0 / customProgressData.totalDurationInSecond).toInt()
                customProgress.setTimeText(customProgressData.initialDurationInSecond)
                customProgress.setProgress(customProgressData.progress)
            }

            // After the one-day span ends no more ticks arrive, and only this log line is written.
            override fun onFinish() {
                Log2.info("custom progress timer is finished!")
            }
        }.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lastData?.let { startTimer(this, it) }
    }

    /**
     * Cancelled before the superclass call so no tick updates a detached view.
     */
    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    private fun setProgressBarVisibility(isShowProgressBar: Boolean) {
        binding.progressBar.visibility = if (isShowProgressBar) VISIBLE else GONE
    }

    /**
     * The early return skips reloading the drawable on every tick; status starts null, so the
     * first call always sets one.
     */
    private fun setProgressStatus(status: Status) {
        if (status == this.status) return

        when (status) {
            Status.NORMAL -> {
                binding.progressBar.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.progress_bar_countdown)
            }
            Status.WARNING -> {
                binding.progressBar.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.progress_bar_loader_delivery_time_passed)
            }
        }
        this.status = status
    }

    private fun setTextFormatter(textFormatter: TextFormatter) {
        this.timeTextFormatter = textFormatter
    }

    /**
     * The formatter must already be set by setData, since timeTextFormatter is lateinit and
     * reading it earlier throws.
     */
    private fun setTimeText(time: Long) {
        binding.firstText.text = timeTextFormatter.format(time)
        progressListener?.onTick(time)
    }

    private fun setTitle(title: String) {
        binding.secondText.text = title
    }

    /**
     * Order matters: the formatter is set before the time text that uses it, and lastData is
     * stored before the timer starts so a later reattach can restart it.
     */
    fun setData(data: CustomProgressData) {
        setTitle(data.title)
        setTextFormatter(data.timeTextFormatter)
        setTimeText(data.initialDurationInSecond)
        setProgressBarVisibility(data.isShowProgressBar)
        setProgress(data.progress)
        lastData = data
        startTimer(this, data)
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        // Values of 100 or above select WARNING: 99 stays NORMAL, while 100 or 130 switch.
        setProgressStatus(if (progress >= 100) Status.WARNING else Status.NORMAL)
    }

    fun setProgressListener(progressListener: ProgressListener) {
        this.progressListener = progressListener
    }

    companion object {
        private const val TIME_FOR_TICK_MILLIS = 86_400_000L
    }
}
