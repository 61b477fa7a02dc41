package com.torrebex.banglaalphabet;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveChange {

    /**
     * Writes the flag into the "arabic" preferences file under the "arabic" key. apply() saves it
     * asynchronously.
     */
    public static void getArabicChecked(Context context, boolean bln)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("arabic",Context.MODE_PRIVATE).edit();
        editor.putBoolean("arabic",bln);
        editor.apply();
    }

    /**
     * Reads the same key back and returns true when nothing has been saved yet.
     */
    public static boolean setArabicChecked(Context context)
    {
        return context.getSharedPreferences("arabic",Context.MODE_PRIVATE).getBoolean("arabic",true);
    }
}
