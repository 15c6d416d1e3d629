/*
 * Holds a public Cursor field; the constructor ignores its argument.
 */
package app.data;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder(zzm val) {}
}
