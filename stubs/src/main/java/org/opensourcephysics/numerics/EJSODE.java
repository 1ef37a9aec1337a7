/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.numerics).
 */
package org.opensourcephysics.numerics;

/**
 * An ODE of an EJS model, solved by its own event solver.
 */
public interface EJSODE extends ODE {
  public void initializeSolver();

  public void resetSolver();

  public double step();

  public ODEInterpolatorEventSolver getEventSolver();

  public void setSolverClass(Class<?> solverClass);
}
