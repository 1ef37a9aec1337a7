/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.displayejs).
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace that adds its point (x,y) at each update of the view.
 */
public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();

  public Object getObject() { return trace; }

  protected void set(String property, Object value) {
    switch (property) {
      case "maxpoints": trace.setMaximumPoints(toInt(value)); break;
      case "active": trace.setActive(toBoolean(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }

  protected void refresh() {
    super.refresh();
    trace.addPoint();
  }

  public void reset() { trace.clear(); }
}
