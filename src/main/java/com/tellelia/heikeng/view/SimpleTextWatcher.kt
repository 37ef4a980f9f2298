package com.tellelia.heikeng.view

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing until a subclass overrides them. */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
