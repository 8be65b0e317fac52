/*
 * Bundles a store id and a status string with lists of prototypes and release entries, flattened
 * into a Parcel field by field and rebuilt by CREATOR in the same sequence.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FavouriteStoreItem implements Parcelable {
    public FavouriteStoreItem() {
    }
    public String storeId;
    public String success;
    public ArrayList<FavouritePrototypeItem> prototypes;
    public ArrayList<NotificationItem> releases;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList tags each element with its own type, so the reading side can recreate the matching
     * Parcelable class for every entry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(success);
        dest.writeList(prototypes);
        dest.writeList(releases);
    }

    public static final Creator<FavouriteStoreItem> CREATOR = new Creator<FavouriteStoreItem>() {
        @Override
        public FavouriteStoreItem createFromParcel(Parcel source) {
            return new FavouriteStoreItem(source);
        }

        @Override
        public FavouriteStoreItem[] newArray(int size) {
            return new FavouriteStoreItem[size];
        }
    };

    /**
     * Reads in write order: the two strings, then prototypes, then releases.
     */
    public FavouriteStoreItem(Parcel in) {
        this.storeId = in.readString();
        this.success = in.readString();
        this.prototypes = in.readArrayList(FavouritePrototypeItem.class.getClassLoader());
        this.releases = in.readArrayList(ReleaseItem.class.getClassLoader());
    }
}
