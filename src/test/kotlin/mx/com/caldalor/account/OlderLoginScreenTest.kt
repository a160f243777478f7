package mx.com.caldalor.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import mx.com.caldalor.R
import mx.com.caldalor.TestSession
import mx.com.caldalor.TestSession.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older and the newer login share one layout: each shows its own form's fields. */
@RunWith(RobolectricTestRunner::class)
class OlderLoginScreenTest {

    private fun shownFields(root: View): List<Int> = when {
        !root.isShown -> emptyList()
        root is EditText -> listOf(root.id)
        root is ViewGroup -> (0 until root.childCount).flatMap { shownFields(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachLoginShowsOnlyItsOwnFields() {
        TestSession.signOut()
        assertEquals(listOf(R.id.editTextLoginID, R.id.editTextContrasena), shownFields(launch(LoginActivity::class.java).window.decorView))
        val newer = launch(mx.com.caldalor.account.controller.LoginActivity::class.java)
        assertEquals(listOf(R.id.etEmail, R.id.etPassword), shownFields(newer.window.decorView))
    }
}
