/*
 * A quote content block typed to Quote; CREATOR restores it from a Parcel by passing the Parcel
 * and Quote.class up to the AbstractType constructor, and the public constructor builds one in
 * code.
 */
package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteType extends AbstractType<Quote> {

    public static final Parcelable.Creator<QuoteType> CREATOR = new Parcelable.Creator<QuoteType>() {
        @Override
        public QuoteType createFromParcel(Parcel source) {
            return new QuoteType(source);
        }

        @Override
        public QuoteType[] newArray(int size) {
            return new QuoteType[size];
        }
    };

    public QuoteType() {}

    private QuoteType(Parcel source) {
        super(source, Quote.class);
    }

}
