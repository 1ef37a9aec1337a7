/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.drawing2d).
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;

/**
 * A drawing panel with axes: its interior in interiorBackground, the range at the ends of the axes,
 * a message at the top left and one at the bottom right.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  private String tlMessage = "", brMessage = "";
  private Color interiorBackground = Color.WHITE;

  public PlottingPanel2D() { margin = new Insets(10, 50, 25, 15); }

  public void setTLmessage(String message) { tlMessage = message; }

  public void setBRmessage(String message) { brMessage = message; }

  public void setInteriorBackground(Color color) { interiorBackground = color; }

  protected void paintAxes(Graphics2D g) {
    double[] range = range();
    int left = margin.left, top = margin.top, right = getWidth() - margin.right, bottom = getHeight() - margin.bottom;
    Rectangle2D interior = new Rectangle2D.Double(left, top, right - left, bottom - top);
    g.setColor(interiorBackground);
    g.fill(interior);
    g.setColor(getForeground());
    g.draw(interior);
    DecimalFormat number = new DecimalFormat("0.##");
    g.drawString(number.format(range[0]), left, bottom + 15);
    String maximumX = number.format(range[1]);
    g.drawString(maximumX, right - g.getFontMetrics().stringWidth(maximumX), bottom + 15);
    g.drawString(number.format(range[2]), 2, bottom);
    g.drawString(number.format(range[3]), 2, top + 10);
    g.setColor(Color.BLACK);
    g.drawString(tlMessage, left + 4, top + 14);
    g.drawString(brMessage, right - 4 - g.getFontMetrics().stringWidth(brMessage), bottom - 4);
  }
}
