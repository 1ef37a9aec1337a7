/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.displayejs).
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An ellipse, or a rectangle with style RECTANGLE, centred at (x,y), filled in color and edged in secondaryColor.
 * When enabled, the user can drag it.
 */
public class InteractiveParticle extends InteractiveElement {
  /**
   * Moves the particle where the user drags it
   */
  public void moveTo(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Whether the user can take the particle at this pixel
   */
  public boolean contains(DrawingPanel2D panel, int px, int py) {
    double halfWidth = Math.abs(panel.xToPix(x + sizeX / 2) - panel.xToPix(x));
    double halfHeight = Math.abs(panel.yToPix(y + sizeY / 2) - panel.yToPix(y));
    return enabled && visible && Math.abs(px - panel.xToPix(x)) <= halfWidth + 2
        && Math.abs(py - panel.yToPix(y)) <= halfHeight + 2;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    double width = panel.xToPix(x + sizeX / 2) - left, height = panel.yToPix(y - sizeY / 2) - top;
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(left, top, width, height)
        : new Ellipse2D.Double(left, top, width, height);
    g.setColor(color);
    g.fill(shape);
    g.setColor(secondaryColor);
    g.draw(shape);
  }
}
