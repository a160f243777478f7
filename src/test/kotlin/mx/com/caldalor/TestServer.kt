package mx.com.caldalor

import mx.com.caldalor.stubserver.LocalServer

/**
 * The local server for the tests: started once, and the app pointed at it through its one server
 * setting (and the chat's), as the README's start command does.
 */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start(0).also {
            System.setProperty("mx.com.caldalor.server", "127.0.0.1:${it.port()}")
            System.setProperty("mx.com.caldalor.chat", "http://127.0.0.1:${it.chatPort()}")
        }
    }

    /** The seeded account of the server's data set. */
    const val EMAIL = "ana.lopez@correo.example"
    const val PASSWORD = "Prueba2024"
    const val USER_ID = "1001"
    const val TOKEN = "tkn-1001-seed"
    const val RESUME_ID = 5001
}
