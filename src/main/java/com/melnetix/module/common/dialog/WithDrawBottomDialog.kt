/*
 * Shows a bottom sheet for entering a six-character PIN displayed as six boxes. Only the first
 * EditText's text is observed: its trimmed length decides which boxes use the full or empty
 * drawable, and reaching six characters hands the PIN to the listener. The cancel view and the
 * back key both dismiss the sheet and report onCancel. The view is built in the constructor, so
 * setListener is called afterwards, and 300 ms later focus moves to the first box and the keyboard
 * is requested.
 */
package com.melnetix.module.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.module.res.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class WithDrawBottomDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetEdit) {

    /**
     * Callbacks to the caller: onCancel after the sheet is dismissed by cancel or back, and
     * onPinEntered with the trimmed text once it has six characters.
     */
    interface WithDrawListener {
        fun onCancel()
        fun onPinEntered(pin: String)
    }

    private var listener: WithDrawListener? = null

    init {
        initView(context)
    }

    /**
     * Dismisses after the default back handling and notifies the listener only if one was set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
        listener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window exists once super.onCreate has run; the flag lets the dialog window draw
        // under a translucent status bar on API levels above 19.
        if (Build.VERSION.SDK_INT > 19) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    @SuppressLint("CheckResult")
    private fun initView(c: Context) {
        val view = LayoutInflater.from(c).inflate(R.layout.layout_inputpin_bd, null)
        val cancel = view.findViewById<AppCompatTextView>(R.id.withdraw_dialog_cancle_tv)
        val setPinAll = view.findViewById<LinearLayout>(R.id.setpin_all_ll)
        val setPin1 = view.findViewById<AppCompatEditText>(R.id.setpin_1_et)
        val setPin2 = view.findViewById<AppCompatEditText>(R.id.setpin_2_et)
        val setPin3 = view.findViewById<AppCompatEditText>(R.id.setpin_3_et)
        val setPin4 = view.findViewById<AppCompatEditText>(R.id.setpin_4_et)
        val setPin5 = view.findViewById<AppCompatEditText>(R.id.setpin_5_et)
        val setPin6 = view.findViewById<AppCompatEditText>(R.id.setpin_6_et)

        // The listener is dereferenced with !!, so setListener must have been called before this
        // view can be clicked.
        cancel.setOnClickListener {
            dismiss()
            listener!!.onCancel()
        }

        // Tapping anywhere on the row of boxes sends focus to the first box, the only one whose
        // text is observed.
        setPinAll.setOnClickListener {
            setPin1.requestFocus()
        }

        // RxTextView emits the current text on subscribe as well as on each change, so the first,
        // empty emission resets every box to empty.
        RxTextView.textChanges(setPin1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<CharSequence> {
                val pin = it.toString().trim()
                val str = it.toString()
                if (TextUtils.isEmpty(str.trim())) {
                    setPin1.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    setPin2.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    setPin3.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    setPin4.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                }
                // Each case fills the box for the current length and empties those after it,
                // leaving earlier boxes as they were; typing "123" fills box 3 and empties 4 to 6,
                // and deleting back to "12" empties box 3 again. Blank text is handled by the
                // reset above, and lengths past six match no case and change nothing.
                when (pin.length) {
                    1 -> {
                        setPin1.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        setPin2.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin3.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin4.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    }
                    2 -> {
                        setPin2.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        setPin3.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin4.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    }
                    3 -> {
                        setPin3.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        setPin4.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    }
                    4 -> {
                        setPin4.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    }
                    5 -> {
                        setPin5.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_empty)
                    }
                    6 -> {
                        setPin6.background = AppCompatResources.getDrawable(c, R.drawable.shape_round_pin_full)
                        // Fires each time the text reaches six characters, including after
                        // deleting and retyping the last one; this handler does not dismiss the
                        // dialog.
                        listener?.onPinEntered(pin)
                    }
                }
            })

        // After the content is set, the posted block waits 300 ms, clicks the row to focus the
        // first box, makes that box focusable, focuses it again and asks the input method to show
        // the keyboard for it.
        setContentView(view)

        //开启焦点
        setPinAll.postDelayed({
            setPinAll.performClick()
            //defaultFocus
            setPin1.isFocusable = true
            setPin1.requestFocus()
            val inputManager =
                c.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(setPin1, 0)
        }, 300)

    }

    fun setListener(listener: WithDrawListener) {
        this.listener = listener
    }

}
