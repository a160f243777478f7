/*
 * Holds two cached composable lambdas: lambda_2 draws a full-size Surface in the theme's
 * background color and passes lambda_1 as its content, and lambda_1 shows KratosNavigation from
 * the login route. Each lambda runs its body only when the changed flags or the composer say
 * recomposition is needed; otherwise it skips to the end of its group. While tracing is active,
 * each body sits between a start and an end trace event.
 */
package mx.com.caldalor.kratos

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface

import androidx.compose.ui.Modifier

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import mx.com.caldalor.MainActivity

object `ComposableSingletons$KratosActivityKt` {

  // Kratos navigation starting at the login route, with no-op callbacks.
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -782372508,
    false) { composer: Composer, changed: Int ->
    if (((changed and 0x000b) != 0x0002 || !composer.skipping)) {
      // Uses the same key given to composableLambdaInstance above, so the trace event lines up with this group.
      if (isTraceInProgress()) {
        traceEventStart(-782372508, changed, -1,
            "mx.com.caldalor.kratos.ComposableSingletons\$KratosActivityKt.lambda-1.<anonymous> (KratosActivity.kt:501)")
      }
      // A new MainActivity is constructed right here on every run of this body, and all debug and
      // navigation callbacks do nothing, so no deep link or user action reaches other code.
      KratosNavigation(Screens.Login.route,
          mainActivity = MainActivity(),
          onIpDebug = {  },
          onBackWebview = {  },
          onServicesDebug = {  },
          onServicesLog = {  },
          onJWT = {  },
          onEditarPerfil = {  },
          onSettings = {  },
          deepLinkScreen = null,
          composer, 920350144)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Nothing changed and the composer is skipping, so the previously emitted content stays in
      // place.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  // Full-size surface in the theme color hosting lambda_1.
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1224591583,
    false) { composer: Composer, changed: Int ->
    if (((changed and 0x000b) != 0x0002 || !composer.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(1224591583, changed, -1,
            "mx.com.caldalor.kratos.ComposableSingletons\$KratosActivityKt.lambda-2.<anonymous> (KratosActivity.kt:497)")
      }
      // Arguments are positional; the eighth one, lambda_1, is the Surface content, so changing
      // the order would pass the wrong values.
      Surface(Modifier.fillMaxSize(1.0F),
          null,
          MaterialTheme.colorScheme.background,
          0L,
          0.0F,
          0.0F,
          null,
          `ComposableSingletons$KratosActivityKt`.lambda_1,
          composer, 12582918, 0x007a)
      // Checked again so the end event is emitted only when tracing is still active.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
