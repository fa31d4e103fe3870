/*
 * Keeps the current user's PIN and the time it was saved, both encrypted with StringCipher, in
 * private SharedPreferences. saveLogin and saveLogout go through setUserPin to write or clear the
 * pair. getUserPin returns the PIN only while the saved time is within LOGIN_TIMEOUT, and returns
 * null otherwise or on any read failure.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvolin.android.core.utils.StringCipher;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.constants.TimeStampUtilKt;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LoginPreferences {
    public static final Companion Companion = new Companion(null);
    public static final String PIN_TIMESTAMP = "pin_timestamp";
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    public static final long LOGIN_TIMEOUT = 3600000L;
    public static final String PIN_CODE = "pin_code";

    private final SharedPreferences prefs;
    private final StringCipher cipher;

    @Inject
    public LoginPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("Norvolin.HACCPv2", Context.MODE_PRIVATE);
        cipher = new StringCipher(context);
    }

    public final void saveLogin() {
        LogTool.dlog("saving user login");
        // With no current user, saving a login clears any stored PIN instead.
        if (!HaccpApplicationHandler.INSTANCE.noUserSet())
            setUserPin(HaccpApplicationHandler.INSTANCE.getCurrentUser().getPin());
        else
            setUserPin(null);
    }

    public final void saveLogout() {
        LogTool.dlog("saving user logout");
        setUserPin(null);
    }


    /**
     * Null removes both keys, while a value stores the encrypted current timestamp and PIN. Each
     * key uses its own editor and apply, so the two writes are committed separately.
     */
    public final void setUserPin(Integer num) {
        if (num == null) {
            LogTool.dlog("setting user pin to null");
            prefs.edit().remove(PIN_TIMESTAMP).apply();
            prefs.edit().remove(PIN_CODE).apply();
        } else {
            LogTool.dlog(Intrinsics.stringPlus("setting user pin timestamp ", TimeStampUtilKt.getTimeStamp()));
            prefs.edit().putString(PIN_TIMESTAMP, cipher.encryptString(TimeStampUtilKt.getTimeStamp())).apply();
            prefs.edit().putString(PIN_CODE, cipher.encryptString(String.valueOf(num))).apply();
        }
    }

    public final Integer getUserPin() {
        String string = prefs.getString(PIN_TIMESTAMP, null);
        Integer userPin = null;
        if (string != null) {
            // Failures in decryption, parsing or number conversion are swallowed, leaving the
            // result null.
            try {
                BaseDateTime savedTimeStamp = DateTime.parse(cipher.decryptString(string));
                long timeDiff = System.currentTimeMillis() - savedTimeStamp.getMillis();
                LogTool.dlog(Intrinsics.stringPlus("last saved user pin          ", string));
                LogTool.dlog(Intrinsics.stringPlus("checking user pin timediff   ", Long.valueOf(timeDiff)));
                // Example: saved at 10:00:00.000 and read at 11:00:00.001 gives 3,600,001 ms,
                // which is above the limit, so null is returned; a difference of exactly 3,600,000
                // ms still returns the PIN.
                if (timeDiff > LOGIN_TIMEOUT) {
                    // login expired, no pin is returned
                } else {
                    String pin = prefs.getString(PIN_CODE, null);
                    if (pin != null) {
                        String value = cipher.decryptString(pin);
                        Intrinsics.checkNotNullExpressionValue(value, "cipher.decryptString(pin)");
                        // A decrypted value that is not an integer yields null.
                        userPin = StringsKt.toIntOrNull(value);
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return userPin;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
