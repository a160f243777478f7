/*
 * Shows job ads as a horizontal pager inside a bottom sheet, with a header of favorite and share
 * actions above it and an apply bar below it. The page contents come from the view model's list of
 * JobAdUIState values. A horizontal drag becomes an animated scroll of one page, and only after
 * that scroll finishes are the view model's index and the matching ad updated. Each page writes
 * the shared hideBarActions flag while it composes, and the header reads that flag. An apply tap
 * goes through a fixed chain of checks before onApply is called.
 */
package mx.com.caldalor.jobad.bottomsheet.view

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.apply.applyLogout
import mx.com.caldalor.apply.applyRedirectAlert
import mx.com.caldalor.core.model.affinity.AffinityItem
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.JobAdExpired
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.JobAdLoadedView
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.NoMoreResults
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.NotFound
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.SwipeViewMore
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdUIState
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel
import mx.com.caldalor.ui.component.loading.SkeletonLoading
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun JobAdDetailView(
    jobAdExtras: JobAdExtraInfo,
    fragmentManager: FragmentManager,
    onApply: (ApplyData) -> Unit = {},
    onShowSkills: () -> Unit = {},
    onShowKillerQuestions: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onNewPage: () -> Unit = {},
    model: JobAdViewModel = hiltViewModel(),
) {
    val listState = rememberLazyListState()

    // listState is remembered, so this runs once per entry into composition. It jumps the row to
    // the view model's stored index, so the pager opens on the same ad as before, and then loads
    // that ad.
    LaunchedEffect(listState) {
        listState.scrollToItem(model.currentIndex)
        model.updateIndexAndLoadJobAd(model.currentIndex, jobAdExtras)
    }

    val hideBarActions = remember { mutableStateOf(false) }

    // The sheet is the screen height minus 128dp, so an 800dp-tall screen gives a 672dp column.
    Column(
        modifier = Modifier
            .height((LocalConfiguration.current.screenHeightDp - 128).dp)
    ) {
        // Actions are hidden when the apply status is hidden and the user is logged out, or when
        // the current page has set hideBarActions. If there is no current ad, the id falls back to
        // 0.
        HeaderStatus(
            showActions = !((model.hideApplyStatus.value && !model.isLogged.value) || hideBarActions.value),
            isFavorite = model.isFavorite.value,
            jobAdId = model.getCurrentJobAd()?.id ?: 0,
            onDismiss,
            onFavorite = { model.addOrRemoveFavorite(jobAdExtras.origin) },
            onShared = {
                model.sendGTMEvent(
                    "job",
                    "share",
                    label = jobAdExtras.origin
                )
            },
        )

        // This one scroll state is shared by every page, so the vertical offset carries over when
        // paging. The divider appears once the content has been scrolled down at all.
        val verticalScrollState = rememberScrollState()
        if (verticalScrollState.value > 0) {
            HorizontalDivider()
        }

        val coroutineScope = rememberCoroutineScope()
        val config = LocalConfiguration.current
        // This height is handed to ApplyStatus and also used as the minimum height of the row.
        val containerHeight = remember {
            mutableStateOf(0.dp)
        }

        LazyRow(
            modifier = Modifier
                .background(color = TokenColor.bgDefault)
                .weight(1f)
                .heightIn(min = containerHeight.value)
                .pointerInput(Unit) {
                    // Paging is driven by the swipe gesture; user scrolling of the row is disabled.
                    detectHorizontalDragGestures { change, dragAmount ->
                        change.consume()
                        // Drag events are dropped while an animation is running or while the ad at
                        // startIndex is still Loading. This stops a second scroll from starting
                        // before the index of the first one has been stored.
                        if (listState.isScrollInProgress ||
                            model.jobAds[model.startIndex] is JobAdUIState.Loading
                        ) {
                            return@detectHorizontalDragGestures
                        }
                        // A positive dragAmount means the finger moves right, which goes back one
                        // page and is reported as "left". The result is clamped to 0..lastIndex,
                        // so at either end newIndex equals currentIndex and the scroll distance is
                        // zero.
                        val newIndex = if (dragAmount > 0f) {
                            model.sendSwipeEvent("left")
                            (model.currentIndex - 1).coerceAtLeast(0)
                        } else {
                            model.sendSwipeEvent("right")
                            (model.currentIndex + 1).coerceAtMost(model.jobAds.lastIndex)
                        }
                        // The distance is based on the old currentIndex, because the index is
                        // updated only after the animation. For example, on a 360dp-wide screen,
                        // going from page 3 to page 4 scrolls 372dp converted to pixels, and going
                        // from 4 to 3 scrolls minus 372dp.
                        coroutineScope.launch {
                            // Each page is a screen width wide plus the 12dp spacing between items.
                            listState.animateScrollBy(
                                (config.screenWidthDp.dp + 12.dp).toPx() * (newIndex - model.currentIndex),
                                tween(durationMillis = 600)
                            )
                            model.updateIndexAndLoadJobAd(newIndex, jobAdExtras)
                        }
                    }
                },
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = false
        ) {

            // Every page gets the same affinity list, the second element of getListAffinity. Retry
            // reloads only the index of its own page.
            items(model.jobAds.size) { index ->
                JobAdDetailState(
                    jobAdUIState = model.jobAds[index],
                    affinity = model.getListAffinity(
                        jobAdExtras
                    ).second,
                    fragmentManager = fragmentManager,
                    onRetry = {
                        model.loadJobAd(index)
                    },
                    onNextPage = onNewPage,
                    onFinish = onDismiss,
                    hideBarActions = hideBarActions,
                    scrollState = verticalScrollState,
                    isLogged = model.isLogged
                )
            }
        }

        // With the apply status hidden, composition stops here, so neither the login launcher nor
        // the apply bar is created.
        if (model.hideApplyStatus.value) {
            return
        }

        val context = LocalContext.current
        // The login flow started by applyLogout reports back here. RESULT_OK marks the user as
        // logged in, so the next tap gets past the login check.
        val pendingApply = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onResult = {
                if (it.resultCode == Activity.RESULT_OK) {
                    model.isLogged.value = true
                }
            }
        )

        ApplyStatus(
            isApplied = model.isApplied.value,
            isRedirect = model.isRedirect.value,
            {
                // A tap is ignored when no ad is current.
                val jobAd = model.getCurrentJobAd() ?: return@ApplyStatus

                jobAd.let { jobAd ->
                    model.sendApplyAttempt(jobAd, jobAdExtras)
                    // The checks run in order and the first match ends the handler: login, then
                    // external URL, then skills, then killer questions. Only an ad that passes all
                    // four reaches onApply.
                    if (!model.isLogged.value) {
                        applyLogout(
                            jobAd = jobAd,
                            context = context,
                            launcher = pendingApply
                        )
                        return@ApplyStatus
                    }

                    if (jobAd.urlExternal.isNotEmpty()) {
                        applyRedirectAlert(
                            context, jobAd
                        )
                        return@ApplyStatus
                    }

                    if (jobAd.skills.isNotEmpty()) {
                        onShowSkills()
                        return@ApplyStatus
                    }

                    if (jobAd.killerQuestions.isNotEmpty()) {
                        onShowKillerQuestions()
                        return@ApplyStatus
                    }

                    onApply(
                        ApplyData(
                            jobid = jobAd.id,
                            jobAdTitle = jobAd.title
                        )
                    )
                }
            },
            containerHeight
        )
    }
}

/**
 * Renders one page at full screen width, scrolling vertically with the shared scroll state. It
 * sets hideBarActions as a side effect of composition: true for the view-more and final pages, and
 * false for the loading, loaded and expired pages. The Error page and the unmatched states leave
 * the flag unchanged, so the header keeps whatever the last page composed set it to.
 */
@Composable
private fun JobAdDetailState(
    jobAdUIState: JobAdUIState,
    affinity: List<AffinityItem>,
    fragmentManager: FragmentManager,
    onRetry: () -> Unit = {},
    onNextPage: () -> Unit = {},
    onFinish: () -> Unit = {},
    hideBarActions: MutableState<Boolean>,
    scrollState: ScrollState,
    isLogged: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .width(LocalConfiguration.current.screenWidthDp.dp)
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .background(color = colorResource(R.color.background))
    ) {
        // Loading and Nonce both show the same skeleton placeholder.
        when (jobAdUIState) {
            is JobAdUIState.Loading, is JobAdUIState.Nonce -> {
                hideBarActions.value = false
                SkeletonLoading()
            }

            is JobAdUIState.Loaded -> {
                hideBarActions.value = false
                JobAdLoadedView(jobAdUIState.jobAd, affinity, fragmentManager, isLogged)
            }

            is JobAdUIState.Error -> {
                // A retry from here calls loadJobAd for this page's index, passed in by the
                // caller.
                NotFound(onRetry)
            }

            is JobAdUIState.Expired -> {
                hideBarActions.value = false
                JobAdExpired(jobAdUIState.jobAd, fragmentManager)
            }

            is JobAdUIState.ShowViewMore -> {
                // This page and the final page hide the header actions, because they show paging
                // or finish prompts rather than an ad.
                hideBarActions.value = true
                SwipeViewMore(onNextPage)
            }

            is JobAdUIState.FinalView -> {
                hideBarActions.value = true
                NoMoreResults(onFinish)
            }

            else -> {}
        }
    }
}
