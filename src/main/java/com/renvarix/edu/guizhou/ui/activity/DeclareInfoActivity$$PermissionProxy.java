/*
 * Routes permission results for request code 5 to DeclareInfoActivity: a grant calls
 * requestContactSuccess, a denial calls requestContactFailed, and any other code is ignored.
 * Rationale handling is empty and needShowRationale returns false for every code, so no
 * explanation step runs before the request.
 */
package com.renvarix.edu.guizhou.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class DeclareInfoActivity$$PermissionProxy implements PermissionProxy<DeclareInfoActivity> {

    @Override
    public void grant(DeclareInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 5:
                source.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(DeclareInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 5:
                source.requestContactFailed();
                break;
        }
    }

    @Override
    public void rationale(DeclareInfoActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 5:
                return (false);
            default:
                return (false);
        }
    }

}
