/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.numerics.rk).
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The classic fourth-order Runge-Kutta method, with a fixed step.
 */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate1, rate2, rate3, rate4, estimate;

  public RK4(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }

  public void initialize(double stepSize) {
    int n = ode.getState().length;
    this.stepSize = stepSize;
    rate1 = new double[n];
    rate2 = new double[n];
    rate3 = new double[n];
    rate4 = new double[n];
    estimate = new double[n];
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public void step() {
    double[] state = ode.getState();
    ode.getRate(state, rate1);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + stepSize * rate1[i] / 2;
    ode.getRate(estimate, rate2);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + stepSize * rate2[i] / 2;
    ode.getRate(estimate, rate3);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + stepSize * rate3[i];
    ode.getRate(estimate, rate4);
    for (int i = 0; i < state.length; i++) {
      state[i] += stepSize * (rate1[i] + 2 * rate2[i] + 2 * rate3[i] + rate4[i]) / 6;
    }
  }
}
