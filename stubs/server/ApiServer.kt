// Stand-in for the app's API server, on the JDK's HTTP server at the port of base; whoever starts it gives its data.
package server

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URL

class ApiServer(base: String, var account: Map<String, String>?, share: Map<String, String>, image: ByteArray) {
    private val server = HttpServer.create(InetSocketAddress(URL(base).port), 0)

    init {
        answer("user_center/userInfo") { json(account ?: mapOf()) }
        answer("user_center/deleteUser") { account = null; json(mapOf()) }
        answer("user_center/share") {
            json(share + mapOf("nickName" to account?.get("nickname"), "head" to account?.get("icon"), "img" to base + "img",
                "url" to base + "invite/" + account?.get("id")))
        }
        answer("img") { image }
        server.start()
    }

    private fun answer(path: String, body: () -> ByteArray) = server.createContext("/$path") {
        val bytes = body()
        it.sendResponseHeaders(200, bytes.size.toLong())
        it.responseBody.use { out -> out.write(bytes) }
    }

    private fun json(data: Map<String, String?>) = JSONObject(mapOf("rt" to mapOf("d" to data))).toString().toByteArray()

    fun stop() = server.stop(0)
}
