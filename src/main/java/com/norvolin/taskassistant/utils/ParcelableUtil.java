/*
 * marshall takes a Parcel from the pool, writes the object with no flags, copies out its raw bytes
 * and then recycles the Parcel, which must not be touched after that.
 */
package com.norvolin.taskassistant.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns a Parcelable into bytes (for intent extras).
 */
public final class ParcelableUtil {

    private ParcelableUtil() {}

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
