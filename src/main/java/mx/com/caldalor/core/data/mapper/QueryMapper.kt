/*
 * Two-way contract that converts between a domain model and its query model.
 */
package mx.com.caldalor.core.data.mapper

interface QueryMapper<Domain, Query> {
        fun asDomain(query: Query): Domain
        fun asQuery(domain: Domain): Query
}
