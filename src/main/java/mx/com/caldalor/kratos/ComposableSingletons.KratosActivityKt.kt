package mx.com.caldalor.kratos

import M.c1_2
import M.p0_2

import Z.i_2

import V.c_2

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import mx.com.caldalor.MainActivity

object `ComposableSingletons$KratosActivityKt` {

  // Kratos navigation starting at the login route, with no-op callbacks.
  internal var lambda_1: Function2<Composer, Int, Unit> = c_2.c(
    -782372508,
    false) { composer: Composer, changed: Int ->
    if (((changed and 0x000b) != 0x0002 || !composer.skipping)) {
      // Uses the same key given to c_2.c above, so the trace event lines up with this group.
      if (isTraceInProgress()) {
        traceEventStart(-782372508, changed, -1,
            "mx.com.caldalor.kratos.ComposableSingletons\$KratosActivityKt.lambda-1.<anonymous> (KratosActivity.kt:501)")
      }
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
      // Reached only when the change flags report nothing new and the composer may skip;
      // skipToGroupEnd closes the group without running the body.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  // Full-size surface in the theme color hosting lambda_1.
  internal var lambda_2: Function2<Composer, Int, Unit> = c_2.c(
    1224591583,
    false) { composer: Composer, changed: Int ->
    if (((changed and 0x000b) != 0x0002 || !composer.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(1224591583, changed, -1,
            "mx.com.caldalor.kratos.ComposableSingletons\$KratosActivityKt.lambda-2.<anonymous> (KratosActivity.kt:497)")
      }
      c1_2.a(p_2.e(i_2.a_5, 1.0F),
          null,
          p0_2.a.a(composer, p0_2.b).a(),
          0L,
          0.0F,
          0.0F,
          null,
          `ComposableSingletons$KratosActivityKt`.lambda_1,
          composer, 12582918, 0x007a)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Same skip rule as lambda_1: the body runs unless nothing changed and the composer is
      // skipping.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
