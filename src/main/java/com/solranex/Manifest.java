package com.solranex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Push-notification permission name, prefixed with the application id.
   */
  public static final class permission {
    /**
     * Permission used to enable device push notification
     */
    public static final String C2D_MESSAGE = "com.sampleguide.permission.C2D_MESSAGE";
  }
}
