// Stand-in for Google Play services' Api (play-services-base, served only built on androidx): names
// an API a GoogleApiClient is built with. The stand-in client serves location only.
package com.google.android.gms.common.api;

public final class Api {
}
