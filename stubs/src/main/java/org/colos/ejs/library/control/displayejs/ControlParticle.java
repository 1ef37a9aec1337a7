/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.displayejs).
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A particle; when the user drags it, its x and y variables follow the mouse.
 */
public class ControlParticle extends ControlDrawable {
  private final InteractiveParticle particle = new InteractiveParticle() {
    public void moveTo(double x, double y) {
      super.moveTo(x, y);
      store("x", x);
      store("y", y);
      actions("dragaction");
    }
  };

  public Object getObject() { return particle; }
}
