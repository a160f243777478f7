/*
 * Walks the view tree of the shared login layout to check which input fields and buttons each of
 * the two LoginActivity classes shows. The unqualified name is this package's older screen, and
 * the newer one is named in full.
 */
package mx.com.caldalor.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import mx.com.caldalor.R
import mx.com.caldalor.TestSession
import mx.com.caldalor.TestSession.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older and the newer login share one layout: each shows its own form's fields. */
@RunWith(RobolectricTestRunner::class)
class OlderLoginScreenTest {

    /**
     * Depth-first, in child order. isShown is tested first, so a hidden view drops its whole
     * subtree.
     */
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

    @Test
    fun olderLoginShakesItsFormAndTheNewerShowsNoneOfItsButtons() {
        TestSession.signOut()
        val older = launch(LoginActivity::class.java)
        // A click with both fields empty must not sign in. It starts an animation on the form, and
        // form.animation stays set for the assertion.
        older.findViewById<View>(R.id.btnLogin).performClick()
        val form = older.findViewById<ViewGroup>(R.id.layoutLogin)
        assertNotNull("an empty submit shakes the form", form.animation)
        assertEquals(listOf(R.id.editTextLoginID, R.id.editTextContrasena), shownFields(form))

        val newer = launch(mx.com.caldalor.account.controller.LoginActivity::class.java).window.decorView
        val olderButtons = listOf(R.id.btnNewAccount, R.id.btnRecoverPwd, R.id.btnJobSearch, R.id.btnLoginFb)
        // Lists the older buttons that the newer screen shows. The expected empty list makes a
        // failure name them.
        assertEquals(emptyList<Int>(), olderButtons.filter { newer.findViewById<View>(it).isShown })
        assertTrue(newer.findViewById<View>(R.id.btnLogin).isShown)
    }
}
