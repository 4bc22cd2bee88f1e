/*
 * Starts the stand-in backend (stubs/backend) for the tests: once per test JVM, as its own process
 * (inside a Robolectric JVM the server side of TLS breaks), with the test JVM's class path and the
 * net dir that surefire's -Djdk.net.hosts.file names. It waits until 127.0.0.1:443 and :80 accept
 * connections and stops with the test JVM. If a backend already listens there (started by hand),
 * that one is used. Its output goes to target/backend.log. Each test starts here: AuthManager takes
 * this test's Room database (takeThisTestsRoom).
 */
package com.telvedex.fidle

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

object TestBackend {
    fun start() {
        takeThisTestsRoom()
        if (listening(443) && listening(80)) return
        val hostsFile = System.getProperty("jdk.net.hosts.file") ?: error("-Djdk.net.hosts.file is not set: run the tests through mvn")
        val netDir = File(hostsFile).absoluteFile.parentFile
        val log = File(netDir.parentFile, "backend.log")
        // the class path goes through an argument file: as one argument it may pass the OS's limit
        val classPath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
        val argFile = File(netDir, "backend.args")
        argFile.writeText("-cp\n\"$classPath\"\n")
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path,
            "@$argFile",
            "-Dbackend.exitWith=${ProcessHandle.current().pid()}",
            "stubs.backend.BackendKt",
            netDir.path,
            File("stubs/backend/seed.json").absolutePath
        ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
        Runtime.getRuntime().addShutdownHook(Thread {
            process.destroy()
            process.waitFor(10, TimeUnit.SECONDS)
        })
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (!(listening(443) && listening(80))) {
            check(process.isAlive) { "the backend stopped; see $log" }
            check(System.nanoTime() < end) { "the backend did not listen within 30 s; see $log" }
            Thread.sleep(100)
        }
    }

    private fun listening(port: Int): Boolean = try {
        Socket().use { it.connect(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port), 1000) }
        true
    } catch (e: IOException) {
        false
    }
}
