/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.displayejs).
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The points (x,y) taken while active, the last maximumPoints of them, joined when connected.
 * With noRepeat a point equal to the last one is skipped.
 */
public class InteractiveTrace extends InteractiveElement {
  private final List<Point2D.Double> points = new CopyOnWriteArrayList<Point2D.Double>();
  private int maximumPoints = 0;
  private boolean active = true, noRepeat = false, connected = true;

  public void setMaximumPoints(int maximumPoints) { this.maximumPoints = maximumPoints; }

  public void setActive(boolean active) { this.active = active; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setConnected(boolean connected) { this.connected = connected; }

  /**
   * Adds the point (x,y), if active
   */
  public void addPoint() {
    if (!active) return;
    if (noRepeat && !points.isEmpty() && points.get(points.size() - 1).equals(new Point2D.Double(x, y))) return;
    points.add(new Point2D.Double(x, y));
    while (maximumPoints > 0 && points.size() > maximumPoints) points.remove(0);
  }

  public void clear() { points.clear(); }

  public List<Point2D.Double> getPoints() { return points; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    Path2D.Double path = new Path2D.Double();
    for (Point2D.Double point : points) {
      double px = panel.xToPix(point.x), py = panel.yToPix(point.y);
      if (!connected) g.fill(new Rectangle2D.Double(px - stroke, py - stroke, 2 * stroke, 2 * stroke));
      else if (path.getCurrentPoint() == null) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.draw(path);
  }
}
