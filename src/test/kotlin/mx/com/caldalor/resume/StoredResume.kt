package mx.com.caldalor.resume

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import mx.com.caldalor.TestServer

/** The seeded candidate's resume as the local server holds it now. */
fun storedResume(): JsonObject {
    val url = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v3_0/resume/${TestServer.RESUME_ID}?token=${TestServer.TOKEN}")
    return JsonParser.parseString(url.readText()).asJsonObject.getAsJsonObject("response").getAsJsonObject("resume")
}
