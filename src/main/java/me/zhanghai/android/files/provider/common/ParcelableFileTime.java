/*
 * Lets a java8 FileTime travel through a Parcel by writing its instant and rebuilding it in the
 * CREATOR. The reads must match the writes in order: a long, then an int.
 */
package me.zhanghai.android.files.provider.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;

import java8.nio.file.attribute.FileTime;

// Writes the time as seconds and nanoseconds since the epoch.
public final class ParcelableFileTime implements Parcelable {
    public static final Creator<ParcelableFileTime> CREATOR = new Creator<ParcelableFileTime>() {
        @Override
        public ParcelableFileTime createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the seconds long is read before the nanos
            // int, just as writeToParcel wrote them.
            Instant instant = Instant.ofEpochSecond(source.readLong(), source.readInt());
            return new ParcelableFileTime(new FileTime(java.nio.file.attribute.FileTime.from(instant)));
        }

        @Override
        public ParcelableFileTime[] newArray(int size) {
            return new ParcelableFileTime[size];
        }
    };

    public final FileTime value;

    public ParcelableFileTime(FileTime value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptor is written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Instant instant = value.time.toInstant();
        dest.writeLong(instant.getEpochSecond());
        dest.writeInt(instant.getNano());
    }
}
