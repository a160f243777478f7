/*
 * Holds the extended profile form as strings and turns it into the request body in toString: a
 * JSON array containing one object keyed by request field names. Location, academic level, school
 * and career fields hold catalog ids rather than labels.
 */
package mx.com.caldalor.manpower

import com.google.gson.Gson
import mx.com.caldalor.helpers.StringHelper
import java.util.TreeMap

class ExtendedInfo {
    var name: String = ""
    var lastName: String = ""
    var secondLastName: String = ""
    var socialSecurityNumber: String = ""
    var nationalId: String = ""
    var street: String = ""
    var streetNumber: String = ""
    var apartmentNumber: String = ""
    var birthState: String = ""
    var birthCountry: String = ""
    var residenceCity: String = ""
    var residenceState: String = ""
    var residenceCountry: String = ""
    var neighborhood: String = ""
    var rfc: String = ""
    var impairment: String = ""
    var academicLevel: String = ""
    var school: String = ""
    var career: String = ""


    override fun toString(): String {
        val json = ArrayList<Any>()
        // TreeMap orders keys alphabetically, so Gson writes them in the same order whatever the
        // insertion order.
        val payload = TreeMap<String, String>()
        payload["nombre"] = name
        payload["apellido_paterno"] =  lastName
        payload["apellido_materno"] =  secondLastName
        payload["id_pais_nacimiento"] =  birthCountry
        payload["id_estado_nacimiento"] =  birthState
        payload["id_pais_residencia"] =  residenceCountry
        payload["id_estado_residencia"] =  residenceState
        payload["id_ciudad_residencia"] =  residenceCity
        payload["id_nivel_academico"] =  academicLevel
        payload["id_escuela"] =  school
        payload["id_carrera"] =  career
        // Impairment is left out entirely when empty instead of being sent as an empty string.
        if (impairment.isNotEmpty()) {
            payload["id_discapacidad"] =  impairment
        }
        payload["rfc"] = rfc
        payload["imss"] =  socialSecurityNumber
        payload["curp"] =  nationalId
        payload["calle"] =  street
        // An empty or null apartment number is sent as "0"; every other field is sent as is, even
        // when empty.
        payload["num_int"] = if (!StringHelper.isNullOrEmpty(apartmentNumber)) apartmentNumber else "0"
        payload["num_ext"] = streetNumber
        payload["colonia"] = neighborhood
        json.add(payload)
        return Gson().toJson(json)
    }
}
