/*
 * Converts a recent search between its model and its database entity, copying the same twelve
 * fields by name in both directions, so a store-and-load round trip keeps them unchanged. A field
 * added to both types must be copied in both functions to survive that trip.
 */
@file:JvmName("RecentSearchMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.database.entity.RecentSearchEntity
import mx.com.caldalor.core.model.recentsearch.RecentSearch

fun RecentSearch.toEntity() = RecentSearchEntity(
    id = id,
    keyWord = keyWord,
    location = location,
    placeId = placeId,
    locationDescription = locationDescription,
    latitude = latitude,
    longitude = longitude,
    ratio = ratio,
    salaryDescription = salaryDescription,
    facets = facets,
    facetsDescription =  facetsDescription,
    facetsCount = facetsCount,
)

fun RecentSearchEntity.toModel() = RecentSearch(
    id = id,
    keyWord = keyWord,
    location = location,
    placeId = placeId,
    locationDescription = locationDescription,
    latitude = latitude,
    longitude = longitude,
    ratio = ratio,
    salaryDescription = salaryDescription,
    facets = facets,
    facetsDescription =  facetsDescription,
    facetsCount = facetsCount,
)
