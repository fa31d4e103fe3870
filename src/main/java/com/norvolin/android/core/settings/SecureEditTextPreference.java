/*
 * Keeps an edit-text preference's value encrypted with StringCipher when it is saved and decrypts
 * it when it is read; a missing value reads as an empty string.
 */
package com.norvolin.android.core.settings;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

import com.norvolin.android.core.utils.StringCipher;

public class SecureEditTextPreference extends EditTextPreference {
    public SecureEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getText() {
        String textEncrypted = super.getText();
        if (textEncrypted == null) {
            return "";
        } else {
            // A new cipher is built on each read. If decryption fails, decryptString returns null,
            // and so does this method.
            StringCipher stringCipher = new StringCipher(this.getContext());
            return stringCipher.decryptString(textEncrypted);
        }
    }

    @Override
    //Input longer than 100 characters is taken as already encrypted and stored as is
    public void setText(String encryptedText) {
        // Example: a 12-character password is encrypted before saving, while a 150-character
        // string is saved unchanged.
        if (encryptedText.length() <= 100) {
            StringCipher stringCipher = new StringCipher(this.getContext());
            encryptedText = stringCipher.encryptString(encryptedText);
        }
        super.setText(encryptedText);
    }

    public SecureEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureEditTextPreference(Context context) {
        super(context);
    }
}
