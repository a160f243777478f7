/*
 * One-way contract that turns a service model into a domain model.
 */
package mx.com.caldalor.core.data.mapper

interface JobAdMapper<Domain, Service> {
        fun asDomain(service: Service): Domain
}
