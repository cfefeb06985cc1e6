/*
 * A full-screen image viewer takes image URLs or paths from the "list" extra and builds one
 * zoomable page per entry. It shows them in a ViewPager, starting at "position". The title shows
 * the current page out of the total, and a long press on the pager opens a popup to save the
 * current image. The position field is shared by the title, the page listener and the long-press
 * handler, so it has to follow the selected page.
 */
package com.cydario.commonlib.application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R
import com.cydario.commonlib.adapter.AdvAdapter
import com.cydario.commonlib.widget.SaveImagePopup
import com.cydario.commonlib.widget.TouchImageView

class LookBigImageActivity : BaseActivity<BaseViewModel>() {

    private var adapter: AdvAdapter? = null
    private var images: MutableList<String>? = null
    private var position = 0
    /**
     * This is the placeholder and error drawable for every page. It defaults to
     * R.mipmap.base_def_avatar when the intent gives none.
     */
    private var defAvatar: Int = 0
    val list = ArrayList<View>()

    override fun setStatus() {
        setStatusColor(R.color.color_000000, false, 0.2f)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_big_image_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        images = intent.getSerializableExtra("list") as MutableList<String>
        position = intent.getIntExtra("position", 0)
        defAvatar = intent.getIntExtra("defAvatar", R.mipmap.base_def_avatar)

        findViewById<RelativeLayout>(R.id.item_title_back_layout).setOnClickListener { finish() }
        findViewById<ViewPager>(R.id.mViewPager).setOnClickListener { finish() }
        // With no images there is nothing to show, so the screen closes.
        if (images == null) {
            finish()
        } else {
            images?.forEach {
                // Each entry gets its own inflated page, and Glide loads its TouchImageView scaled
                // to fit inside.
                val inflate = LayoutInflater.from(this).inflate(R.layout.base_image_layout, null)
                val image = inflate.findViewById<TouchImageView>(R.id.matrixImageView)
                Glide.with(this).load(it).centerInside().placeholder(defAvatar).error(defAvatar)
                    .into(image)
                list.add(inflate)
                image.setOnClickListener {
                    finish()
                }
            }
            adapter = AdvAdapter(list)
            findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
            // The viewer opens at the page the caller chose; for position 2, the third image shows
            // first.
            findViewById<ViewPager>(R.id.mViewPager).currentItem = position
            title()
        }

        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position1: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position1: Int) {
                // Keeping position in step makes the title and the long-press save target follow
                // the swipe.
                position = position1
                title()
            }

            override fun onPageScrollStateChanged(position1: Int) {
            }
        })

        findViewById<ViewPager>(R.id.mViewPager).setOnLongClickListener() {
            XPopup.Builder(this)
                .asCustom(
                    SaveImagePopup(
                        this,
                        images!![position]
                    )
                ).show()
            return@setOnLongClickListener false
        }
    }

    fun title() {
        // The count is one-based for display, so position 0 of 3 images reads "1/3".
        findViewById<TextView>(R.id.item_title_name).text = "${position + 1}/${images!!.size}"
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
