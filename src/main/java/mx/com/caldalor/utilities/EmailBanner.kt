/*
 * Shows an email-confirmation banner when the stored confirmation flag is 0. The banner has bold
 * text built around the candidate's email, a resend button and a link to change the email. Each
 * resend press locks the button for one minute. The press time is saved to DataStore preferences,
 * and a coroutine collects that saved value to rebuild the remaining countdown whenever the banner
 * is set up or re-attached. setupBanner must run first, because it assigns the button that every
 * later method uses.
 */
package mx.com.caldalor.utilities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.uxcam.UXCam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.controller.ChangeEmailActivity
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.utils.tagManager.AWSTracking

class EmailBanner {
    private val logTag = "ERROR: " + EmailBanner::class.java.simpleName
    private var currentTime = ZERO_LONG
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The one live collection of the stored start time; it is replaced on each check and cancelled
     * when the banner detaches.
     */
    private var collectorJob: Job? = null
    /**
     * Countdown currently driving the button, kept so that a new countdown can cancel it before
     * starting.
     */
    private var counterTimer: CountDownTimer? = null
    lateinit var mailForwardButton: AppCompatButton
    fun setupBanner(
        emailBanner: View,
        context: Context,
        gaRedirectLabel: String,
        gaResendLabel: String,
        sendEmail: () -> Unit
    ) {
        // A flag value of 0 shows and wires the banner; any other value hides it and sets up
        // nothing else.
        if (Utils.getPreferenceInt("isEmailConfirmed") == 0) {
            emailBanner.visibility = View.VISIBLE
            val mailBansTxt = emailBanner.findViewById<TextView>(R.id.tv_title)
            mailForwardButton = emailBanner.findViewById<AppCompatButton>(R.id.btn_forward_email)
            val changeMailTxt = emailBanner.findViewById<TextView>(R.id.tv_change_email)
            val text = context.getString(R.string.we_have_just_sent_you_to, Candidates.getEmail(context))
            val spannableString = SpannableStringBuilder(text)
            // The bold span runs from offset START_BOLD to END_BOLD characters before the end, so
            // for a 100-character text it covers characters 21 to 46; the text must be long enough
            // for both offsets.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), START_BOLD, (text.length - END_BOLD),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(SIZE_SPAN_BOLD), START_BOLD, (text.length - END_BOLD),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            mailBansTxt.text = spannableString
            // Resumes a countdown left over from an earlier press, so the lock survives the banner
            // being set up again.
            checkRemainingButtonTime(context)
            emailBanner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    checkRemainingButtonTime(context)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    collectorJob?.cancel()
                }
            })
            // The press time is stored before the email is sent, so a banner set up again within
            // the minute resumes the lock; the full-minute countdown starts on the click itself.
            mailForwardButton.setOnClickListener {
                // Restart timer
                startCounterTime()
                playCounter(ONE_MINUTE_IN_MILLISECONDS, context)
                confirmationEmailForwarding(context, gaResendLabel, sendEmail)
            }
            changeMailTxt.setOnClickListener {
                sendToSectionChangeEmail(context, gaRedirectLabel)
            }
            UXCam.occludeSensitiveView(mailBansTxt)
        } else {
            emailBanner.visibility = View.GONE
        }
    }

    private fun startCounterTime() = scope.launch {
        App.dataStorePreferences.setCounterTime(System.currentTimeMillis())
    }

    private fun checkRemainingButtonTime(context: Context) {
        collectorJob?.cancel()
        collectorJob = scope.launch {
            App.dataStorePreferences.starTime.collect {
                // Zero means no countdown is pending, so this emission is ignored.
                if (it == ZERO_LONG) return@collect
                currentTime = System.currentTimeMillis()
                val diff = currentTime - it
                val diffInSeconds = diff / SECONDS
                // A press a minute or more ago has expired, so the stored start is reset to zero
                // and the button is left unchanged.
                if (diffInSeconds >= ONE_MINUTE_IN_SECONDS) {
                    App.dataStorePreferences.setCounterTime(ZERO_LONG)
                } else {
                    // For a press 20,000 ms ago, diff is 20,000 and diffInSeconds is 20, so the
                    // countdown resumes with 40,000 ms. If the stored time lies in the future,
                    // diff is negative and the remaining time exceeds a minute.
                    val spentTime = diff.toDuration(DurationUnit.MILLISECONDS)
                    val oneMinute = MINUTE.toDuration(DurationUnit.MINUTES)

                    if (spentTime < oneMinute) {
                        // The timer and the button are handled on the main thread, whose looper
                        // CountDownTimer posts its ticks to.
                        withContext(Dispatchers.Main) {
                            val newCounterTime = oneMinute - spentTime
                            playCounter(newCounterTime.inWholeMilliseconds, context)
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the button and counts down in one-second ticks, writing the remaining time into the
     * label; any earlier countdown is cancelled first so two never update the button.
     */
    private fun playCounter(counterTimeMillis: Long, context: Context) {
        counterTimer?.cancel()
        mailForwardButton.background =
            ContextCompat.getDrawable(context, R.drawable.button_disabled)
        mailForwardButton.isClickable = false
        val counterTime = object : CountDownTimer(counterTimeMillis, INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Milliseconds are truncated, so 59,400 ms shows 59. At 60 s or more the label
                // gets "01" and "00"; below that it gets "00" and the seconds, with single digits
                // padded, so 7 becomes "07".
                val seconds = (millisUntilFinished / SECONDS).toInt()
                if (seconds >= ONE_MINUTE_IN_SECONDS) {
                    mailForwardButton.text =
                        context.getString(R.string.reenviar_email, ZERO_ONE, ZEROS)
                } else {
                    val formattedTime = if (seconds < TEEN_SECONDS) {
                        seconds.toString().padStart(TWO_DECIMAL, ZERO_CHAR)
                    } else {
                        seconds.toString()
                    }
                    mailForwardButton.text =
                        context.getString(R.string.reenviar_email, ZEROS, formattedTime)
                }
            }

            // The stored start is cleared in the background, the btn_header_search_options label
            // and the yellow background return, and the button becomes clickable again.
            override fun onFinish() {
                scope.launch {
                    App.dataStorePreferences.setCounterTime(ZERO_LONG)
                }
                mailForwardButton.text = context.getString(R.string.btn_header_search_options)
                mailForwardButton.background =
                    ContextCompat.getDrawable(context, R.drawable.button_yellow_selector)
                mailForwardButton.isClickable = true
                this.cancel()
            }
        }
        counterTimer = counterTime
        counterTime.start()
    }

    private fun confirmationEmailForwarding(
        context: Context,
        gaResendLabel: String,
        sendEmail: () -> Unit
    ) {
        // Without a connection only the dialog is shown: no event is tracked and no email is sent.
        if (NetworkHelper.checkNetworkConnection(context)) {
            // An exception from the tracking call or from sendEmail is logged and not rethrown;
            // the countdown already started keeps running.
            try {
                AWSTracking.sendGTMEvent(
                    "account",
                    "confirmation",
                    gaResendLabel,
                    true
                )
                sendEmail()
            } catch (ex: Exception) {
                Print.e(logTag, ex.message, ex.cause)
            }
        } else {
            notConnection(context)
        }
    }

    private fun sendToSectionChangeEmail(context: Context, gaRedirectLabel: String) {
        try {
            AWSTracking.sendGTMEvent(
                "account",
                "confirmation",
                gaRedirectLabel,
                true
            )
            // NEW_TASK lets the activity start from a context that is not an Activity.
            val intent = Intent(context, ChangeEmailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Print.e(logTag, e.message, e.cause)
        }
    }

    private fun notConnection(context: Context) {
        // Lanzar dialog sin conexion
        Utils.msgBox(
            context.getString(R.string.action_register_not_connection_tittle),
            context.getString(R.string.snack_error_connection),
            context
        )
    }
}
