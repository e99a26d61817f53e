/*
 * Carries review settings, presumably read from JSON through Gson: a required-fields flag, a
 * forceLogin list and a modules list. It passes them through an Android Parcel in one fixed order.
 * Getters and setters expose each field unchanged.
 */
package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfReview implements Parcelable {

    public ConfReview() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.requiredFields ? (byte) 1 : (byte) 0);
        // The two string lists are written in the order forceLogin, then modules. The constructor
        // must read them in that same order, or the two lists swap.
        dest.writeStringList(this.forceLogin);
        dest.writeStringList(this.modules);
    }

    @SuppressWarnings("WeakerAccess")
    protected ConfReview(Parcel in) {
        this.requiredFields = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written, so callers must allow
        // null.
        this.forceLogin = in.createStringArrayList();
        this.modules = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ConfReview> CREATOR = new Parcelable.Creator<ConfReview>() {
        public ConfReview createFromParcel(Parcel source) {
            return new ConfReview(source);
        }

        public ConfReview[] newArray(int size) {
            return new ConfReview[size];
        }
    };

    private boolean requiredFields;
    /**
     * The explicit JSON key equals the field name, so renaming the field keeps the mapping.
     */
    @SerializedName("forceLogin")
    private List<String> forceLogin;
    private List<String> modules;

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(boolean requiredFields) {
        this.requiredFields = requiredFields;
    }

    public List<String> getForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(List<String> forceLogin) {
        this.forceLogin = forceLogin;
    }

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }
}
