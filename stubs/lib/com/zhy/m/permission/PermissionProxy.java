// Stand-in for com.zhy:mpermission's PermissionProxy (not served here): what the committed
// X$$PermissionProxy classes implement for their X.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
