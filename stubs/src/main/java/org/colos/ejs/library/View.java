/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library).
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * The view of an EJS simulation: its elements, bound to the model's variables.
 */
public interface View {
  public ControlElement getElement(String name);

  /**
   * The element's component; for a window, its content pane
   */
  public Component getComponent(String name);

  public void update();

  public void reset();

  public void resetTraces();
}
