/*
 * Carries one prototype's text fields plus its list of file items, and lets Android pass it
 * between components by flattening it to a Parcel and rebuilding it through CREATOR.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FavouritePrototypeItem implements Parcelable {

    public FavouritePrototypeItem(){}
    public String id;
    public String name;
    public String description;
    public String uploadTime;
    public String icon;
    public ArrayList<FileItem> pdfFiles;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings and then the list; the Parcel constructor must read them back in exactly
     * this order, or every later field receives the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(uploadTime);
        dest.writeString(icon);
        dest.writeList(this.pdfFiles);
    }

    public static final Creator<FavouritePrototypeItem> CREATOR = new Creator<FavouritePrototypeItem>() {
        @Override
        public FavouritePrototypeItem createFromParcel(Parcel source) {
            return new FavouritePrototypeItem(source);
        }

        @Override
        public FavouritePrototypeItem[] newArray(int size) {
            return new FavouritePrototypeItem[size];
        }
    };

    /**
     * A null pdfFiles list is written as a negative-length marker and read back as null rather
     * than as an empty list.
     */
    public FavouritePrototypeItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.uploadTime = in.readString();
        this.icon = in.readString();
        this.pdfFiles = in.readArrayList(FileItem.class.getClassLoader());
    }
}
