package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

/** A dialog behaviour in this app's terms; each member maps onto material-dialogs' own. */
interface DialogBehavior : com.afollestad.materialdialogs.DialogBehavior {
  fun createRootView(context: Context, window: Window?, inflater: LayoutInflater, dialog: MaterialDialog): ViewGroup

  fun toDialogLayout(contentLayout: ViewGroup): DialogLayout

  fun configureWindow(context: Context, window: Window, dialogLayout: DialogLayout, windowInsetTypes: Int?)

  fun themeRes(dark: Boolean): Int

  fun applyCornerBackground(layout: DialogLayout, colorBackground: Int, cornerRadius: Float)

  fun focusButton(dialog: MaterialDialog)

  override fun getThemeRes(isDark: Boolean) = themeRes(isDark)

  override fun createView(
    creatingContext: Context,
    dialogWindow: Window,
    layoutInflater: LayoutInflater,
    dialog: MaterialDialog
  ) = createRootView(creatingContext, dialogWindow, layoutInflater, dialog)

  override fun getDialogLayout(root: ViewGroup) = toDialogLayout(root)

  override fun setWindowConstraints(context: Context, window: Window, view: DialogLayout, maxWidth: Int?) =
      configureWindow(context, window, view, maxWidth)

  override fun setBackgroundColor(view: DialogLayout, color: Int, cornerRadius: Float) =
      applyCornerBackground(view, color, cornerRadius)

  override fun onPostShow(dialog: MaterialDialog) = focusButton(dialog)
}
