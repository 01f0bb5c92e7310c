/*
 * Shows a share page for the user. onConstructUnitData loads ShareViewModel for the title bar,
 * nickname and circular head image, and reads a code image, a share link and two share texts from
 * the unit data JSON. The link and texts are kept in fields that the right menu icon later hands
 * to ShareDialog, so sharing does nothing until unit data has been processed. The save button
 * renders the fl_content frame to a JPEG and registers it with the gallery.
 */
package com.eldatia.dayati.app.units.share.page

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.allen.library.SuperButton
import com.luck.picture.lib.tools.BitmapUtils
import com.lxj.xpopup.XPopup
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.eldatia.dayati.app.R
import com.eldatia.dayati.app.base.BaseActivity
import com.eldatia.dayati.app.pdu.base.BaseUnit
import com.eldatia.dayati.app.pdu.widget.Alert
import com.eldatia.dayati.app.units.share.Share
import com.eldatia.dayati.app.units.share.viewmodel.ShareViewModel
import com.eldatia.dayati.app.utils.ImageLoad
import com.eldatia.dayati.app.utils.JsonUtil
import com.eldatia.dayati.app.widget.dialog.ShareDialog

import java.io.File
import java.util.Objects

class UserShareActivity : BaseActivity() {
    override fun initData(bundle: Bundle?) {
        viewModel=ShareViewModel()
    }
    override fun initView(savedInstanceState: Bundle?, view: View?) {
        findViewById<ImageView>(R.id.iv_menu_right_2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_menu_right_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // url starts as an empty string and only onConstructUnitData fills it, so taps
                // made before that, or when rt.d.url yields an empty value, do nothing.
                if (TextUtils.isEmpty(url)) {
                    return
                }
                XPopup.Builder(context)
                        .asCustom(ShareDialog(url, title, desc, "share", activity)
                                .setShareSuccessListener(object : ShareDialog.OnShareSuccessListener {
                                    override fun onShareSuccess() {

                                    }
                                }))
                        .show()
            }
        })
        findViewById<SuperButton>(R.id.btn_save).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewShot(findViewById<FrameLayout>(R.id.fl_content))
            }

        })
    }

    override fun unitInstance(): BaseUnit {
        return Share()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_tuiguang
    }

    /**
     * Holds the share link read from rt.d.url. title and desc below come from rt.d.text1 and
     * rt.d.text2, and all three go to ShareDialog together.
     */
    var url = ""
    lateinit var viewModel: ShareViewModel
    var title = ""
    var desc = ""
    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        viewModel.load()
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = viewModel.title
        findViewById<TextView>(R.id.tv_title).text = viewModel.nickName
        ImageLoad.loadCircle(activity, findViewById<ImageView>(R.id.img_head), viewModel.head)
        // The img_code image is read straight from unitData at rt.d.img, not from the view model.
        ImageLoad.load(activity, findViewById<ImageView>(R.id.img_code), JsonUtil.getJsonData(unitData, "rt.d.img"))
        Log.e("ok","unitData = " + unitData)
        url = JsonUtil.getJsonData(unitData, "rt.d.url")
        title = JsonUtil.getJsonData(unitData, "rt.d.text1")
        desc = JsonUtil.getJsonData(unitData, "rt.d.text2")
    }

    override fun reload(options: String?) {

    }

    // Saves a snapshot of the view as a JPEG and adds it to the gallery
    fun viewShot(view: View) {
        view.isDrawingCacheEnabled = true
        // createBitmap copies the cache, so the bitmap stays usable after the cache is disabled on
        // the next line.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        // The file name is dyt plus the current time in milliseconds, e.g. dyt1234.jpg at time
        // 1234, so repeated saves get distinct names. requireNonNull throws if getExternalFilesDir
        // returns null.
        val fileUrl = Objects.requireNonNull(activity.getExternalFilesDir("")).path + "/dyt" + System.currentTimeMillis() + ".jpg"
        Log.e("ok","path = " +fileUrl)
        BitmapUtils.saveBitmapFile(bitmap, File(fileUrl))
        // insertImage adds a copy to the media store, and scanFile makes the app-specific file
        // known to the media scanner.
        MediaStore.Images.Media.insertImage(contentResolver, fileUrl, "title", "description")
        MediaScannerConnection.scanFile(context, arrayOf(fileUrl), null, null)
        Alert.open("图片保存成功")
    }
}
