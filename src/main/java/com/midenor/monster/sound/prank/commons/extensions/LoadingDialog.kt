/*
 * Tracks a single loading dialog in a companion field, so any caller can show, dismiss or query
 * it. show dismisses any tracked dialog first. It then inflates a layout with the given message,
 * tints the progress spinner and displays the dialog. dismiss clears the field even when
 * dismissing throws.
 */
package com.midenor.monster.sound.prank.commons.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.databinding.DialogLoadingBinding

class LoadingDialog {
    /**
     * Uses the LoadingDialog style with a transparent root background, and consumes system window
     * insets so system bars do not pad the content.
     */
    class InnerLoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {
        init {
            window?.decorView?.rootView?.setBackgroundResource(R.color.color_transparency)
            window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
    }

    companion object {
        /**
         * Set only by show and reset to null by dismiss.
         */
        private var dialog: InnerLoadingDialog? = null

        fun show(context: Context, title: String = ""): Dialog {
            // The old dialog is dismissed before the field is overwritten, so its reference is not
            // lost while it stays on screen.
            if (isShowing()) dismiss()

            // The context must be an Activity, or this cast throws ClassCastException.
            val activity = context as Activity
            val binding = DialogLoadingBinding.inflate(activity.layoutInflater)
            binding.textMessage.text = title

            setColorFilter(
                binding.progressBar.indeterminateDrawable,
                ResourcesCompat.getColor(activity.resources, R.color.color_button_blue, null)
            )

            dialog = InnerLoadingDialog(context)

            dialog?.setContentView(binding.root)

            dialog?.show()

            // Not null here because the field was assigned just above.
            return dialog!!
        }

        fun dismiss() {
            // Any exception from dismissing is printed rather than rethrown, and the field is
            // still cleared below.
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog = null
        }

        // Kiểm tra xem dialog có đang hiển thị không
        fun isShowing(): Boolean {
            // False if nothing was shown or after dismiss cleared the field.
            return dialog != null && dialog!!.isShowing
        }

        private fun setColorFilter(drawable: Drawable, color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Nếu API >= 29, sử dụng BlendModeColorFilter
                drawable.colorFilter =
                    BlendModeColorFilter(color, BlendMode.SRC_ATOP) // BlendMode.SRC_ATOP để áp dụng màu sắc
            } else {
                // Nếu API < 29, sử dụng PorterDuff.Mode
                @Suppress("DEPRECATION") drawable.setColorFilter(
                    color, PorterDuff.Mode.SRC_ATOP
                )
            }
        }

    }
}
