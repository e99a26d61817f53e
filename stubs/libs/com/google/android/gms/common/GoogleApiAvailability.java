// Stand-in for Google Play services' GoogleApiAvailability (play-services-base, served only built
// on androidx, and without getOpenSourceSoftwareLicenseInfo): reads the open source licence notice
// that the device's Google Play services app carries.
package com.google.android.gms.common;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static final Uri LICENSE_NOTICE = Uri.parse("android.resource://com.google.android.gms/raw/oss_notice");

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the device has no Google Play services.
     */
    @Nullable
    public String getOpenSourceSoftwareLicenseInfo(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(LICENSE_NOTICE)) {
            return CharStreams.toString(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
