/*
 * Loads typefaces from app assets and keeps them in a static map keyed by asset path.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if(tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            }
            catch (Exception e) {
                // Failures return null and are not stored, so later calls retry the load.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }

}
