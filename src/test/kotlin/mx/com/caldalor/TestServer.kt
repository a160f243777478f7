package mx.com.caldalor

import android.os.Handler
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.net.ServerSocket
import kotlin.coroutines.ContinuationInterceptor
import com.google.firebase.FirebaseApp
import mx.com.caldalor.stubserver.LocalServer
import org.robolectric.RuntimeEnvironment

/**
 * The local server for the tests: started once, and the app pointed at it through its one server
 * setting (and the chat's), as the README's start command does.
 */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start(0).also {
            System.setProperty("mx.com.caldalor.server", "127.0.0.1:${it.port()}")
            System.setProperty("mx.com.caldalor.chat", "http://127.0.0.1:${it.chatPort()}")
        }
    }

    /** Runs [block] with the app's server setting on a port nothing listens on, then points it back. */
    fun <T> outOfReach(block: () -> T): T {
        val address = System.getProperty("mx.com.caldalor.server")
        System.setProperty("mx.com.caldalor.server", "127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        try {
            return block()
        } finally {
            System.setProperty("mx.com.caldalor.server", address)
        }
    }

    /** The seeded account of the server's data set. */
    const val EMAIL = "ana.lopez@correo.example"
    const val PASSWORD = "Prueba2024"
    const val USER_ID = "1001"
    const val TOKEN = "tkn-1001-seed"
    const val RESUME_ID = 5001

    /** An exception that escaped the app's threads, thrown again by the next await. */
    @Volatile var crash: Throwable? = null

    /**
     * What a device has before the app runs and Robolectric's host lacks: a device id, and Firebase
     * started from the app's google-services settings (on a device its init provider does this).
     */
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics ends the JVM on an uncaught exception unless a handler stood before it: this one keeps it for await.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        resumeComposeDispatcher()
    }

    /**
     * Compose's main-thread dispatcher outlives each test. When a late answer of the last test's
     * threads woke it after that test's last idle, Robolectric's reset dropped the message and the
     * frame callback it had posted, and it would wait for them for good: no Compose screen would
     * run its effects or redraw. They are posted again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        synchronized(field("lock")) {
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}
