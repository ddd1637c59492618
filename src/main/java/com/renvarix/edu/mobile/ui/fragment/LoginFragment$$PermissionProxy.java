/*
 * Routes permission results for LoginFragment by request code: a grant of code 4 calls
 * requestContactSuccess, a denial of code 4 calls requestContactFailed, and any other code is
 * ignored. Since no rationale is ever asked for, rationale does nothing.
 */
package com.renvarix.edu.mobile.ui.fragment;

import com.zhy.m.permission.PermissionProxy;

public class LoginFragment$$PermissionProxy implements PermissionProxy<LoginFragment>{
    @Override
    public void grant(LoginFragment source, int requestCode) {
        switch (requestCode) {
            case 4:
                source.requestContactSuccess();
                break;
            default:
                break;

        }
    }
    @Override
    public void denied(LoginFragment source, int requestCode) {
        switch (requestCode) {
            case 4:
                source.requestContactFailed();
                break;
            default:
                break;

        }
    }
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
    @Override
    public void rationale(LoginFragment source,int requestCode) {
    }
}
