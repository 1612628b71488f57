/*
 * Small View, ImageView and TextView extensions. They show and hide the keyboard through the input
 * method service, load images with Glide using fallback images, toggle visibility, and highlight
 * text by regex. Each Glide helper returns its target, so the caller can clear or reuse the
 * request.
 */
package app.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import java.util.regex.Pattern

/**
 * Uses this view's window token, so the view has to be attached; if the service is missing,
 * nothing happens.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken, 0
    )
}

/**
 * The same mipmap head image is shown while loading and when loading fails.
 */
fun ImageView.loadImageWithPlaceholder(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(url).placeholder(R.mipmap.img_head_img)
        .error(R.mipmap.img_head_img).into(this)
}

fun ImageView.loadImageRes(resId: Int): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(resId).into(this)
}

/**
 * Same as loadImageWithPlaceholder, but with the drawable default head image.
 */
fun ImageView.loadAvatar(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context).load(url).placeholder(R.drawable.default_head_img)
        .error(R.drawable.default_head_img).into(this)
}

/**
 * 对指定的文本进行高亮
 * @param text 需要高亮的文本
 * @param [span] span样式
 */
fun TextView.highlightText(text: String, span: CharacterStyle) {
    val currentText: CharSequence? = getText()
    val sBuilder = SpannableStringBuilder(currentText)
    // The text is compiled as a regular expression, so characters like . or * act as patterns, not
    // literals.
    val p = Pattern.compile(text)
    val m = p.matcher(currentText)
    while (m.find()) {
        // For text "ab" on "xabab", find yields ranges 1..3 and 3..5, and the span is set on each
        // one.
        sBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The builder keeps the original characters and adds the spans on top.
    setText(sBuilder)
}

/**
 * The view generally needs focus for the keyboard to appear.
 */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        this, 0
    )
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}
