/*
 * Shows the error state, using the app's error message resolved through the view model's context.
 */
package mx.com.caldalor.search

import mx.com.caldalor.R

fun showJobAdsError(viewModel: SearchResultViewModel) {
    viewModel._uiState.value = SearchResultActivityState.Error(
        viewModel.context.getString(R.string.error_message)
    )
}
