package app.dispatch2;

/**
 * Scroll ramp of the auto-scroll helper: its timing, ramp value and velocity.
 */
public final class a_2 {

    // Start of the ramp.
    public long e_2;
    // Stop time; -1 while running.
    public long g = -1L;
    // Time of the last frame; 0 until started.
    public long f;
    public float h;
    // Ramp time in ms.
    public int i;
    // Velocity in px/ms.
    public float d;

    /**
     * 0 before the start, rising linearly to h over i ms, then h.
     */
    public float a(long now) {
        if (now < this.e_2) {
            return 0f;
        }
        long elapsed = now - this.e_2;
        return elapsed >= this.i ? this.h : this.h * elapsed / this.i;
    }
}
