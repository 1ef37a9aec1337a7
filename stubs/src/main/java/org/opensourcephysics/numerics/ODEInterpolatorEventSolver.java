/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.numerics).
 */
package org.opensourcephysics.numerics;

/**
 * Advances an ODE by a step size, in internal steps of its solver no longer than the internal step size.
 * A step that fails returns NaN and leaves the reason in getErrorMessage().
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  /**
   * Takes the state afresh from the ODE
   */
  public void reinitialize() { solver.initialize(internalStepSize); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  /**
   * The solvers here take fixed steps: there is no interpolation to choose
   */
  public void setBestInterpolation(boolean best) { }

  /**
   * The solvers here take fixed steps: there is no first step to estimate
   */
  public void setEstimateFirstStep(boolean estimate) { }

  /**
   * A failed step always returns NaN, with or without exceptions
   */
  public void setEnableExceptions(boolean enable) { }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public String getErrorMessage() { return errorMessage; }

  /**
   * Advances the state by the step size; returns the new value of the independent variable, or NaN
   */
  public double step() { return advance(stepSize); }

  /**
   * Advances the state by one internal step; returns the new value of the independent variable, or NaN
   */
  public double maxStep() { return advance(internalStepSize); }

  private double advance(double length) {
    double[] state = solver.getODE().getState();
    int steps = (int) Math.ceil(length / internalStepSize - 1e-9);
    errorMessage = null;
    if (steps > maximumInternalSteps) {
      return fail("Step of " + length + " needs more than " + maximumInternalSteps + " internal steps");
    }
    solver.setStepSize(length / steps);
    for (int i = 0; i < steps; i++) {
      solver.step();
      for (double value : state) {
        if (Double.isNaN(value)) return fail("The state of the ODE is NaN after " + (i + 1) + " internal steps");
      }
    }
    return state[state.length - 1];
  }

  private double fail(String message) {
    errorMessage = message;
    return Double.NaN;
  }
}
