/*
 * Lays out the Google and Facebook buttons stacked in a column that fills the available space,
 * with 16dp padding on all sides and top-start alignment.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSocialButtonsKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top) {
      // Both click handlers are empty, so tapping either button does nothing in this layout.
      GoogleButton(onClick = {

      })
      FacebookButton(onClick = {

      })
    }
  }
}
