/*
 * Tells onUpdateListener which typed getter reads an updated key.
 */
package mx.com.caldalor.remoteconfig

enum class RemoteType {

    BOOLEAN,

    STRING,

    LONG,

    DOUBLE

}
