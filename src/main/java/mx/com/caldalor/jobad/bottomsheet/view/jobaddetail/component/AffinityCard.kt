/*
 * Shows the profile-compatibility section of a job ad detail as a horizontal row of fixed-size
 * cards, one per affinity item. AffinityCardList decides whether the section appears and hands
 * each item to the private AffinityCard. AffinityCard layers a green or red background graphic
 * under an icon, a title and a description, all taken from resource IDs on the item. The item's
 * boolean score picks both the background and the description shown.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.affinity.AffinityItem
import mx.com.caldalor.ui.styles.LegacyStyles

@Composable
fun AffinityCardList(affinityItems: List<AffinityItem>) {
    // With an empty list, neither the heading nor the row is emitted. The divider below still is,
    // so the section shrinks to a single separator.
    if (affinityItems.isNotEmpty()) {
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Compatible con tu perfil",
            color = colorResource(id = R.color.colorBlack),
            style = LegacyStyles.heading
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // items(count) passes an index, so each card is fetched by position. No keys are
            // given, so the lazy row tracks items by index when the list changes.
            items(affinityItems.size) {
                AffinityCard(affinityItems[it])
            }
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 12.dp),
        color = colorResource(id = R.color.colorLight2)
    )
}

/**
 * The card is fixed at 128 by 184 dp, so title and description must fit inside it. The Box stacks
 * its children, drawing the later Column over the centered image.
 */
@Composable
private fun AffinityCard(item: AffinityItem) {
    Card(
        modifier = Modifier
            .width(128.dp)
            .height(184.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorLight1)),
        border = CardDefaults.outlinedCardBorder()
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // When score is true the green affinity graphic is used, otherwise the red one. It is
            // decorative, hence the null content description.
            Image(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(8.dp),
                painter = painterResource(
                    id =
                    if (item.score)
                        R.drawable.ic_svg_affinity_green
                    else
                        R.drawable.ic_svg_affinity_red
                ),
                contentDescription = null
            )

            Column(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp)
            ) {
                Icon(
                    painter = painterResource(id = item.icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Start)
                )
                Text(
                    stringResource(id = item.title),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.colorBlack),
                    style = LegacyStyles.body1Bold
                )
                // The same score flag picks the text: description for a match, badDescription
                // otherwise, each resolved as a string resource.
                Text(
                    text = stringResource(
                        id = if (item.score) item.description
                        else item.badDescription
                    ),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    style = LegacyStyles.body1,
                    color = colorResource(id = R.color.colorLight5)
                )
            }
        }
    }
}

/**
 * Preview only. It mixes named and positional arguments, which Kotlin accepts because title and
 * score are named at their own positions.
 */
@Preview
@Composable
private fun AffinityCardPreview() {
    AffinityCard(
        AffinityItem(
            title = R.string.relevance_title,
            score = false,
            R.string.relevance_description,
            R.string.relevance_description,
            R.drawable.ic_svg_affinity_relevant
        )
    )
}
