/*
 * Shows a verification dialog with a code image and an input field, and routes the user to another
 * screen depending on the entered code. initView wires the image and the commit button, and the
 * button leads to check. check first compares the input with the code held by the shared CodeUtils
 * instance. If that fails, it posts the input to the server and lets the callback choose the next
 * screen.
 */
package com.selveVex.gjq.views

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selveVex.gjq.CodeUtils
import com.selveVex.gjq.R
import com.selveVex.gjq.http.ApiUrl
import com.selveVex.gjq.http.CallBackListener
import com.selveVex.gjq.http.HttpApi
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.putHostType

/**
 * url is only used when the server accepts the code, as the page opened in BaseWebKitActivity.
 */
class CheckDialog(val url:String) : DialogFragment() {
    /**
     * Lazy, so the CodeUtils singleton is fetched on first use by initView.
     */
    private val mCodeUtils: CodeUtils by lazy{ CodeUtils.getInstance() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_check_layout, container, false)


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With cancel turned off, back press and outside taps cannot close the dialog, so it only
        // leaves through check.
        isCancelable = false
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.tvCode).setImageBitmap(mCodeUtils.createBitmap())
        // Tapping the image draws a new bitmap from the same mCodeUtils instance whose code check
        // later reads.
        requireView().findViewById<ImageView>(R.id.tvCode).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.tvCode).setImageBitmap(mCodeUtils.createBitmap())

        }
        requireView().findViewById<TextView>(R.id.tvCommit)
            .setOnClickListener {
                val etCode = requireView().findViewById<EditText>(R.id.etCode)
                val str = etCode.text.toString()
                // Blank or whitespace-only input is ignored silently, with no request and no
                // feedback.
                if (str.isBlank())return@setOnClickListener
                check(str)
            }
    }

    private fun check(str:String) {
        // The match ignores case, so input "ab3x" matches a code "AB3X".
        if (str.equals(mCodeUtils.code, ignoreCase = true)){
            Log.e("xxx", "机器验证码输入正确")
            // On a local match, a logged-in user goes to MainActivity and anyone else goes to
            // RegisterActivity.
            if (isLogin) {
                activity?.let { startActivity(Intent(it, MainActivity::class.java)) }
            } else {
                activity?.let { startActivity(Intent(it, RegisterActivity::class.java)) }
            }
            (context as Activity).finish()
            dismiss()
            return
        }
        // Code does not match the local captcha: let the server verify it
        val param = hashMapOf<String, Any>()
        // The request body is a JSON object with the single key "code".
        param["code"] = (str)
        HttpApi.getInstance()
            .postWithJsonBody(
                ApiUrl.CHECK,param,
                object : CallBackListener {
                    override fun OnHttpSuccessful(response: String) {
                        try {
                            activity?.let {
                                val intent = Intent(it, BaseWebKitActivity::class.java)
                                intent.putExtra("url", url)
                                startActivity(intent)
                            }
                            putHostType(1)
                            // dismissAllowingStateLoss is used because the network callback can
                            // arrive after the fragment state is saved.
                            dismissAllowingStateLoss()
                        } catch (e: Exception) {
                        }
                    }

                    override fun OnHttpFailed(e: Throwable) {

                        // On failure, a logged-out user goes to LoginActivity, not
                        // RegisterActivity as on a local match. The host activity is then
                        // finished.
                        if (isLogin) {
                            activity?.let { startActivity(Intent(it, MainActivity::class.java)) }
                        } else {
                            activity?.let { startActivity(Intent(it, LoginActivity::class.java)) }
                        }
                        activity?.finish()


                    }

                    override fun OnHttpComplete() {

                    }
                })

    }

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = dialog?.window?.attributes
        // The window spans the full screen width, and its height follows the content.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }
}
