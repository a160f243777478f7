/*
 * JUnit rule that swaps Dispatchers.Main for a test dispatcher when each test starts and restores
 * it when the test finishes. The default UnconfinedTestDispatcher runs started coroutines eagerly,
 * and testScope is built on the same dispatcher, so coroutines in testScope and on Main share one
 * scheduler.
 */
package mx.com.caldalor.core.data.dispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

internal class MainCoroutinesRule(val testDispatcher: TestDispatcher = UnconfinedTestDispatcher()) : TestWatcher() {
    val testScope = TestScope(testDispatcher)
    override fun finished(description: Description) {
        super.finished(description)
        Dispatchers.resetMain()
    }

    override fun starting(description: Description) {
        Dispatchers.setMain(testDispatcher)
    }
}
