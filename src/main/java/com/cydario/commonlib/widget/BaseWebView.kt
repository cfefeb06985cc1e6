/*
 * Wraps WebView with JavaScript and DOM storage enabled, an optional thin progress bar, and a
 * bridge from page file inputs to an image picker. The init block calls initContext during
 * construction to apply the settings. loadMessageUrl then loads a page, optionally adds the
 * progress bar together with the inner WebChromeClient, and keeps later link navigation inside
 * this view. When a page asks for a file, onShowFileChooser stores the page's callback in
 * uploadMessageAboveL and opens a camera-permission-gated picker popup; onActivityResult later
 * answers that callback with a Uri or null and clears it. destroy clears the cache before the
 * WebView is torn down.
 */
package com.cydario.commonlib.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission
import java.io.File

class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {


    @SuppressLint("SetJavaScriptEnabled")
    private fun initContext() {
        requestFocus(View.FOCUS_DOWN)

        settings.apply {
            // layoutAlgorithm is assigned again further down; the later SINGLE_COLUMN value is the
            // one that stays in effect.
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true // 可用JS
            domStorageEnabled = true // 开启本地DOM存储
            databaseEnabled = true // 开启数据库存储
        }

        //设置缓存路径
        settings.setAppCachePath(cacheDirPath)
        settings.setSupportZoom(false)
        //缓存设置
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setAppCacheEnabled(true)
        settings.loadsImagesAutomatically = true //不加,图片不会加载

        settings.useWideViewPort = true //适应页面大小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.setLoadWithOverviewMode(true) //适应页面大小
    }


    /**
     * The WebViewClient is set after the first load starts. Because shouldOverrideUrlLoading calls
     * loadUrl and returns true, each followed link loads in this view instead of being handed to
     * another app.
     */
    fun loadMessageUrl(url: String, isProgress: Boolean = true) {
        if (isProgress) addProgressBar()
        super.loadUrl(url)
        setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                loadUrl(url)
                return true
            }
        })
    }

    /**
     * Non-null only after addProgressBar runs; the WebChromeClient that reads it with !! is
     * installed in that same method, so the bar is always set whenever that client runs.
     */
    private var mProgressBar: ProgressBar? = null//进度条

    /**
     * 创建进度条
     */
    private fun addProgressBar() {
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // -1 is MATCH_PARENT, giving a full-width bar 5 pixels tall pinned at the top-left corner.
        mProgressBar?.layoutParams = AbsoluteLayout.LayoutParams(-1, 5, 0, 0)
        //添加progress图层样式
        mProgressBar?.progressDrawable =
            ContextCompat.getDrawable(
                context,
                com.cydario.baselib.R.drawable.base_view_webview_progress_layer
            )
        addView(mProgressBar)
        // The chrome client is installed only here, so a load with isProgress false gets neither
        // progress updates nor the file-chooser handling defined in this class.
        webChromeClient = WebChromeClient()//增强WebView的解析
        //显示进度条
        mProgressBar?.visibility = VISIBLE
        //设置进度值
        mProgressBar?.progress = 20
    }


    /*
     * 上传图片及其他文件
     * */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    private fun openImageChooserActivity() {

        // The cast requires the view to be created with an AppCompatActivity context. When the
        // camera permission group is granted, the picker popup is shown; otherwise a toast is
        // shown.
        ZMPermission(context as AppCompatActivity).request(*PermissionConstant.Group.CAMERA).subscribe { granted ->
            if (granted) XPopup.Builder(context).asCustom(SelectPicturePopup(context, null)).show()
            else context.toast( "未授权")
        }
    }
    /**
     * 回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A cancel answers the pending callback with null so the page's file input is released,
        // then clears it so the callback cannot be answered twice.
        if (resultCode == Activity.RESULT_CANCELED) {//若果失败，则返回空数据
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // With request code 11111 and a successful result, the callback is answered from the
            // Intent's data Uri.
            if (requestCode == 11111 && uploadMessageAboveL != null) {
                onActivityResultAboveL(data)
            }
        }
        // Picker results are handled whatever the resultCode. The first selected item's realPath
        // is preferred and path is used only when realPath is null; for example, realPath null
        // with path set sends that path as a file Uri.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.size > 0) {
                val localMedia = selectList[0]
                val sendPath = if (localMedia.realPath != null) localMedia.realPath else localMedia.path
                onActivityResultAboveL(Uri.fromFile(File(sendPath)))
                // The call above has already answered and cleared the callback, so this call finds
                // uploadMessageAboveL null and delivers nothing further.
                onActivityResultAboveL(data)
            }else{
                // Nothing picked: answered with null, as a cancel is.
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                onActivityResultAboveL(data)
            }
        }
    }

    /**
     * Answers the callback with a one-element array only when the Uri is non-null; a null Uri
     * leaves the callback pending.
     */
    private fun onActivityResultAboveL(intent: Uri?) {
        if(null != intent){
            this.uploadMessageAboveL?.onReceiveValue(arrayOf(intent))
            this.uploadMessageAboveL = null
        }
    }


    /**
     * Uses the Intent's data Uri. A null Intent or null data leaves the callback untouched, unlike
     * the cancel branch, which sends null.
     */
    private fun onActivityResultAboveL(intent: Intent?) {
        val result =
            if (intent == null || null == intent.data) null else intent.data
        if(null != result){
            this.uploadMessageAboveL?.onReceiveValue(arrayOf(result))
            this.uploadMessageAboveL = null
        }
    }

    //===============================================================
    companion object {

        /**
         * Computed once, when the companion is first used, and shared by every instance; it points
         * under the external storage root.
         */
        private val cacheDirPath =
            Environment.getExternalStorageDirectory().toString() + "/webCache/"
    }

    inner class WebChromeClient : android.webkit.WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // A value of 100 or more hides the bar. Below that the bar is shown again and
            // advanced, but values up to 20 are ignored so the starting 20 never drops: 15 keeps
            // 20, while 45 sets 45.
            if (newProgress >= 100) {
                mProgressBar!!.visibility = GONE//加载完网页进度条消失
            } else {
                if (mProgressBar!!.visibility != VISIBLE) {
                    mProgressBar?.visibility = VISIBLE//开始加载网页时显示进度条
                }
                //设置进度值
                if (newProgress > 20)mProgressBar?.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Falls back to the platform poster if decoding the app resource throws.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            val mDefaultVideoPoster =
                try {
                    BitmapFactory.decodeResource(this@BaseWebView.resources, com.cydario.baselib.R.mipmap.nav_ico_back)
                }catch (e:Exception){
                    super.getDefaultVideoPoster()
                }
            return mDefaultVideoPoster
        }

        // For Android >= 5.0
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                       fileChooserParams: FileChooserParams?): Boolean {
            // The callback is kept until onActivityResult answers it; returning true tells WebView
            // that this class takes charge of invoking it.
            uploadMessageAboveL = filePathCallback
            openImageChooserActivity()
            return true
        }
    }

    private fun destroyWebView() {
        try {
            // Any exception from clearing the cache is swallowed so that super.destroy still runs.
            clearCache(true)
        } catch (e: Exception) {
        }
    }

    override fun destroy() {
        // Cache clearing has to come before super.destroy, since a WebView is not to be used once
        // it has been destroyed.
        destroyWebView()
        super.destroy()
    }

    init {

        // Placed after the field declarations, so mProgressBar and uploadMessageAboveL are already
        // initialized when the settings are applied.
        initContext()
    }

}
