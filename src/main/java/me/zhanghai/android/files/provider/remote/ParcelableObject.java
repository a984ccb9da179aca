/*
 * Wraps one value so it can travel in a Parcel. writeToParcel passes it to Parcel.writeValue, and
 * the CREATOR reads it back with readValue.
 */
package me.zhanghai.android.files.provider.remote;

import android.os.Parcel;
import android.os.Parcelable;

// Carries any value that Parcel.writeValue accepts.
public final class ParcelableObject implements Parcelable {
    public static final Creator<ParcelableObject> CREATOR = new Creator<ParcelableObject>() {
        @Override
        public ParcelableObject createFromParcel(Parcel source) {
            // Reading with the app's class loader lets values whose classes belong to the app
            // itself be found by name.
            return new ParcelableObject(source.readValue(parcel.ClassLoaders.appClassLoader));
        }

        @Override
        public ParcelableObject[] newArray(int size) {
            return new ParcelableObject[size];
        }
    };

    public final Object value;

    public ParcelableObject(Object value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
