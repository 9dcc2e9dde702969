// Part of the small com.xiaosu.lib.permission replacement for this app: the answer to a request.
package com.xiaosu.lib.permission;

public interface PermissionListener {
    void onGrant();

    /** {@code isFinally}: the system will not ask again ("don't ask again" was chosen). */
    void onDenied(String permission, boolean isFinally);
}
