/*
 * Renders one job ad as a bordered card built from a JobAd and a set of callbacks. It stacks, from
 * top to bottom, an optional status header, the date with an optional tag, the title, company,
 * location, salary and bullets, and then an action row. The callback parameters default to one
 * another in chains, so a caller passes whichever naming fits. Nullable actions decide whether
 * their buttons appear at all. The card keeps no state of its own: favourite, applied, expired and
 * the other flags are read from jobAd on each composition.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.ui.styles.LegacyStyles
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Card of one job ad: date, title, company, location, salary and bullets, with favourite and
 * share actions, an apply button when [onApply] is given, and a dismiss action when
 * [onDislike] (or [onRemoveClick]/[onNotForYouClick]) is given.
 *
 * Lists that hand the ad back name the actions onClickItem/onClickFavorite/onClickShare;
 * lists that keep the ad themselves name them onJobAdClick or onClick, onFavorite or
 * onSaveClick, onShare. With [goalsTitle] the card opens with the application's state, which
 * [onClickGoals] follows; [onClickGoalsUpload] is the action beside it.
 */
@Composable
fun JobAdCard(
    jobAd: JobAd,
    modifier: Modifier = Modifier,
    goalsTitle: Boolean = false,
    onClickItem: (JobAd) -> Unit = {},
    onClickFavorite: (JobAd) -> Unit = {},
    onClickShare: (JobAd) -> Unit = {},
    onClickGoals: (JobAd) -> Unit = {},
    onClickGoalsUpload: ((JobAd) -> Unit)? = null,
    onJobAdClick: () -> Unit = { onClickItem(jobAd) },
    onClick: () -> Unit = onJobAdClick,
    onFavorite: () -> Unit = { onClickFavorite(jobAd) },
    onSaveClick: () -> Unit = onFavorite,
    onShare: () -> Unit = { onClickShare(jobAd) },
    onApply: (() -> Unit)? = null,
    onCompanyClick: () -> Unit = {},
    onDislike: (() -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = onDislike,
    onNotForYouClick: (() -> Unit)? = onRemoveClick
) {
    // The whole card runs onClick. By default onClick calls onJobAdClick, which calls
    // onClickItem(jobAd), so a caller may give any one of the three.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, TokenColor.tagItemBorder()),
        colors = CardDefaults.cardColors(containerColor = TokenColor.colorBackgroundSecondary())
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The header is shown only on request. A tap on it goes to the inner clickable and so
            // reaches onClickGoals rather than the card's onClick.
            if (goalsTitle) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickGoals(jobAd) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // expired takes precedence over every status. A statusId other than 0, 1, 4, 8
                    // or 12 yields an empty string, which leaves only the optional upload action
                    // visible.
                    Text(
                        modifier = Modifier.weight(1f),
                        // The statuses that the older applications list (ItemHolder) labels, each in words of its own.
                        text = if (jobAd.expired) "Vacante expirada" else when (jobAd.statusId) {
                            0 -> stringResource(R.string.applied)
                            1 -> stringResource(R.string.application_status_in_process)
                            4 -> stringResource(R.string.application_status_discarded)
                            8 -> stringResource(R.string.application_status_selected)
                            12 -> stringResource(R.string.application_status_closed)
                            else -> ""
                        },
                        color = TokenColor.inkLink,
                        style = LegacyStyles.body1Bold
                    )
                    // The upload action appears only when a handler is passed. It receives the
                    // same jobAd as the header.
                    if (onClickGoalsUpload != null) {
                        TextButton(onClick = { onClickGoalsUpload(jobAd) }) {
                            Text(text = "Subir", color = TokenColor.inkLink, style = TypographyStyle().paragraph.caption1)
                        }
                    }
                }
            }
            // The date takes the remaining width, so the pill, when present, sits at the right
            // edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = jobAd.datePublish,
                    color = TokenColor.inkGreyLight,
                    style = TypographyStyle().paragraph.caption1
                )
                // Only ads whose jobType equals 3 get the green pill. The 20 dp corners and 8/2 dp
                // padding make it a rounded tag.
                if (jobAd.jobType == 3) {
                    Box(
                        modifier = Modifier
                            .background(TokenColor.feedbackSuccess, RoundedCornerShape(20.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        ComposableSingletonsJobAdCardKt.recommendedLabel()
                    }
                }
            }
            // A null title shows as empty text. The title takes at most two lines and is cut with
            // an ellipsis.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = jobAd.title ?: "",
                color = TokenColor.mainTextColor(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = LegacyStyles.bodyTitle
            )
            // The company tap is disabled for confidential ads, so onCompanyClick does not fire
            // for them.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable(enabled = !jobAd.isConfidential) { onCompanyClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Confidential ads, and ads whose companyName is null or empty, show the fixed
                // "Empresa confidencial" text, so the name is never displayed for confidential
                // ads.
                Text(
                    text = if (jobAd.isConfidential || jobAd.companyName.isNullOrEmpty()) "Empresa confidencial" else jobAd.companyName,
                    color = TokenColor.mainTextColor(),
                    style = TypographyStyle().paragraph.body3
                )
                // The badge keeps its drawable's own colours because the tint is Unspecified. The
                // 4 dp spacer is added only together with the badge.
                if (jobAd.isVerified) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        modifier = Modifier.size(14.dp),
                        painter = painterResource(R.drawable.ic_verified),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
            // An empty location is omitted rather than left as a blank line. Salary also needs
            // showSalary to be true.
            if (jobAd.location.isNotEmpty()) {
                Text(text = jobAd.location, color = TokenColor.inkGreyLight, style = TypographyStyle().paragraph.body3)
            }
            if (jobAd.showSalary && jobAd.salary.isNotEmpty()) {
                Text(text = jobAd.salary, color = TokenColor.mainTextColor(), style = LegacyStyles.body1Bold)
            }
            // Each bullet gets one ellipsized line, in list order. An empty list adds nothing.
            jobAd.bullets.forEach {
                Text(
                    text = it,
                    color = TokenColor.mainTextColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TypographyStyle().paragraph.caption1
                )
            }
            // Favourite and share always appear. The left side holds either the apply button or a
            // weighted spacer, so the icons stay right-aligned in both cases.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Apply needs both a handler and an ad that is not yet applied. Otherwise the
                // spacer takes its weight.
                if (onApply != null && !jobAd.isApplied) {
                    OutlinedButton(
                        modifier = Modifier.weight(1f),
                        onClick = onApply,
                        shape = RoundedCornerShape(4.dp),
                        border = BorderStroke(1.dp, TokenColor.pinkSecondary),
                        content = ComposableSingletonsButtonsKt.applyLabel
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }
                // onSaveClick defaults to onFavorite, which calls onClickFavorite(jobAd). The
                // heart follows jobAd.isFavorite only, so the caller must recompose with an
                // updated JobAd for the heart to flip.
                IconButton(onClick = onSaveClick) {
                    Icon(
                        painter = painterResource(if (jobAd.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty),
                        contentDescription = null,
                        tint = TokenColor.pinkSecondary
                    )
                }
                IconButton(onClick = onShare) {
                    Icon(
                        painter = painterResource(R.drawable.ic_share_black),
                        contentDescription = null,
                        tint = TokenColor.mainTextColor()
                    )
                }
                // onNotForYouClick defaults to onRemoveClick, which defaults to onDislike. Passing
                // any of the three shows "No me interesa", and a later parameter overrides an
                // earlier one.
                if (onNotForYouClick != null) {
                    TextButton(onClick = onNotForYouClick) {
                        Text(text = "No me interesa", color = TokenColor.inkLink, style = TypographyStyle().paragraph.caption1)
                    }
                }
            }
        }
    }
}
