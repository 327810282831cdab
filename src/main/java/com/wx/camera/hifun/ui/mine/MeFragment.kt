/*
 * Shows a three-column grid of saved photo paths read from shared preferences under the
 * "templates" key, keeping only paths whose files still exist, and lets the user tap a photo to
 * view it or switch into an edit mode that selects photos for deletion. getData rebuilds dataList
 * and resets edit state when nothing remains; it runs at view setup, on resume, after a delayed
 * pull-to-refresh and after a confirmed delete. The item click, edit toggle and delete handlers
 * keep isEdit, chooseDeletePicture and the adapter's selection calls in step. A permission check
 * sends a numeric position to a camera or picture-picking screen, and its denial dialog can ask
 * again or open settings.
 */
package com.wx.camera.hifun.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.wx.camera.hifun.R
import com.wx.camera.hifun.adapter.MinePAdapter
import com.wx.camera.hifun.bean.MinePicBean
import com.wx.camera.hifun.dialogutils.HqMineDeleteDialog
import com.wx.camera.hifun.dialogutils.HqPermissionsTipDialog
import com.wx.camera.hifun.ui.base.BaseFragment
import com.wx.camera.hifun.ui.camera.SelectPictureActivity
import com.wx.camera.hifun.ui.camera.TakeCamActivity
import com.wx.camera.hifun.util.PermissionUtil
import com.wx.camera.hifun.util.RxUtils
import com.wx.camera.hifun.util.SharedPreUtils
import com.wx.camera.hifun.util.StatusBarUtil
import com.wx.camera.hifun.util.ToastUtils
import java.io.File
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.internal.functions.Functions

class MeFragment : BaseFragment() {
    var minePAdapter: MinePAdapter? = null
    /**
     * While true, item taps toggle selection instead of opening ShowPicActivity.
     */
    var isEdit = false
    /**
     * Set from every permission result before branching, then sent as the "type" extra.
     */
    private var pos = 1
    var hqMineDeleteDialog: HqMineDeleteDialog? = null
    private var hqPermissionsDialog: HqPermissionsTipDialog? = null
    /**
     * Picked paths; removeAll later matches them against stored entries by string equality, so
     * they must equal the stored values exactly.
     */
    val chooseDeletePicture = mutableListOf<String>()
    var dataList: MutableList<MinePicBean> = mutableListOf()
    /**
     * Requested together, so requestEachCombined reports one combined result for all three.
     */
    val permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
    )

    /**
     * On grant, positions 1, 2, 4, 5 and 8 open TakeCamActivity with isTake true, and 3, 6 and 7
     * open SelectPictureActivity; any other position opens nothing. For example, position 6
     * granted starts SelectPictureActivity with type 6. A denial that may still show a rationale
     * opens dialog type 1, and a permanent denial opens type 2.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission(position: Int) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(*permissions)
            .subscribe({ permission ->
                pos = position
                if (permission.granted) {
                    when (position) {
                        1, 2, 4, 5, 8 -> {
                            val intent = Intent(activity, TakeCamActivity::class.java)
                            intent.putExtra("type", pos)
                            intent.putExtra("isTake", true)
                            startActivity(intent)
                        }
                        3, 6, 7 -> {
                            val intent = Intent(activity, SelectPictureActivity::class.java)
                            intent.putExtra("type", pos)
                            startActivity(intent)
                        }
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //禁止
                    showPermissionDialog(1, position)
                } else {
                    //不在提示
                    showPermissionDialog(2, position)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    /**
     * The dialog is built once and reused, but its listener is replaced on each call so sure()
     * acts on the latest dialogType and position: type 1 asks again, and any other type opens the
     * app settings.
     */
    private fun showPermissionDialog(dialogType: Int, position: Int) {
        if (hqPermissionsDialog == null) {
            hqPermissionsDialog =
                HqPermissionsTipDialog(requireContext(), 1)
        }
        hqPermissionsDialog!!.setOnSelectButtonListener(object :
            HqPermissionsTipDialog.OnSelectQuitListener {
            override fun sure() {
                if (dialogType == 1) {
                    checkAndRequestPermission(position)
                } else {
                    PermissionUtil.GoToSetting(activity)
                }
            }
        })
        hqPermissionsDialog!!.show()
    }

    /**
     * Must run after initFView has created minePAdapter, since it dereferences it with !!. Paths
     * whose file is gone are skipped but stay in storage; for example, three stored paths with one
     * deleted file give two beans.
     */
    fun getData() {
        dataList.clear()
        val lists = SharedPreUtils.getInstance().getDataList("templates")
        for (data in lists) {
            val bean = MinePicBean()
            val file = File(data)
            if (file.exists()) {
                bean.picUrl = data
                dataList.add(bean)
            }
        }
        //列表为空时不可编辑
        if (dataList.size == 0) {
            // With nothing left to edit, edit mode is forced off and the button, delete bar,
            // counter and both selection lists are reset, so a later edit session starts clean.
            isEdit = false
            view?.findViewById<TextView>(R.id.tv_edit)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_edit)?.text = "编辑"
            view?.findViewById<TextView>(R.id.tv_edit)?.setBackgroundDrawable(resources.getDrawable(R.drawable
                .shape_rb_while_40))
            view?.findViewById<RelativeLayout>(R.id.rl_delete)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_delete_number)?.text = "未选择照片"
            minePAdapter!!.isEdit(false)
            minePAdapter!!.setAllPictureNoChoose()
            chooseDeletePicture.clear()
        } else {
            view?.findViewById<TextView>(R.id.tv_edit)?.visibility = View.VISIBLE
        }
        // Hands the adapter the same list instance it was built with, then redraws the whole grid.
        minePAdapter!!.data = dataList
        minePAdapter!!.notifyDataSetChanged()
    }

    override fun setLayoutResId(): Int = R.layout.fragment_mine


    override fun initFView() {
        // Needs the inflated view and a host activity, so it is only valid during view setup.
        StatusBarUtil.setPaddingSmart(activity!!, view?.findViewById(R.id.rl)!!)
        StatusBarUtil.darkMode(activity!!)
        val mLayoutManager = GridLayoutManager(activity!!, 3)
        view?.findViewById<RecyclerView>(R.id.rv_mine_fragment)?.layoutManager = mLayoutManager
        minePAdapter = MinePAdapter(activity!!, dataList)
        view?.findViewById<RecyclerView>(R.id.rv_mine_fragment)?.adapter = minePAdapter
        // The adapter shows this hint view whenever dataList is empty.
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_list_tip_wm, null)
        val tvHint = emptyView.findViewById<TextView>(R.id.tv_hint)
        tvHint.text = "暂无照片内容\n快去首页试用特色相机吧"
        minePAdapter!!.setEmptyView(emptyView)
        minePAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes adapter.data, which is dataList after getData.
                val minePicBean = adapter.data[position] as MinePicBean
                if (isEdit) {
                    val picUrl = minePicBean.picUrl
                    // The tap toggles the photo: a selected path is removed and unmarked,
                    // otherwise it is added and marked, and only that cell is redrawn.
                    if (chooseDeletePicture.contains(picUrl)) {
                        chooseDeletePicture.remove(picUrl)
                        minePAdapter!!.deleteChooseDeletePicture(position)
                    } else {
                        chooseDeletePicture.add(picUrl!!)
                        minePAdapter!!.setChooseDeletePicture(position, true)
                    }
                    minePAdapter!!.notifyItemChanged(position)
                    // The counter follows the selection size; for example, two picks show
                    // "选择2张照片".
                    if (chooseDeletePicture.size == 0) {
                        this@MeFragment.view?.findViewById<TextView>(R.id.tv_delete_number)?.text =
                            "未选择照片"
                    } else {
                        this@MeFragment.view?.findViewById<TextView>(R.id.tv_delete_number)?.text =
                            "选择" + chooseDeletePicture.size + "张照片"
                    }
                } else {
                    // Outside edit mode the tap opens the full picture, passing its path as "url".
                    startActivity(
                        Intent(context!!, ShowPicActivity::class.java).putExtra(
                            "url",
                            minePicBean.picUrl
                        )
                    )
                }
            }

        })
        getData()
    }

    /**
     * Wires pull-to-refresh, the edit toggle and the delete button, all acting on the state that
     * getData and the item click maintain.
     */
    override fun initFData() {
        //下拉刷新
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh)
            ?.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    //模拟接口请求延时
                    Handler().postDelayed(Runnable {
                        // After 2000 ms the spinner stops and the list reloads from storage on the
                        // thread that posted the handler.
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.setRefreshing(false)
                        getData() //获取最新的图片数据进行列表显示
                    }, 2000)
                }
            })
        //编辑按钮点击
        view?.findViewById<TextView>(R.id.tv_edit)?.setOnClickListener {
            // Leaving edit mode clears the selection in both the fragment and the adapter, so no
            // stale marks carry into the next session.
            if (isEdit) {
                isEdit = false
                view?.findViewById<TextView>(R.id.tv_edit)?.text = "编辑"
                view?.findViewById<TextView>(R.id.tv_edit)?.setBackgroundDrawable(resources.getDrawable(R.drawable
                    .shape_rb_while_40))
                view?.findViewById<RelativeLayout>(R.id.rl_delete)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_delete_number)?.text = "未选择照片"
                chooseDeletePicture.clear()
                minePAdapter!!.setAllPictureNoChoose()
                minePAdapter!!.isEdit(false)
                minePAdapter!!.notifyDataSetChanged()
            } else {
                // Entering edit mode shows the delete bar with an empty selection and lets the
                // adapter draw its selection state.
                isEdit = true
                view?.findViewById<TextView>(R.id.tv_edit)?.text = "取消"
                view?.findViewById<TextView>(R.id.tv_edit)?.setBackgroundDrawable(resources.getDrawable(R.drawable
                    .bg_112b54_20))
                view?.findViewById<RelativeLayout>(R.id.rl_delete)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_delete_number)?.text = "未选择照片"
                minePAdapter!!.isEdit(true)
                minePAdapter!!.notifyDataSetChanged()
            }
        }
        //删除事件
        RxUtils.doubleClick(
            view?.findViewById<TextView>(R.id.tv_delete)!!,
            object : RxUtils.OnEvent {
                // With no selection only a toast appears; otherwise one reused confirm dialog gets
                // a fresh listener each time.
                override fun onEventClick() {
                    if (chooseDeletePicture.size > 0) {
                        if (hqMineDeleteDialog == null) {
                            hqMineDeleteDialog = HqMineDeleteDialog(activity!!)
                        }
                        hqMineDeleteDialog!!.setOnSelectButtonListener(object :
                            HqMineDeleteDialog.OnSelectQuitListener {
                            override fun sure() {
                                //默认格式从本地中拿出来是URL，因此文件目录地址和删除显示用的URL内容相同
                                val mList =
                                    SharedPreUtils.getInstance().getDataList("templates")
                                // Only the stored path list changes here; the files on disk are
                                // not removed by this code.
                                mList.removeAll(chooseDeletePicture)
                                SharedPreUtils.getInstance().setDataList("templates", mList)
                                view?.findViewById<TextView>(R.id.tv_delete_number)?.text =
                                    "未选择照片"
                                chooseDeletePicture.clear()
                                // Clearing the selection before getData keeps the counter and the
                                // rebuilt grid consistent.
                                getData()
                                minePAdapter!!.setAllPictureNoChoose()
                                ToastUtils.showLong("删除成功")
                            }

                        })
                        hqMineDeleteDialog!!.show()
                    } else {
                        ToastUtils.showLong("请先选择要删除的图片~")
                    }
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // minePAdapter stays null until initFView, and getData would fail on its !! before then.
        if (minePAdapter != null) {
            getData()
        }
    }

}
