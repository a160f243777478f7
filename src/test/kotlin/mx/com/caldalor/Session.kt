package mx.com.caldalor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.squareup.picasso.PicassoProvider
import mx.com.caldalor.core.database.candidate.AccountLocalData
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The seeded account signed in as the login flow leaves it: its login row with token and CV. */
fun signIn() {
    TestServer.server
    TestServer.prepareDevice()
    TestSession.signOut() // the login store outlives each test's app: no other account's row stays
    val local = AccountLocalData(App.appContext)
    runBlocking {
        local.insertCandidate(TestServer.TOKEN, TestServer.USER_ID, "Ana López", TestServer.EMAIL)
        local.setResumeId(TestServer.RESUME_ID, TestServer.USER_ID)
    }
}

/** Runs the main looper, its clock too, until [value] gives non-null (background work runs on real threads). */
fun <T> await(seconds: Int = 20, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        TestServer.crash?.let { TestServer.crash = null; throw AssertionError("the app crashed", it) }
        value()?.let { return it }
        Thread.sleep(50)
    }
    fail("nothing came within $seconds s")
    throw AssertionError()
}

/**
 * As [await], making [call] again each 2 s until [value] comes: a screen's own loads share one
 * state with the call and can take its answer's place before it is recorded.
 */
fun <T> awaitAsking(call: () -> Unit, value: () -> T?): T {
    var again = 0L
    return await {
        if (System.currentTimeMillis() > again) call().also { again = System.currentTimeMillis() + 2000 }
        value()
    }
}

/** Every value that [flow] takes from now on, as it takes it. */
fun <T> record(flow: Flow<T>): List<T> = CopyOnWriteArrayList<T>().also { seen ->
    CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen.add(it) } }
}


/**
 * [type] started as TestSession.launch starts it, with every value of [flow] recorded from the
 * screen's creation on: ahead of the screen's own collectors, which reset each state they handle.
 */
fun <A : Activity, T> launchRecording(type: Class<A>, intent: Intent = Intent(), flow: (A) -> Flow<T>): Pair<A, List<T>> {
    TestServer.server
    TestServer.prepareDevice()
    installProviders()
    val controller = Robolectric.buildActivity(type, intent.setClass(App.appContext, type)).create()
    val seen = record(flow(controller.get()))
    controller.start().postCreate(null).resume().visible()
    return controller.get() to seen
}

/**
 * The library content providers of the manifest, created as Android creates them when the app
 * starts (Robolectric creates none): Picasso's, which hands Picasso.get() its context.
 */
fun installProviders() {
    Robolectric.setupContentProvider(PicassoProvider::class.java, "mx.com.caldalor.com.squareup.picasso")
}
