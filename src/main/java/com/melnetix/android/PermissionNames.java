package com.melnetix.android;

public final class PermissionNames {
  public static final class C2dMessagePermission {
    /**
     * The permission name is the application id, com.melnetix.android, plus the permission
     * suffix.
     */
    public static final String c2dMessagePermission = "com.melnetix.android.permission.C2D_MESSAGE";
  }
}
