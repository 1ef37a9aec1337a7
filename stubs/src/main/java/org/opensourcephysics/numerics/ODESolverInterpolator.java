/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.numerics).
 */
package org.opensourcephysics.numerics;

/**
 * A solver that advances the state of its ODE in place, one internal step at a time.
 */
public interface ODESolverInterpolator {
  public ODE getODE();

  /**
   * Takes the size of the state afresh from the ODE and sets the step size
   */
  public void initialize(double stepSize);

  public void setStepSize(double stepSize);

  public double getInternalStepSize();

  /**
   * Advances the state of the ODE by one step of the step size
   */
  public void step();
}
