/*
 * Holds a list of MyDeal objects and moves it through an Android Parcel as a typed list, with each
 * element built by MyDeal.CREATOR.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyDeals implements Parcelable {
    private ArrayList<MyDeal> data;

    protected MyDeals(Parcel in) {
        // Reads a length, then that many MyDeal entries; a list written as null comes back null,
        // not empty.
        data = in.createTypedArrayList(MyDeal.CREATOR);
    }

    public static final Creator<MyDeals> CREATOR = new Creator<MyDeals>() {
        @Override
        public MyDeals createFromParcel(Parcel in) {
            return new MyDeals(in);
        }

        @Override
        public MyDeals[] newArray(int size) {
            return new MyDeals[size];
        }
    };

    public ArrayList<MyDeal> getData() {
        return data;
    }

    public void setData(ArrayList<MyDeal> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the size first, then each element, which matches the createTypedArrayList call in
        // the constructor.
        parcel.writeTypedList(data);
    }
}
