/*
 * Drives the login screen: it reads email and password, suggests email domains as the user types,
 * and launches login, password recovery, sign-up and anonymous search. onCreate wires views and
 * listeners, reads the show_anim and link extras, then either runs the splash animation or calls
 * showLoginForm, which first acts on any link action. Login outcomes arrive through the LoginView
 * callbacks: success opens MainActivity, and failures become a toast, with JSON error bodies
 * parsed by handleLoginError. After login, favorites and applies are fetched only when their
 * stored preferences are empty. mailAdapter is rebuilt by filterMails, so the suggestion and
 * scroll-button code that reads it expects a suggestion list to have been built first.
 */
package mx.com.caldalor.account.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.uxcam.UXCam

import mx.com.caldalor.component.AlertOcc

import java.util.ArrayList
import java.util.regex.Pattern

import mx.com.caldalor.utils.AnimUtils

import mx.com.caldalor.ViewIds

import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.component.ButtonOcc
import mx.com.caldalor.component.ScrollViewOcc
import mx.com.caldalor.component.TextInputEditTextOcc
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import mx.com.caldalor.link.ConfirmActivity

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

import mx.com.caldalor.account.controller.AuthTasks.LoginTask
import mx.com.caldalor.account.controller.AuthTasks.LoginView
import mx.com.caldalor.account.SessionTasks.ReauthTask
import mx.com.caldalor.account.controller.AuthTasks.RecoverTask
import mx.com.caldalor.helpers.ContextHelper

import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helpers.DeviceHelper

import mx.com.caldalor.utils.SkillTagUtils

import mx.com.caldalor.link.admin.ACTION_ERROR_LINK
import mx.com.caldalor.link.admin.ACTION_ERROR_LOGOUT
import mx.com.caldalor.link.admin.ACTION_LOGIN_WITH_TOKEN
import mx.com.caldalor.link.admin.ACTION_NO_INTERNET
import mx.com.caldalor.link.admin.LinkBean

import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.helpers.NetworkChecker




import mx.com.caldalor.account.controller.SuggestionAdapter as MailAdapter




import mx.com.caldalor.splash.SplashAnimator




import mx.com.caldalor.helper.modelresult.ModelResult





@Instrumented
class LoginActivity : BaseActivity(), LoginView, ResumeSelectListener,
    UserLoginListener, ItemsListener {
    /**
     * Set to this in onCreate; used as the context for intents, network checks and error dialogs,
     * and finished when sign-up returns RESULT_OK.
     */
    private lateinit var activity: Activity
    private lateinit var loginPresenter: LoginPresenter
    /**
     * The activity itself as a LoginView, handed to every LoginTask this screen starts so its
     * results reach this class's callbacks.
     */
    private val callback: LoginView = this
    /**
     * Read from the "extra_link_bean" extra in onCreate; stays null when the screen opens without
     * it, and then handleLinkBean does nothing.
     */
    private var linkBean: LinkBean? = null
    private lateinit var favoritesPresenter: FavoritesPresenter
    /**
     * Replaced by a new adapter on every filterMails call with more than two characters;
     * onScrollBottomClick, completeEmail and the scroll checks read whichever adapter was built
     * last.
     */
    private lateinit var mailAdapter: MailAdapter
    /**
     * Lazy so one listener instance exists; filterMails removes it before adding it, so the
     * recycler never holds it twice across keystrokes.
     */
    private val mailScrollListener: RecyclerView.OnScrollListener by lazy { createScrollListener() }

    /**
     * Fetches favorites and applies only when their stored preference is empty, then loads the
     * profile and logs the login event; each fetch is skipped independently, so one may run
     * without the other.
     */
    override fun onUserLoggedIn() {
        val favorites = SkillTagUtils.getPreference("favorites")
        val applies = SkillTagUtils.getPreference("applies")
        if (favorites.isEmpty()) {
            favoritesPresenter.loadFavorites("50","")
        }
        // onSuccess expects the result to be a SuccessResult and stores its data in AppliesCache;
        // an error only notifies AppliesCache, with no message to the user.
        if (applies.isEmpty()) AppliesService().fetch(this, object : AppliesListener {
            override fun onError(errorCode: String, errorMessage: String) {
                AppliesCache.onError()
            }

            override fun onSuccess(result: ModelResult) {
                AppliesCache.store((result as SuccessResult).data())
            }
        },"")
        loginPresenter.loadProfile()
        UXCam.logEvent("user_login")
    }

    companion object LocationPrefs {
        /**
         * Maps the country and state to one location code and stores it with cleared coordinates.
         * For country "MX" and state "X" the code is "MX-X" and the place text is the state's name
         * from LookUpCatalogs; "US" keeps "US" with the usa string; any other country becomes
         * "Mundo" with the rest_world string. The same code goes to both arg_loc and res_loc, and
         * FirstLaunch is set to 1.
         */
        private fun storeLocationPrefs(context: Context, country: String, state: String) {
            var countryLocal = country
            val placeText: String
            if (countryLocal == "MX") {
                countryLocal = "MX-" + state
                // The state name is looked up with App.appContext, not with the context passed in.
                placeText = LookUpCatalogs.getStateName(App.appContext, state)
            } else if (countryLocal == "US") {
                placeText = context.getString(R.string.usa)
            } else {
                countryLocal = "Mundo"
                placeText = context.getString(R.string.rest_world)
            }
            // Place, latitude, longitude and current location are blanked so older values don't
            // override the new location code.
            SkillTagUtils.putPref("arg_place", "")
            SkillTagUtils.putPref("arg_lat", "")
            SkillTagUtils.putPref("arg_lon", "")
            SkillTagUtils.putPref("current_location", "")
            SkillTagUtils.putPref("place_desc", placeText)
            SkillTagUtils.putPref("arg_loc", countryLocal)
            SkillTagUtils.putPref("res_loc", countryLocal)
            SkillTagUtils.putPref("FirstLaunch", 1)
        }

        /**
         * Public entry for other code; it only delegates to the private helper.
         */
        fun saveLocation(context: Context, country: String, state: String) {
            storeLocationPrefs(context, country, state)
        }
    }

    /**
     * Stores the chosen resume's location, resets the delete_acount preference to 0 and passes the
     * resume to MainActivity as "resume_cv"; progress is dismissed before the switch, and finish
     * keeps back navigation from returning here.
     */
    override fun onResumeSelected(resume: ResumeInfo) {
        saveLocation(this, resume.country, resume.state)
        SkillTagUtils.putPref("delete_acount", 0)
        val intent = Intent(this.activity, MainActivity::class.java)
        intent.putExtra("resume_cv", resume)
        dismissProgress()
        startActivity(intent)
        finish()
    }

    /**
     * The result is not read; finish is called before startActivity, but both still run, since the
     * activity is only torn down after this callback returns.
     */
    override fun onLoginSucceeded(result: ModelResult) {
        val mainIntent = Intent(getThisContext(), MainActivity::class.java)
        dismissProgress()
        finish()
        startActivity(mainIntent)
    }

    /**
     * Picks the failure path by the response text. Any response containing "errors" goes to
     * handleLoginError, which dismisses progress itself; the literal "JSONException" gives a
     * generic message; "recruiter" gives the recruiter-account message; anything else is
     * translated by SkillTagUtils.getErrorMessage. Each non-JSON branch dismisses progress before
     * the toast.
     */
    override fun onLoginFailed(response: String) {
        val message: String
        if (response.contains("errors")) {
            handleLoginError(response)
        } else {
            message = if (response == "JSONException") {
                dismissProgress()
                getThisContext().getString(R.string.msg_error_nots_0)
            } else {
                val isRecruiterError = response == "recruiter"
                dismissProgress()
                if (!isRecruiterError) {
                    SkillTagUtils.getErrorMessage(response, getThisContext())
                } else {
                    getThisContext().getString(R.string.msg_error_cuenta_reclutador)
                }
            }
            SkillTagUtils.showToast(message, getThisContext())
        }
    }

    /**
     * Only notifies ListTracker; no progress dismissal or message happens here.
     */
    override fun onLoginError(error: ErrorResult) {
        ListTracker.onError()
    }

    /**
     * handleLinkBean runs first, so a link action (token login, toast or ConfirmActivity) starts
     * before the form views are switched: the loginForm view is hidden while the scroll and
     * content layouts are shown.
     */
    override fun showLoginForm() {
        handleLinkBean()
        findViewById<LinearLayout>(ViewIds.loginForm).visibility = View.GONE
        findViewById<ScrollViewOcc>(ViewIds.scrollLogin).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.layoutContent).visibility = View.VISIBLE
    }

    override fun onItemsLoaded(items: List<ListItem>) {
        ListTracker.onItems(items)
    }


    /**
     * A show_anim of 0 shows the form at once; any other value hands the splash image and frame to
     * SplashAnimator, and the form is not shown from here.
     */
    private fun routeOnStart(showAnim: Int) {
        if (showAnim == 0) {
            showLoginForm()

            //Borrar cuenta. Abrir navegador con la pagina para eliminar la cuenta.

            if (intent.getIntExtra("delete_acount", 0) == 1) {
                val url = "https://www.careers.example/cuenta/configuracion/eliminar"
                val webpage: Uri = Uri.parse(url)
                val browser = Intent(Intent.ACTION_VIEW, webpage)
                // resolveActivity returns null when no app can open the page, so the browser is
                // only started when one exists, avoiding ActivityNotFoundException.
                if (browser.resolveActivity(packageManager) != null) {
                    startActivity(browser)
                }
            }
        } else {
            val animator = SplashAnimator(this)
            animator.start(this, findViewById<ImageView>(ViewIds.imgSplash), findViewById<FrameLayout>(ViewIds.tvSplash))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the sign-up launch in onNewAccountClick; a RESULT_OK from it
        // closes this login screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen.
        moveTaskToBack(true)
    }

    /**
     * setContentView must come before any findViewById, and both presenters are created before any
     * listener can fire. The extras are read before routeOnStart because showLoginForm uses
     * linkBean; the email field is marked for UXCam occlusion last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.screen(this, "login", true)
        setContentView(R.layout.activity_login)
        SkillTagUtils.setStatusBar(this, R.color.ink_white, !DeviceHelper.isTablet())
        activity = this
        loginPresenter = LoginPresenterImpl(this, this)
        favoritesPresenter = FavoritesPresenterImpl(this, this)
        findViewById<TextInputEditTextOcc>(ViewIds.etEmail).addTextChangedListener(createEmailWatcher())
        findViewById<AppCompatButton>(ViewIds.btnLogin).setOnClickListener { onLoginClick(it) }
        findViewById<TextView>(ViewIds.tvNewAccount).setOnClickListener { onNewAccountClick(it) }
        findViewById<ButtonOcc>(ViewIds.btnForgot).setOnClickListener { onForgotPasswordClick(it) }
        findViewById<ButtonOcc>(ViewIds.btnSearch).setOnClickListener { onSearchClick(it) }
        findViewById<Button>(ViewIds.btnScrollTop).setOnClickListener { onScrollTopClick(it) }
        findViewById<Button>(ViewIds.btnScrollBottom).setOnClickListener { onScrollBottomClick(it) }

        // Keyboard open hides the title and the new-account link and makes the link unclickable;
        // keyboard closed restores them and also hides the suggestion list and both scroll
        // buttons.
        AnimUtils.observeKeyboard(this) { isOpen: Boolean ->
            val img = findViewById<ImageView>(ViewIds.logoLoginImage)
            val search = findViewById<LinearLayout>(ViewIds.searchLayout)
            toggleSearchAnimation(isOpen, img, search)
            if (isOpen) {
                findViewById<TextView>(ViewIds.tvLoginTitle).visibility = View.INVISIBLE
                findViewById<TextView>(ViewIds.tvNewAccount).visibility = View.INVISIBLE
                findViewById<TextView>(ViewIds.tvNewAccount).isClickable = false
            } else {
                findViewById<TextView>(ViewIds.tvLoginTitle).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvNewAccount).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvNewAccount).isClickable = true
                findViewById<RecyclerView>(ViewIds.recyclerMails).visibility = View.GONE
                findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.GONE
                findViewById<Button>(ViewIds.btnScrollTop).visibility = View.GONE
            }
        }
        val expired = intent.getBooleanExtra("version_expired", false)
        checkVersionExpired(expired)
        findViewById<TextInputEditTextOcc>(ViewIds.etPassword).setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(view, actionId, event)
        }
        var showAnim = 0
        // Without extras, showAnim stays 0 and linkBean stays null, so the form is shown directly.
        if (intent != null && intent.extras != null) {
            showAnim = intent.extras!!.getInt("show_anim", 0)
            linkBean = intent.extras!!.getParcelable("extra_link_bean")
        }
        SkillTagUtils.setupVersionLabel(this, findViewById<TextViewOcc>(ViewIds.tvVersion))
        routeOnStart(showAnim)
        UXCam.occludeSensitiveView(findViewById<TextInputEditTextOcc>(ViewIds.etEmail))
    }

    override fun onPause() {
        super.onPause()
        SkillTagUtils.hideView(findViewById<TextInputEditTextOcc>(ViewIds.etEmail))
    }

    /**
     * checkLoggedIn already calls SkillTagUtils.openHome when it returns true; this branch then
     * builds fresh presenters, loads the profile, fetches missing favorites and applies, starts
     * MainActivity and finishes.
     */
    override fun onResume() {
        super.onResume()
        if (checkLoggedIn()) {
            favoritesPresenter = FavoritesPresenterImpl(this, this)
            val presenter = LoginPresenterImpl(this, this)
            presenter.loadProfile()
            fetchFavorites()
            fetchApplies()
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun updateSuggestionVisibility(atPos: Int, text: String) {
        findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.VISIBLE
        if (atPos >= 0) {
            val currentFilter = mailAdapter.currentText()
            val domainFilter = text.substring(atPos, text.length)
            if (currentFilter != domainFilter) {
                mailAdapter.reset()
                mailAdapter.notifyDataSetChanged()
            }
        }
        val recycler = findViewById<RecyclerView>(ViewIds.recyclerMails)
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        // Before the list is laid out this returns RecyclerView.NO_POSITION (-1), which falls into
        // the else branch and shows the top button.
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisible == 0) {
            findViewById<Button>(ViewIds.btnScrollTop).visibility = View.GONE
            findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.VISIBLE
        } else {
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            if (lastCompletelyVisibleItemPosition == mailAdapter.itemCount - 1) {
                findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.GONE
            } else {
                findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.VISIBLE
            }
            findViewById<Button>(ViewIds.btnScrollTop).visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on the link action. NO_INTERNET opens ConfirmActivity with no extras;
     * LOGIN_WITH_TOKEN tracks and toasts only when the link is active, then always starts a
     * LoginTask with four empty strings; ERROR_LINK toasts that the link expired; ERROR_LOGOUT
     * opens ConfirmActivity with the logout flag and the link's email. Any other action does
     * nothing.
     */
    private fun handleLinkBean() {
        if (linkBean != null) {
            val action = linkBean!!.action
            val intentLinkActivity: Intent
            if (action != ACTION_NO_INTERNET) {
                if (action == ACTION_LOGIN_WITH_TOKEN) {
                    if (linkBean!!.isActive) {
                        AnalyticsTracker.track(
                            "account",
                            "confirmation",
                            "successful",
                            true
                        )
                        Toast.makeText(this, R.string.account_activated, Toast.LENGTH_LONG).show()
                        UXCam.logEvent("account_confirmation")
                    }
                    AsyncTaskInstrumentation.execute(LoginTask(getThisContext(), callback),"", "", "", "")
                    return
                }
                if (action == ACTION_ERROR_LINK) {
                    Toast.makeText(this, R.string.account_link_expired, Toast.LENGTH_LONG).show()
                    return
                }
                if (action != ACTION_ERROR_LOGOUT) return
                intentLinkActivity = Intent(this, ConfirmActivity::class.java)
                intentLinkActivity.putExtra("extra_error_logout", true)
                intentLinkActivity.putExtra("confirm_account_extra", linkBean!!.email)
            } else {
                intentLinkActivity = Intent(this, ConfirmActivity::class.java)
            }
            startActivity(intentLinkActivity)
        }
    }

    private fun onEmailEdited(s: Editable) {
        filterMails(s)
    }

    private fun onSuggestionSelected(item: String) {
        completeEmail(item)
    }

    private fun toggleSearchAnimation(isVisible: Boolean, img: ImageView, search: LinearLayout) {
        animateSearchViews(isVisible, img, search)
    }

    /**
     * Suggestions appear once the text is longer than two characters: "ab" hides the list and both
     * scroll buttons, "abc" shows them. Each qualifying keystroke builds a new adapter over all
     * domains and reattaches the single scroll listener.
     */
    private fun filterMails(s: Editable) {
        val text = s.toString()
        val size = text.length
        val atPos = text.indexOf('@')
        if (size > 2) {
            // A copy of EmailDomains.domains, so the adapter never shares that list.
            val emails = ArrayList(EmailDomains.domains)
            mailAdapter = MailAdapter(emails) { domain -> onSuggestionSelected(domain) }
            val recycler = findViewById<RecyclerView>(ViewIds.recyclerMails)
            recycler.adapter = mailAdapter
            recycler.removeOnScrollListener(mailScrollListener)
            recycler.addOnScrollListener(mailScrollListener)
            // View type 1 is given a pool size of 0, so its views are never kept for reuse.
            recycler.recycledViewPool.setMaxRecycledViews(1, 0)
            recycler.visibility = View.VISIBLE
            updateSuggestionVisibility(atPos, text)
        } else {
            findViewById<RecyclerView>(ViewIds.recyclerMails).visibility = View.GONE
            findViewById<Button>(ViewIds.btnScrollTop).visibility = View.GONE
            findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.GONE
        }
    }

    /**
     * Has a side effect on both paths: a logged-in user is sent home and true is returned;
     * otherwise the push registration is dropped and false is returned.
     */
    private fun checkLoggedIn(): Boolean {
        if (ContextHelper.isLogged()) {
            SkillTagUtils.openHome(this)
            return true
        }
        OCCFirebaseMessagingService.fcmUnregister()
        return false
    }

    /**
     * Builds the completed address in two ways. Without '@', every '@' is blanked and the text is
     * trimmed, then the suffix is appended. With '@', only the text before the first '@' is kept,
     * so "ana@gm" plus suffix S becomes "ana" followed by S. Focus then moves to the password
     * field.
     */
    private fun completeEmail(suffix: String) {
        val sb = StringBuilder()
        val rawText = findViewById<TextInputEditTextOcc>(ViewIds.etEmail).text.toString()
        val localPart = rawText.replace('@', ' ').trim { it <= ' ' }
        var currentText = sb.append(localPart).append(suffix).toString()
        val field = findViewById<TextInputEditTextOcc>(ViewIds.etEmail)
        val existing = field.text.toString()
        if (existing.contains("@")) {
            val idx = field.text.toString().indexOf("@")
            val base = field.text.toString().substring(0, idx)
            currentText = base + suffix
        }
        field.setText(currentText)
        findViewById<TextInputEditTextOcc>(ViewIds.etPassword).requestFocus()
        mailAdapter.notifyDataSetChanged()
    }

    /**
     * Only afterTextChanged acts, so filtering sees the final text of each edit.
     */
    private fun createEmailWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onEmailEdited(s)
        }
    }

    private fun getThisContext(): Context {
        return this
    }

    /**
     * Applies are fetched only when the stored "applies" preference is empty; results go to
     * AppliesCache as in onUserLoggedIn.
     */
    private fun fetchApplies() {
        val applies = SkillTagUtils.getPreference("applies")
        if (applies.isEmpty()) AppliesService().fetch(this, object : AppliesListener {
            override fun onError(errorCode: String, errorMessage: String) = AppliesCache.onError()
            override fun onSuccess(result: ModelResult) {
                AppliesCache.store((result as SuccessResult).data())
            }
        },"")
    }

    /**
     * Favorites load only when the stored "favorites" preference is empty, with the same arguments
     * onUserLoggedIn uses.
     */
    private fun fetchFavorites() {
        val favorites = SkillTagUtils.getPreference("favorites")
        if (favorites.isEmpty()) favoritesPresenter.loadFavorites("50","")
    }

    /**
     * Both views fade to alpha 0 when the keyboard opens and back to 1 when it closes, over 300
     * ms. The translation passed is 0 only when closing and the view is currently shown; otherwise
     * it is minus the view's height, so a 120 px logo gets -120. Visibility is applied only at the
     * end of each animation, and closing returns focus to the view.
     */
    private fun animateSearchViews(isKeyboardOpen: Boolean, img: ImageView, search: LinearLayout) {
        val alpha = if (isKeyboardOpen) 0f else 1f
        // The search bar becomes INVISIBLE, so it keeps its layout space, while the logo becomes
        // GONE.
        val visibility = if (isKeyboardOpen) View.GONE else View.VISIBLE
        val searchVisibility = if (isKeyboardOpen) View.INVISIBLE else View.VISIBLE
        val imgTy =
            if (!isKeyboardOpen && img.visibility != View.GONE) 0f else -img.height.toFloat()
        val searchTy =
            if (!isKeyboardOpen && search.visibility != View.INVISIBLE) 0f else -search.height.toFloat()
        AnimUtils.animate(img, alpha, 300L, imgTy, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                img.visibility = visibility
                if (!isKeyboardOpen) img.requestFocus()
            }
        })
        AnimUtils.animate(search, alpha, 300L, searchTy, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                search.visibility = searchVisibility
                // The search button is clickable only while the keyboard is closed, so it can't be
                // tapped while hidden.
                findViewById<ButtonOcc>(ViewIds.btnSearch).isClickable = !isKeyboardOpen
                if (!isKeyboardOpen) search.requestFocus()
            }
        })
    }

    private fun onLoginClick(view: View) {
        attemptLogin()
    }

    private fun onNewAccountClick(view: View) {
        // Request code 1 is the one onActivityResult checks to close this screen after sign-up.
        startActivityForResult(Intent(activity, NewAccountActivity::class.java),1)
    }

    private fun onForgotPasswordClick(view: View) {
        showForgotPasswordDialog()
    }

    private fun onSearchClick(view: View) {
        // Opens the main screen without logging in and without finishing, so back returns here.
        startActivity(Intent(activity, MainActivity::class.java))
        UXCam.logEvent("unlogged_search")
    }

    private fun onScrollTopClick(view: View) {
        val recycler = findViewById<RecyclerView>(ViewIds.recyclerMails)
        recycler.scrollToPosition(0)
    }

    private fun onScrollBottomClick(view: View) {
        val recycler = findViewById<RecyclerView>(ViewIds.recyclerMails)
        // Scrolls to the last index; 12 suggestions give position 11. The top button is shown at
        // once, and the scroll listener adjusts both buttons afterwards.
        recycler.scrollToPosition(mailAdapter.itemCount - 1)
        findViewById<Button>(ViewIds.btnScrollTop).visibility = View.VISIBLE
    }

    /**
     * Only IME_ACTION_SEND logs in; returning false lets the editor's default handling run as
     * well.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) attemptLogin()
        return false
    }

    /**
     * Both trimmed fields must be non-empty; otherwise progress is dismissed with no message. With
     * a connection, the task gets email, password and two empty strings; without one, an error
     * dialog is shown instead.
     */
    private fun attemptLogin() {
        SkillTagUtils.hideView(findViewById<ConstraintLayout>(ViewIds.layoutLogin))
        currentFocus?.let { SkillTagUtils.hideKeyboard(it) }
        val email = findViewById<TextInputEditTextOcc>(ViewIds.etEmail).text.toString().trim { it <= ' ' }
        val password = findViewById<TextInputEditTextOcc>(ViewIds.etPassword).text.toString().trim { it <= ' ' }
        if (!email.isEmpty() && !password.isEmpty()) {
            if (NetworkChecker.isConnected(activity)) {
                AnalyticsTracker.track("button", "login_attempt", "login_attempt", true)
                val task = LoginTask(getThisContext(), callback)
                task.execute(email, password, "", "")
            } else {
                dismissProgress()
                val message = getString(R.string.text_no_internet)
                val title = getString(R.string.title_no_internet)
                SkillTagUtils.showErrorDialog(message, title, activity)
            }
        } else {
            dismissProgress()
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        // Repeats updateSuggestionVisibility's button rules on every scroll so the top and bottom
        // buttons track the visible range.
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisible == 0) {
                    findViewById<Button>(ViewIds.btnScrollTop).visibility = View.GONE
                    findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.VISIBLE
                } else {
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastCompletelyVisibleItemPosition == mailAdapter.itemCount - 1) {
                        findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.GONE
                    } else {
                        findViewById<Button>(ViewIds.btnScrollBottom).visibility = View.VISIBLE
                    }
                    findViewById<Button>(ViewIds.btnScrollTop).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles login error.
     */
    private fun handleLoginError(response: String) {
        // Only the first entry of the "errors" array is read. A known description maps to its own
        // message; "Obsolete Client" dismisses progress, starts a ReauthTask and returns with no
        // toast. An empty array leaves the message empty, so progress is dismissed but nothing is
        // shown. Malformed JSON or a missing "errors" key throws JSONException and gives the
        // generic message.
        var error: String
        try {
            var errorMessage = ""
            val root = JSONTokener(response).nextValue() as JSONObject
            val errs = root.getJSONArray("errors")
            if (errs.length() > 0) {
                val firstErr = errs.getJSONObject(0)
                val description: String? = firstErr.getString("description")
                when (description) {
                    null -> errorMessage = getThisContext().getString(R.string.msg_error_servicios)
                    "Invalid authentication credentials" -> errorMessage =
                        getString(R.string.msg_error_credenciales)
                    "Invalid token resource" -> errorMessage =
                        getString(R.string.msg_error_servicios_token_invalido)
                    "Obsolete Client" -> {
                        dismissProgress()
                        val host = getThisContext() as Activity
                        AsyncTaskInstrumentation.execute(ReauthTask(host, true))
                        return
                    }
                    else -> errorMessage = getThisContext().getString(R.string.msg_error_servicios)
                }
            }
            error = errorMessage
        } catch (e: JSONException) {
            error = getThisContext().getString(R.string.msg_error_generico_occ)
        }
        dismissProgress()
        if (error.isNotEmpty()) SkillTagUtils.showToast(error, getThisContext())
    }

    /**
     * Only opens with a connection; the dialog is prefilled with the login email when that field
     * is not blank, and its buttons go to onRecoverClick and onCancelHelpClick.
     */
    private fun showForgotPasswordDialog() {
        if (NetworkChecker.isConnected(activity)) {
            AnalyticsTracker.track("button", "forget_password", "forget_password_attempt", true)
            val dialog = Dialog(this, R.style.dialog_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_login_help)
            val btnOK = dialog.findViewById<FloatingActionButton>(R.id.fabLoginHelpOk)
            val btnCancel = dialog.findViewById<ImageButton>(R.id.ibLoginHelpCancel)
            val etEmail = dialog.findViewById<EditText>(R.id.etLogin_Help)
            val currentEmail = findViewById<TextInputEditTextOcc>(ViewIds.etEmail).text
            if (currentEmail != null && !currentEmail.isBlank()) {
                etEmail.setText(findViewById<TextInputEditTextOcc>(ViewIds.etEmail).text)
            }
            btnOK.setOnClickListener { onRecoverClick(etEmail, this, dialog, it) }
            btnCancel.setOnClickListener { onCancelHelpClick(etEmail, dialog, it) }
            dialog.show()
        } else {
            val message = getString(R.string.text_no_internet)
            val title = getString(R.string.title_no_internet)
            SkillTagUtils.showErrorDialog(message, title, activity)
        }
    }

    private fun onRecoverClick(etEmail: EditText, activity: LoginActivity, dialog: Dialog, view: View) {
        val recoverEmail = etEmail.text.toString().trim { it <= ' ' }
        val pattern = Pattern.compile("\\s")
        val hasWhiteSpace = pattern.matcher(recoverEmail).find()
        if (hasWhiteSpace || recoverEmail.isEmpty())
            SkillTagUtils.showToast(getString(R.string.error_recover_password_white_spaces), activity.activity)
        if (EmailValidator.isValid(recoverEmail)) {
            dialog.dismiss()
            val recover = RecoverTask(activity.activity)
            recover.start(recoverEmail)
        }
    }

    private fun onCancelHelpClick(etEmail: EditText, dialog: Dialog, view: View) {
        // Sending IME_ACTION_DONE first lets the field's DONE handling run before the dialog
        // closes.
        etEmail.onEditorAction(EditorInfo.IME_ACTION_DONE)
        dialog.dismiss()
    }

    /**
     * Does nothing unless the "version_expired" extra was true; the alert has an empty title and
     * no negative action, and its positive button logs the user out.
     */
    private fun checkVersionExpired(expired: Boolean) {
        if (!expired) return
        val msg = getString(R.string.msg_expired_version)
        val alert = AlertOcc(this, "", msg, AlertOcc.Buttons.UPDATE_CANCEL)
        alert.setNegativeButton(null)
        alert.setPositiveButton { dialog, which -> onExpiredDialogClick(dialog, which) }
        alert.create().show()
    }

    /**
     * The pressed button index is not used; any positive click dismisses and logs out.
     */
    private fun onExpiredDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SkillTagUtils.logout(this.activity)
    }
}
