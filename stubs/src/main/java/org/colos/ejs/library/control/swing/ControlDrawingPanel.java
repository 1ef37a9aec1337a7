/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A panel that draws its elements in world coordinates; a mouse press runs its pressaction.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  private final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
    panel.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) { actions("pressaction"); }
    });
  }

  public Object getObject() { return panel; }

  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
