/*
 * Provides two 24dp back-arrow icons for top bars, both tinted with the main text color. The first
 * uses the auto-mirrored arrow, which flips to point right in right-to-left layouts, and has no
 * spoken description. The second uses the plain filled arrow, which keeps its direction, and reads
 * its description from a string resource.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsTopBarsKt {
  /**
   * With a null content description, accessibility services treat this icon as decorative, so any
   * spoken label has to come from the element that encloses it.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    val size = 24
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = null,
      modifier = Modifier.width(size.dp).height(size.dp),
      tint = TokenColor.mainTextColor()
    )
  }

  /**
   * Width and height come from the same local value, which gives a square 24dp icon the same size
   * as lambda_1.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    val size = 24
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = stringResource(R.string.Resume_back_arrow),
      modifier = Modifier.width(size.dp).height(size.dp),
      tint = TokenColor.mainTextColor()
    )
  }
}
