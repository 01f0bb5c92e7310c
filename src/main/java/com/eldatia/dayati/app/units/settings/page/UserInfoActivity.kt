/*
 * Shows and edits the signed-in user's profile. onConstructUnitData loads UserInfoViewModel, fills
 * in the nickname, mobile number and circular avatar from it, and then wires up the tap handlers.
 * Tapping the nickname or the mobile number forwards to its edit screen. Tapping the avatar opens
 * PictureSelector under request code 21, and onActivityResult picks that code up and uploads the
 * chosen file through CosxmlHelper. onResume asks for the unit data again, so the fields are
 * refilled each time the screen returns to the foreground.
 */
package com.eldatia.dayati.app.units.settings.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.wildma.pictureselector.FileUtils
import com.wildma.pictureselector.PictureBean
import com.wildma.pictureselector.PictureSelector
import com.eldatia.dayati.app.R
import com.eldatia.dayati.app.base.BaseActivity
import com.eldatia.dayati.app.pdu.base.ApiErrorResult
import com.eldatia.dayati.app.pdu.base.ApiResult
import com.eldatia.dayati.app.pdu.base.BaseUnit
import com.eldatia.dayati.app.pdu.widget.Alert
import com.eldatia.dayati.app.units.settings.Settings
import com.eldatia.dayati.app.units.settings.viewmodel.UserInfoViewModel
import com.eldatia.dayati.app.utils.CosxmlHelper
import com.eldatia.dayati.app.utils.ImageLoad
import com.eldatia.dayati.app.utils.theme.Theme
import com.eldatia.dayati.app.utils.theme.ThemeShapeUtils
import com.eldatia.dayati.app.widget.dialog.HAlertDialog

import java.io.File

class UserInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * initData must assign this before onConstructUnitData reads it, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserInfoViewModel
    override fun unitInstance(): BaseUnit {
        return Settings()
    }

    override fun initData(bundle: Bundle?) {
        viewModel = UserInfoViewModel()
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        // Puts a theme-provided camera badge on the avatar, inside a circle drawn in the primary
        // color.
        findViewById<ImageView>(R.id.iv_avatar_tag).setImageBitmap(Theme.instance().icon(R.drawable.ic_mine_camera))
        findViewById<LinearLayout>(R.id.linear_avatar_tag).background = ThemeShapeUtils.getCircle(R.color.primary)
    }

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        // The view model is reloaded before any view is filled, because the texts and the avatar
        // below read its fields directly.
        viewModel.load()
        findViewById<TextView>(R.id.tv_nickname).text = viewModel.nickname
        findViewById<TextView>(R.id.tv_mobile_number).text = viewModel.mobile
        ImageLoad.loadCircle(context, findViewById(R.id.iv_avatar), viewModel.icon)
        // Listeners are reattached on every call, but setOnClickListener replaces the previous
        // one, so repeated calls from onResume do not stack handlers.
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_nickname).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mobile_number).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_wechat_bind).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linear_remove_account).setOnClickListener(this)
        // The account removal entry is only offered when the server supplies a title for it
        if (viewModel.useroffTitle.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.linear_remove_account).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.linear_remove_account).visibility = View.VISIBLE
            // This listener replaces the activity-level one set above, so the removal row opens a
            // confirmation dialog; onClick has no branch for this row anyway.
            findViewById<LinearLayout>(R.id.linear_remove_account).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HAlertDialog.Builder(context)
                            .setTitle(viewModel.useroffTitle)
                            .setMessage(viewModel.useroffMessage)
                            .setCancelButton("暂不注销")
                            .setSubmitButton("确定注销", object : HAlertDialog.OnButtonClickListener {
                                override fun onClick(dialog: HAlertDialog?) {
                                    // Only the submit button ("确定注销") sends the
                                    // user_center/deleteUser request; the cancel button ("暂不注销")
                                    // does not.
                                    doApi("user_center/deleteUser", object : ApiResult {
                                        override fun onSuccess(data: String?) {

                                        }
                                    })
                                }

                            })
                            .build()
                            .show()
                }

            })
        }
    }

    override fun reload(options: String?) {

    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including after the nickname or mobile edit
        // screens close, so changes made there show up here.
        constructUnitData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_avatar -> {
                // Request code 21 must match the check in onActivityResult, which is the only
                // place the picked image is handled.
                PictureSelector
                        .create(this, 21)
                        .selectPicture(true, 200, 200, 1, 1)
            }
            R.id.tv_nickname -> {
                routeHelper.forward(EditNicknameActivity::class.java)
            }
            R.id.tv_mobile_number -> {
                routeHelper.forward(UpdateMobileActivity::class.java)
            }
            R.id.tv_wechat_bind -> {
                // WeChat binding only shows a notice, with no further action.
                Alert.open("正在完善")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked file arrives as a PictureBean under PICTURE_RESULT in the returned Intent;
        // handling stops here when the Intent is null.
        if (requestCode == 21 && data != null) {
            val pictureBean = data.getParcelableExtra<PictureBean>(PictureSelector.PICTURE_RESULT)
            CosxmlHelper.newInstance(this).uploadAvatar(File(pictureBean.path), object : ApiErrorResult() {
                override fun onSuccess(data: String?) {
                    constructUnitData()
                    // On success the selector's cached images are cleared after the refresh. Both
                    // callbacks call loading.finish(), so the indicator is dismissed on either
                    // outcome.
                    FileUtils.deleteAllCacheImage(context)
                    loading.finish()
                }

                override fun onError(error: String?) {
                    Alert.open("修改头像失败")
                    loading.finish()
                }
            })
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_user_info
    }

}
