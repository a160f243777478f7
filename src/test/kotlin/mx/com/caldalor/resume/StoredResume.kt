package mx.com.caldalor.resume

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import mx.com.caldalor.TestServer

private fun resumeUrl() = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v3_0/resume/${TestServer.RESUME_ID}?token=${TestServer.TOKEN}")

/** The seeded candidate's resume as the local server holds it now. */
fun storedResume(): JsonObject =
    JsonParser.parseString(resumeUrl().readText()).asJsonObject.getAsJsonObject("response").getAsJsonObject("resume")

/** Sets fields of the seeded resume (updater field to value), of its element [elementId] if given, as the app's resume updater sends them. */
fun updateStoredResume(vararg fields: Pair<String, String>, elementId: String? = null) {
    val updater = JsonArray().apply { fields.forEach { (f, v) -> add(JsonObject().apply { addProperty("field", f); addProperty("value", v); elementId?.let { addProperty("elementid", it) } }) } }
    (resumeUrl().openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("updater=${URLEncoder.encode(updater.toString(), "UTF-8")}".toByteArray()) }
        check(responseCode == 200) { "the server refused $updater" }
    }
}

/** Puts the personal information back as [saved] (an earlier `personalinformation`) held it. */
fun putBackPersonalInformation(saved: JsonObject) = updateStoredResume(*mapOf("candidatename" to "name", "contactchannelvalue1" to "contactchannel1",
    "borndate" to "birthdate", "genderid" to "gender", "cp" to "postalcode", "dgcountryid" to "countryid", "dgstateid" to "stateid", "dgcity" to "city")
    .map { (field, key) -> field to saved.get(key).asString }.toTypedArray())
