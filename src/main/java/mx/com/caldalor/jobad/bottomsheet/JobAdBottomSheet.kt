/*
 * Shows a job ad in a Compose bottom sheet and switches the sheet's content between ad details, a
 * skills screen, killer questions and the apply form. JobAdBottomSheet first syncs the id list
 * from SearchResultViewModel into JobAdViewModel. It then renders one SheetViewState branch held
 * in remembered local state, and callbacks from the child views move between branches. Hiding the
 * sheet, whether by swipe or by tapping the overlay, clears viewModel.jobAds before onDismiss
 * runs, so the isEmpty check seeds the view model again on a later composition. A one-time intro
 * animation is drawn over everything until its completion flag is saved in preferences.
 */
package mx.com.caldalor.jobad.bottomsheet

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.apply.ApplyView
import mx.com.caldalor.apply.killerquestions.KillerQuestionsView
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.parcelableCompat
import mx.com.caldalor.jobad.bottomsheet.view.JobAdAnimation
import mx.com.caldalor.jobad.bottomsheet.view.JobAdDetailView
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo
import mx.com.caldalor.search.SearchResultViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobAdBottomSheet(
    searchViewModel: SearchResultViewModel = viewModel(),
    fragmentManager: FragmentManager,
    jobAdExtras: JobAdExtraInfo,
    onDismiss: () -> Unit = {},
    viewModel: JobAdViewModel = viewModel(),
) {

    // With no search results loaded, the shown ad's own id becomes the only entry, so the view
    // model always gets a list with at least one id.
    if (searchViewModel.jobIdList.isEmpty()) {
        searchViewModel.jobIdList.add(jobAdExtras.jobAdId.toInt())
    }

    // This runs on every recomposition but only seeds the view model while it holds no ads,
    // passing jobAdExtras.index along with the ids.
    if (viewModel.jobAds.isEmpty()) {
        viewModel.setIdList(searchViewModel.jobIdList, jobAdExtras.index)
    }

    // New search pages reach the view model here: for example, with 20 ids in the search list and
    // 10 in idList, the list and the hasMoreResults flag are pushed across.
    if (searchViewModel.jobIdList.size > viewModel.idList.size) {
        viewModel.updateIdList(searchViewModel.jobIdList, searchViewModel.getHasMoreResults())
    }

    // confirmValueChange always returns true, so no transition is blocked; reaching Hidden clears
    // the ads and reports onDismiss. skipHiddenState = false is what lets the sheet reach Hidden
    // at all.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            confirmValueChange = { newValue ->
                if (newValue == SheetValue.Hidden) {
                    viewModel.jobAds.clear()
                    onDismiss()
                }
                true
            },
            skipHiddenState = false
        )
    )

    // The handler is registered with enabled = false, so its onBack does not run and back presses
    // go to other handlers.
    BackHandler(
        enabled = false,
        onBack = {
            viewModel.jobAds.clear()
            onDismiss()
        }
    )

    // The current screen lives in remembered state, not in the view model, so it starts again at
    // ShowJobAd whenever this composable re-enters composition.
    var showSheetState by remember { mutableStateOf<SheetViewState>(SheetViewState.ShowJobAd) }
    val containerColor = Color.Transparent
    val sheetContainerColor = colorResource(id = R.color.background)
    // The peek height leaves 80 dp of screen uncovered; for example, an 800 dp tall screen gives
    // 720 dp.
    val peekHeight = (LocalConfiguration.current.screenHeightDp - 80).dp

    BottomSheetScaffold(
        sheetContent = {
            when (showSheetState) {
                is SheetViewState.ShowApply -> {
                    // With no current job ad the sheet content stays empty rather than failing.
                    val currentJobAd =
                        viewModel.getCurrentJobAd() ?: return@BottomSheetScaffold
                    val applyData = (showSheetState as SheetViewState.ShowApply).applyData

                    // A finished application marks the ad at currentIndex as applied and returns
                    // to the detail screen.
                    ApplyView(
                        applyData = applyData,
                        jobAdDetail = currentJobAd,
                        contactInfo = RecruiterContactInfo(
                            currentJobAd.contactName,
                            currentJobAd.contactEmailAddress,
                            currentJobAd.contactPhoneNumber
                        ),
                        companyId = currentJobAd.companyId ?: "",
                        fragmentManager = fragmentManager,
                        onResult = { _ ->
                            viewModel.setIsApplied(viewModel.currentIndex)
                            showSheetState = SheetViewState.ShowJobAd
                        }
                    )
                    return@BottomSheetScaffold
                }

                is SheetViewState.ShowJobAd -> {
                    // onNewPage asks the search view model for the following page. The ids it
                    // loads reach this view model through the size comparison above on a later
                    // recomposition.
                    JobAdDetailView(
                        jobAdExtras = jobAdExtras,
                        fragmentManager = fragmentManager,
                        onApply = {
                            showSheetState = SheetViewState.ShowApply(it)
                        },
                        onShowSkills = {
                            showSheetState = SheetViewState.ShowSkills
                        },
                        onShowKillerQuestions = {
                            showSheetState = SheetViewState.ShowKillerQuestions
                        },
                        onDismiss = {
                            viewModel.jobAds.clear()
                            onDismiss()
                        },
                        onNewPage = {
                            searchViewModel.getJobAds(
                                searchViewModel.page + 1,
                                "search"
                            )
                        },
                        model = viewModel
                    )
                    return@BottomSheetScaffold
                }

                is SheetViewState.ShowSkills -> {
                    val currentJobAd =
                        viewModel.getCurrentJobAd() ?: return@BottomSheetScaffold
                    // The launcher is registered before the effect that uses it. A result carrying
                    // an "applydata" extra opens the apply form, and any other result, including
                    // one with no data, returns to the details.
                    val launcher = rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.StartActivityForResult(),
                    ) { result ->
                        showSheetState = if (result.data != null) {
                            if (result.data!!.hasExtra("applydata")) {
                                val applyData =
                                    result.data!!.parcelableCompat("applydata", ApplyData::class.java) as ApplyData
                                SheetViewState.ShowApply(applyData)
                            } else {
                                SheetViewState.ShowJobAd
                            }
                        } else {
                            SheetViewState.ShowJobAd
                        }
                    }

                    val context = LocalContext.current
                    // The activity is started from LaunchedEffect so launching happens once, after a
                    // successful composition rather than during it.
                    LaunchedEffect(Unit) {
                        val intent =
                            Intent(context, SkillsRequirementsActivity::class.java)
                        // Both skills and requiredSkills are filled from currentJobAd.skills,
                        // serialized to JSON strings with Gson.
                        val applyData = ApplyData(
                            currentJobAd.id,
                            skills = Gson().toJson(currentJobAd.skills),
                            requiredSkills = Gson().toJson(currentJobAd.skills),
                            jobAdTitle = currentJobAd.title
                        )
                        intent.putExtra("applydata", applyData)
                        intent.putExtra("origin", "search")
                        launcher.launch(intent)
                    }
                    return@BottomSheetScaffold
                }

                is SheetViewState.ShowKillerQuestions -> {
                    val currentJobAd =
                        viewModel.getCurrentJobAd() ?: return@BottomSheetScaffold
                    // An empty answer list is treated as backing out and returns to the details.
                    // Otherwise the answers are serialized to JSON and carried into the apply
                    // form.
                    KillerQuestionsView(
                        title = currentJobAd.title ?: "",
                        killerQuestions = currentJobAd.killerQuestions,
                        onResult = {
                            if (it.isEmpty()) {
                                showSheetState = SheetViewState.ShowJobAd
                            } else {
                                val applyData = ApplyData(
                                    currentJobAd.id,
                                    jobAdTitle = currentJobAd.title,
                                    killerQuestions = Gson().toJson(it)
                                )
                                showSheetState = SheetViewState.ShowApply(applyData)
                            }
                        }
                    )
                }

                else -> return@BottomSheetScaffold
            }

        },
        scaffoldState = sheetState,
        sheetPeekHeight = peekHeight,
        sheetContainerColor = sheetContainerColor,
        sheetSwipeEnabled = true,
        containerColor = containerColor
    ) {
        // hide() is a suspend call, so it runs in a coroutine tied to this composition. Reaching
        // Hidden then triggers confirmValueChange, which calls onDismiss.
        val coroutineScope = rememberCoroutineScope()
        SheetOverlay(
            onDismiss = {
                coroutineScope.launch {
                    viewModel.jobAds.clear()
                    sheetState.bottomSheetState.hide()
                }
            }
        )
    }

    // The animation appears unless the stored preference equals 1. Its completion callback writes
    // 1, so the animation stays off on later openings.
    var showAnimation by remember { mutableStateOf(Utils.getPreferenceInt(SHOW_ANIMATION) != 1) }
    if (showAnimation) {
        JobAdAnimation {
            showAnimation = false
            Utils.setPreference(SHOW_ANIMATION, 1)
        }
    }
}

/**
 * Preference key for the flag that records whether the intro animation has already been shown.
 */
private const val SHOW_ANIMATION = "show_animation_job_ad"

@Composable
private fun SheetOverlay(
    onDismiss: () -> Unit,
) {

    // A full-screen tinted box drawn behind the sheet. It has no content, and any tap on it
    // triggers onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorGrayish30))
            .clickable(
                onClick = {
                    onDismiss()
                }
            ), contentAlignment = Alignment.Center
    ) {

    }
}
