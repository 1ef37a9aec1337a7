/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.displayejs).
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An element drawn in a drawing panel of the view.
 */
public abstract class ControlDrawable extends ControlElement {
  protected void set(String property, Object value) {
    InteractiveElement element = (InteractiveElement) getObject();
    switch (property) {
      case "parent": ((DrawingPanel2D) getElement(value.toString()).getObject()).addElement(element); break;
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "sizex": element.setSizeX(toDouble(value)); break;
      case "sizey": element.setSizeY(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "enabled": element.setEnabled(toBoolean(value)); break;
      case "style": element.setStyle(value.toString()); break;
      case "color": element.setColor(toColor(value)); break;
      case "secondaryColor": element.setSecondaryColor(toColor(value)); break;
      case "stroke": element.setStroke(toDouble(value)); break;
    }
  }
}
