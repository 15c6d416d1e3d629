/*
 * Saved view state that carries one text value for a form field next to the parent View state.
 * writeToParcel writes the parent state and then the string. The Parcel constructor reads them
 * back in that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.zalsavan.wielkietesty.ui.registration.form;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldState extends View.BaseSavedState
{

    public static final Companion Companion = new Companion(null);
    /**
     * Lets the platform rebuild instances from a parcel; createFromParcel ends in the Parcel
     * constructor, which does the actual reading.
     */
    public static final Parcelable.Creator<FormFieldState> CREATOR = new Parcelable.Creator<FormFieldState>()
    {
        @Override
        public FormFieldState createFromParcel(Parcel in)
        {
            Intrinsics.checkNotNullParameter(in, "in");
            return new FormFieldState(in, null);
        }

        @Override
        public FormFieldState[] newArray(int size)
        {
            return new FormFieldState[size];
        }
    };

    /**
     * Starts as the empty string so a new state never holds null, and setValue rejects null.
     */
    public String value = "";

    public FormFieldState(Parcel parcel, DefaultConstructorMarker marker)
    {
        this(parcel);
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        super.writeToParcel(out, flags);
        // Must come after super.writeToParcel, because the reading constructor expects the parent
        // state first and this string second.
        out.writeString(value);
    }

    public FormFieldState(Parcelable superState)
    {
        super(superState);
    }

    public FormFieldState(Parcel parcel)
    {
        super(parcel);
        // readString can return null; the check below then throws instead of storing null in
        // value.
        String stored = parcel.readString();
        Intrinsics.checkNotNull(stored);
        value = stored;
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        public Companion()
        {
        }
    }
}
