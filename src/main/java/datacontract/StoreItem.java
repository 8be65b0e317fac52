/*
 * Carries one store record between screens as a Parcelable, for example as an Intent extra.
 * CREATOR rebuilds it through the Parcel constructor, which reads the fields back in the order
 * they were written.
 */
package datacontract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store of the user. The five string fields are parceled in declaration order.
 */
public class StoreItem implements Parcelable {

    public StoreItem(){}
    public String id;
    public String number;
    public String name;
    public String floormap;
    public String essentialPlano;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(floormap);
        dest.writeString(essentialPlano);
    }

    public static final Creator<StoreItem> CREATOR = new Creator<StoreItem>() {
        @Override
        public StoreItem createFromParcel(Parcel source) {
            return new StoreItem(source);
        }

        @Override
        public StoreItem[] newArray(int size) {
            return new StoreItem[size];
        }
    };

    /**
     * Keep these reads in writeToParcel's order. A null field survives the round trip, because
     * writeString and readString both carry null.
     */
    public StoreItem(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.name = in.readString();
        this.floormap = in.readString();
        this.essentialPlano = in.readString();
    }
}
