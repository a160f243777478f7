/*
 * Shows a list of suggested job vacancies, taken from JSON passed in the intent or fetched through
 * the view model, and sends taps on each card to the detail, favorite, share or apply flows. Each
 * start wires the adapter and swipe-to-refresh, then loads data if the network is up or shows the
 * error panel if not. A coroutine launched in onCreate collects the view model's uiState while the
 * activity is STARTED. It turns each state into a progress view, the list, an error panel, a
 * single-card refresh or the sunset check. The algorithm field, set from Success states, picks the
 * origin tag sent with share, detail and apply.
 */
package mx.com.caldalor.suggestions

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivitySuggestionsBinding
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.suggestions.SuggestionsState.Error
import mx.com.caldalor.suggestions.SuggestionsState.FavoriteUpdated
import mx.com.caldalor.suggestions.SuggestionsState.Loading
import mx.com.caldalor.suggestions.SuggestionsState.LoadingCard
import mx.com.caldalor.suggestions.SuggestionsState.Success
import mx.com.caldalor.suggestions.SuggestionsState.Sunset
import mx.com.caldalor.suggestions.adapter.ActionClick
import mx.com.caldalor.suggestions.adapter.SuggestionAdapter
import java.net.HttpURLConnection

@AndroidEntryPoint
class SuggestionsActivity : Hilt_SuggestionsActivity() {

  /**
   * Starts as M2L and is overwritten by every Success state; the origin tags map RS and MJR to the
   * same value.
   */
  var algorithm = Algorithm.M2L
  private val binding by lazy { ActivitySuggestionsBinding.inflate(layoutInflater) }
  /**
   * Each card reports its vacant, its adapter position and the tapped action back through
   * onVacantClick.
   */
  private val suggestionAdapter: SuggestionAdapter by lazy {
    SuggestionAdapter(::onVacantClick)
  }

  /**
   * The chooser's result is not inspected: whenever the share screen returns, a GTM share event is
   * sent with an origin based on the current algorithm.
   */
  private val launcherShare =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      val origin = when (algorithm) {
        Algorithm.M2L -> "direct_suggestions_m2l"
        Algorithm.RS -> "direct_suggestions_mjr"
        Algorithm.MJR -> "direct_suggestions_mjr"
      }
      viewModel.sendGTMEvent("job", "share", origin)
    }

  /**
   * The detail screen may return extra_position; a missing value defaults to -1 and is ignored,
   * while for example 3 redraws the fourth card.
   */
  private val launcherDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    it.data?.extras?.getInt("extra_position", -1)?.let { position ->
      if (position > -1) {
        suggestionAdapter.notifyItemChanged(position)
      }
    }
  }

  private val titleRes by lazy {
    if (intent.hasExtra("suggest_title")) intent.extras?.getInt("suggest_title") ?: R.string.suggestions_title_default else R.string.suggestions_title_default
  }

  /**
   * "MJR" and "M2L" make the screen use itemsSuggest; any other value, including the default when
   * absent, requests suggestions from the view model.
   */
  private val type by lazy {
    if (intent.hasExtra("suggest_type")) intent.extras?.getString("suggest_type") ?: "" else ""
  }

  /**
   * JSON text of a vacant list, parsed by jsonToVacant.
   */
  private val itemsSuggest by lazy {
    if (intent.hasExtra("data")) intent.extras?.getString("data") ?: "" else ""
  }

  /**
   * Defaults to "jobmatch" and is sent as the screen origin on every onResume.
   */
  private val origin by lazy {
    if (intent.hasExtra("origin")) intent.extras?.getString("origin") ?: "jobmatch" else "jobmatch"
  }

  private val viewModel by viewModels<SuggestionsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setTitle(this, titleRes, true)
    UXCam.logEvent("suggestions_list")
    // Called once; repeatOnLifecycle restarts collection each time the activity re-enters STARTED,
    // so no second launch is needed.
    setObserver()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressedDispatcher.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    viewModel.sendGTMScreen(this, origin)
  }

  /**
   * Runs on every start, so coming back to the screen reassigns the adapter and reloads the
   * suggestions.
   */
  override fun onStart() {
    super.onStart()
    binding.suggestionsRecycler.adapter = suggestionAdapter
    setupSwipe(binding.swipeSuggestions, newRefreshListener())
    showMessageNoConnectivity()
  }

  private fun newRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
    // The swipe spinner is cleared at once because progress is shown through the Loading state
    // instead.
    binding.swipeSuggestions.isRefreshing = false
    showMessageNoConnectivity()
  }

  private fun noConnectionButton(): View.OnClickListener {
    return View.OnClickListener {
      showMessageNoConnectivity()
    }
  }

  // Uses the suggestions passed in the intent for MJR/M2L, otherwise requests them.
  private fun showMessageNoConnectivity() {
    if (NetworkHelper.checkNetworkConnection(this)) {
      // The error panel is hidden first so a retry after an error brings the list back.
      binding.suggestionsNofound.root.visibility = View.GONE
      binding.suggestionsRecycler.visibility = View.VISIBLE
      when (type) {
        "MJR" -> {
          // When parsing fails, jsonToVacant returns null and an empty list is passed on instead.
          viewModel.updateState(jsonToVacant(itemsSuggest) ?: emptyList(), Algorithm.MJR)
        }
        "M2L" -> {
          viewModel.updateState(jsonToVacant(itemsSuggest) ?: emptyList(), Algorithm.M2L)
        }
        else -> viewModel.getSuggestions()
      }
    } else {
      showScreenError(R.drawable.no_connection, R.string.not_connection, R.string.not_connection_message)
    }
  }

  /**
   * Every error reuses the same not-found layout, and its button is relabelled retry and reruns
   * showMessageNoConnectivity.
   */
  private fun showScreenError(imageResource: Int, @StringRes title: Int, @StringRes message: Int) {
    binding.suggestionsRecycler.visibility = View.GONE
    binding.suggestionsNofound.root.visibility = View.VISIBLE
    binding.suggestionsNofound.noFoundImage.setImageResource(imageResource)
    binding.suggestionsNofound.noFoundTitle.setText(title)
    binding.suggestionsNofound.noFoundText.setText(message)
    binding.suggestionsNofound.btnDeleteFacets.setText(R.string.retry)
    binding.suggestionsNofound.btnDeleteFacets.setOnClickListener(noConnectionButton())
  }

  private fun onVacantClick(vacant: Vacant, position: Int, action: ActionClick) {
    when (action) {
      ActionClick.DETAIL -> clickDetail(vacant, position)
      ActionClick.FAVORITE -> clickFavorite(vacant, position)
      ActionClick.SHARE -> clickShare(vacant)
      ActionClick.APPLY -> clickApply(vacant, position)
      else -> Unit
    }
  }

  /**
   * Builds the apply intent with fast apply enabled and shows ApplyFlowActivity through the
   * fragment manager; its callback redraws the card at the returned position, as launcherDetail
   * does.
   */
  private fun clickApply(vacant: Vacant, position: Int) {
    val origin = when (algorithm) {
      Algorithm.M2L -> "suggestions_m2l"
      Algorithm.RS -> "suggestions_mjr"
      Algorithm.MJR -> "suggestions_mjr"
    }
    val data = ApplyData().apply {
      jobid = vacant.id
      jobAdTitle = vacant.title
    }
    ApplyFlowActivity(Intent(
      this, ApplyFlowActivity::class.java
    ).apply {
      putExtra("origin", origin)
      putExtra("data", data)
      putExtra("isFastApply", true)
      putExtra("extra_position", position)
      putExtra("id", vacant.id.toString())
      putExtra("jobType",vacant.jobType.toString())
      putExtra("scrn", "Suggestions")
      putExtra("companyId", vacant.companyId)
    }) { _, result ->
      result?.extras?.getInt("extra_position", -1)?.let { position ->
        if (position > -1) {
          suggestionAdapter.notifyItemChanged(position)
        }
      }
    }.show(supportFragmentManager,"")
  }

  /**
   * Wraps the id, origin tag and applied flag in JobAdExtraInfo and launches through
   * launcherDetail so the returned position refreshes the card.
   */
  private fun clickDetail(vacant: Vacant, position: Int) {
    val origin = when (algorithm) {
      Algorithm.M2L -> "suggestions_m2l"
      Algorithm.RS -> "suggestions_mjr"
      Algorithm.MJR -> "suggestions_mjr"
    }
    Intent(this, JobAdDetailActivity::class.java).apply {
      JobAdExtraInfo(
        vacant.id.toString(),
        origin = origin,
        isApplied = vacant.isApplied == 1,
      ).apply {
        putExtra("data", this)
      }
      putExtra("extra_position", position)
    }.run {
      launcherDetail.launch(this)
    }
  }

  private fun clickFavorite(vacant: Vacant, position: Int) {
    // The outcome comes back later as a FavoriteUpdated state carrying the position, which
    // triggers updateItem.
    viewModel.removeAddFavorite(vacant, position)
  }

  private fun clickShare(vacant: Vacant) {
    val title = getString(R.string.app_name)
    val intent = Intent(Intent.ACTION_SEND).apply {
      putExtra(Intent.EXTRA_TEXT, "https://www.jobboard.example/empleo/oferta/${vacant.id}/?share=mcandroid")
      putExtra(Intent.EXTRA_SUBJECT, title)
      putExtra(Intent.EXTRA_TITLE, title)
      // Inside apply this sets the Intent's MIME type, not the activity's type field.
      type = "text/plain"
    }
    // Launching through launcherShare is what makes the GTM share event fire when the chooser
    // closes.
    launcherShare.launch(Intent.createChooser(intent, getString(R.string.job_ad_share)))
  }

  private fun setObserver() = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
      viewModel.uiState.collect {
        when (it) {
          // LoadingCard needs no screen change.
          Loading -> showProgress()
          is Success -> {
            // Set before the list is submitted so taps on the new cards use the matching origin
            // tag.
            algorithm = it.algorithm
            onSuccessResult(it.suggestions)
          }
          is Error -> onErrorResult(it.code)
          LoadingCard -> Unit
          is FavoriteUpdated -> suggestionAdapter.updateItem(it.position)
          is Sunset -> ValidateVersion.sunSet(
            activity = this@SuggestionsActivity,
            context = this@SuggestionsActivity
          )
        }
      }
    }
  }

  // Returns null when the JSON can't be parsed.
  private fun jsonToVacant(jsonVacant: String): List<Vacant>? {
    return try {
      // An anonymous TypeToken keeps the List<Vacant> element type that Gson needs to build Vacant
      // objects.
      val listType = object : TypeToken<List<Vacant>>() {}.type
      Gson().fromJson<List<Vacant>>(jsonVacant, listType)
    } catch (exception: JsonSyntaxException) {
      Print.e(SuggestionsActivity::class.java.simpleName, exception.message, exception.cause)
      null
    }
  }

  private fun onSuccessResult(items: List<Vacant>) {
    suggestionAdapter.submitList(items)
    // The list fades to full opacity over 200 ms, and progress is dismissed only when that
    // animation ends.
    binding.suggestionsRecycler.animate().alpha(1f).setDuration(200).withEndAction {
      dismissProgress()
    }
  }

  private fun onErrorResult(code: Int) {
    // Progress is dismissed before the panel is chosen, so the spinner never stays over an error.
    dismissProgress()
    when (code) {
      // No content shows an empty-suggestions panel; every other code gets the generic error.
      HttpURLConnection.HTTP_NO_CONTENT -> {
        showScreenError(
          R.drawable.empty_suggestion,
          R.string.favorites_no_content_title,
          R.string.favorites_no_content_detail
        )
      }
      else -> {
        showScreenError(
          R.drawable.error_generic,
          R.string.error_generic_title,
          R.string.error_generic_message
        )
      }
    }
  }
}
