/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.displayejs).
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * An arrow, or a segment with style BOX.
 */
public class ControlArrow extends ControlDrawable {
  private final InteractiveArrow arrow = new InteractiveArrow();

  public Object getObject() { return arrow; }
}
