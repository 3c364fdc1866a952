/*
 * Animates a value with a damped spring. Each getInterpolation call advances the simulation by the
 * change in input and returns the new position. start must be called first to set the position,
 * target, velocity, mass, stiffness, damping ratio, rest threshold and bounce flags.
 */
package unnamed;

public class SpringInterpolator implements Interpolator {
  public double dampingRatio = 0.5;
  public float position;
  public float velocity;
  public float lastInput;
  public float mass;
  public double stiffness;
  public double damping;
  public double targetPosition;
  public boolean finished = false;
  public float threshold;
  public int flags = 0;
  @Override
  public float getStartValue() {
    return 0f;
  }

  @Override
  public float getInterpolation(float input) {
    step(input - lastInput);
    lastInput = input;

    return position;
  }

  @Override
  public boolean isAtRest() {
    double dist = position - targetPosition;
    double a = dist * dist;
    double b = (double) velocity * velocity * mass;
    double c2 = a * stiffness + b;
    // Compares sqrt((distance² · stiffness + velocity² · mass) / stiffness) with threshold:
    // distance 0.1, zero velocity and stiffness 100 give 0.1.
    double speed = Math.sqrt(c2 / stiffness);

    return speed <= threshold;
  }

  /**
   * Midpoint integration that updates the position and velocity.
   *
   * @param dt Step amount forward in time
   */
  public final void step(double dt) {
    double k = stiffness;
    double b = dampingRatio;

    // The substep count grows with stiffness over mass and with dt: stiffness 100, mass 1 and dt
    // 0.1 give 9 / 4 + 1 = 3.25, so 3 substeps of about 0.033 each.
    int STEPS = (int) ((9.0 / (Math.sqrt(k / mass) * dt * 4.0)) + 1f);
    dt /= STEPS;
    for (int i = 0; i < STEPS; i++) {
      float x0 = position;
      double v0 = velocity;
      double a0 = (-k * (x0 - targetPosition) - b * v0) / mass;
      double v_half = v0 + a0 * dt / 2.f;

      double a_half = (-k * (x0 + v_half * dt / 2.f - targetPosition) - b * v_half) / mass;
      double v1 = v0 + a_half * dt;
      velocity = (float) v1;

      double x1 = x0 + (v0 + a_half * dt / 2.f) * dt;

      position = (float) x1;
      // Bit 1 bounces at the start (0), bit 2 bounces at the end (1).
      if (flags > 0) {
        if ((position < 0) && ((flags & 1) == 1)) {
          // Mirrors about 0 with the velocity reversed, so -0.2 becomes 0.2.
          position = -position;
          velocity = -velocity;
        }
        if ((position > 1) && ((flags & 2) == 2)) {
          // Mirrors about 1, so 1.1 becomes 0.9.
          position = 2 - position;
          velocity = -velocity;
        }
      }
    }
  }

  public void start(
      float position, float target, float velocity, float mass, float stiffness,
      float damping, float threshold, int boundaryMode
  ) {
    this.targetPosition = target;
    this.dampingRatio = damping;
    this.finished = false;
    this.position = position;
    this.velocity = velocity;
    this.stiffness = stiffness;
    this.mass = mass;
    this.threshold = threshold;
    flags = boundaryMode;
    // Resetting lastInput makes the first getInterpolation step by its full input.
    lastInput = 0.0f;
  }
}
