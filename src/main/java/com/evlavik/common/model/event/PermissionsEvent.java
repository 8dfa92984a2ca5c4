/*
 * Immutable EventBus message that DMPermissions posts once the camera permission is granted.
 */
package com.evlavik.common.model.event;

/**
 * 权限已授予，type 为请求码
 */
public class PermissionsEvent {
    private final int type;

    public PermissionsEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
