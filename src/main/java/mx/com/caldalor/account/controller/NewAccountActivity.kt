/*
 * Collects a name, email and password for a new account, checks them locally and passes them to
 * AccountCreator, which answers through onAccountCreated or onAccountError. While the email is
 * typed, a horizontal list of domain suggestions appears once the text is longer than two
 * characters. Tapping a suggestion rewrites the part after '@'. Two scroll buttons are shown or
 * hidden to match which end of that list is fully visible. Leaving the email field hides the list
 * and asks EmailChecker about the address, and a 400 reply can replace the address with a
 * suggested one.
 */
package mx.com.caldalor.account.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import java.net.HttpURLConnection
import java.util.Locale
import mx.com.caldalor.ViewIds
import mx.com.caldalor.R
import mx.com.caldalor.component.TextInputEditTextOcc
import mx.com.caldalor.wizard.WizardsActivity




import mx.com.caldalor.helper.BaseActivity









import mx.com.caldalor.analytics.AnalyticsTracker

import mx.com.caldalor.logging.ErrorLogger

/**
 * Actividad para la creación de una nueva cuenta de usuario.
 */
class NewAccountActivity : BaseActivity(), AccountCreator.Callback {

    /**
     * These three are filled only in submitForm, from the trimmed field text, and are not read
     * back from the fields afterwards.
     */
    private var name = ""
    private var email = ""
    private var password = ""
    /**
     * Created on the first updateSuggestions call, so it stays null until the email text first
     * exceeds two characters; the !! uses in the scroll code depend on that having happened.
     */
    private var adapter: SuggestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsTracker.trackScreen(this, "new_account", true)

        setContentView(R.layout.activity_new_account)

        val actionBar = supportActionBar
        if (actionBar != null) {
            setupToolbar(this, actionBar, true, false, true, title?.toString() ?: "")
        }

        setupUI()
    }

    private fun setupUI() {
        val suggestionsRecyclerView = findViewById<RecyclerView>(ViewIds.domainSuggestions)
        // A maximum of zero for view type 1 stops the pool from keeping those item views, so each
        // one is inflated again when it is needed.
        suggestionsRecyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
        suggestionsRecyclerView.addOnScrollListener(createScrollListener())

        val emailField = findViewById<TextInputEditTextOcc>(ViewIds.emailInput)
        emailField.addTextChangedListener(createEmailWatcher())

        findViewById<AppCompatButton>(ViewIds.createAccountButton).setOnClickListener { submitForm() }
        findViewById<Button>(ViewIds.scrollStartButton).setOnClickListener {
            suggestionsRecyclerView.scrollToPosition(0)
        }
        findViewById<Button>(ViewIds.scrollEndButton).setOnClickListener {
            // Jumping to the last item means the list is no longer at its start, so the start
            // button is shown at once rather than waiting for the scroll listener.
            suggestionsRecyclerView.scrollToPosition(adapter!!.itemCount - 1)
            findViewById<Button>(ViewIds.scrollStartButton).visibility = View.VISIBLE
        }

        emailField.onFocusChangeListener = createEmailFocusListener()
        setupTermsLinks()
        UXCam.occludeSensitiveView(emailField)
        UXCam.occludeSensitiveView(findViewById<TextInputEditTextOcc>(ViewIds.nameInput))
    }

    /**
     * Hides the form and shows progress before validating; any validation or connectivity failure
     * falls through to the restore steps at the end, while a started request returns early and
     * leaves the form hidden until a callback runs.
     */
    private fun submitForm() {
        hideView(findViewById<RelativeLayout>(ViewIds.newAccountLayout))
        showProgress()

        name = findViewById<TextInputEditTextOcc>(ViewIds.nameInput).text.toString().trim()
        email = findViewById<TextInputEditTextOcc>(ViewIds.emailInput).text.toString().trim()
        password = findViewById<TextInputEditTextOcc>(ViewIds.passwordInput).text.toString().trim()

        if (validateInputs(name, email, password)) {
            showProgress()
            if (isConnected(findViewById<RelativeLayout>(ViewIds.newAccountLayout), this)) {
                // Terms acceptance is always sent as the fixed string "true".
                val acceptTerms = "true"
                // The early return keeps the form hidden and the progress visible;
                // onAccountCreated or onAccountError is then responsible for ending that state.
                AccountCreator.Creator().create(this, this, email, password, name, acceptTerms)
                return
            }
        }
        findViewById<RelativeLayout>(ViewIds.newAccountLayout).visibility = View.VISIBLE
        dismissProgress()
    }

    private fun createEmailWatcher() = object : TextWatcher {
        override fun afterTextChanged(emailText: Editable) {
            val domains = ArrayList<String>()
            val emailString = emailText.toString()
            val length = emailString.length
            val index = emailString.indexOf('@')

            // With "ab" (length 2) the list and both buttons are hidden; with "abc" suggestions
            // are updated. The index is -1 while no '@' has been typed.
            if (length > 2) {
                updateSuggestions(domains, emailString, index)
            } else {
                findViewById<RecyclerView>(ViewIds.domainSuggestions).visibility = View.GONE
                findViewById<Button>(ViewIds.scrollStartButton).visibility = View.GONE
                findViewById<Button>(ViewIds.scrollEndButton).visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private fun setupTermsLinks() {
        // displayLanguage gives the language name in the default locale's own language, so a
        // Spanish locale yields "español", which selects the second set of offsets below.
        val language = Locale.getDefault().displayLanguage
        val spannableTypeFace = SpannableString(getString(R.string.term_conditions_privacy))

        val firstClick = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@NewAccountActivity, TermsAndConditionsActivity::class.java)
                intent.putExtra("isTerms", true)
                startActivity(intent)
            }
        }

        val secondClick = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@NewAccountActivity, TermsAndConditionsActivity::class.java)
                intent.putExtra("isTerms", false)
                startActivity(intent)
            }
        }

        // Each pair is a start and end character offset into term_conditions_privacy for that
        // language. If the string text changes, these must change with it, or the links cover the
        // wrong words, and setSpan throws IndexOutOfBoundsException once an end passes the text
        // length.
        val spanBounds = if (language != "español"){
            val first  = 74
            val last = 93
            val first2 = 121
            val last2 = 135
            arrayOf(first, last, first2, last2)
        }
        else
        {
            val first  = 63
            val last = 85
            val first2 = 98
            val last2 = 120
            arrayOf(first, last, first2, last2)
        }

        spannableTypeFace.setSpan(firstClick, spanBounds[0], spanBounds[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTypeFace.setSpan(secondClick, spanBounds[2], spanBounds[3], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour spans reuse the same two ranges so that only the clickable words are tinted.
        spannableTypeFace.setSpan(ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.ink_text)), spanBounds[0], spanBounds[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTypeFace.setSpan(ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.ink_text)), spanBounds[2], spanBounds[3], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<AppCompatTextView>(ViewIds.termsText).apply {
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
            // links would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableTypeFace
        }
    }

    /**
     * Only the loss of focus is handled; gaining focus leaves the suggestion list as the text
     * watcher set it.
     */
    private fun createEmailFocusListener() = View.OnFocusChangeListener { _, isFocused ->
        if (!isFocused) {
            findViewById<RecyclerView>(ViewIds.domainSuggestions).visibility = View.GONE
            findViewById<Button>(ViewIds.scrollStartButton).visibility = View.GONE
            findViewById<Button>(ViewIds.scrollEndButton).visibility = View.GONE

            // The callback reads the email field again when the reply arrives, so it acts on the
            // text as it is at that moment rather than on the text that was sent.
            fun checkEmail(activity: Activity) {
                EmailChecker.check(activity, activity.findViewById<TextInputEditTextOcc>(ViewIds.emailInput).text.toString(), object : EmailChecker.Callback {
                    override fun onEmailError(errorResponse: ErrorResponse) {
                        val emailField = activity.findViewById<TextInputEditTextOcc>(ViewIds.emailInput)
                        val validEmail = isValidEmail(emailField.text.toString())
                        val isBadRequest = errorResponse.code == HttpURLConnection.HTTP_BAD_REQUEST
                        // hasMessage is true only when the first detail entry carries a non-empty
                        // message.
                        val hasMessage = !errorResponse.details?.get(0)?.message.isNullOrEmpty()
                        when {
                            // The field is overwritten only for HTTP 400 with a message, and only
                            // when the current text already matches Patterns.EMAIL_ADDRESS. Every
                            // other reply ends in the invalid-email toast.
                            isBadRequest && hasMessage && validEmail -> {
                                // The server answers with a suggested correction of the address
                                emailField.setText(errorResponse.details!![0].message)
                            }
                            isBadRequest && errorResponse.details?.get(0)?.message.isNullOrEmpty() -> {
                                Toast.makeText(activity, activity.getString(R.string.msg_error_invalidEmail), Toast.LENGTH_LONG).show()
                            }
                            else -> {
                                Toast.makeText(activity, activity.getString(R.string.msg_error_invalidEmail), Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                })
            }

            checkEmail(this)
        }
    }

    /**
     * When the first fully visible position is 0, the list is at its start: hide the start button
     * and show the end button. Otherwise show the start button, and show the end button only while
     * the last item is not fully visible. For example, with 8 items and position 7 fully visible,
     * the end button is hidden.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val completelyVisibleItem: Int = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (completelyVisibleItem == 0) {
                findViewById<Button>(ViewIds.scrollStartButton).visibility = View.GONE
                findViewById<Button>(ViewIds.scrollEndButton).visibility = View.VISIBLE
            } else {
                val lastCompletelyVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val adapter = this@NewAccountActivity.adapter
                if (lastCompletelyVisibleItem == adapter!!.itemCount - 1) {
                    findViewById<Button>(ViewIds.scrollEndButton).visibility = View.GONE
                } else {
                    findViewById<Button>(ViewIds.scrollEndButton).visibility = View.VISIBLE
                }
                findViewById<Button>(ViewIds.scrollStartButton).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps only entries of EmailDomains.domains that begin with "@"; this list becomes the
     * adapter's data only on the call that creates the adapter.
     */
    private fun updateSuggestions(domains: ArrayList<String>, text: String, atIndex: Int) {
        for (item in EmailDomains.domains) {
            if (item.startsWith("@")) {
                domains.add(item)
            }
        }

        if (adapter == null) {
            adapter = SuggestionAdapter(domains) { suggestion: String ->
                applySuggestion(suggestion)
            }
            findViewById<RecyclerView>(ViewIds.domainSuggestions).adapter = adapter
            findViewById<Button>(ViewIds.scrollEndButton).visibility = View.VISIBLE
        } else if (atIndex >= 0) {
            val currentText = adapter!!.currentText()
            val query = text.substring(atIndex)
            if (currentText != query) {
                adapter?.reset()
                adapter?.notifyDataSetChanged()
            }
        }

        findViewById<RecyclerView>(ViewIds.domainSuggestions).visibility = View.VISIBLE

        val layoutManager = findViewById<RecyclerView>(ViewIds.domainSuggestions).layoutManager as LinearLayoutManager
        var mButton = findViewById<Button>(ViewIds.scrollStartButton)

        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition == 0) {
            findViewById<Button>(ViewIds.scrollStartButton).visibility = View.GONE
            mButton = findViewById<Button>(ViewIds.scrollEndButton)
        } else {
            val lastVisibleItemPosition = (findViewById<RecyclerView>(ViewIds.domainSuggestions)
                    .layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            if (lastVisibleItemPosition == adapter!!.itemCount - 1) {
                findViewById<Button>(ViewIds.scrollEndButton).visibility = View.GONE
            } else {
                findViewById<Button>(ViewIds.scrollEndButton).visibility = View.VISIBLE
            }
        }

        mButton.visibility = View.VISIBLE
    }

    private fun applySuggestion(suggestion: String) {
        var newText = findViewById<TextInputEditTextOcc>(ViewIds.emailInput).text.toString().replace('@', ' ')
        newText = newText.trim() + suggestion
        if (findViewById<TextInputEditTextOcc>(ViewIds.emailInput).text.toString().contains("@")) {
            val typedEmail = findViewById<TextInputEditTextOcc>(ViewIds.emailInput).text.toString()
            val user = typedEmail.substring(0, typedEmail.indexOf("@"))
            newText = user + suggestion
        }
        findViewById<TextInputEditTextOcc>(ViewIds.emailInput).setText(newText)
        // Moving focus to the password also takes it from the email field when that field held it,
        // which fires the focus listener: the list is hidden and EmailChecker runs on the new
        // address.
        findViewById<TextInputEditTextOcc>(ViewIds.passwordInput).requestFocus()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Clears earlier error states, then checks name, email and password in that order. Only the
     * first failing field is marked invalid and its message shown, so later fields stay unchecked
     * until it is corrected. Name and email are each limited to 50 characters.
     */
    private fun validateInputs(name: String, email: String, password: String): Boolean {
        clearErrors(
            arrayOf(
                findViewById(ViewIds.nameInput),
                findViewById(ViewIds.emailInput),
                findViewById(ViewIds.passwordInput)
            )
        )

        val error = when {
            !TextValidator.isValidName(name) || name.length > 50 -> {
                findViewById<TextInputEditTextOcc>(ViewIds.nameInput).setValidState(false)
                getString(R.string.msg_error_created_mys29)
            }
            EmptyChecker.isEmpty(email) || !AccountCreator.isEmailValid(email) || email.length > 50 -> {
                findViewById<TextInputEditTextOcc>(ViewIds.emailInput).setValidState(false)
                getString(R.string.msg_error_created_mys27)
            }
            password == "" || !AccountCreator.isPasswordValid(password) -> {
                findViewById<TextInputEditTextOcc>(ViewIds.passwordInput).setValidState(false)
                getString(R.string.msg_error_created_mys28)
            }
            else -> {
                null
            }
        }

        return if (error != null) {
            showMessage(error, this)
            false
        } else true
    }

    /**
     * Records the event, sets RESULT_OK and starts AccountSync, then opens WizardsActivity with
     * resume_account set to 1 and closes this screen.
     */
    override fun onAccountCreated() {
        AnalyticsTracker.trackEvent("account", "create", "account_created", true)
        logAccountCreated()
        setResult(Activity.RESULT_OK)
        AccountSync().sync(this)
        val wizardsActivity = Intent(this, WizardsActivity::class.java)
        wizardsActivity.putExtra("resume_account", 1)
        dismissProgress()
        startActivity(wizardsActivity)
        finish()
    }

    /**
     * Text containing "errors" goes to findErrorMys, the exact value "JSONException" maps to a
     * generic message, and anything else goes to findResultMessage. The form is restored in every
     * case, but nothing is shown when the mapped message is empty.
     */
    override fun onAccountError(error: String) {
        val errorMessage = when {
            error.contains("errors") -> findErrorMys(error, this)
            error == "JSONException" -> getString(R.string.msg_error_nots_0)
            else -> findResultMessage(error, this)
        }

        findViewById<RelativeLayout>(ViewIds.newAccountLayout).visibility = View.VISIBLE
        dismissProgress()
        if (errorMessage.isNotEmpty()) {
            showMessage(errorMessage, this)
        }
    }

    /**
     * When the screen was opened with the OnboardingLaunch extra, going back opens LoginActivity
     * and sets no result; otherwise the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("OnboardingLaunch")) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow takes the same route as the back button; super is still called
        // afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun logAccountCreated() {
        // Any exception from Firebase is caught and logged here, so the rest of onAccountCreated
        // (sync, navigation, finish) still runs.
        try {
            val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebase.logEvent("account_created_dt", Bundle())
        } catch (ex: Exception) {
            ErrorLogger.logError("", "${ex.message} Fail to send event", ex.cause)
        }
    }
}
