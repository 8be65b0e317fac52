/*
 * Describes a notice about a file attached to a prototype, using seven strings that are written to
 * a Parcel and read back through CREATOR.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationItem implements Parcelable {

    public NotificationItem(){}
    public String description;
    public String prototypeId;
    public String prototypeName;

    public String fileId;
    public String fileName;
    public String fileUrl;
    public String fileUploadDate;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout: description, prototype id and name, then file
     * id, name, url and upload date.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(prototypeId);
        dest.writeString(prototypeName);
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeString(fileUploadDate);
    }

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel source) {
            return new NotificationItem(source);
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };

    /**
     * Must mirror writeToParcel step for step; a null field survives the round trip as null, since
     * readString returns null for a null written by writeString.
     */
    public NotificationItem(Parcel in) {
        this.description = in.readString();
        this.prototypeId = in.readString();
        this.prototypeName = in.readString();
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.fileUrl = in.readString();
        this.fileUploadDate = in.readString();
    }
}
