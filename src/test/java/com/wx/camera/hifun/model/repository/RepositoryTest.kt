/*
 * Runs the feedback and update repositories against a local Python server and against a closed
 * port. The companion starts the server once for the class, reads its base URL from the first
 * output line, and destroys it when the JVM shuts down.
 */
package com.wx.camera.hifun.model.repository

import com.wx.camera.hifun.bean.*
import com.wx.camera.hifun.model.repository.datasource.DataSource
import com.wx.camera.hifun.util.CODE_API_ERROR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.net.ServerSocket

class RepositoryTest {
    @Test
    fun feedbackIsStoredAndCounted() = runBlocking {
        assertEquals(CommonResultData(200, "ok", "1"), FeedbackRepository(api).feedback(Feedback("闪退了", "a@b.c")))
        // data is the count of stored feedback, so the second post into this fresh temp store
        // gives "2".
        assertEquals("2", FeedbackRepository(api).feedback(Feedback("again", "")).data)
    }

    @Test
    fun updateIsNewerOnlyForAnOlderVersion() = runBlocking {
        val newest = HqUpdateBean(3, "http://127.0.0.1/3.apk", "fixes", true)
        assertEquals(CommonResultData(200, "ok", newest), MaRepository(api).getUpdate(HqUpdateRequest(2)))
        // Equal versions give newer false; the server was started with newest version 3, matching
        // the bean above.
        assertEquals(newest.copy(newer = false), MaRepository(api).getUpdate(HqUpdateRequest(3)).data)
    }

    @Test
    fun serverDownGivesAnErrorResult() = runBlocking {
        // Binding port 0 picks a free port, and closing it at once leaves nothing listening, so
        // each call fails and comes back as CODE_API_ERROR.
        val down = DataSource.create("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        assertEquals(CODE_API_ERROR, FeedbackRepository(down).feedback(Feedback("x", "y")).code)
        assertEquals(CODE_API_ERROR, MaRepository(down).getUpdate(HqUpdateRequest(1)).code)
    }

    companion object {
        private val store = File.createTempFile("feedback", ".jsonl").apply { deleteOnExit() }
        private val server = ProcessBuilder("python3", "stubs/api_server.py", "0", store.path, "3", "http://127.0.0.1/3.apk", "fixes")
            .start().also { Runtime.getRuntime().addShutdownHook(Thread(it::destroy)) }
        /**
         * readLine blocks until the server prints; its first line must contain "on " followed by
         * the base URL.
         */
        private val api = DataSource.create(server.inputStream.bufferedReader().readLine().substringAfter("on "))
    }
}
