/*
 * Stand-in for the Alerter banner (replaces com.tapadoo.alerter's `Alerter`, which no registry
 * here serves). create(activity) starts a banner; the setters give its title, text, their text
 * appearances, background colour, duration, a click listener, buttons and swipe-to-dismiss; show()
 * puts it at the top of the activity's window content, in place of any banner already shown. The
 * banner leaves after its duration, on Alerter.hide(), or when swiped sideways if that is enabled.
 * A button runs only its own callback, which may call Alerter.hide().
 */
package com.tapadoo.alerter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlin.math.abs

class Alerter private constructor(private val activity: Activity) {

    private var title: CharSequence? = null
    private var text: CharSequence? = null
    @StyleRes private var titleAppearance = 0
    @StyleRes private var textAppearance = 0
    @ColorRes private var backgroundColorRes = 0
    private var iconPulse = false
    private var swipeToDismiss = false
    private var duration = DEFAULT_DURATION
    private var onClick: View.OnClickListener? = null
    private val buttons = mutableListOf<Pair<CharSequence, View.OnClickListener>>()

    private var banner: View? = null
    private var pulse: ValueAnimator? = null
    private val dismiss = Runnable { remove() }

    fun setTitle(title: CharSequence): Alerter = apply { this.title = title }

    fun setTitleAppearance(@StyleRes textAppearance: Int): Alerter = apply { titleAppearance = textAppearance }

    fun setText(text: CharSequence): Alerter = apply { this.text = text }

    fun setTextAppearance(@StyleRes textAppearance: Int): Alerter = apply { this.textAppearance = textAppearance }

    fun setBackgroundColorRes(@ColorRes colorResId: Int): Alerter = apply { backgroundColorRes = colorResId }

    /**
     * Makes the banner's icon pulse while the banner is shown.
     */
    fun enableIconPulse(pulse: Boolean): Alerter = apply { iconPulse = pulse }

    fun enableSwipeToDismiss(): Alerter = apply { swipeToDismiss = true }

    fun setDuration(milliseconds: Long): Alerter = apply { duration = milliseconds }

    /**
     * Called with the banner when it is tapped outside its buttons.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener): Alerter = apply { onClick = onClickListener }

    /**
     * Adds a button under the text; buttons appear in the order added.
     */
    fun addButton(text: CharSequence, onClick: View.OnClickListener): Alerter = apply { buttons += text to onClick }

    fun show(): Alerter = apply { activity.runOnUiThread { attach() } }

    private fun attach() {
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        current?.get()?.remove()
        val view = build()
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner = view
        current = WeakReference(this)
        view.postDelayed(dismiss, duration)
    }

    private fun build(): View {
        val pad = dp(16)
        val icon = ImageView(activity).apply {
            setImageResource(android.R.drawable.ic_dialog_alert)
            setColorFilter(android.graphics.Color.WHITE)
        }
        if (iconPulse) {
            pulse = ObjectAnimator.ofPropertyValuesHolder(icon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f)).apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, 0, 0, 0)
            title?.let { addView(textView(it, titleAppearance)) }
            text?.let { addView(textView(it, textAppearance)) }
        }
        val row = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(icon, LinearLayout.LayoutParams(dp(40), dp(40)))
            addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            if (backgroundColorRes != 0) setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes))
            elevation = dp(8).toFloat()
            isClickable = true
            addView(row)
            if (buttons.isNotEmpty()) addView(LinearLayout(activity).apply {
                gravity = Gravity.END
                buttons.forEach { (label, listener) ->
                    addView(Button(activity, null, android.R.attr.borderlessButtonStyle).apply {
                        this.text = label
                        if (textAppearance != 0) setTextAppearance(textAppearance)
                        setOnClickListener(listener)
                    })
                }
            })
            onClick?.let { setOnClickListener(it) }
            if (swipeToDismiss) setOnTouchListener(SwipeToDismiss())
        }
    }

    private fun textView(value: CharSequence, @StyleRes appearance: Int) = TextView(activity).apply {
        text = value
        if (appearance != 0) setTextAppearance(appearance)
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()

    /**
     * Takes the banner off the screen and stops its timer and pulse; safe to call twice.
     */
    private fun remove() {
        val view = banner ?: return
        banner = null
        view.removeCallbacks(dismiss)
        pulse?.cancel()
        pulse = null
        (view.parent as? ViewGroup)?.removeView(view)
        if (current?.get() === this) current = null
    }

    /**
     * Moves the banner with a sideways drag; past a third of its width the banner leaves,
     * otherwise it springs back. A touch that hardly moves counts as a click.
     */
    private inner class SwipeToDismiss : View.OnTouchListener {
        private var downX = 0f
        private var dragging = false

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val dx = event.rawX - downX
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(dx) > dp(8)) dragging = true
                    if (dragging) {
                        view.translationX = dx
                        view.alpha = 1f - (abs(dx) / view.width).coerceIn(0f, 1f)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && abs(dx) > view.width / 3f) remove()
                    else {
                        view.translationX = 0f
                        view.alpha = 1f
                        if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) view.performClick()
                    }
                    dragging = false
                }
            }
            return true
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 3000L

        /**
         * The banner on screen now, if any.
         */
        private var current: WeakReference<Alerter>? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        /**
         * Takes down the banner on screen, if any.
         */
        @JvmStatic
        fun hide() {
            val main = Looper.getMainLooper()
            if (Looper.myLooper() == main) current?.get()?.remove()
            else Handler(main).post { current?.get()?.remove() }
        }
    }
}
