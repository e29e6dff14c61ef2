/*
 * Supplies a MaterialDialog behavior that inflates the library's base dialog layout, sizes the
 * window against the display, picks a light or dark theme and gives the layout a rounded solid
 * background. createView's inflated root is handed back through getDialogLayout as a cast, so that
 * root must be a DialogLayout. setWindowConstraints caps the height and width from the display
 * size minus margins, and onPostShow moves focus to an action button once it is laid out.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout

object MaterialDialogBehavior : DialogBehavior {
  @SuppressLint("InflateParams") // The dialog layout is inflated without a parent
  override fun createView(
    context: Context,
    window: Window,
    inflater: LayoutInflater,
    dialog: MaterialDialog
  ): ViewGroup {
    return inflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup
  }

  override fun getDialogLayout(contentLayout: ViewGroup): DialogLayout =
      contentLayout as DialogLayout

  override fun setWindowConstraints(
    context: Context,
    window: Window,
    dialogLayout: DialogLayout,
    windowInsetTypes: Int?
  ) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // With no window manager, neither the height cap nor the width below is applied; only the soft
    // input mode set above takes effect.
    val windowManager = window.windowManager ?: return

    val res = context.resources

    val size = Point()
    windowManager.defaultDisplay.getSize(size)
    val screenWidth = size.x
    val screenHeight = size.y

    val margin = res.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin)
    // Example: a 1920 px tall display with a 24 px margin caps the dialog at 1872 px.
    dialogLayout.maxHeight = screenHeight - (2 * margin)

    val maxWidth = res.getDimensionPixelSize(R.dimen.md_dialog_max_width)
    val horizontalMargin = res.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin)
    val containerWidth = screenWidth - (2 * horizontalMargin)

    val layoutParams = WindowManager.LayoutParams()
    layoutParams.copyFrom(window.attributes)
    // Example: a 560 px max width against 1080 - 2 * 32 = 1016 px gives 560, while on a narrow
    // screen the margins decide the width.
    layoutParams.width = minOf(maxWidth, containerWidth)
    window.attributes = layoutParams
  }

  override fun onPreShow(dialog: MaterialDialog) {
  }

  override fun getThemeRes(dark: Boolean) = if (dark) R.style.MD_Dark else R.style.MD_Light

  override fun onDismiss(): Boolean {
    return false
  }

  override fun setBackgroundColor(layout: DialogLayout, colorBackground: Int, cornerRadius: Float) {
    layout.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
    layout.background = GradientDrawable().apply {
      this.cornerRadius = cornerRadius
      setColor(colorBackground)
    }
  }

  /**
   * The negative button gets focus first, and the positive one only when the negative is not laid
   * out; if neither is laid out, focus is left alone. Posting delays requestFocus until the view's
   * queue runs.
   */
  override fun onPostShow(dialog: MaterialDialog) {
    val button = dialog.getActionButton(WhichButton.NEGATIVE)
    if (ViewCompat.isLaidOut(button)) {
      button.post(Runnable { button.requestFocus() })
    } else {
      val positive = dialog.getActionButton(WhichButton.POSITIVE)
      if (ViewCompat.isLaidOut(positive)) {
        positive.post(Runnable { positive.requestFocus() })
      }
    }
  }
}
