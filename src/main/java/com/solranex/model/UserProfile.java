/*
 * Holds a signed-in user's profile and stores it in the Android AccountManager, using the app's
 * package name as the account type. setCurrent creates the account from a profile, getCurrent
 * rebuilds a profile from the first such account, and removeCurrent deletes all of them. The
 * account name holds the email, and the other fields are user-data strings under the keys id,
 * firstname, lastname and image. The profile also travels through Parcels.
 */
package com.solranex.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

@SuppressWarnings("WeakerAccess")
public class UserProfile implements Parcelable {
    private long id;
    private String firstname;
    private String lastname;
    private String email;
    private String image;

    public UserProfile() {

    }

    protected UserProfile(Parcel in) {
        id = in.readLong();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        image = in.readString();
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public Uri getImageUri() {
        // Returns null unless image is a valid URL, so callers never parse a relative path or an
        // empty string.
        return URLUtil.isValidUrl(image) ? Uri.parse(image) : null;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDisplayName() {
        // A null name prints as the text "null"; firstname "Ana" with lastname null gives "Ana
        // null".
        return String.format("%s %s", firstname, lastname);
    }

    /**
     * Reads only the first account of this app's type and returns null when there is none. An
     * empty or missing id becomes 0, and non-numeric id text makes Long.parseLong throw
     * NumberFormatException.
     */
    public static UserProfile getCurrent(Context context) {
        AccountManager am = AccountManager.get(context);
        Account[] accounts = am.getAccountsByType(context.getPackageName());
        if (accounts.length > 0) {
            Account account = accounts[0];
            String userId = am.getUserData(account, "id");
            long id = TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId);
            String firstname = am.getUserData(account, "firstname");
            String lastname = am.getUserData(account, "lastname");
            String image = am.getUserData(account, "image");
            UserProfile user = new UserProfile();
            user.setId(id);
            user.setFirstname(firstname);
            user.setLastname(lastname);
            // The account name is the email, because setCurrent creates the account under that
            // name.
            user.setEmail(account.name);
            if (image != null) {
                user.setImage(image);
            }
            return user;
        }

        return null;
    }

    /**
     * Removes every account of this app's type. removeAccount is asynchronous with no callback
     * here, so the accounts may still be listed right after this returns.
     */
    public static void removeCurrent(Context context) {
        AccountManager am = AccountManager.get(context);
        Account[] accounts = am.getAccountsByType(context.getPackageName());
        for (Account account : accounts) {
            am.removeAccount(account, null, null);
        }
    }

    /**
     * addAccountExplicitly returns false if the account cannot be added, for example when one with
     * this email and type already exists. The user data is written only on success, so an existing
     * account is left unchanged. The Account constructor rejects an empty email.
     */
    public static boolean setCurrent(Context context, UserProfile user) {
        AccountManager am = AccountManager.get(context);
        Account account = new Account(user.getEmail(), context.getPackageName());
        boolean result = am.addAccountExplicitly(account, null, null);
        if (result) {
            // Stores the id as decimal text, which getCurrent parses back with Long.parseLong.
            am.setUserData(account, "id", Long.toString(user.getId()));
            am.setUserData(account, "firstname", user.getFirstname());
            am.setUserData(account, "lastname", user.getLastname());
            am.setUserData(account, "image", user.image);
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order id, firstname, lastname, email, image must match the Parcel constructor.
        parcel.writeLong(id);
        parcel.writeString(firstname);
        parcel.writeString(lastname);
        parcel.writeString(email);
        parcel.writeString(image);
    }

    @Override
    public String toString() {
        return firstname + " " + lastname + " <" + email + "> " + image;
    }
}
