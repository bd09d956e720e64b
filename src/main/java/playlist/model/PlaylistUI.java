/*
 * Parcelable playlist record holding an id, title, owner, thumbnail and timestamp, so it can
 * travel in a Bundle or Intent. writeToParcel and CREATOR must keep the same field order, id,
 * title, owner, thumbnail, timestamp, or the values come back shifted into the wrong fields.
 */
package playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaylistUI implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public int playlistId;
    public String thumbnail;
    public String title;
    public long timestamp;
    public String owner;
    public static final Creator<PlaylistUI> CREATOR = new Creator<PlaylistUI>() {
        @Override
        public PlaylistUI createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Read order matches writeToParcel; a null string read back fails the constructor's
            // non-null checks.
            return new PlaylistUI(in.readInt(), in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public PlaylistUI[] newArray(int size) {
            return new PlaylistUI[size];
        }
    };

    /**
     * title, owner and thumbnail must be non-null, otherwise the Kotlin runtime check throws.
     */
    public PlaylistUI(int playlistId, String title, String owner, String thumbnail, long timestamp) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.playlistId = playlistId;
        this.title = title;
        this.owner = owner;
        this.thumbnail = thumbnail;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(playlistId);
        out.writeString(title);
        out.writeString(owner);
        out.writeString(thumbnail);
        out.writeLong(timestamp);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
