package mx.com.caldalor.core.database.mapper

/**
 * QueryMapper defines the conversion logic between a database entity and a domain model.
 * @param Domain the domain model
 * @param Entity the database entity
 */
interface QueryMapper<Domain, Entity>{
    /**
     * Converts in both directions. asQuery must produce an entity that asDomain turns back into an
     * equal domain value.
     */
    fun asDomain(entity: Entity): Domain
    fun asQuery(domain: Domain): Entity
}
