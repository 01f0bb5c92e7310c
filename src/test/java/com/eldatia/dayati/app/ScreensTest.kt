/*
 * Drives the user-info and share screens under Robolectric against a local HTTP server listening
 * at the port of the api_url resource. Each test opens a screen through open. open starts the
 * server with a fixed account, share data and a camera icon served as the image, builds the
 * activity, and polls until the screen's main image has a drawable. The server is stopped after
 * every test, because the next test binds the same port again.
 */
package com.eldatia.dayati.app

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eldatia.dayati.app.units.settings.page.UserInfoActivity
import com.eldatia.dayati.app.units.share.page.UserShareActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val base = getApplication().getString(R.string.api_url)
    private lateinit var server: ApiServer

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper so posted callbacks run, then checks the condition. It gives up after
     * 300 rounds with 10 ms sleeps, about 3 s, and fails the test.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail()
    }

    // Starts the server with an account, then the page, and waits for the page's image with this id.
    private fun <T : Activity> open(page: Class<T>, image: Int): T {
        // The icon points at the server's own img path, so the avatar download also hits this
        // server; useroffTitle and useroffMessage become the removal dialog's text.
        server = ApiServer(base, mapOf("id" to "7", "nickname" to "Ann", "mobile" to "138", "icon" to base + "img", "useroffTitle" to "注销",
            "useroffMessage" to "不可恢复"), mapOf("title" to "推广", "text1" to "T", "text2" to "D"),
            getApplication().resources.openRawResource(R.drawable.ic_mine_camera).readBytes())
        // setup runs the activity through create to resume. The wait is needed because the reply
        // and the image arrive on background threads.
        return buildActivity(page).setup().get().also { await { it.findViewById<ImageView>(image).drawable != null } }
    }

    private fun userInfo() = open(UserInfoActivity::class.java, R.id.iv_avatar)

    private fun share() = open(UserShareActivity::class.java, R.id.img_code)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text

    /**
     * An image counts as round when it is clipped to an oval GradientDrawable background, which
     * loadCircle sets.
     */
    private fun assertRound(view: ImageView) = assertTrue(view.clipToOutline && (view.background as GradientDrawable).shape == GradientDrawable.OVAL)

    @Test
    fun userInfoShowsTheAccount() {
        val activity = userInfo()
        assertEquals("Ann", activity.text(R.id.tv_nickname))
        assertEquals("138", activity.text(R.id.tv_mobile_number))
        assertRound(activity.findViewById(R.id.iv_avatar))
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_avatar_tag).drawable)
        val badge = activity.findViewById<View>(R.id.linear_avatar_tag).background as GradientDrawable
        assertEquals(activity.getColor(R.color.primary), badge.color!!.defaultColor)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_remove_account).visibility)
    }

    @Test
    fun wechatBindSaysItIsComing() {
        userInfo().click(R.id.tv_wechat_bind)
        assertEquals("正在完善", getTextOfLatestToast())
    }

    @Test
    fun removeAccountAsksThenDeletes() {
        val activity = userInfo()
        activity.click(R.id.linear_remove_account)
        val dialog = getLatestAlertDialog()
        assertEquals("注销", shadowOf(dialog).title)
        assertEquals("不可恢复", shadowOf(dialog).message)
        dialog.getButton(BUTTON_NEGATIVE).performClick()
        // The pause lets any request started by cancel reach the server before the check that the
        // account still exists.
        Thread.sleep(200)
        await { !dialog.isShowing }
        assertNotNull(server.account)
        activity.click(R.id.linear_remove_account)
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        await { server.account == null }
        // A fresh screen fetches userInfo again. With the account gone, the server sends empty
        // data and the removal row must become hidden.
        val row = buildActivity(UserInfoActivity::class.java).setup().get().findViewById<View>(R.id.linear_remove_account)
        await { row.visibility == View.GONE }
    }

    @Test
    fun shareShowsTheShareData() {
        val activity = share()
        // The title bar shows the share reply's title, while tv_title shows the account nickname
        // that the server adds as nickName.
        assertEquals("推广", activity.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        assertEquals("Ann", activity.text(R.id.tv_title))
        assertRound(activity.findViewById(R.id.img_head))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savePictureWritesAJpeg() {
        val activity = share()
        activity.click(R.id.btn_save)
        val file = activity.getExternalFilesDir("")!!.listFiles()!!.single()
        // Names are dyt followed by digits, such as dyt123.jpg.
        assertTrue(file.name.matches(Regex("dyt\\d+\\.jpg")))
        // A JPEG file starts with the byte 0xFF.
        assertEquals(0xFF.toByte(), file.readBytes()[0])
        // One media-store insert and one scanned path show that the picture was also registered,
        // not just written to disk.
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
        assertTrue(file.path in getSavedPaths())
        assertEquals("图片保存成功", getTextOfLatestToast())
    }
}
