/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A drawing panel with axes, autoscaled to its traces.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void set(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) getObject();
    switch (property) {
      case "TLmessage": plot.setTLmessage(value.toString()); break;
      case "BRmessage": plot.setBRmessage(value.toString()); break;
      case "interiorBackground": plot.setInteriorBackground(toColor(value)); break;
      default: super.set(property, value);
    }
  }
}
