/*
 * Shows the user's job applications as a pull-to-refresh list of job cards with paging, an error
 * or empty placeholder, and favorite toggling. ApplyRecordsScreen owns the shared states: the job
 * list, the view-more and error flags, and itemUpdate, which holds the index of the row whose
 * favorite flag must be re-read. UIState reads the view model's appliesState and writes those
 * states. JobAdsList reads them to draw the rows and the "Ver mas" button, and it calls back into
 * the view model for loading, favorites and analytics. With a null view model, the screen renders
 * TestData instead, which the previews rely on.
 */
package mx.com.caldalor.myapplies

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.myapplies.viewmodel.AppliesState
import mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel
import mx.com.caldalor.ui.component.JobAdCard
import mx.com.caldalor.ui.component.NavigationBackBarWithTitle
import mx.com.caldalor.ui.component.ProgressDialog
import mx.com.caldalor.ui.component.SmallTransparentButton
import mx.com.caldalor.ui.theme.ComposeTheme
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.utils.TestData

@AndroidEntryPoint
class ApplyRecordsActivity: Hilt_ApplyRecordsActivity() {

    /**
     * Sets the activity's Compose content to applyRecordsThemedContent from
     * ComposableSingletonsApplyRecordsActivityKt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposableSingletonsApplyRecordsActivityKt.applyRecordsThemedContent() }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Suppress("FunctionName")
@Composable
fun ApplyRecordsScreen(
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState? = null,
    viewModel: MyAppliesViewModel? = hiltViewModel(),
    context: Context = LocalContext.current
) {
    // Becomes false only when UIState receives the first AppliesList.
    val firtLoad = remember {
        mutableStateOf(true)
    }
    // The screen event is sent once when the screen enters composition
    LaunchedEffect(Unit) {
        if (firtLoad.value && viewModel != null) {
            // This cast assumes the composition is hosted directly by an Activity. A wrapped
            // context would throw ClassCastException.
            viewModel.sendGTMScreen(context as Activity)
        }
    }
    // A value of -1 means no row needs its favorite flag refreshed. Any other value is the list
    // index that JobAdsList re-reads from FavoritePersistence.
    val itemUpdate =
        remember { mutableIntStateOf(-1) }
    val jobAds =
        remember { viewModel?.jobAds ?: mutableListOf() }
    val showViewMore = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // The view model's refreshing state is used when present, so the indicator follows its
    // loading. A local false state only covers the null view-model case.
    val isRefreshing = viewModel?.isRefreshing ?: remember { mutableStateOf(false) }
    // A pull clears sinceId before loading. The "Ver mas" button instead sets sinceId to the last
    // item's applyId.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            viewModel?.sinceId = ""
            viewModel?.loadApplies()
        }
    )

    Box(
        modifier = Modifier
            .padding(paddingValues)
            .pullRefresh(refreshState)
    ) {
        NavigationBackBarWithTitle(
            title = R.string.toolbar_favorites,
            backgroundColor = TokenColor.topBarColor(),
            textColor = TokenColor.inkWhite,
            onBackClick = {
                (context as Activity).finish()
            },
        )
        // Applies the current state of the applications request
        UIState(
            jobAds,
            showViewMore,
            showError,
            itemUpdate,
            firtLoad,
            viewModel,
            snackbarHostState
        )

        // When UIState has flagged an error, the list is not drawn, so only the placeholder
        // remains under the top bar.
        if (!showError.value)
            JobAdsList(viewModel, jobAds, itemUpdate, showViewMore, snackbarHostState)

        // The indicator is the last child of the Box, so it draws above the bar and the list.
        PullRefreshIndicator(
            isRefreshing.value,
            refreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Runs on every recomposition of the screen and translates the current AppliesState into the
 * shared mutable states. In the Error, Loading and FavoriteError cases it also emits the
 * placeholder, progress dialog or snackbar.
 */
@Composable
private fun UIState(
    list: MutableList<JobAd>,
    showViewMore: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    itemUpdate: MutableIntState,
    firtLoad: MutableState<Boolean>,
    viewModel: MyAppliesViewModel?,
    snackbarHostState: SnackbarHostState?
) {
    if (viewModel == null) {
        // The preview path appends TestData.jobAds and returns without collecting any state.
        list.addAll(TestData.jobAds)
        return
    }

    val appliesState =
        viewModel.appliesState.collectAsStateWithLifecycle<AppliesState?>(initialValue = null)
    when (appliesState.value) {
        is AppliesState.AppliesList -> { // List loaded
            showError.value = false
            itemUpdate.intValue = -1
            val items = (appliesState.value as AppliesState.AppliesList).items
            // For example, 20 loaded items show the button and 19 hide it.
            showViewMore.value =
                (items.size >= 20) // Show "view more" only when a full page of 20 was loaded
            firtLoad.value = false
            viewModel.resetState()
        }

        is AppliesState.Error -> { // Error handling
            // "NMRE" only hides the view-more button and keeps the list. "NFND" shows the
            // empty-state text with no subtitle. Every other code shows the generic error title
            // and body.
            when ((appliesState.value as AppliesState.Error).code) {
                "NMRE" -> {
                    showViewMore.value = false
                }
                "NFND" -> {
                    AppliesErrorScreen(
                        title = stringResource(R.string.applies_empty_state),
                        subtitle = ""
                    )
                }
                else -> {
                    AppliesErrorScreen(
                        title = stringResource(R.string.applies_error_title),
                        subtitle = stringResource(R.string.applies_error_body)
                    )
                }
            }
        }

        is AppliesState.Loading -> { // Show loading view
            ProgressDialog(true)
        }

        is AppliesState.Favorite -> { // Update favorite job
            // Stores the toggled row's position, so JobAdsList re-reads that row's favorite flag.
            // For example, position 4 updates only the fifth card.
            itemUpdate.intValue =
                (appliesState.value as AppliesState.Favorite).position
            viewModel.resetState()
        }

        is AppliesState.FavoriteError -> {
            // This branch does not call resetState, unlike the list and Favorite branches.
            viewModel.showSnack(snackbarHostState)
        }

        else -> {
            // Also covers the null initial value before the first emission, leaving no row marked
            // for refresh.
            itemUpdate.intValue = -1
        }
    }
}

@Suppress("FunctionName")
@Composable
private fun JobAdsList(
    viewModel: MyAppliesViewModel?,
    jobAds: MutableList<JobAd>,
    itemUpdate: MutableIntState,
    showViewMore: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState?,
    context: Context = LocalContext.current,
) {
    // Reads back the row index that was sent in "extra_position" when the detail screen was
    // launched. For example, a result carrying 3 sets itemUpdate to 3, and that card then
    // re-checks its favorite flag. A result without the extra leaves itemUpdate unchanged.
    val detailLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data?.hasExtra("extra_position") == true) {
            val position = result.data?.getIntExtra("extra_position", -1)
            itemUpdate.intValue = position ?: -1
        }
    }

    // The share analytics event is sent whenever the chooser returns, whatever the result code.
    val shareLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewModel?.sendGTMEvent("job", "share", "direct_applications")
    }

    LazyColumn(
        modifier = Modifier.padding(
            start = 8.dp,
            top = 96.dp,
            end = 8.dp,
            bottom = 24.dp
        )
    ) {
        // Each row remembers the JobAd currently at its index and replaces it when jobAds holds a
        // different object at that index.
        items(jobAds.size) { index ->
            val jobAd by remember(jobAds[index]) {
                mutableStateOf(jobAds[index])
            }
            // Only the row whose index equals itemUpdate queries FavoritePersistence. Its JobAd's
            // isFavorite is overwritten with the stored value.
            if (itemUpdate.intValue == index) jobAd.isFavorite =
                FavoritePersistence(context).isFavorite(jobAd.id)
            // onClickItem resets itemUpdate before opening the detail screen, so a stale index
            // cannot trigger a re-read when the list comes back.
            JobAdCard(
                jobAd = jobAd,
                goalsTitle = true,
                onClickItem = {
                    itemUpdate.intValue = -1
                    val intent = Intent(context, JobAdDetailActivity::class.java)
                    intent.putExtra(
                        "data", JobAdExtraInfo(
                            it.id.toString(),
                            "applications"
                        )
                    )
                    intent.putExtra("extra_position", index)
                    detailLauncher.launch(intent)
                },
                onClickGoals = {},
                onClickShare = {
                    val url = "https://www.jobsite.example/empleo/oferta/${it.id}/?share=mcandroid"
                    val intent = Utils.newShareIntent(
                        context,
                        url,
                        context.getString(R.string.msg_share_job),
                    )
                    shareLauncher.launch(intent!!)
                },
                onClickFavorite = {
                    if (it.isFavorite)
                        viewModel?.removeFavorite(it.id, index)
                    else
                        viewModel?.setFavorite(it.id, index)
                },
                onClickGoalsUpload = {
                    viewModel?.showSnack(snackbarHostState, R.string.toast_unavailble_service)
                }
            )
        }
        // The footer row appears only when UIState judged the last page full. Clicking it takes
        // the last item's applyId as sinceId, hides itself, then asks the view model for the next
        // page.
        if (showViewMore.value) {
            item {
                SmallTransparentButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "Ver mas",
                    iconColor = TokenColor.inkLink,
                    onClick = {
                        viewModel?.sinceId = jobAds.last().applyId.toString()
                        showViewMore.value = false
                        viewModel?.loadApplies()
                    }
                )
            }
        }
    }

}

/**
 * Previews the screen through applyRecordsSurface from ComposableSingletonsApplyRecordsActivityKt
 * inside ComposeTheme.
 */
@Preview(showBackground = true)
@Composable
private fun ExperienceGoalsPreview() {
    ComposeTheme(content = ComposableSingletonsApplyRecordsActivityKt.applyRecordsSurface)
}
