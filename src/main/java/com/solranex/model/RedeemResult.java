/*
 * Describes one redemption returned by the server, read from JSON through Gson annotations and
 * passed between Android components as a Parcelable. Two JSON keys use snake_case, which the
 * annotated fields map. The redeem date is carried through the Parcel with Java serialization,
 * because Parcel has no Date writer. The Parcel constructor and writeToParcel share one field
 * order.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.module.Deal;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class RedeemResult implements Parcelable {
    private long id;
    /**
     * Maps the JSON key account_id onto this field; without the annotation Gson would look for
     * accountId.
     */
    @SerializedName("account_id")
    private long accountId;
    private String code;
    /**
     * Maps the JSON key redeem_date; the date text is parsed by whatever date format the Gson
     * instance is set up with.
     */
    @SerializedName("redeem_date")
    private Date redeemDate;
    private int used;
    private Deal deal;

    /**
     * Field order must match writeToParcel: id, accountId, code, redeemDate, used, deal.
     */
    protected RedeemResult(Parcel in) {
        id = in.readLong();
        accountId = in.readLong();
        code = in.readString();
        // writeSerializable stores the Date as a serialized object, so it is cast back here; a
        // null date reads back as null.
        redeemDate = (Date) in.readSerializable();
        used = in.readInt();
        deal = in.readParcelable(Deal.class.getClassLoader());
    }

    public static final Creator<RedeemResult> CREATOR = new Creator<RedeemResult>() {
        @Override
        public RedeemResult createFromParcel(Parcel in) {
            return new RedeemResult(in);
        }

        @Override
        public RedeemResult[] newArray(int size) {
            return new RedeemResult[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(Date redeemDate) {
        this.redeemDate = redeemDate;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(accountId);
        parcel.writeString(code);
        parcel.writeSerializable(redeemDate);
        parcel.writeInt(used);
        // The nested Deal is written with flags 0 rather than the incoming flags.
        parcel.writeParcelable(deal, 0);
    }
}
