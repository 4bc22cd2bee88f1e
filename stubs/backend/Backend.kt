/*
 * The stand-in for the app's servers: one small backend, run as its own process, answering the
 * calls the app makes on api.social.example, api.quizgame.example, api.app-backend.example,
 * api.messenger.example, api.videoapp.example, api.feeds.example, api.feedhost.example,
 * api.service.example, cdn.example (media) and, over plain HTTP, worldtimeapi.org, all with one
 * path space. It replaces those servers, none of which is reachable here. Its data lives in
 * memory (Store.kt; seed.json holds the fixed lists), and every answer is computed from it.
 *
 * Transport: okhttp3 mockwebserver, TLS on 127.0.0.1:443 with the key that stubs/net-setup.sh
 * made in NETDIR, plain HTTP on 127.0.0.1:80. The clients reach it through the hosts file and
 * trust store of the same NETDIR (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore).
 *
 * Start: java -cp <test class path> stubs.backend.BackendKt NETDIR [SEED_JSON [HTTPS_PORT HTTP_PORT]]
 * [-Dbackend.exitWith=PID before the class name: stop when that process ends]
 * (the tests start it through TestBackend; README.md, "Stand-ins", gives the line by hand).
 * The areas' calls are in *Routes.kt, joined in routes() below.
 */
package stubs.backend

import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** Every area's calls; a new area adds its line here. */
fun routes(store: Store) = Routes().apply {
    startRoutes(store)
    // before authRoutes: its GET /users/{id}/ would take the wallet's GET /users/currencies/
    walletRoutes(store)
    // before authRoutes: its GET /users/{id}/ would take the people search GET /users/ (empty id)
    followRoutes(store)
    authRoutes(store)
    postRoutes(store)
    storyRoutes(store)
    notificationRoutes(store)
    chatRoutes(store)
    nftRoutes(store)
    promoteRoutes(store)
}

class Backend(private val store: Store) {
    private val routes = routes(store)
    val https = MockWebServer()
    val http = MockWebServer()

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            // mockwebserver keeps every request for inspection; a long-running backend must not
            https.drain()
            http.drain()
            // HTTP/1.1 sends Host; HTTP/2 (OkHttp picks it over TLS) sends :authority instead
            val host = (request.getHeader("Host") ?: request.getHeader(":authority") ?: "localhost").substringBefore(':')
            val scheme = if (request.handshake != null) "https" else "http"
            val target = request.path ?: "/"
            val call = Call(
                method = request.method ?: "GET",
                path = target.substringBefore('?'),
                query = parseQuery(target.substringAfter('?', "")),
                headers = request.headers,
                body = request.body.readByteArray(),
                origin = "$scheme://$host",
                store = store
            )
            // the chat websocket answers with an upgrade, not a Reply
            chatSocket(store, call)?.let { return it }
            val reply = try {
                synchronized(store) { routes.dispatch(call) }
            } catch (e: HttpError) {
                Reply.json(e.body, e.status)
            } catch (e: Exception) {
                e.printStackTrace()
                Reply.json(obj("detail" to "Server error: $e"), 500)
            }
            println("backend: ${call.method} $scheme://$host$target -> ${reply.status}")
            return MockResponse().setResponseCode(reply.status).apply {
                if (reply.contentType != null) {
                    setHeader("Content-Type", reply.contentType)
                    setBody(okio.Buffer().write(reply.body))
                }
            }
        }
    }

    fun start(netDir: File, httpsPort: Int, httpPort: Int): Backend {
        val loopback = InetAddress.getByAddress("localhost", byteArrayOf(127, 0, 0, 1))
        https.dispatcher = dispatcher
        https.useHttps(serverContext(File(netDir, "server.p12"), "changeit".toCharArray()).socketFactory, false)
        https.start(loopback, httpsPort)
        http.dispatcher = dispatcher
        http.start(loopback, httpPort)
        return this
    }

    private companion object {
        // a port probe (TestBackend's wait) makes mockwebserver warn "didn't make a request"
        val serverLog: Logger = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.SEVERE }
    }

    private fun MockWebServer.drain() {
        while (takeRequest(0, TimeUnit.MILLISECONDS) != null) continue
    }

    private fun serverContext(p12: File, password: CharArray): SSLContext {
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(p12).use { keys.load(it, password) }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        factory.init(keys, password)
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(factory.keyManagers, null, null) }
    }
}

fun main(args: Array<String>) {
    require(args.isNotEmpty()) { "usage: stubs.backend.BackendKt NETDIR [SEED_JSON [HTTPS_PORT HTTP_PORT]]" }
    val seed = File(args.getOrNull(1) ?: "stubs/backend/seed.json")
    val backend = Backend(Store.load(seed)).start(
        File(args[0]),
        args.getOrNull(2)?.toInt() ?: 443,
        args.getOrNull(3)?.toInt() ?: 80
    )
    println("backend: up on https ${backend.https.port}, http ${backend.http.port}, seed $seed")
    // -Dbackend.exitWith=PID: stop when that process (the test JVM that started this one) ends
    System.getProperty("backend.exitWith")?.let { pid ->
        ProcessHandle.of(pid.toLong()).ifPresent { it.onExit().thenRun { Runtime.getRuntime().halt(0) } }
    }
    Thread.currentThread().join()
}
