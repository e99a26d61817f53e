/*
 * Holds one deal redemption for an account: id, code, a use count, an availability flag and the
 * nested Deal, and carries them through an Android Parcel. The only constructor reads from a
 * Parcel, so instances come from CREATOR or from code that fills a Parcel first. Getters and
 * setters expose each field. The Parcel constructor and writeToParcel must keep one shared field
 * order.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.module.Deal;

import java.util.Date;

public class MyDeal implements Parcelable {
    private boolean available;
    private long id;
    private int accountId;
    private String code;
    private Date redeemDate;
    private int used;
    private Deal deal;

    /**
     * Reads fields in exactly the order writeToParcel writes them: available, id, accountId, code,
     * used, deal. Reordering one side without the other shifts every later value.
     */
    protected MyDeal(Parcel in) {
        // Any non-zero byte means true; writeToParcel writes 1 or 0.
        available = in.readByte() != 0;
        id = in.readLong();
        accountId = in.readInt();
        code = in.readString();
        used = in.readInt();
        // Deal's class loader lets the nested Parcelable be resolved; a null deal written earlier
        // reads back as null.
        deal = in.readParcelable(Deal.class.getClassLoader());
    }

    public static final Creator<MyDeal> CREATOR = new Creator<MyDeal>() {
        @Override
        public MyDeal createFromParcel(Parcel in) {
            return new MyDeal(in);
        }

        @Override
        public MyDeal[] newArray(int size) {
            return new MyDeal[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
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

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no boolean writer here, so true becomes byte 1 and false becomes byte 0.
        parcel.writeByte((byte) (available ? 1 : 0));
        parcel.writeLong(id);
        parcel.writeInt(accountId);
        parcel.writeString(code);
        parcel.writeInt(used);
        // The caller's flags are forwarded to the nested Deal.
        parcel.writeParcelable(deal, i);
    }
}
