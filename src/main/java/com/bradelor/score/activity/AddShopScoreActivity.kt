/*
 * Screen for filling in a shop score sheet. initData reads the ids from the intent and asks the
 * presenter for the sheet, which comes back through initInfo and fills the adapter. Score edits
 * and photo requests arrive as EventBus events. A photo request opens the camera, onActivityResult
 * compresses the shot and uploads it, and the returned URL is written into the item's photo slots.
 * The left toolbar text saves the current sheet through the DAO and closes the screen, while the
 * right one passes the adapter's data to the presenter to submit.
 */
package com.bradelor.score.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradelor.R
import com.bradelor.base.DaoManager
import com.bradelor.commen.log.XLog
import com.bradelor.commen.mvp.XActivity
import com.bradelor.commen.oss.OssUtils
import com.bradelor.commen.oss.UIDisplayer
import com.bradelor.commen.utils.ImageUtil
import com.bradelor.commen.utils.ListUtils
import com.bradelor.commen.utils.StringUtils
import com.bradelor.commen.utils.ToastUtils
import com.bradelor.score.adapter.AddShopScoreAdapter
import com.bradelor.score.bean.ScoreChangeEvent
import com.bradelor.score.bean.ScorePhotoEvent
import com.bradelor.score.bean.ShopScoreClassBean
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.score.bean.ShopScoreSunBean
import com.bradelor.score.bean.ShopScoreTotalBean
import com.bradelor.score.present.AddShopScorePresent
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddShopScoreActivity : XActivity<AddShopScorePresent>() {
    private var mId: Int = 0
    private var shopId: Int = 0
    val mAdapter = AddShopScoreAdapter(false)
    var mBean: ShopScoreInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_add_score
    }

    override fun initData(bundle: Bundle?) {
        // If an extra is missing, that id falls back to 0.
        mId = intent.getIntExtra("id", 0)
        shopId = intent.getIntExtra("shop_id", 0)
        toolbar_left.setImageResource(R.mipmap.icon_back)
        findViewById<TextView>(R.id.tv_left).text = "暂存"
        findViewById<TextView>(R.id.tv_right).text = "提交"
        findViewById<RecyclerView>(R.id.rcv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv).adapter = mAdapter

        p.getScoreInfo(mId, shopId)
    }

    override fun newP(): AddShopScorePresent {
        return AddShopScorePresent()
    }

    override fun initListener() {
        toolbar_left.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            // Until initInfo has delivered a sheet, mBean is null, so nothing is saved and the
            // screen stays open. cust_id is set to shopId before insertOrReplace so that the
            // stored row belongs to this shop.
            mBean?.apply {
                this.cust_id = shopId
                DaoManager.getInstance().daoSession.shopScoreInfoDao.insertOrReplace(mBean)
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            p.submit(mId, shopId, mAdapter.data)
        }
    }

    fun initInfo(mBean: ShopScoreInfo?) {
        dismissLoadingDialog()
        this.mBean = mBean
        mBean?.let {
            toolbar_title.text = it.name
            // Each group's initChild gets the index returned by the previous group's call,
            // starting from 0, so the numbering carries on across groups in list order.
            var position = 0
            it.class_info?.apply {
                this.forEach { classBean ->
                    position = classBean.initChild(position)
                }
                mAdapter.setList(this)
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private var photoEvent: ScorePhotoEvent? = null
    private var picPosition: Int = 0
    var picUrl: String = ""
    private var picFilePath: String? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScorePhotoEvent) {
        photoEvent = event
        // parentPos also serves as the camera request code, so onActivityResult only reacts to the
        // latest request.
        picPosition = event.parentPos
        ImageUtil.openCamera(this, event.parentPos) { _, url ->
            picUrl = url ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or a different request code skips the upload, and the last picUrl
        // stays as it is.
        if (requestCode == picPosition && resultCode == RESULT_OK) {
            setPic()
        }
    }

    private fun setPic() {
        // The returned path goes to the overload below, which treats an empty string as a failed
        // compression.
        val obtainingPicture = ImageUtil.getSmallImage(picUrl, true)
        XLog.e("MSG", "拍摄信息：$obtainingPicture")
        setPic(obtainingPicture)
    }

    private fun setPic(path: String) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("图片压缩失败，请重新拍摄！")
            return
        } else {
            val file =
                File(path)
            if (file.isFile && file.exists()) {
                OssUtils.initOss(
                    applicationContext,
                    UIDisplayer(context)
                ).uploadFile(object :
                    OssUtils.UploadFileListener {
                    override fun uploadSuccess(key: String?, url: String?) {
                        // The uploaded URL replaces the slot at position in both the adapter's
                        // list and the item's img_urls, keeping the two in step. While the list is
                        // still shorter than photo_num, a blank slot is appended for the next
                        // shot. For example, with photo_num 3 and two slots, filling a slot adds a
                        // third blank one.
                        photoEvent?.adapter?.data?.apply {
                            this[photoEvent!!.position] = url!!
                            val item = photoEvent!!.item!!
                            item.img_urls!![photoEvent!!.position] = url
                            if (this.size < StringUtils.toInt(item.photo_num)){
                                this.add("")
                                item.img_urls!!.add("")
                            }
                            item.num++
                        }

                        // The upload callback may come off the main thread, so the parent row at
                        // parentPos is redrawn on the UI thread.
                        runOnUiThread {
                            ListUtils.notifyItemChanged(findViewById<RecyclerView>(R.id.rcv), mAdapter, photoEvent!!.parentPos)
                        }

                        picFilePath = null
                    }

                    override fun uploadFailed(message: String?) {
                        ToastUtils.showToast("图片上传失败，请重新上传！")
                    }

                }, path)
            } else {
                ToastUtils.showToast("图片压缩失败，请重新拍摄！")
            }
        }
    }

    /**
     * Re-scores the changed item and writes the running sum of its group into the group's total row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScoreChangeEvent(event: ScoreChangeEvent) {
        val parent = event.item?.parent
        var total = 0
        // Children are walked in order. The changed item is re-scored by the presenter and its
        // staff_score is overwritten, while the other items add their stored staff_score. Each
        // total row takes the sum accumulated so far and is redrawn. For example, items scoring 2
        // and 3 followed by a total row give 5.
        parent!!.child.forEach {
            if (it is ShopScoreSunBean) {
                if (it.item_id.equals(event.item!!.item_id)) {
                    val score = p.getScore(it)
                    it.staff_score = score.toString()
                    total += score
                } else {
                    total += StringUtils.toInt(it.staff_score)
                }
            } else if (it is ShopScoreTotalBean) {
                it.total = total
                ListUtils.notifyItemChanged(findViewById<RecyclerView>(R.id.rcv), mAdapter, it.position)
                XLog.e("MSG", "total position= ${it.position}")
            }
        }
    }
}
