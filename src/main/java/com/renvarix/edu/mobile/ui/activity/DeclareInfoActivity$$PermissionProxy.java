/*
 * Dispatches runtime-permission results for request code 5 to DeclareInfoActivity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed, while any other code does
 * nothing.
 */
package com.renvarix.edu.mobile.ui.activity;

import com.zhy.m.permission.PermissionProxy;

// This class is generated to simplify calling runtime-permission methods
public class DeclareInfoActivity$$PermissionProxy implements PermissionProxy<DeclareInfoActivity> {

  @Override
  public void grant(DeclareInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 5:
        source.requestContactSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(DeclareInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 5:
        source.requestContactFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(DeclareInfoActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Returning false means no rationale step is ever needed, so rationale is left empty.
    return false;
  }

}
