package com.renvarix.edu.mobile.widget.mysnackbar;

/**
 * 提示主题: the background colour a {@link TSnackbar} takes for each kind of message.
 */
public enum Prompt {
    SUCCESS(0xFF4CAF50),
    ERROR(0xFFE53935);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Packed ARGB value, fully opaque, passed straight to setBackgroundColor.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
