/*
 * Builds an OpenTelemetry SDK that exports metrics and spans over OTLP gRPC to one fixed endpoint,
 * or returns null. initOpenTelemetry merges the default resource with a service-name attribute and
 * gives that one resource to two providers: a meter provider fed by a periodic metric reader, and
 * a tracer provider fed by a batch span processor. Both are joined under a W3C trace-context
 * propagator. Callers get null on Android 10 and below, and whenever any builder throws. Each
 * successful call builds new providers and registers two more JVM shutdown hooks that shut those
 * providers down at exit.
 */
package mx.com.caldalor.core.network.otel.controller

import android.os.Build
import android.util.Log
import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporter
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.semconv.ResourceAttributes
import java.util.concurrent.TimeUnit
import mx.com.caldalor.core.network.utils.Constant

class OpenTelemetryManager{

    companion object {

        @JvmStatic
        fun initOpenTelemetry(): OpenTelemetry? {

            // OpenTelemetry is only used above Android 10 (API 29)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                try {
                    // The service name is the only attribute added here. Merging it onto
                    // Resource.getDefault() keeps the SDK's default attributes, and on a key clash
                    // the merged-in value wins.
                    val serviceName = Attributes.of(ResourceAttributes.SERVICE_NAME, Constant.SERVICE_NAME_OTL)
                    val endpoint: String = "https://otlpg.jobboard.example:443"

                    val resource: Resource = Resource.getDefault()
                        .merge(Resource.create(serviceName))

                    // Metrics and spans go to the same endpoint with the same
                    // Constant.TIMEOUT_OTL_ONE timeout, which is read in seconds here.
                    val exporter = OtlpGrpcMetricExporter.builder().setEndpoint(endpoint).setTimeout(Constant.TIMEOUT_OTL_ONE, TimeUnit.SECONDS).build()

                    // No interval is set, so the reader exports on the library's default period.
                    val metricReader = PeriodicMetricReader.builder(exporter).build()

                    val meterProvider = SdkMeterProvider.builder()
                            .registerMetricReader(metricReader)
                            .setResource(resource).build()

                    val spanExporter = OtlpGrpcSpanExporter.builder()
                            .setEndpoint(endpoint)
                            .setTimeout(Constant.TIMEOUT_OTL_ONE, TimeUnit.SECONDS)
                            .build()

                    // The schedule delay reads Constant.DELAY_LIMIT_OTL in milliseconds, unlike
                    // the exporter timeouts above, which are in seconds.
                    val processor = BatchSpanProcessor.builder(spanExporter)
                            .setScheduleDelay(Constant.DELAY_LIMIT_OTL, TimeUnit.MILLISECONDS)
                            .build()

                    val tracerProvider = SdkTracerProvider.builder()
                            .setResource(resource)
                            .addSpanProcessor(processor)
                            .build()

                    // Only the W3C trace-context propagator is installed, so injected headers
                    // carry traceparent and tracestate but no baggage.
                    val sdk = OpenTelemetrySdk.builder().setTracerProvider(tracerProvider)
                            .setMeterProvider(meterProvider)
                            .setPropagators(ContextPropagators.create(W3CTraceContextPropagator.getInstance())).build()

                    // The hooks are added only after every builder above has succeeded, so a failed
                    // setup leaves no hook behind.
                    Runtime.getRuntime().addShutdownHook(Thread(tracerProvider::shutdown))
                    Runtime.getRuntime().addShutdownHook(Thread(meterProvider::shutdown))

                    return sdk
                }catch (e: Exception){
                    // A builder failure is logged at debug level with its message only, or an
                    // empty string when the message is null. The caller gets null rather than the
                    // exception.
                    Log.d("OpenTelemetryManager", e.message ?: "")
                    return null
                }
            }else{
                return null
            }

        }

    }


}
