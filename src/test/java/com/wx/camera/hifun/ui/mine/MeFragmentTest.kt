/*
 * Drives MainActivity and its MeFragment under Robolectric, with picture paths stored under key
 * "templates" before launch. Helpers read the grid through MinePAdapter after idling the main
 * looper, so posted work finishes before checks. The tests cover which paths show, opening a
 * picture, edit-mode choosing, confirmed deletion, delayed pull-to-refresh and reloading on
 * resume.
 */
package com.wx.camera.hifun.ui.mine

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.*
import android.view.View.*
import android.widget.*
import androidx.recyclerview.widget.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wx.camera.hifun.*
import com.wx.camera.hifun.adapter.MinePAdapter
import com.wx.camera.hifun.util.SharedPreUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    /**
     * Never written, so it stands for a stored path whose file is missing.
     */
    private val gone = File(App.instance.filesDir, "gone.png").path
    private val a = picture("a.png")
    private val b = picture("b.png")
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    /**
     * Writes a real 4x4 PNG, so the file exists and decodes to a bitmap.
     */
    private fun picture(name: String) = File(App.instance.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun store(vararg paths: String) = SharedPreUtils.getInstance().setDataList("templates", paths.toList())

    private fun stored() = SharedPreUtils.getInstance().getDataList("templates")

    /**
     * Stores first, so the fragment reads the list when setup first loads it.
     */
    private fun launch(vararg paths: String) = store(*paths).also { controller.setup() }

    private fun view(id: Int) = controller.get().findViewById<View>(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun click(id: Int) = view(id).performClick()

    /**
     * Idles the main looper first, so posted loads and layout finish before the grid is read.
     */
    private fun grid() = ShadowLooper.idleMainLooper().let { view(R.id.rv_mine_fragment) as RecyclerView }

    private fun shown() = (grid().adapter as MinePAdapter).data.map { it.picUrl }

    /**
     * The !! fails the test if that position is not laid out.
     */
    private fun item(position: Int) = grid().findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(position: Int) = item(position).performClick()

    private fun marked(position: Int) = item(position).findViewById<View>(R.id.iv_choose).visibility == VISIBLE

    @Test
    fun listsStoredPicturesWhoseFilesExist() {
        launch(a, gone, b)
        // The missing file is dropped and the order of the rest is kept.
        assertEquals(listOf(a, b), shown())
        assertEquals(3, (grid().layoutManager as GridLayoutManager).spanCount)
        // A drawable shows the PNG was decoded into the image view.
        assertNotNull(item(0).findViewById<ImageView>(R.id.iv_pic).drawable)
    }

    @Test
    fun tapOpensThePicture() {
        launch(a)
        tap(0)
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(a, intent.getStringExtra("url"))
        // Starts ShowPicActivity with the captured intent to check that it decodes the same path.
        val show = Robolectric.buildActivity(ShowPicActivity::class.java, intent).setup().get()
        assertNotNull((show.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView).drawable)
    }

    @Test
    fun editModeSelectsAndCounts() {
        launch(a, b)
        click(R.id.tv_edit)
        // Entering edit mode relabels the button 取消 and shows the delete bar.
        assertEquals("取消" to VISIBLE, text(R.id.tv_edit) to view(R.id.rl_delete).visibility)
        tap(0)
        tap(1)
        assertEquals("选择2张照片", text(R.id.tv_delete_number))
        assertTrue(marked(0))
        // Tapping a chosen item again in edit mode unchooses it and lowers the count.
        tap(0)
        assertEquals("选择1张照片" to false, text(R.id.tv_delete_number) to marked(0))
        click(R.id.tv_edit)
        assertEquals("编辑" to GONE, text(R.id.tv_edit) to view(R.id.rl_delete).visibility)
        // Leaving edit mode hides marks, even though position 1 was still chosen.
        assertFalse(marked(1))
    }

    @Test
    fun deleteAsksThenRemovesChosenFromStoredList() {
        // Path a is stored twice; deleting position 0 later leaves only b, so every entry with the
        // chosen path is removed.
        launch(a, b, a)
        click(R.id.tv_edit)
        // The second click comes within a second of the first, and only one toast is shown for
        // both.
        click(R.id.tv_delete)
        click(R.id.tv_delete)
        assertEquals("请先选择要删除的图片~", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        tap(0)
        // Advances the clock a second, so the next delete click is not ignored.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        click(R.id.tv_delete)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // 取消 leaves the stored list unchanged.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(listOf(a, b, a), stored())
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        click(R.id.tv_delete)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(b), shown())
        assertEquals(listOf(b), stored())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pullToRefreshReloadsAfterTwoSeconds() {
        launch(a)
        val refresh = view(R.id.refresh) as SwipeRefreshLayout
        // Reads the private mListener field by reflection to call onRefresh directly, as a swipe
        // would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Changes storage after launch, so only a reload can show b.
        store(a, b)
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // At 1.9 s the list is unchanged; the further 100 ms reaches 2 s, which brings the reload
        // and ends refreshing.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS)
        assertEquals(listOf(a), shown())
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertEquals(listOf(a, b) to false, shown() to refresh.isRefreshing)
    }

    @Test
    fun comingBackReloadsAndShowsHintWhenEmpty() {
        launch(a)
        // Pausing and resuming reloads on resume, and the only stored path now has no file.
        controller.pause()
        store(gone)
        controller.resume()
        assertEquals(emptyList<String>() to GONE, shown() to view(R.id.tv_edit).visibility)
        assertEquals("暂无照片内容\n快去首页试用特色相机吧", text(R.id.tv_hint))
    }
}
