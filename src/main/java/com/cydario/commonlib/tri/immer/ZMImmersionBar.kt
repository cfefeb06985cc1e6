package com.cydario.commonlib.tri.immer

import android.app.Activity
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnBarListener
import com.gyf.immersionbar.OnKeyboardListener
import com.gyf.immersionbar.OnNavigationBarListener

/**
 * Kotlin entry point over ImmersionBar. Each with() wraps the instance ImmersionBar returns for
 * that host in a Builder. The Builder's setters forward one to one and return the same Builder, so
 * calls chain and end with init().
 */
object ZMImmersionBar {

    fun with(activity: Activity): Builder {
        var immerBar = ImmersionBar.with(activity)
        return Builder(immerBar)
    }

    /**
     * isOnly is passed through unchanged. Leaving it out gives ImmersionBar.with(fragment, false).
     */
    fun with(fragment: Fragment, isOnly: Boolean = false): Builder {
        var immerBar = ImmersionBar.with(fragment, isOnly)
        return Builder(immerBar)
    }

    /**
     * immerBar is public so a caller can reach ImmersionBar methods this Builder does not forward.
     * Changes made that way land on the same instance that init() later applies.
     */
    class Builder(val immerBar: ImmersionBar) {

        /*=============================================透明属性==============================================*/

        /*=============================================透明属性==============================================*/

        /**
         * 透明状态栏，不写默认透明色
         *
         * @return
         */
        fun transparentStatusBar(): Builder {
            immerBar.transparentStatusBar()
            return this
        }

        /**
         * 透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
         *
         * @return
         */
        fun transparentNavigationBar(): Builder {
            immerBar.transparentNavigationBar()
            return this
        }

        /**
         * 透明状态栏和导航栏,不写默认状态栏为透明色，导航栏为黑色（设置此方法，fullScreen()方法自动为true）
         *
         * @return
         */
        fun transparentBar(): Builder {
            immerBar.transparentBar()
            return this
        }

        /*=============================================颜色属性==============================================*/

        /*=============================================颜色属性==============================================*/

        /**
         * 设置状态栏颜色
         *
         * @param color 状态栏的颜色值
         * @return
         */
        fun statusBarColor(@ColorRes color: Int): Builder {
            // color is a resource id (@ColorRes), not an ARGB value. A resolved colour passed here
            // would be read as an id. The *ColorTransform setters below take resolved @ColorInt
            // values instead.
            immerBar.statusBarColor(color)
            return this
        }

        /**
         * 设置导航栏颜色
         *
         * @param color 导航栏的颜色值
         * @return
         */
        fun navigationBarColor(@ColorRes color: Int): Builder {
            // Same rule as statusBarColor: a resource id, not a resolved colour.
            immerBar.navigationBarColor(color)
            return this
        }

        /**
         * 设置状态栏和导航栏颜色
         *
         * @param color 状态栏和导航栏的颜色值
         * @return
         */
        fun barColor(@ColorRes color: Int): Builder {
            immerBar.barColor(color)
            return this
        }


        /*=============================================颜色透明度属性==============================================*/

        /*=============================================颜色透明度属性==============================================*/
        /**
         * 状态栏透明度，取值0.0f-1.0f，值越大，状态栏透明度越小，默认0.0f
         *
         * @param alpha 状态栏透明度
         * @return
         */
        fun statusBarAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Builder {
            // The 0.0 to 1.0 range is only flagged by lint through @FloatRange. This wrapper
            // forwards the value without checking it.
            immerBar.statusBarAlpha(alpha)
            return this
        }

        /**
         * 导航栏透明度，取值0.0f-1.0f，值越大，导航栏透明度越小，默认0.0f
         *
         * @param alpha 导航栏透明度
         * @return
         */
        fun navigationBarAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Builder {
            immerBar.navigationBarAlpha(alpha)
            return this
        }

        /**
         * 状态栏和导航栏透明度，取值0.0f-1.0f，值越大，状态栏和导航栏透明度越小，默认0.0f
         *
         * @param alpha 状态栏和导航栏透明度
         * @return
         */
        fun barAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Builder {
            immerBar.barAlpha(alpha)
            return this
        }

        /*=============================================字体颜色属性==============================================*/

        /*=============================================字体颜色属性==============================================*/
        /**
         * 修改状态栏字体颜色，必须在4.4以上版本才有效
         *
         * @param isDarkFont true 黑色字体 ，false 白色字体
         * @return
         */
        fun statusBarDarkFont(isDarkFont: Boolean): Builder {
            immerBar.statusBarDarkFont(isDarkFont)
            return this
        }

        /**
         * true asks for dark navigation bar icons, false for light ones, in the same way as
         * statusBarDarkFont.
         */
        fun navigationBarDarkIcon(isDarkFont: Boolean): Builder {
            immerBar.navigationBarDarkIcon(isDarkFont)
            return this
        }

        /*=============================================暗黑模式属性==============================================*/

        /*=============================================暗黑模式属性==============================================*/
        /**
         * 自动修改字体颜色，如果发现状态栏透明度失效，请在该方法前面调用statusBarColor或barColor
         *
         * @param isEnable true为开启夜间模式自动修改，只对4.4以上版本有效
         * @return
         */
        fun autoDarkModeEnable(isEnable: Boolean): Builder {
            immerBar.autoDarkModeEnable(isEnable)
            return this
        }

        /**
         * 自动修改字体颜色，如果发现状态栏透明度失效，请在该方法前面调用statusBarColor或barColor
         *
         * @param isEnable        true为开启夜间模式自动修改，只对4.4以上版本有效
         * @param autoDarkModeAlpha 如果不是黑白状态栏，即对比色比较复杂时，使用该方法来进一步调整透明度，否则会出现状态栏字体看不清的情况
         * @return
         */
        fun autoStatusBarDarkModeEnable(isEnable: Boolean, @FloatRange(from = 0.0, to = 1.0) autoDarkModeAlpha: Float = 0f): Builder {
            // autoDarkModeAlpha defaults to 0f here, the low end of its allowed range, when the
            // caller leaves it out.
            immerBar.autoStatusBarDarkModeEnable(isEnable, autoDarkModeAlpha)
            return this
        }

        /**
         * 自动修改字体颜色，如果发现状态栏透明度失效，请在该方法前面调用navigationBarColor或barColor
         *
         * @param isEnable        true为开启夜间模式自动修改，只对4.4以上版本有效
         * @param autoDarkModeAlpha 如果不是黑白状态栏，即对比色比较复杂时，使用该方法来进一步调整透明度，否则会出现状态栏字体看不清的情况
         * @return
         */
        fun autoNavigationBarDarkModeEnable(isEnable: Boolean, @FloatRange(from = 0.0, to = 1.0) autoDarkModeAlpha: Float = 0f): Builder {
            // Same defaults and range as autoStatusBarDarkModeEnable, applied to the navigation
            // bar.
            immerBar.autoNavigationBarDarkModeEnable(isEnable, autoDarkModeAlpha)
            return this
        }

        /*=============================================Flyme颜色属性==============================================*/

        /*=============================================Flyme颜色属性==============================================*/

        /**
         * Flyme中如果要使状态栏字体和icon,修改为暗色，必须要状态栏浅色才能用黑色字体
         *
         * @param color 状态栏颜色
         * @return 状态栏字体和icon黑色
         */
        fun flymeOSStatusBarFontColor(@ColorRes color: Int): Builder {
            immerBar.flymeOSStatusBarFontColor(color)
            return this
        }

        /*=============================================显示和隐藏状态栏、导航栏属性==============================================*/

        /*=============================================显示和隐藏状态栏、导航栏属性==============================================*/
        /**
         * 设置是否全屏
         *
         * @param isFullScreen 是否全屏
         * @return
         */
        fun fullScreen(isFullScreen: Boolean): Builder {
            immerBar.fullScreen(isFullScreen)
            return this
        }
        /**
         * 隐藏状态栏或者导航栏
         *
         * @param barHide 隐藏 View
         * barHide 枚举值:
         * BarHide.FLAG_SHOW_BAR 显示状态栏和导航栏
         * BarHide.FLAG_HIDE_BAR 隐藏状态栏和导航栏
         * BarHide.FLAG_HIDE_NAVIGATION_BAR 隐藏导航栏
         * BarHide.FLAG_HIDE_STATUS_BAR 隐藏状态栏
         * @return
         */
        fun hideBar(barHide: BarHide): Builder {
            immerBar.hideBar(barHide)
            return this
        }

        /*=============================================颜色转换属性==============================================*/

        /*=============================================颜色转换属性==============================================*/
        /**
         * 添加根据状态栏颜色的变化而变色的view,状态栏透明，并带有一定透明度的颜色
         *
         * @param view 添加的view
         * @return
         */
        fun addViewSupportTransformColor(view: View): Builder {
            immerBar.addViewSupportTransformColor(view)
            return this
        }

        /**
         * 添加根据状态栏颜色的变化而变色的view,状态栏透明，并带有一定透明度的颜色
         *
         * @param view                 添加的view
         * @param viewColorAfterTransform 还原的颜色
         * @return
         */
        fun addViewSupportTransformColor(view: View, @ColorRes viewColorAfterTransform: Int): Builder {
            // viewColorAfterTransform is a resource id, like the bar colour setters, not an ARGB
            // value.
            immerBar.addViewSupportTransformColor(view, viewColorAfterTransform)
            return this
        }

        /**
         * 添加根据状态栏颜色的变化而变色的view,状态栏透明，并带有一定透明度的颜色
         *
         * @param view                  添加的view
         * @param viewColorBeforeTransform 变色
         * @param viewColorAfterTransform  还原的颜色
         * @return
         */
        fun addViewSupportTransformColor(view: View, @ColorRes viewColorBeforeTransform: Int, @ColorRes viewColorAfterTransform: Int): Builder {
            // Both colours are resource ids, not resolved ARGB values.
            immerBar.addViewSupportTransformColor(view, viewColorBeforeTransform, viewColorAfterTransform)
            return this
        }

        /*=============================================with属性==============================================*/

        /*=============================================with属性==============================================*/
        /**
         * 隐藏状态栏与布局顶部边缘的黑色区域的布局。
         * Hide the layout of the black area between the status bar and the top edge of the layout. Please set this method on the Activity or Fragment that corresponds to the layout top edge.
         *
         * 比如有个界面，顶部黑色区域部分是一个ToolBar，那么对哪个布局做findViewById处理，这个布局就会到ToolBar底部，如果传入null或者不传，就不会改变
         * For example, if there is an interface, the black area on the top is a ToolBar, then the findViewById process is performed on which layout, and the layout will go to the bottom of the ToolBar.
         * 该方法如果已经把状态栏和导航栏隐藏了，则不起作用了。
         *
         * @param view 与黑色区域下边缘对齐的布局
         * @return
         */
        fun titleBar(view: View): Builder {
            immerBar.titleBar(view)
            return this
        }

        /**
         * 隐藏状态栏与布局顶部边缘的黑色区域的布局。
         * Hide the layout of the black area between the status bar and the top edge of the layout. Please set this method on the Activity or Fragment that corresponds to the layout top edge.
         *
         * 该方法和titleBar(View view)一样，只是布局到ToolBar底部的时候可以设置顶部MarginTop值
         * This method is the same as titleBar(View view), but you can set the top MarginTop value when the layout goes to the bottom of the ToolBar.
         *
         * 该方法如果已经把状态栏和导航栏隐藏了，则不起作用了。
         * This method does not work if the status bar and navigation bar have been hidden.
         *
         * @param view         与黑色区域下边缘对齐的布局
         *
         */
        fun titleBarMarginTop(view: View): Builder {
            immerBar.titleBarMarginTop(view)
            return this
        }

        /**
         * 解决沉浸式状态栏和图片重叠问题，所有需要被导航栏和图片重叠的控件的id
         *
         * @param view 解决沉浸式状态栏和图片重叠问题的view
         * @return
         */
        fun statusBarView(view: View): Builder {
            immerBar.statusBarView(view)
            return this
        }

        /**
         * 解决状态栏和布局重叠问题
         *
         * @param fits true：使用系统的fitsSystemWindows
         */
        fun fitsSystemWindows(fits: Boolean): Builder {
            immerBar.fitsSystemWindows(fits)
            return this
        }

        /**
         * 是否支持ActionBar
         *
         * @param isSupportActionBar
         *
         */
        fun supportActionBar(isSupportActionBar: Boolean): Builder {
            immerBar.supportActionBar(isSupportActionBar)
            return this
        }

        /**
         * 状态栏变色后的颜色
         *
         * @param statusBarColorTransform
         * @return
         */
        fun statusBarColorTransform(@ColorInt statusBarColorTransform: Int): Builder {
            // Unlike statusBarColor, this takes a resolved ARGB colour (@ColorInt), such as one
            // returned by ContextCompat.getColor, not a resource id.
            immerBar.statusBarColorTransform(statusBarColorTransform)
            return this
        }

        /**
         * 导航栏变色后的颜色
         *
         * @param navigationBarColorTransform
         * @return
         */
        fun navigationBarColorTransform(@ColorInt navigationBarColorTransform: Int): Builder {
            immerBar.navigationBarColorTransform(navigationBarColorTransform)
            return this
        }

        /**
         * 状态栏和导航栏变色后的颜色
         *
         * @param barColorTransform
         * @return
         */
        fun barColorTransform(@ColorInt barColorTransform: Int): Builder {
            immerBar.barColorTransform(barColorTransform)
            return this
        }

        /**
         * 移除支持单独处理的布局
         *
         * @param view 通过addViewSupportTransformColor添加的view
         */
        fun removeSupportView(view: View): Builder {
            // Only affects a view previously registered through addViewSupportTransformColor.
            immerBar.removeSupportView(view)
            return this
        }

        /**
         * 移除所有支持单独处理的布局
         *
         */
        fun removeSupportAllView(): Builder {
            immerBar.removeSupportAllView()
            return this
        }

        fun navigationBarEnable(navigationBarEnable: Boolean): Builder {
            immerBar.navigationBarEnable(navigationBarEnable)
            return this
        }

        /**
         * 设置android4.4的底部导航栏是否可修改颜色和alpha
         *
         * @param navigationBarWithKitkatEnable
         */
        fun navigationBarWithKitkatEnable(navigationBarWithKitkatEnable: Boolean): Builder {
            immerBar.navigationBarWithKitkatEnable(navigationBarWithKitkatEnable)
            return this
        }

        fun navigationBarWithEMUI3Enable(navigationBarWithEMUI3Enable: Boolean): Builder {
            immerBar.navigationBarWithEMUI3Enable(navigationBarWithEMUI3Enable)
            return this
        }
        /*=============================================键盘属性==============================================*/

        /*=============================================键盘属性==============================================*/

        /**
         * 默认false，不监听软键盘，一般和{@link #keyboardMode(int)} 一起处理界面上移
         *
         * @param enable
         * @return
         */
        fun keyboardEnable(enable: Boolean): Builder {
            immerBar.keyboardEnable(enable)
            return this
        }

        /**
         * 监听软键盘打开关闭，和keyboardMode搭配使用
         *
         * @param enable
         * @param keyboardMode 建议 WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
         *                     或者  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
         * @return
         */
        fun keyboardEnable(enable: Boolean, keyboardMode: Int): Builder {
            // keyboardMode is meant to be one of the
            // WindowManager.LayoutParams.SOFT_INPUT_ADJUST_* constants. It is a plain Int, so any
            // value compiles.
            immerBar.keyboardEnable(enable, keyboardMode)
            return this
        }

        /**
         * 软键盘模式
         *
         * @param keyboardMode 建议 WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE Activity并未整个被顶上去
         *                     或者  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN    Activity整体被顶上去了
         * @return
         */
        fun keyboardMode(keyboardMode: Int): Builder {
            immerBar.keyboardMode(keyboardMode)
            return this
        }

        /**
         * 设置软键盘监听器，用于监听软键盘变动
         *
         * @param listener
         * @return
         */
        fun setOnKeyboardListener(listener: OnKeyboardListener): Builder {
            immerBar.setOnKeyboardListener(listener)
            return this
        }

        /*=============================================监听器属性==============================================*/

        /*=============================================监听器属性==============================================*/

        /**
         * 设置导航栏显示隐藏监听器
         *
         * @param onNavigationBarListener 导航栏显示隐藏监听
         * @return
         */
        fun setOnNavigationBarListener(onNavigationBarListener: OnNavigationBarListener): Builder {
            immerBar.setOnNavigationBarListener(onNavigationBarListener)
            return this
        }

        /**
         *  设置沉浸式监听器，方便某些view显示或隐藏的时候需要动态改变ImmersionBar
         *
         * @param onBarListener 沉浸式监听器
         */
        fun setOnBarListener(onBarListener: OnBarListener): Builder {
            immerBar.setOnBarListener(onBarListener)
            return this
        }

        /*=============================================Activity多属性共存时使用tag属性==============================================*/

        /*=============================================Activity多属性共存时使用tag属性==============================================*/

        /**
         * Activity多属性共存时使用tag属性，保证都添加或者设置成功
         *
         * @param tag
         * @return
         */
        fun addTag(tag: String): Builder {
            // Saves the parameters recorded so far under this tag so getTag can restore them
            // later.
            immerBar.addTag(tag)
            return this
        }

        /**
         * 根据tag恢复到某次调用时的参数
         *
         * @param tag
         * @return
         */
        fun getTag(tag: String): Builder {
            // Despite the name, this returns the Builder, not a tag. It restores the parameters
            // saved under the tag, so the tag should have been saved with addTag beforehand.
            immerBar.getTag(tag)
            return this
        }

        /*=============================================共有属性==============================================*/

        /*=============================================共有属性==============================================*/

        /**
         * 重置参数
         */
        fun reset(): Builder {
            // Clears the parameters on the wrapped instance. The cleared state reaches the window
            // on the next init().
            immerBar.reset()
            return this
        }

        /**
         * 初始化界面
         *
         * init immersion bar
         */
        fun init(): Builder {
            // Call this last. The setters above only record parameters on immerBar, and init()
            // applies them. Because it returns the Builder, further changes followed by another
            // init() are possible.
            immerBar.init()
            return this
        }
    }
}
