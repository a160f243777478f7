/*
 * Reports app telemetry through OpenTelemetry. It starts client spans, fills them with HTTP
 * request details and injects their trace context into the headers of a Firebase-instrumented
 * HttpURLConnection. It also increments counters and records a request-duration histogram for
 * apply, job-detail, login, request and search outcomes. One GRPCClient is shared through
 * instance(), and its tracer, meters and propagator all come from the companion's nullable
 * OpenTelemetry object, so when that is null the safe calls skip all recording. The span path is
 * createSpan, then sendingSpan, which filters by resource and hands off to
 * configurationSpanParameters.
 */
package mx.com.caldalor.core.network.otel.controller

import android.os.Build
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.StatusRuntimeException
import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.metrics.Meter
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import io.opentelemetry.context.propagation.TextMapSetter
import io.opentelemetry.semconv.SemanticAttributes
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.caldalor.core.network.otel.model.SpanParameters
import mx.com.caldalor.core.network.utils.Constant
import mx.com.caldalor.core.network.utils.Counter
import mx.com.caldalor.core.network.utils.EndpointCollector

/**
 * Holds the tracer, the gRPC channel and the header setter. Every sendMetrics method ends by
 * calling shutdown on the channel.
 */
class GRPCClient {

    /**
     * Log tag used by every catch block in this class.
     */
    private val mTag = "GRPCClient"
    /**
     * Null when the companion's OpenTelemetry is null, and then createSpan returns null for every
     * name.
     */
    private val tracer: Tracer? = openTelemetry?.getTracer(Constant.SCOPE_NAME_OTL, Constant.SCOPE_VERSION_OTL)


        /**
         * Decorates the span with the HTTP data from spanParameters and marks it OK. It then
         * injects the span's context into a connection opened on urlSpan, waits DELAY_LIMIT_OTL
         * and ends the span. Any exception is logged and the span is still ended, so callers never
         * see a failure from here.
         */
        suspend fun configurationSpanParameters(
            span: Span?,
            spanParameters: SpanParameters,
            urlSpan: URL,
        ) {
            try {

                // makeCurrent inside use restores the previous context when the block exits. While
                // the block runs, Context.current() in the injection below resolves to this span.
                span?.makeCurrent().use {
                    span?.apply {
                        spanParameters.apply {
                            setAttribute(SemanticAttributes.HTTP_METHOD, method)
                            setAttribute(SemanticAttributes.HTTP_URL, url)
                            setAttribute(SemanticAttributes.HTTP_STATUS_CODE, statusCode)

                            // Error attributes are only added when errorCode is non-empty, so a
                            // successful request carries just method, URL and status.
                            if (errorCode.isNotEmpty()) {
                                setAttribute("http.error.code", errorCode)
                                setAttribute("http.error.description", errorDescription)
                            }

                            // An empty jobOrigin, such as the fallback from checkOriginJob, leaves
                            // the job.origin attribute off the span.
                            if (jobOrigin.isNotEmpty()) {
                                setAttribute("job.origin", jobOrigin)
                            }

                            addEvent("Done sending span android")

                            // The status is OK even when errorCode is set; the error shows up only
                            // through the http.error.* attributes.
                            setStatus(StatusCode.OK, "GRPC status: Done sending span app android")
                        }
                    }

                    // Propagates the current trace context into the request headers
                    (FirebasePerfUrlConnection.instrument(urlSpan.openConnection()) as HttpURLConnection)
                        .apply {
                            // The configured text-map propagator writes its headers through setter
                            // as request properties on this connection.
                            openTelemetry?.propagators?.textMapPropagator?.inject(
                                Context.current(),
                                this,
                                setter
                            )
                        }
                    // The span stays open for DELAY_LIMIT_OTL after injection and is ended only
                    // afterwards.
                    delay(Constant.DELAY_LIMIT_OTL)
                    span?.end()
                }
            }catch (e: Exception){
                Log.e(mTag, e.message, e.cause)
                span?.end()
            }
        }

        /**
         * Built with TLS against the collector endpoint and port, and shut down immediately after
         * build(). shutdown() calls shutdownNow on it again and waits for termination.
         */
        private val channel: ManagedChannel =
            ManagedChannelBuilder.forAddress(EndpointCollector.PROD_CHANEL_OTL, Constant.PORT_COLLECTOR_OTL).useTransportSecurity().build().shutdownNow()


        /**
         * Substring match against every entry of VALUES_SERVICE. For example, if an entry is
         * "jobs", then "/api/jobs/123" returns true. An empty VALUES_SERVICE makes every URL
         * false.
         */
        private fun isInstrumentedTrace(url: String): Boolean {
            for (value in Constant.VALUES_SERVICE) {
                if (url.contains(value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns the JOB_ORIGIN entry as a string. It returns an empty string when the key is
         * missing or maps to null, which configurationSpanParameters treats as "no origin".
         */
        fun checkOriginJob(args: Map<String, Any>): String {
            return args[Constant.JOB_ORIGIN]?.toString() ?: ""
        }

        companion object {
            /**
             * Volatile so the double-checked read in instance() sees a fully constructed object
             * published by another thread.
             */
            @Volatile
            private var instance: GRPCClient? = null

            /**
             * Lazily creates the shared client. The second null check inside synchronized stops
             * two threads that both saw null from building two clients.
             */
            fun instance(): GRPCClient {
                return instance ?: synchronized(this) {
                    instance ?: GRPCClient().also { instance = it }
                }
            }

            /**
             * Initialised once with the companion. A null result disables tracing, propagation and
             * metrics for every instance.
             */
            private val openTelemetry: OpenTelemetry? = OpenTelemetryManager.initOpenTelemetry()
        }

        /**
         * Adapter that lets the propagator write trace headers as request properties. A null
         * carrier is skipped through the safe call.
         */
        private var setter: TextMapSetter<HttpURLConnection> =
            TextMapSetter { textMap, key, value -> textMap?.setRequestProperty(key, value) }

        /**
         * Builds a W3C traceparent value with version 00 and flags 01 (sampled). For example,
         * traceId "abc" and spanId "def" give "00-abc-def-01".
         */
        fun createHeader(traceId: String, spanId: String): String {
            return "00-" + traceId + "-" + spanId + "-01"
        }

        /**
         * The root parent means every span starts a new trace instead of joining whatever context
         * is current. SpanKind.CLIENT marks it as an outgoing call.
         */
        fun createSpan(name: String): Span? {
            return tracer?.spanBuilder(name)
                ?.setParent(Context.root())
                ?.setSpanKind(SpanKind.CLIENT)
                ?.startSpan()
        }

        /**
         * Wall-clock milliseconds, so differences between two calls can shift if the device clock
         * changes.
         */
        fun getCurrentTimeMillis(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Counts one apply attempt. A non-empty errorCode goes to the error counter. Otherwise a
         * redirection goes to the redirect counter and anything else to the success counter. The
         * total counter is incremented in every case.
         */
        fun sendMetricsApply(
            jobId: String,
            jobOrigin: String,
            resumeId: String,
            errorCode: String,
            redirectionType: Boolean
        ) {
            try {
                // VERSION_CODES.Q is API 29, so this runs only on API 30 and above. On older
                // devices nothing is recorded.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // The meter and its instruments are rebuilt from the provider on every call
                    // rather than cached in fields.
                    val appCandidatesMeter: Meter? =
                        openTelemetry?.meterProvider?.get(Constant.SCOPE_NAME_OTL)
                    val successJobsCounterApply =
                        appCandidatesMeter
                            ?.counterBuilder(Counter.APPLY_SUCCESS)
                            ?.build()
                    val errorsJobsCounterApply =
                        appCandidatesMeter
                            ?.counterBuilder(Counter.APPLY_ERROR)
                            ?.build()
                    val redirectionsJobsCounterApply =
                        appCandidatesMeter
                            ?.counterBuilder(Counter.APPLY_REDIRECT)
                            ?.build()
                    val totalJobsCounterApply =
                        appCandidatesMeter
                            ?.counterBuilder(Counter.APPLY_TOTAL)
                            ?.build()


                    // Shared by the success, redirect and total counters. Only the error counter
                    // gets the extra error attribute.
                    val attributesApply = Attributes.of(
                        AttributeKey.stringKey("jobId"),
                        jobId,
                        AttributeKey.stringKey("resumeId"),
                        resumeId,
                        AttributeKey.stringKey("jobOrigin"),
                        jobOrigin
                    )

                    // An error takes priority over redirectionType. With errorCode "E1" and
                    // redirectionType true, only the error and total counters grow.
                    if (errorCode != "") {
                        val errorAttributes = Attributes.of(
                            AttributeKey.stringKey("jobId"),
                            jobId,
                            AttributeKey.stringKey("resumeId"),
                            resumeId,
                            AttributeKey.stringKey("error"),
                            errorCode,
                            AttributeKey.stringKey("jobOrigin"),
                            jobOrigin
                        )
                        if (errorsJobsCounterApply != null) {
                            errorsJobsCounterApply.add(1, errorAttributes)
                        }
                    } else {

                        // For example, errorCode "" with redirectionType true adds 1 to the
                        // redirect counter and 1 to the total counter.
                        if (redirectionType) {
                            if (redirectionsJobsCounterApply != null) {
                                redirectionsJobsCounterApply.add(1, attributesApply)
                            }
                        } else {
                            if (successJobsCounterApply != null) {
                                successJobsCounterApply.add(1, attributesApply)
                            }
                        }

                    }
                    // The total always uses attributesApply without the error key. For an error,
                    // the total and error points therefore differ by that attribute.
                    if (totalJobsCounterApply != null) {
                        totalJobsCounterApply.add(1, attributesApply)
                    }
                    // Blocks the caller for up to TIMEOUT_OTL seconds while the channel
                    // terminates.
                    shutdown()
                }
            } catch (e: Exception) {
                Log.e(mTag, e.message, e.cause)
            }
        }

        /**
         * Adds one job-detail view with a fixed attribute pair. Unlike the other metric methods,
         * it has no API-level check.
         */
        fun sendMetricsJobDetail() {
            try{
                val appCandidatesMeter: Meter? =
                    openTelemetry?.meterProvider?.get(Constant.SCOPE_NAME_OTL)

                val countJobs = appCandidatesMeter
                    ?.counterBuilder(Counter.JOB_DETAIL)
                    ?.build()

                countJobs?.add(
                    1,
                    Attributes.of(
                        AttributeKey.stringKey(Counter.JOB_DETAIL_KEY),
                        Counter.JOB_DETAIL_PARAM
                    )
                )
                shutdown()
            } catch (e: Exception) {
                Log.e(mTag, e.message, e.cause)
            }
        }

        /**
         * Counts a login attempt as error or success depending on whether errorCode is empty, and
         * always bumps the total.
         */
        fun sendMetricsLogin(errorCode: String) {
            try {
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val appCandidatesMeter: Meter? =
                        openTelemetry?.meterProvider?.get(Constant.SCOPE_NAME_OTL)

                    val successLoginCounter =
                        appCandidatesMeter?.counterBuilder(Counter.LOGIN_SUCCESS)
                            ?.build()
                    val errorLoginCounter =
                        appCandidatesMeter?.counterBuilder(Counter.LOGIN_ERROR)
                            ?.build()
                    val totalLoginCounter =
                        appCandidatesMeter?.counterBuilder(Counter.LOGIN_TOTAL)
                            ?.build()
                    // Only the error point carries the error code. The success and total points
                    // use their fixed key/param pairs.
                    if (errorCode != "") {
                        if (errorLoginCounter != null) {
                            errorLoginCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.LOGIN_ERROR_KEY),
                                    Counter.LOGIN_ERROR_PARAM,
                                    AttributeKey.stringKey("error"),
                                    errorCode
                                )
                            )
                        }
                    } else {
                        if (successLoginCounter != null) {
                            successLoginCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.LOGIN_SUCCESS_KEY),
                                    Counter.LOGIN_SUCCESS_PARAM
                                )
                            )
                        }
                    }
                    totalLoginCounter?.add(
                        1,
                        Attributes.of(
                            AttributeKey.stringKey(Counter.LOGIN_TOTAL_KEY),
                            Counter.LOGIN_TOTAL_PARAM
                        )
                    )
                    shutdown()
                }
            }catch (e: Exception){
                Log.e(mTag, e.message, e.cause)
            }
        }

        /**
         * Classifies the request as error or success by errorCode, which defaults to empty,
         * meaning success. It bumps the total and records intervalTime in the duration histogram
         * tagged with url and method.
         */
        fun sendMetricsRequest(
            url: String,
            method: String,
            errorCode: String = "",
            intervalTime: Long
        ) {
            try{
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val appCandidatesMeter: Meter? =
                        openTelemetry?.meterProvider?.get(Constant.SCOPE_NAME_OTL)

                    val successRequestCounter =
                        appCandidatesMeter?.counterBuilder(Counter.REQUEST_SUCCESS)
                            ?.build()
                    val errorsRequestCounter =
                        appCandidatesMeter?.counterBuilder(Counter.REQUEST_ERROR)
                            ?.build()
                    val totalRequestCounter =
                        appCandidatesMeter?.counterBuilder(Counter.REQUEST_TOTAL)
                            ?.build()
                    // A long histogram labelled in ms. intervalTime is recorded as given, so
                    // callers must pass milliseconds.
                    val timeDurationRequestHistogram =
                        appCandidatesMeter?.histogramBuilder(Counter.REQUEST_TIME)
                            ?.ofLongs()?.setUnit("ms")?.build()


                    if (errorCode != "") {
                        if (errorsRequestCounter != null) {
                            errorsRequestCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.ERROR_KEY),
                                    Counter.ERROR_PARAM
                                )
                            )
                        }
                    } else {
                        if (successRequestCounter != null) {
                            successRequestCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.SUCCESS_KEY),
                                    Counter.SUCCESS_PARAM
                                )
                            )
                        }
                    }
                    if (totalRequestCounter != null) {
                        totalRequestCounter.add(
                            1,
                            Attributes.of(
                                AttributeKey.stringKey(Counter.TOTAL_KEY),
                                Counter.TOTAL_PARAM
                            )
                        )
                    }

                    // Only the histogram gets the url and method attributes; the counters use
                    // fixed key/param pairs.
                    val attributes = Attributes.of(
                        AttributeKey.stringKey("url"),
                        url,
                        AttributeKey.stringKey("method"),
                        method
                    )

                    if (timeDurationRequestHistogram != null) {
                        timeDurationRequestHistogram.record(intervalTime, attributes)
                    }
                    shutdown()
                }
            }catch (e: Exception){
                Log.e(mTag, e.message, e.cause)
            }
        }

        /**
         * Has no API-level check. An error equal to NO_JOBS_FOUND is counted separately from other
         * search errors.
         */
        fun sendMetricsSearch(errorCode: String) {
            try{
                val appCandidatesMeter: Meter? =
                    openTelemetry?.meterProvider?.get(Constant.SCOPE_NAME_OTL)

                val successSearchCounter =
                    appCandidatesMeter?.counterBuilder(Counter.SEARCH_SUCCESS)
                        ?.build()
                val errorSearchCounter =
                    appCandidatesMeter?.counterBuilder(Counter.SEARCH_ERROR)
                        ?.build()
                val totalSearchCounter =
                    appCandidatesMeter?.counterBuilder(Counter.SEARCH_TOTAL)
                        ?.build()
                val noJobsFoundsCounter =
                    appCandidatesMeter?.counterBuilder(Counter.SEARCH_NOT_FOUND)
                        ?.build()

                if (errorCode != "") {
                    // For example, an errorCode of NO_JOBS_FOUND increments the not-found counter
                    // and the total, but not the error counter.
                    if (errorCode == Constant.NO_JOBS_FOUND) {
                        if (noJobsFoundsCounter != null) {
                            noJobsFoundsCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.SEARCH_NOT_FOUND_KEY),
                                    Counter.SEARCH_NOT_FOUND_PARAM,
                                    AttributeKey.stringKey("error"),
                                    errorCode
                                )
                            )
                        }
                    } else {
                        if (errorSearchCounter != null) {
                            errorSearchCounter.add(
                                1,
                                Attributes.of(
                                    AttributeKey.stringKey(Counter.SEARCH_ERROR_KEY),
                                    Counter.SEARCH_ERROR_PARAM,
                                    AttributeKey.stringKey("error"),
                                    errorCode
                                )
                            )
                        }
                    }
                } else {
                    if (successSearchCounter != null) {
                        successSearchCounter.add(
                            1,
                            Attributes.of(
                                AttributeKey.stringKey(Counter.SEARCH_SUCCESS_KEY),
                                Counter.SEARCH_SUCCESS_PARAM
                            )
                        )
                    }
                }
                // Incremented for success, not-found and error alike, so the total equals the sum
                // of the three outcome counters.
                if (totalSearchCounter != null) {
                    totalSearchCounter.add(
                        1,
                        Attributes.of(
                            AttributeKey.stringKey(Counter.SEARCH_TOTAL_KEY),
                            Counter.SEARCH_TOTAL_PARAM
                        )
                    )
                }
                shutdown()
            }catch (e: Exception){
                Log.e(mTag, e.message, e.cause)
            }
        }

        /**
         * Sends only spans whose resource matches VALUES_SERVICE on API 30 and above. A
         * non-matching span is ended with status UNSET and is not decorated or propagated.
         */
        suspend fun sendingSpan(span: Span?, spanParameters: SpanParameters) {
            // coroutineScope suspends until the launched child finishes, including its one-second
            // delay. Callers therefore wait for the whole send.
            coroutineScope {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (isInstrumentedTrace(spanParameters.resource)) {
                        launch {
                            try {
                                val urlSpan =
                                    URL(spanParameters.url.replace("\\", "%5C"))
                                configurationSpanParameters(
                                    span,
                                    spanParameters,
                                    urlSpan
                                )
                            } catch (e: StatusRuntimeException) {
                                span?.setStatus(StatusCode.ERROR, "GRPC status: ${e.status}")
                                span?.recordException(e)
                            } finally {
                                span?.end()
                            }
                            // Runs after the span is ended and keeps the scope alive one more
                            // second.
                            delay(1000)
                        }
                    } else {
                        // A resource that matches no VALUES_SERVICE entry still has its span
                        // closed here, so it does not stay open.
                        span?.apply {
                            setStatus(StatusCode.UNSET, "GRPC status: Dont send span app android")
                            end()
                        }
                    }
                }
            }
        }

        /**
         * Requests immediate shutdown of the shared channel and blocks up to TIMEOUT_OTL seconds
         * for it to terminate. An interrupt while waiting propagates as InterruptedException.
         */
        @Throws(InterruptedException::class)
        fun shutdown() {
            channel.shutdownNow()
                .awaitTermination(Constant.TIMEOUT_OTL, TimeUnit.SECONDS)
        }
}
