// Stand-in for com.zhy:mpermission's @PermissionGrant (not served here): marks the method that the
// committed X$$PermissionProxy calls when the permissions of the request code are granted.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
