/*
 * Holds the live test preview a screen works with, together with the user id of its participant,
 * and carries both through Android Parcels, for example across a saved instance state.
 * writeToParcel writes the preview and then the user id, and the Parcel constructor reads them
 * back in that same order through readTestPreview. CREATOR is the entry point Android uses for
 * that rebuild. Equality and hashing cover both fields, and a null user id equals only another
 * null.
 */
package com.zalsavan.wielkietesty.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TestData implements Parcelable {
    public LiveTestPreview testPreview;
    public String userId;

    /**
     * A null preview throws NullPointerException right here; the user id may be null, as when no
     * stored id exists for the test.
     */
    public TestData(LiveTestPreview preview, String userId) {
        Intrinsics.checkNotNullParameter(preview, "testPreview");
        this.testPreview = preview;
        this.userId = userId;
    }

    public final LiveTestPreview getTestPreview() {
        return this.testPreview;
    }

    final public String getUserId() {
        return this.userId;
    }

    final public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeParcelable(this.testPreview, 0);
        parcel.writeString(this.userId);
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TestData)) {
            return false;
        }
        TestData testData = (TestData) object;
        if (!Intrinsics.areEqual(this.testPreview, testData.testPreview)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, testData.userId);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }

    @Override
    public int hashCode() {
        // Preview hash times 31 plus the user id hash, with 0 for a null id; a preview hash of 2
        // and a null id gives 62.
        int hashCode = this.testPreview.hashCode() * 31;
        String userId = this.userId;
        return hashCode + (userId == null ? 0 : userId.hashCode());
    }

    @Override
    final public String toString() {
        return "TestData(testPreview=" + this.testPreview + ", userId=" + this.userId + ")";
    }

    public TestData(Parcel parcel) {
        this(readTestPreview(parcel), parcel.readString());
    }

    // The preview is read before the user id, in the order writeToParcel writes them.
    private static LiveTestPreview readTestPreview(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        LiveTestPreview preview = parcel.readParcelable(LiveTestPreview.class.getClassLoader());
        // Throws if the parcel held a null preview, so rebuilt objects keep the same non-null rule
        // as the constructor.
        Intrinsics.checkNotNull(preview);
        return preview;
    }

    /**
     * createFromParcel goes through the Parcel constructor, so any field added to writeToParcel
     * must also be read there at the same position.
     */
    public static final Parcelable.Creator<TestData> CREATOR = new Parcelable.Creator<TestData>() {
        @Override
        public TestData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new TestData(parcel);
        }

        @Override
        public TestData[] newArray(int size) {
            return new TestData[size];
        }
    };
}
