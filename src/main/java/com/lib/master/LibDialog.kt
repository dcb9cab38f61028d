/*
 * Builds and shows full-screen and card-style dialogs for a developer notice, exit confirmation,
 * app install, app update, retry and review prompt. Each show method creates a new Dialog, stores
 * it in the shared companion field, sets its own layout, fills in the texts, wires the click
 * listeners and then shows it. The full-screen variants use the FullScreenDialog style, a black
 * window background and a MATCH_PARENT window size; the others use a transparent window background
 * so only the layout's own views are drawn. Every nullable argument except packageName is forced
 * with !!, so a null context, text, image id or flag throws before the dialog is shown.
 */
package com.lib.master

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class LibDialog {
    /**
     * Single-method listener run after the primary button of the developer, exit, retry and review
     * dialogs; the install and update dialogs take none.
     */
    interface CallBack{ fun clickListener() }

    companion object{
        // Shared by all dialog types; each show call replaces it
        var dialog: Dialog? = null
    }

    fun showDeveloperDialog(context: Context?, title: String?, description: String?, callBack: CallBack){
        // This is the only method that checks for an already visible dialog: if the shared dialog
        // of any type is showing, it logs and returns, so nothing new is shown and the callback is
        // not wired.
        if(dialog!=null){
            if(dialog!!.isShowing) {
                Log.e("TAG", "Dialog is open")
                return
            }
        }
        dialog = Dialog(context!!, R.style.FullScreenDialog)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog!!.setContentView(R.layout.dialog_developer)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // With cancelling off, the back key and outside touches do not close the dialog, so the
        // openSetting button is the only way out.
        dialog!!.setCancelable(false)

        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val openSetting = dialog!!.findViewById<LinearLayout>(R.id.openSetting)

        dialogTitle.text = title!!
        dialogDescription.text = description!!

        openSetting.setOnClickListener {
            dialog!!.dismiss()
            callBack.clickListener()
        }

        dialog!!.show()
    }

    fun showExitDialog(context: Context?, image: Int?,title: String?, description: String?, exitText: String?, continueText: String?, callBack: CallBack) {
        // No isShowing check here: the shared field is overwritten even while another dialog is on
        // screen.
        dialog = Dialog(context!!)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.dailog_exit)
        dialog!!.setCancelable(false)
        val closeNow = dialog!!.findViewById<ShapeableImageView>(R.id.closeNow)
        val dialogImage = dialog!!.findViewById<ShapeableImageView>(R.id.dialogImage)
        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val exitNow = dialog!!.findViewById<MaterialTextView>(R.id.exitNow)
        val continueNow = dialog!!.findViewById<MaterialTextView>(R.id.continueNow)

        // The image id is applied as the view's background resource, so a null id throws a
        // NullPointerException here.
        dialogImage.setBackgroundResource(image!!)
        dialogTitle.text = title!!
        dialogDescription.text = description!!
        exitNow.text = exitText!!
        continueNow.text = continueText!!

        // Only the exit button runs the callback; continueNow and closeNow just dismiss, so the
        // caller's action happens only when exit is chosen.
        exitNow.setOnClickListener {
            dialog!!.dismiss()
            callBack.clickListener()
        }
        continueNow.setOnClickListener { dialog!!.dismiss() }
        closeNow.setOnClickListener { dialog!!.dismiss() }
        dialog!!.show()
    }

    fun showInstallDialog(context: Context?, packageName: String?, image: Int?, title: String?, description: String?, installText: String?) {
        dialog = Dialog(context!!)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.dialog_install)
        dialog!!.setCancelable(false)
        val closeNow = dialog!!.findViewById<ShapeableImageView>(R.id.closeNow)
        val dialogImage = dialog!!.findViewById<ShapeableImageView>(R.id.dialogImage)
        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val installNow = dialog!!.findViewById<MaterialTextView>(R.id.installNow)

        dialogImage.setBackgroundResource(image!!)
        dialogTitle.text = title!!
        dialogDescription.text = description!!
        installNow.text = installText!!

        // Opens the store page for packageName and then dismisses, with no callback; packageName
        // is placed into the URL without any check.
        installNow.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            dialog!!.dismiss()
        }
        closeNow.setOnClickListener { dialog!!.dismiss() }
        dialog!!.show()
    }

    fun showUpdateDialog(context: Context?, isMandatory: Boolean?, packageName: String?, title: String?, description: String?, updateText: String?) {
        dialog = Dialog(context!!, R.style.FullScreenDialog)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog!!.setContentView(R.layout.dailog_update)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog!!.setCancelable(false)

        val closeBtn = dialog!!.findViewById<RelativeLayout>(R.id.closeBtn)
        val closeNow = dialog!!.findViewById<ShapeableImageView>(R.id.closeNow)
        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val updateNow = dialog!!.findViewById<MaterialTextView>(R.id.updateNow)

        dialogTitle.text = title!!
        dialogDescription.text = description!!
        updateNow.text = updateText!!

        // Unlike the other dialogs, this button never dismisses, so the update dialog is still
        // showing when the user comes back from the store.
        updateNow.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
            )
        }

        // Only optional updates can be closed
        if(!isMandatory!!){
            // For a mandatory update, closeNow gets no listener and closeBtn keeps the visibility
            // the layout gives it; since cancelling is off, nothing in this code can dismiss that
            // dialog.
            closeBtn.visibility = View.VISIBLE
            closeNow.setOnClickListener { dialog!!.dismiss() }
        }

        dialog!!.show()
    }

    fun showRetryDialog(context: Context?, title: String?, description: String?, retryBtnText: String?, callBack: CallBack) {
        // Same full-screen setup as the developer dialog, but shown without checking whether a
        // dialog is already open.
        dialog = Dialog(context!!, R.style.FullScreenDialog)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog!!.setContentView(R.layout.dailog_response)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog!!.setCancelable(false)
        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val responseNow = dialog!!.findViewById<MaterialTextView>(R.id.responseNow)

        dialogTitle.text = title!!
        dialogDescription.text = description!!
        responseNow.text = retryBtnText!!

        // Dismissed before the callback, as in the developer and exit dialogs, so a dialog the
        // callback opens stays open.
        responseNow.setOnClickListener {
            dialog!!.dismiss()
            callBack.clickListener()
        }

        dialog!!.show()
    }

    fun showReviewDialog(context: Context?, packageName: String?, title: String?, description: String?, callBack: CallBack) {
        dialog = Dialog(context!!)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.dialog_review)
        dialog!!.setCancelable(false)

        val closeNow = dialog!!.findViewById<ShapeableImageView>(R.id.closeNow)
        val dialogTitle = dialog!!.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog!!.findViewById<MaterialTextView>(R.id.dialogDescription)
        val rateNow = dialog!!.findViewById<LinearLayout>(R.id.rateNow)
        val rateLater = dialog!!.findViewById<LinearLayout>(R.id.rateLater)

        dialogTitle.text = title!!
        dialogDescription.text = description!!

        // The store page is opened first, then the dialog is dismissed, then the callback runs.
        rateNow.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            dialog!!.dismiss()
            callBack.clickListener()
        }

        // Both rateLater and closeNow dismiss without calling back, so the callback runs only
        // after the store page has been opened from rateNow.
        rateLater.setOnClickListener { dialog!!.dismiss() }
        closeNow.setOnClickListener { dialog!!.dismiss() }

        dialog!!.show()
    }
}
