package com.mirovel.playall.playall.custom_widgets.space_view;

/**
 * A star's direction: pixels per second along each axis at unit speed.
 */
public class Vector2 {
    public final float x, y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
