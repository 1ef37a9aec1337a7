/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.numerics).
 */
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations. The last entry of the state is the independent variable.
 */
public interface ODE {
  public double[] getState();

  public void getRate(double[] state, double[] rate);
}
