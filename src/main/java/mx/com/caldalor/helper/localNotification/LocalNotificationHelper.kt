/*
 * Schedules and cancels the app's local reminder alarms by building a broadcast PendingIntent for
 * one receiver class, always with request code 100 and FLAG_IMMUTABLE, and passing it to
 * AlarmManager as an RTC_WAKEUP alarm. Integer and string preferences read through Utils decide
 * whether an alarm is set, and they also carry data that the receivers read later.
 * LocalNotificationReciever calls setLocalPush again after it marks a day as sent, which chains
 * the inactivity reminders. Android matches PendingIntents by target component and request code,
 * not by extras, so each cancel method rebuilds the same intent to remove the alarm set earlier.
 */
package mx.com.caldalor.helper.localNotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils

class LocalNotificationHelper {

    /**
     * Schedules one alarm for the first inactivity day whose flag is still 0, and does nothing
     * once all seven flags are nonzero. Days one to six fall one day after the call and day seven
     * six days after it, so the chain fires roughly 1, 2, 3, 4, 5, 6 and 12 days after the first
     * call.
     */
    fun setLocalPush(context: Context) {
        //Schedules the next push only while one of the seven has not been sent yet
        if ((Utils.getPreferenceInt("FirstDayNot") == 0
                    || Utils.getPreferenceInt("SecondDayNot") == 0
                    || Utils.getPreferenceInt("ThirdDayNot") == 0
                    || Utils.getPreferenceInt("FourthDayNot") == 0
                    || Utils.getPreferenceInt("FifthDayNot") == 0
                    || Utils.getPreferenceInt("SixthDayNot") == 0
                    || Utils.getPreferenceInt("SevenDayNot") == 0)
        ) {
            val calendar = Calendar.getInstance()
            if (Utils.getPreferenceInt("FirstDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("SecondDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("ThirdDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("FourthDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("FifthDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("SixthDayNot") == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else if (Utils.getPreferenceInt("SevenDayNot") == 0) {
                // This branch is reached only after the sixth reminder has set its flag, so the
                // last reminder comes six days after the sixth.
                calendar.add(Calendar.DAY_OF_YEAR, 6)
            }

            // Outside 7:00-23:00 the push is moved to 7:00:30
            if (calendar.time.hours < 7 || calendar.time.hours >= 23) {
                if (calendar.time.hours >= 23) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                calendar.set(Calendar.HOUR_OF_DAY, 7)
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 30
            }
            val notification = Intent(context, LocalNotificationReciever::class.java)

            // The component and request code are the same on every call, so scheduling again
            // replaces an alarm that is still pending instead of adding a second one.
            val pendingIntent_alarm_exact_activation: PendingIntent? = PendingIntent.getBroadcast(
                context,
                100, notification, PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent_alarm_exact_activation
            )
        }
    }

    /**
     * Sets a single reminder for 30 minutes from now while localLoginLaunched is 0. The flag is
     * not written here, so a repeat call made before the alarm fires moves the alarm to 30 minutes
     * after that call.
     */
    fun setLocalPushLoginOrCreate(context: Context) {
        //only while the login or create push has not been launched
        if (Utils.getPreferenceInt("localLoginLaunched") == 0) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, 30)
            val notification = Intent(context, LocalNotificationLoginOrCreateReciever::class.java)
            val pendingIntent_alarm_exact_activation: PendingIntent? = PendingIntent.getBroadcast(
                context,
                100, notification, PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager: AlarmManager? =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (alarmManager != null) {
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent_alarm_exact_activation
                )
            }
        }
    }

    /**
     * Starts a daily repeating alarm whose first firing is one day from now, and only while
     * localCvComplete is 0. Both preferences are written even when no AlarmManager is available,
     * and the counter value 1 makes the first firing show the day-one text.
     */
    fun setLocalPushIsCvComplete(context: Context) {
        //confirm that the push notification was not set previously
        if (Utils.getPreferenceInt("localCvComplete") == 0) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val notification =
                Intent(context, LocalNotificationIsCvCompleteReceiver::class.java)
            val pendingIntent_alarm_exact_activation: PendingIntent? = PendingIntent.getBroadcast(
                context,
                100, notification, PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (alarmManager != null) {
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent_alarm_exact_activation
                )
            }
            Utils.setPreference("localCvComplete", 1)
            Utils.setPreference("counterCvIsComplete", 1)
        }
    }

    /**
     * cancelLocalPushLastJob must run first because it blanks the three job preferences; the new
     * job values are stored after it so the receiver can still read them.
     */
    fun setLocalPushLastJob(context: Context, jobId: String,jobTitle: String,jobPlace: String) {
        cancelLocalPushLastJob(context)
        Utils.setPreference("localLastJob", jobId)
        Utils.setPreference("localLastTitle", jobTitle)
        Utils.setPreference("localLastPlace", jobPlace)
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val notification = Intent(context, LocalNotificationLasViewReciever::class.java)
        val pendingIntent_alarm_exact_activation: PendingIntent? = PendingIntent.getBroadcast(
            context,
            100, notification, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (alarmManager != null) {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent_alarm_exact_activation
            )
        }
    }

    /**
     * Day flags are left unchanged, so a later setLocalPush resumes at the first unsent day. The
     * catch logs failures such as a missing AlarmManager reaching the !! operator.
     */
    fun cancelLocalPush(context: Context) {
        val myIntent = Intent(context, LocalNotificationReciever::class.java)
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
            context,
            100, myIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        try {
            alarmManager!!.cancel(pendingIntent)
        } catch (e: Exception) {
            Print.e("LocalNotificationHelper", e.message, e.cause)
        }
    }

    fun cancelLocalPushLastJob(context: Context) {
        Utils.setPreference("localLastJob", "")
        Utils.setPreference("localLastTitle", "")
        Utils.setPreference("localLastPlace", "")
        val myIntent = Intent(context, LocalNotificationLasViewReciever::class.java)
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
            context,
            100, myIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        try {
            alarmManager!!.cancel(pendingIntent)
        } catch (e: Exception) {
            Print.e("LocalNotificationHelper", e.message, e.cause)
        }
    }

    fun cancelLocalPushLoginOrCreate(context: Context) {
        // Setting the flag to 1 stops setLocalPushLoginOrCreate from scheduling this reminder
        // again.
        Utils.setPreference("localLoginLaunched",1)
        val myIntent = Intent(context, LocalNotificationLoginOrCreateReciever::class.java)
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
            context,
            100, myIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        try {
            alarmManager!!.cancel(pendingIntent)
        } catch (e: Exception) {
            Print.e("LocalNotificationHelper", e.message, e.cause)
        }
    }
}
