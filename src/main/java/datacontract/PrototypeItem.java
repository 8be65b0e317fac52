/*
 * Five-string prototype summary without a file list, made Parcelable so it can be packed into a
 * Parcel on its own or inside the prototype list of a release entry.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

public class PrototypeItem implements Parcelable {

    public PrototypeItem(){}
    public String id;
    public String name;
    public String description;
    public String uploadTime;
    public String icon;

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, description, upload time and icon; the Parcel constructor reads them back
     * in that same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(uploadTime);
        dest.writeString(icon);
    }

    public static final Creator<PrototypeItem> CREATOR = new Creator<PrototypeItem>() {
        @Override
        public PrototypeItem createFromParcel(Parcel source) {
            return new PrototypeItem(source);
        }

        @Override
        public PrototypeItem[] newArray(int size) {
            return new PrototypeItem[size];
        }
    };

    public PrototypeItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.uploadTime = in.readString();
        this.icon = in.readString();
    }
}
