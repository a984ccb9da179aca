/*
 * A TextWatcher that clears the error on every given TextInputLayout whenever the watched text
 * changes. The before and after callbacks do nothing.
 */
package common;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingTextWatcher implements TextWatcher {
    private final TextInputLayout[] layouts;

    public ErrorClearingTextWatcher(TextInputLayout... layouts) {
        this.layouts = layouts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When no layouts were given the array is empty, so a text change does nothing.
        for (TextInputLayout layout : layouts) {
            layout.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
