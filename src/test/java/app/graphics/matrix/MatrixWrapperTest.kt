/*
 * Checks MatrixWrapper and TransformHelper.resolve against hand-written fakes under Robolectric,
 * which supplies a working android.graphics.Matrix.
 */
package app.graphics.matrix

import android.graphics.Matrix
import app.graphics.render.MatrixContext.MatrixParams
import app.graphics.render.model.MatrixState
import app.graphics.render.model.TransformSource
import app.graphics.render.model.event.EventRecord.Payload
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatrixWrapperTest {
    @Test
    fun wrapperForwardsToTheDelegate() {
        val state = MatrixState()
        val applied = mutableListOf<Payload>()
        val wrapper = MatrixWrapper(object : TransformSource {
            override fun getStartTime() = 1500L
            override fun getSource() = state
            override fun applyParams(payload: Payload) {
                applied.add(payload)
            }
        })
        val payload = Payload()
        wrapper.applyParams(payload)
        // The wrapper passes start time, source and payloads through to the delegate, and reports
        // mode 0.
        assertEquals(listOf(1500L, state, 0, listOf(payload)), listOf(wrapper.startTime, wrapper.source, wrapper.mode, applied))
        // Changing one returned matrix and then comparing a new one with identity shows that each
        // call gives a fresh matrix, not a shared one.
        wrapper.createMatrix().setTranslate(4f, 2f)
        assertEquals(Matrix(), wrapper.createMatrix())
    }

    @Test
    fun resolveAsksTheNodeInDefaultMode() {
        val resolved = MatrixParams()
        // The node returns the params only for MODE_DEFAULT and null otherwise, so assertSame
        // passes only if resolve asks in that mode and returns the node's answer.
        val node = MatrixNode { mode, _ -> if (mode == MatrixNode.MODE_DEFAULT) resolved else null }
        assertSame(resolved, TransformHelper.resolve(node, MatrixParams()))
    }
}
