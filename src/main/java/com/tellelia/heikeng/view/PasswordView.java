/*
 * Sets up an EditText for masked digits capped at LENGTH characters. One TextWatcher forwards each
 * edit to the listener given to setPasswordListener.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 6-digit payment password. The listener hears every change, the clearing of the field
 * and the moment the sixth digit is entered.
 */
public class PasswordView extends AppCompatEditText {
    public static final int LENGTH = 6;

    public interface PasswordListener {
        void onPasswordChanged(String text, boolean complete);

        void onPasswordCleared(String text);

        void onPasswordComplete(String text);
    }

    private PasswordListener listener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter also cuts pasted or set text to six characters, so onPasswordComplete fires
        // whenever an edit leaves exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a listener is set, edits pass without any callbacks.
                if (listener == null) return;
                String text = s.toString();
                // onPasswordChanged always comes first, then at most one of cleared or complete.
                // Typing the sixth digit of 123456 gives onPasswordChanged("123456", true) and
                // then onPasswordComplete("123456"). Lengths from one to five get only the first
                // call.
                listener.onPasswordChanged(text, text.length() == LENGTH);
                if (text.isEmpty()) listener.onPasswordCleared(text);
                else if (text.length() == LENGTH) listener.onPasswordComplete(text);
            }
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }
}
