/*
 * Stores one on/off choice in a private SharedPreferences file named "arabic", under the key
 * "arabic". Reads return true until a value has been saved.
 */
package com.torrebex.banglaalphabet;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveChange {

    public static void saveArabicChecked(Context context, boolean checked)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("arabic",Context.MODE_PRIVATE).edit();
        editor.putBoolean("arabic",checked);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean isArabicChecked(Context context)
    {
        return context.getSharedPreferences("arabic",Context.MODE_PRIVATE).getBoolean("arabic",true);
    }
}
