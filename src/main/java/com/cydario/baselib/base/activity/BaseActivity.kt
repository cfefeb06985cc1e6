/*
 * Base activity that screens subclass with their ViewModel type; onCreate runs a fixed sequence:
 * create the ViewModel and set the layout, style the status bar, read intent data, set up views,
 * register observers, then load data. setToolBar and setRightContent fill the title, right text or
 * icon and back navigation, using custom views inside the toolbar when present and the Toolbar's
 * own title and navigation icon otherwise. A lazily built loading popup backs showLoading and
 * dismissLoading. dispatchTouchEvent hides the soft keyboard when a touch starts outside the
 * focused EditText.
 */
package com.cydario.baselib.base.activity

import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.R
import com.cydario.baselib.action.HandlerAction
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.getVmClazz
import com.cydario.baselib.other.setStatusColor
import com.cydario.baselib.other.isEmptyBase

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), HandlerAction {

    /**
     * Assigned in initLayout, so it is usable from onViewCreated, createObserver and initData but
     * throws if read before super.onCreate.
     */
    lateinit var mViewModel: VM
    var toolbar: Toolbar? = null
    private var title: AppCompatTextView? = null
    /**
     * Read once in initLayout, so setUserDataBinding must be called before super.onCreate to take
     * effect.
     */
    private var isUserDb = false

    /**
     * Built on the first showLoading or dismissLoading call and reused afterwards.
     */
    private val loadingDialog: BasePopupView by lazy {
        createLoading()
    }

    fun setTitle(title: AppCompatTextView?) {
        this.title = title
    }

    fun getTitleView(): AppCompatTextView? {
        return title
    }

    open fun showLoading(msg: String? = null){
        loadingDialog.show()
    }

    open fun dismissLoading(){
        loadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: views exist before onViewCreated, observers are registered in
        // createObserver before initData starts loading, so no result is missed.
        initLayout()
        setStatus()
        onIntentData()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * 设置导航栏
     */
    open fun setToolBar(options: ToolBarOptions, toolBarId: Int = R.id.toolbar) {
        // Both toolbar and title may be null when the layout lacks these ids; every later call is
        // null-safe, so missing views are simply skipped.
        toolbar = findViewById(toolBarId)
        title = toolbar?.findViewById(R.id.tv_title_name)
        if (options.titleId != 0) {
            if (title != null) {
                title?.let {
                    it.setText(options.titleId)
                }
            } else {
                toolbar?.setTitle(options.titleId)
            }
        }
        // When both titleId and titleString are set, the string is applied second and wins.
        if (!TextUtils.isEmpty(options.titleString)) {
            if (title != null) {
                title?.let {
                    it.setText(options.titleString)
                }
            } else {
                toolbar?.setTitle(options.titleString)
            }
        }

        val tvRight = toolbar?.findViewById<AppCompatTextView>(R.id.tv_title_right)
        if (!TextUtils.isEmpty(options.rightString)) {
            tvRight?.setText(options.rightString)
            tvRight?.visibility = View.VISIBLE
        } else {
            tvRight?.visibility = View.GONE
        }
        val imageRight = toolbar?.findViewById<AppCompatImageView>(R.id.iv_title_right)
        // A rightId of 0 or less hides the icon.
        if (options.rightId > 0) {
            imageRight?.visibility = View.VISIBLE
            imageRight?.setImageResource(options.rightId)
        } else {
            imageRight?.visibility = View.GONE
        }
        // The whole right layout is the click target, so tapping either the text or the icon calls
        // onNavigateRightClicked.
        toolbar?.findViewById<LinearLayout>(R.id.rightLayout)
            ?.setOnClickListener { onNavigateRightClicked() }

        setSupportActionBar(toolbar)
        if (options.isNeedNavigate) {
            val vBack = toolbar?.findViewById<View>(R.id.ll_title_back_layout)
            // With a custom back container, its image changes only when navigateId is non-zero;
            // without one, the Toolbar's navigation icon is used and the start inset is set to 0
            // so the title sits right after the icon.
            if (vBack != null) {
                if (options.navigateId != 0) {
                    toolbar?.findViewById<AppCompatImageView>(R.id.iv_title_back)
                        ?.setImageResource(options.navigateId)
                }
                vBack.setOnClickListener { onNavigateUpClicked() }
            } else {
                toolbar?.setNavigationIcon(options.navigateId)
                toolbar?.setContentInsetStartWithNavigation(0)
                toolbar?.setNavigationOnClickListener { onNavigateUpClicked() }
            }
        }
    }

    /**
     * 导航按钮返回的事件,可重写自定自己的行为
     */
    open fun onNavigateUpClicked() {
        onBackPressed()
    }

    /**
     * 导航右边按钮点击事件,可重写自定自己的行为
     */
    open fun onNavigateRightClicked() {
    }

    /**
     * 设置状态栏样式
     */
    open fun setStatus() {
        setStatusColor(R.color.white, false, 0.2f)
    }

    /**
     * 初始化布局，在onCreate里
     */
    protected open fun initLayout() {
        // The ViewModel is created before the layout so initDataBind can already bind it.
        mViewModel = createViewModel()
        if (!isUserDb) {
            setContentView(getLayoutId())
        } else {
            initDataBind()
        }
    }

    fun setUserDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    /**
     * 获取IntentData在onCreate里
     */
    open fun onIntentData() {}

    /**
     * 初始化创建ViewModel在initLayout里
     */
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))


    /**
     * 初始化UI,在onCreate里
     */
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * 创建观察者在onCreate里
     */
    abstract fun createObserver()

    /**
     * 加载数据
     */
    open fun initData() {}

    /**
     * 使用DataBinding时初始化布局，在initLayout里
     */
    open fun initDataBind() {}

    /**
     * 获得layoutId在initLayout里
     */
    abstract fun getLayoutId(): Int

    //region 触摸处理

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the check runs once per gesture; the event is always
        // passed on to super, so the touched view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isHideInput(v, ev)) {
                // isHideInput returns true only for a non-null EditText, so v is not null here.
                hideSoftInput(v!!.windowToken)
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断是否隐藏键盘：焦点在EditText上且点击位置在其外部时返回true
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // Example: an EditText at window position (100, 200) sized 300x50 spans x 100 to 400
            // and y 200 to 250; a touch at (150, 260) falls outside and returns true. The bounds
            // are exclusive, so a touch exactly on an edge also counts as outside.
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    //endregion

    /**
     * 触摸事件
     */
    override fun touchEvent(ev: MotionEvent) {
        // 在 dispatchTouchEvent 中实现了自动隐藏软键盘
        // 如果遇到了特殊情况，可以覆写该方法实现
    }

    fun getContentView(): ViewGroup {
        // android.R.id.content is the frame that holds the layout set by setContentView.
        return findViewById<View>(android.R.id.content) as ViewGroup
    }

    /**
     * Empty text or an icon of 0 hides the matching view; any non-zero icon, even negative, is
     * shown, unlike setToolBar's rightId > 0 test.
     */
    fun setRightContent(s: String = "", icon: Int = 0) {
        val imageRight = toolbar?.findViewById<AppCompatImageView>(R.id.iv_title_right)
        if (icon != 0) {
            imageRight?.setImageResource(icon)
            imageRight?.visibility = View.VISIBLE
        } else {
            imageRight?.visibility = View.GONE
        }
        val tvRight = toolbar?.findViewById<AppCompatTextView>(R.id.tv_title_right)
        if (!s.isEmptyBase()) {
            tvRight?.setText(s)
            tvRight?.visibility = View.VISIBLE
        } else {
            tvRight?.visibility = View.GONE
        }
    }

}
