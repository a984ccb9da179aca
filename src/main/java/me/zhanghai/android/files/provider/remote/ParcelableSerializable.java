/*
 * Carries one Serializable value through a Parcel using Java serialization: writeSerializable on
 * the way out and readSerializable in the CREATOR.
 */
package me.zhanghai.android.files.provider.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableSerializable implements Parcelable {
    public static final Creator<ParcelableSerializable> CREATOR = new Creator<ParcelableSerializable>() {
        @Override
        public ParcelableSerializable createFromParcel(Parcel source) {
            // The value comes back as a newly deserialized object, not the instance that was
            // written.
            return new ParcelableSerializable(source.readSerializable());
        }

        @Override
        public ParcelableSerializable[] newArray(int size) {
            return new ParcelableSerializable[size];
        }
    };

    public final Serializable value;

    public ParcelableSerializable(Serializable value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(value);
    }
}
