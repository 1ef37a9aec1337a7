/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.drawing2d).
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A panel that draws its elements in world coordinates from minimum to maximum, or autoscaled to its traces.
 * When square, both axes have one scale. The user can drag its enabled particles.
 */
public class DrawingPanel2D extends JPanel {
  protected Insets margin = new Insets(0, 0, 0, 0);
  private final List<InteractiveElement> elements = new CopyOnWriteArrayList<InteractiveElement>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean autoscaleX = false, autoscaleY = false, square = false;
  private double[] autoscaled = { 0, 1, 0, 1 };
  private InteractiveParticle dragged = null;

  public DrawingPanel2D() {
    MouseInputAdapter mouse = new MouseInputAdapter() {
      public void mousePressed(MouseEvent evt) {
        dragged = null;
        for (InteractiveElement element : elements) {
          if (element instanceof InteractiveParticle && ((InteractiveParticle) element).contains(DrawingPanel2D.this, evt.getX(), evt.getY())) {
            dragged = (InteractiveParticle) element;
          }
        }
      }

      public void mouseDragged(MouseEvent evt) {
        if (dragged != null) dragged.moveTo(pixToX(evt.getX()), pixToY(evt.getY()));
      }

      public void mouseReleased(MouseEvent evt) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(InteractiveElement element) { elements.add(element); }

  public void setMinimumX(double minimumX) { this.minimumX = minimumX; }

  public void setMaximumX(double maximumX) { this.maximumX = maximumX; }

  public void setMinimumY(double minimumY) { this.minimumY = minimumY; }

  public void setMaximumY(double maximumY) { this.maximumY = maximumY; }

  public void setAutoscaleX(boolean autoscaleX) { this.autoscaleX = autoscaleX; }

  public void setAutoscaleY(boolean autoscaleY) { this.autoscaleY = autoscaleY; }

  public void setSquare(boolean square) { this.square = square; }

  /**
   * The range shown: minimum and maximum X, minimum and maximum Y
   */
  protected double[] range() {
    return new double[] { autoscaleX ? autoscaled[0] : minimumX, autoscaleX ? autoscaled[1] : maximumX,
        autoscaleY ? autoscaled[2] : minimumY, autoscaleY ? autoscaled[3] : maximumY };
  }

  /**
   * The pixel of the world's origin and the scales of the axes
   */
  private double[] transform() {
    double[] range = range();
    double width = getWidth() - margin.left - margin.right, height = getHeight() - margin.top - margin.bottom;
    double scaleX = width / (range[1] - range[0]), scaleY = height / (range[3] - range[2]);
    double left = margin.left, top = margin.top;
    if (square) {
      double scale = Math.min(scaleX, scaleY);
      left += (width - scale * (range[1] - range[0])) / 2;
      top += (height - scale * (range[3] - range[2])) / 2;
      scaleX = scaleY = scale;
    }
    return new double[] { left - range[0] * scaleX, top + range[3] * scaleY, scaleX, scaleY };
  }

  public double xToPix(double x) {
    double[] t = transform();
    return t[0] + x * t[2];
  }

  public double yToPix(double y) {
    double[] t = transform();
    return t[1] - y * t[3];
  }

  public double pixToX(double px) {
    double[] t = transform();
    return (px - t[0]) / t[2];
  }

  public double pixToY(double py) {
    double[] t = transform();
    return (t[1] - py) / t[3];
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    double[] data = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (InteractiveElement element : elements) {
      if (!(element instanceof InteractiveTrace)) continue;
      for (Point2D.Double point : ((InteractiveTrace) element).getPoints()) {
        data[0] = Math.min(data[0], point.x);
        data[1] = Math.max(data[1], point.x);
        data[2] = Math.min(data[2], point.y);
        data[3] = Math.max(data[3], point.y);
      }
    }
    if (data[0] > data[1]) data = new double[] { minimumX, maximumX, minimumY, maximumY };
    if (data[1] <= data[0]) data[1] = data[0] + 1;
    if (data[3] <= data[2]) data[3] = data[2] + 1;
    autoscaled = data;
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintAxes(g2);
    for (InteractiveElement element : elements) element.draw(this, g2);
  }

  /**
   * Draws what lies under the elements: nothing here
   */
  protected void paintAxes(Graphics2D g) { }
}
