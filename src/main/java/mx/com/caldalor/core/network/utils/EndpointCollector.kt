/*
 * Gives production and development endpoints, each both as a full URL with port 443 and as a bare
 * host name.
 */
package mx.com.caldalor.core.network.utils

object EndpointCollector {
    const val PROD_OTL = "https://otlpg.example:443"
    const val DEV_OTL = "https://otlp-grpc.dev.example:443"
    const val PROD_CHANEL_OTL = "otlpg.example"
    const val DEV_CHANEL_OTL = "otlp.dev.example"
}
