/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.displayejs).
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow from (x,y) by (sizeX,sizeY) in color, its head in secondaryColor; with a style (BOX), a plain segment.
 */
public class InteractiveArrow extends InteractiveElement {
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    if (style != null) return;
    double angle = Math.atan2(y1 - y0, x1 - x0), head = 8;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1 - head * Math.cos(angle - 0.4), y1 - head * Math.sin(angle - 0.4));
    tip.lineTo(x1 - head * Math.cos(angle + 0.4), y1 - head * Math.sin(angle + 0.4));
    tip.closePath();
    g.setColor(secondaryColor);
    g.fill(tip);
  }
}
