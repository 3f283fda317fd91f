package app.dispatch2;

/**
 * Scroll ramp of the auto-scroll helper: its timing, ramp value and velocity.
 */
public final class ScrollRamp {

    public long startTime;
    // -1 while running.
    public long stopTime = -1L;
    // 0 until started.
    public long lastFrameTime;
    public float rampValue;
    // In ms.
    public int rampTime;
    // In px/ms.
    public float velocity;

    /**
     * 0 before the start, rising linearly to rampValue over rampTime, then rampValue.
     */
    public float rampAt(long now) {
        // Before startTime, for example a start set ahead of now, the ramp gives 0.
        if (now < this.startTime) {
            return 0f;
        }
        long elapsed = now - this.startTime;
        // With rampTime 0 the first branch always wins, so there is no division by zero. Example:
        // rampValue 0.5 and rampTime 100 with 40 ms elapsed give 0.2.
        return elapsed >= this.rampTime ? this.rampValue : this.rampValue * elapsed / this.rampTime;
    }
}
