package com.mirovel.playall.playall.custom_widgets.space_view;

/**
 * One particle of SpaceAnimationView. It moves from its origin along its direction, grows from
 * size towards maxSize as it gets away from the origin, and is finished once it leaves the bounds.
 * scale is its current size as a fraction of maxSize.
 */
public class Star {
    public float x, y, scale;
    private float originX, originY, offsetX, offsetY, size, speed, maxSize;
    private Vector2 direction;
    private int width, height;

    public void setOriginX(float originX) { this.originX = originX; }

    public void setOriginY(float originY) { this.originY = originY; }

    public void setX(float x) { this.x = x; }

    public void setY(float y) { this.y = y; }

    public void setOffsetX(float offsetX) { this.offsetX = offsetX; }

    public void setOffsetY(float offsetY) { this.offsetY = offsetY; }

    public void setSize(float size) { this.size = size; }

    public void setSpeed(float speed) { this.speed = speed; }

    public void setMaxSize(float maxSize) { this.maxSize = maxSize; }

    public void setDirection(Vector2 direction) { this.direction = direction; }

    public void setBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Moves the star for deltaMs milliseconds at its own speed times both factors.
     */
    public void update(long deltaMs, float speedFactor, float currentSpeed) {
        float step = deltaMs / 1000f * speed * speedFactor * currentSpeed;
        offsetX += direction.x * step;
        offsetY += direction.y * step;
        x = originX + offsetX;
        y = originY + offsetY;
        float travelled = (float) Math.hypot(offsetX, offsetY) / (float) Math.hypot(width / 2f, height / 2f);
        scale = Math.min(maxSize, size + (maxSize - size) * travelled) / maxSize;
    }

    public boolean isFinished() {
        return x < 0 || y < 0 || x > width || y > height;
    }
}
