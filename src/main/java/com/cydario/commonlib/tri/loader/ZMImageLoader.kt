/*
 * Image loader over Glide, driven by a builder, that picks one of four request shapes: circle with
 * border, plain circle, rounded corners or plain center-crop. Configuration is collected in a
 * Builder, and constructing ZMImageLoader starts the request at once, so build() both finishes
 * configuration and triggers the load. Each path resolves the source through loadUrl and applies
 * center-crop. The shaped paths attach placeholder and error images as thumbnails run through a
 * matching transform, while the plain path uses Glide's own placeholder and error. Nothing loads
 * when no target ImageView was set.
 */
package com.cydario.commonlib.tri.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.cydario.commonlib.R
import com.cydario.commonlib.application.GlideApp
import com.cydario.commonlib.helper.getKtxColor

import java.io.File

class ZMImageLoader(private var builder: Builder) {

    /**
     * The load starts from the constructor, so each instance issues its request once, at
     * construction.
     */
    init {
        initialize()
    }

    private fun initialize() {
        // Branches are checked in order, so isRound wins over radius: isRound with radius 10 and
        // borderWidth 0 gives a plain circle and ignores the radius, and a zero or negative radius
        // with isRound false falls through to the plain load.
        when {
            builder.isRound && builder.borderWidth > 0 -> { // 圆形带边框
                loadBorderRoundImage()
            }
            builder.isRound -> { // 圆形不带边框
                loadRoundImage()
            }
            builder.radius.toDouble() > 0 -> { // 加载指定圆角
                loadCornersImage()
            }
            else -> {
                loadImage()
            }
        }
    }


    private fun loadRoundImage() {
        builder.target?.let {
            loadRoundImage(it, builder.url, builder.placeholderResId, builder.errorResId)
        }
    }

    private fun loadBorderRoundImage() {
        builder.target?.let {
            loadBorderRoundImage(
                it,
                builder.url,
                builder.placeholderResId,
                builder.errorResId,
                builder.borderWidth,
                builder.borderColor
            )
        }
    }

    private fun loadImage() {
        builder.target?.let {
            loadImage(it, builder.url, builder.placeholderResId, builder.errorResId)
        }
    }

    private fun loadCornersImage() {
        builder.target?.let {
            // The builder flags are true for a corner that should be rounded and are negated
            // before reaching setExceptCorner, e.g. setBearCorner(isBottomLeftRadius = false)
            // passes leftBottom = true.
            loadCornersImage(
                it,
                builder.url,
                builder.radius,
                builder.placeholderResId,
                builder.errorResId,
                !builder.isTopLeftRadius,
                !builder.isTopRightRadius,
                !builder.isBottomLeftRadius,
                !builder.isBottomRightRadius
            )
        }
    }

    /**
     * Loads builder.url as a GIF cropped to a circle, using Glide directly rather than GlideApp.
     */
    private fun loadGifImage(imageView: ImageView) {
        Glide.with(imageView.context)
            .asGif()
            .load(builder.url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    private fun loadRoundImage(
        imageView: ImageView,
        url: Any?,
        placeholderResourceId: Int,
        errorResourceId: Int
    ) {
        // Placeholder and error images are supplied as thumbnail requests passed through
        // GlideRoundTransform instead of through placeholder() and error(), so they also get a
        // rounded shape.
        loadUrl(imageView, url)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .thumbnail(loadTransform(imageView.context, placeholderResourceId, android.R.attr.radius.toFloat()))
            .thumbnail(loadTransform(imageView.context, errorResourceId, android.R.attr.radius.toFloat()))
            .into(imageView)
    }

    private fun loadBorderRoundImage(
        imageView: ImageView,
        url: Any?,
        placeholderResourceId: Int,
        errorResourceId: Int,
        borderWidth: Int,
        borderColor: Int
    ) {
        loadUrl(imageView, url)
            .centerCrop()
            .transform(GlideBorderRoundTransform(borderWidth, borderColor))
            .thumbnail(loadBorderTransform(imageView.context, placeholderResourceId, borderWidth, borderColor))
            .thumbnail(loadBorderTransform(imageView.context, errorResourceId, borderWidth, borderColor))
            .into(imageView)
    }

    private fun loadImage(
        imageView: ImageView,
        url: Any?,
        placeholderResourceId: Int,
        errorResourceId: Int
    ) {
        loadUrl(imageView, url)
            .centerCrop()
            .placeholder(placeholderResourceId)
            .error(errorResourceId)
            .into(imageView)
    }

    private fun loadCornersImage(
        imageView: ImageView,
        url: Any?,
        radius: Number,
        placeholderResourceId: Int,
        errorResourceId: Int,
        leftTop: Boolean = false,
        rightTop: Boolean = false,
        leftBottom: Boolean = false,
        rightBottom: Boolean = false
    ) {
        val mCornerTransform =
            GlideCornerTransform(
                imageView.context,
                radius.toFloat()
            )
        mCornerTransform.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom)
        val options =
            RequestOptions()
                .transform(mCornerTransform)
        loadUrl(imageView, url)
            .centerCrop()
            .apply(options)
            .thumbnail(loadTransform(imageView.context, placeholderResourceId, radius.toFloat()))
            .thumbnail(loadTransform(imageView.context, errorResourceId, radius.toFloat()))
            .into(imageView)
    }

    private fun loadUrl(
        imageView: ImageView,
        url: Any?
    ): RequestBuilder<Drawable> {
        // Each branch smart-casts url, so the matching typed load overload is chosen at compile
        // time: an Int goes to the resource-id overload, a File or Uri to its own, and anything
        // else, including null, to load(Any?).
        val requests = GlideApp.with(imageView.context)
        return when (url) {
            is Int -> { //加载本地资源
                requests.load(url)
            }
            is String -> {
                requests.load(url)
            }
            is File -> { // 加载File文件
                requests.load(url)
            }
            is Uri -> { // 加载URI文件
                requests.load(url)
            }
            is Drawable -> { // 加载Drawable文件
                requests.load(url)
            }
            else -> {
                requests.load(url)
            }
        }
    }

    /**
     * The radius is truncated to whole pixels before it reaches GlideRoundTransform, e.g. 7.9f
     * becomes 7.
     */
    private fun loadTransform(context: Context, placeholderId: Int, radius: Float): RequestBuilder<Drawable> =
            GlideApp.with(context).load(placeholderId)
                    .apply(RequestOptions().centerCrop().transform(GlideRoundTransform(context, radius.toInt())))

    private fun loadBorderTransform(context: Context,
                                    placeholderId: Int,
                                    borderWidth: Int,
                                    borderColor: Int): RequestBuilder<Drawable> =
            GlideApp.with(context).load(placeholderId)
                    .apply(RequestOptions().centerCrop().transform(GlideBorderRoundTransform(borderWidth, borderColor)))

    /**
     * Mutable configuration for one load; every setter returns the builder itself for chaining.
     */
    class Builder {
        var isGif = false //是否是Gif图片加载
        var target: ImageView? = null // 加载ImageView
        // Placeholder and error both default to the same cover resource.
        var errorResId = R.mipmap.def_cover    //原图加载失败
        var placeholderResId = R.mipmap.def_cover //原图加载中描述图
        var url: Any? = null    //原图加载url
        var isRound = false     //圆形加载
        var radius:Number = 0     //圆角
        var isTopLeftRadius = true
        var isTopRightRadius = true
        var isBottomLeftRadius = true
        var isBottomRightRadius = true
        @ColorInt
        var borderColor = getKtxColor(R.color.color_ffffff)
        var borderWidth = 0

        fun load(url: Any?) = apply { this.url = url }

        fun isGif() = apply { this.isGif = true }

        fun isRound() = apply { this.isRound = true }

        // Sets the error and placeholder images to the same resource; there is no separate
        // placeholder setter.
        fun addErrorResId(resId: Int) = apply {
            this.errorResId = resId
            this.placeholderResId = resId
        }

        fun addRadius(radius:Number) = apply {
            this.radius = radius
        }

        fun setBorderWidth(borderWidth: Int) = apply {
            this.borderWidth = borderWidth
        }

        fun setBorderColor(@ColorInt borderColor: Int) = apply {
            this.borderColor = borderColor
        }

        // Arguments left out reset to true, so calling setBearCorner() with no arguments rounds
        // all four corners again.
        fun setBearCorner(isTopLeftRadius: Boolean = true,
                          isTopRightRadius: Boolean = true,
                          isBottomLeftRadius: Boolean = true,
                          isBottomRightRadius: Boolean = true) =
                apply {
                    this.isTopLeftRadius = isTopLeftRadius
                    this.isTopRightRadius = isTopRightRadius
                    this.isBottomLeftRadius = isBottomLeftRadius
                    this.isBottomRightRadius = isBottomRightRadius
                }

        // Only stores the target; nothing loads until build().
        fun into(imageView: ImageView?) = apply {
            this.target = imageView
        }

        fun build(): ZMImageLoader = ZMImageLoader(this)
    }

    companion object {

        /**
         * DSL form: ZMImageLoader.build { load(url); isRound(); into(view) } configures a fresh
         * Builder and starts a circle load at once.
         */
        fun build(init: Builder.() -> Unit): ZMImageLoader {
            return Builder().apply(init).build()
        }
    }
}
