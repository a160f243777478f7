package mx.com.caldalor.core.network.otel.controller

import A8.p_2
import G7.c_2
import G8.a_2
import H7.g_2
import android.os.Build
import android.util.Log
import n8.y_2
import p8.j_2
import java.util.concurrent.TimeUnit

class OpenTelemetryManager{

    companion object {

        /**
         * Returns null on API 29 and below, or when any setup step throws, so callers must cope
         * with having no SDK instance.
         */
        @JvmStatic
        fun initOpenTelemetry(): c_2? {

            // OpenTelemetry is only used above Android 10 (API 29)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                try {
                    val serviceName = g_2.i(a_2.A0, "app_candidates_android")
                    // This one endpoint is passed to both the metric exporter and the span
                    // exporter.
                    val endpoint: String = "https://otlpg.jobboard.example:443"

                    // The same resource instance is given to both the meter provider and the
                    // tracer provider.
                    val resource: z8.c_2 = z8.c_2.f()
                        .j(z8.c_2.c(serviceName))

                    val exporter = X7.c_2.f().c(endpoint).d(1, TimeUnit.SECONDS).b()

                    val metricReader = j_2.l(exporter).a()

                    val meterProvider = y_2.g()
                            .b(metricReader)
                            .c(resource).a()

                    val spanExporter = Y7.c_2.a()
                            .c(endpoint)
                            .d(1, TimeUnit.SECONDS)
                            .b()

                    val processor = C8.a_2.f(spanExporter)
                            .b(100, TimeUnit.MILLISECONDS)
                            .a()

                    val tracerProvider = p_2.f()
                            .c(resource)
                            .a(processor)
                            .b()

                    val sdk = i8.a_2.g().d(tracerProvider)
                            .b(meterProvider)
                            .c(P7.a_2.c(L7.a_2.b())).a()

                    // The hook is added only after every builder above has succeeded, so a failed
                    // setup leaves no hook behind.
                    Runtime.getRuntime().addShutdownHook(Thread(tracerProvider::shutdown))

                    return sdk
                }catch (e: Exception){
                    // Setup failure is only logged at debug level, and the app continues without
                    // telemetry.
                    Log.d("OpenTelemetryManager", e.message ?: "")
                    return null
                }
            }else{
                return null
            }

        }

    }


}
