/*
 * Shows a swipeable onboarding of full-screen images, then sends the user to the main or login
 * screen. onViewCreated builds one ImageView per image resource and hands them to
 * GuidePagerAdapter. A page-change listener shows the go button only on the final page. That
 * button picks the destination from the stored login state and closes this screen, so back does
 * not return to it.
 */
package com.selveVex.gjq

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.isLogin
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import org.jetbrains.anko.startActivity

class GuideActivity : BaseActivity<BaseViewModel>() {

    override fun setStatus() {
        setStatusTopImmer()
    }

    /**
     * The list order is the page order, and its size fixes the last page index that onPageSelected
     * checks.
     */
    private val guideImgs = listOf(R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val list = arrayListOf<View>()
        for (imgRes in guideImgs) {
            val imageView = ImageView(this)
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(imgRes)
            list.add(imageView)
        }
        val mViewPager: ViewPager = findViewById(R.id.mViewPager)
        mViewPager.adapter = GuidePagerAdapter(list)
        findViewById<Button>(R.id.btnGo).setOnClickListener { goHome()
            finish()}

        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Index 2 is the last position of the three-entry guideImgs list, so it must change if
            // images are added or removed.
            override fun onPageSelected(position: Int) {
                // The button is shown only on the last guide page
                if (position == 2) {
                    findViewById<Button>(R.id.btnGo).visible()
                } else {
                    findViewById<Button>(R.id.btnGo).gone()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }



    private fun goHome() {
        if (isLogin) startActivity<MainActivity>() else startActivity<LoginActivity>()
        finish()
    }

    override fun createObserver() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_layout
    }

}
