/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.displayejs).
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawable at (x,y) of size (sizeX,sizeY), in world coordinates.
 */
public abstract class InteractiveElement {
  protected double x = 0, y = 0, sizeX = 1, sizeY = 1, stroke = 1;
  protected boolean visible = true, enabled = false;
  protected String style = null;
  protected Color color = Color.BLUE, secondaryColor = Color.BLACK;

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public void setStyle(String style) { this.style = style; }

  public void setColor(Color color) { this.color = color; }

  public void setSecondaryColor(Color secondaryColor) { this.secondaryColor = secondaryColor; }

  public void setStroke(double stroke) { this.stroke = stroke; }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
