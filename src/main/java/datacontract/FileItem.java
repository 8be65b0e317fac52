/*
 * Carries one file record between Android components as a Parcelable. The Parcel constructor and
 * CREATOR rebuild it by reading the strings back in the order writeToParcel wrote them.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One PDF file of a prototype. The five string fields are parceled in declaration order.
 */
public class FileItem implements Parcelable {

    public FileItem(){}
    public String id;
    public String name;
    public String url;
    public String releaseDate;
    public String uploadDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(releaseDate);
        dest.writeString(uploadDate);
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel source) {
            return new FileItem(source);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order. All five fields are plain strings, so swapping two
     * reads would silently put, say, the name into url.
     */
    public FileItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.releaseDate = in.readString();
        this.uploadDate = in.readString();
    }
}
