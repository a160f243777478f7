/*
 * Shows the fixed TestData.jobAds list as job ad cards. lambda_2 lays them out in a horizontal
 * lazy row and lambda_4 in a vertical lazy column, and lambda_3 and lambda_5 each wrap one of
 * these in a full-screen surface on the theme background. Every card handler is empty, so the
 * cards do not react to taps.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.utils.TestData

internal object ComposableSingletonsJobAdCardKt {
  /**
   * A new TypographyStyle is created on each composition to read the caption1 style, and the text
   * and white color are fixed.
   */
  @JvmField
  val recommendedLabel: @Composable () -> Unit = {
    Text(
      text = "Recomendada",
      color = TokenColor.inkWhite,
      style = TypographyStyle().paragraph.caption1
    )
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    LazyRow(
      modifier =
          Modifier.padding(8.dp)
    ) {
      val jobAds = TestData.jobAds
      // Because the key is null, lazy items are identified by position, so remembered state
      // follows the slot and not the ad if the list order changes. A null content type puts every
      // item in one reuse pool.
      items(
        count = jobAds.size,
        key = null,
        contentType = { null }
      ) { index: Int ->
        val ad = jobAds[index]
        // Each row item is wrapped in a top-start column, while the vertical list places its cards
        // directly.
        Column(
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Top
        ) {
          JobAdCard(
            jobAd = ad,
            onSaveClick = { },
            onClick = { },
            onCompanyClick = { },
            onRemoveClick = { },
            onNotForYouClick = { }
          )
        }
      }
    }
  }

  /**
   * The surface reads lambda_2 only when it composes, not when this object is built, so the order
   * in which these fields are declared does not matter here.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Surface(
      modifier =
          Modifier.fillMaxSize(1.0f),
      content = lambda_2,
      color = MaterialTheme.colorScheme.background
    )
  }

  @JvmField
  val lambda_4: @Composable () -> Unit = {
    LazyColumn(
      modifier =
          Modifier.padding(8.dp)
    ) {
      val jobAds = TestData.jobAds
      items(
        count = jobAds.size,
        key = null,
        contentType = { null }
      ) { index: Int ->
        val ad = jobAds[index]
        JobAdCard(
          jobAd = ad,
          onSaveClick = { },
          onClick = { },
          onCompanyClick = { },
          onRemoveClick = { },
          onNotForYouClick = { }
        )
      }
    }
  }

  @JvmField
  val lambda_5: @Composable () -> Unit = {
    Surface(
      modifier =
          Modifier.fillMaxSize(1.0f),
      content = lambda_4,
      color = MaterialTheme.colorScheme.background
    )
  }
}
