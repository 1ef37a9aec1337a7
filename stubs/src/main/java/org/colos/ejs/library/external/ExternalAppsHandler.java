/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.external).
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * The external applications of a model: none is connected in this program.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /**
   * Resets the initial conditions of the connected applications: there are none
   */
  public void resetIC() { }
}
