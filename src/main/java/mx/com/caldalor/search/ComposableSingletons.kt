/*
 * Holds one shared composable lambda that draws nothing. When the masked change flags differ from
 * 2 or the composer cannot skip, it only opens and closes a trace section if tracing is running;
 * otherwise it skips to the end of its group.
 */
package mx.com.caldalor.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$JobAdsResultActivityKt` {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1746765691, false,
      {
          composer: Composer,
          changed: Int ->
        if (changed and 0xb != 2 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(-1746765691, changed, -1,
                "mx.com.caldalor.search.ComposableSingletons\$JobAdsResultActivityKt.lambda-1.<anonymous> (JobAdsResultActivity.kt:714)")
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }) as Function2<Composer, Int, Unit>
}
