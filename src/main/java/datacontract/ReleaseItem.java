/*
 * Represents a release with id, name and date strings plus lists of prototype items and
 * notification items, converted to and from a Parcel through CREATOR.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReleaseItem implements Parcelable {

    public ReleaseItem(){

    }
    public String id;
    public String name;
    public String date;
    public ArrayList<PrototypeItem> prototypes;
    public ArrayList<NotificationItem> notifications;

    /**
     * Reads three strings and then the two lists, matching the order writeToParcel uses even
     * though it is declared above it.
     */
    public ReleaseItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.date = in.readString();
        this.prototypes = in.readArrayList(PrototypeItem.class.getClassLoader());
        this.notifications = in.readArrayList(NotificationItem.class.getClassLoader());
    }

    /**
     * Lists are written with per-element type tags; a null list round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(date);
        parcel.writeList(prototypes);
        parcel.writeList(notifications);
    }

    public static final Creator<ReleaseItem> CREATOR = new Creator<ReleaseItem>() {
        @Override
        public ReleaseItem createFromParcel(Parcel source) {
            return new ReleaseItem(source);
        }

        @Override
        public ReleaseItem[] newArray(int size) {
            return new ReleaseItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
