/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/**
 * An element that is a Swing component inside a window or panel of the view.
 */
public abstract class ControlSwingElement extends ControlElement {
  private Container parent = null;
  private String position = null;

  /**
   * The properties all components take: parent, position, visible, enabled, background, foreground and size
   */
  protected void set(String property, Object value) {
    JComponent component = (JComponent) getObject();
    switch (property) {
      case "parent":
        Object object = getElement(value.toString()).getObject();
        parent = object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
        parent.add(component, position);
        break;
      case "position":
        position = value.toString().substring(0, 1).toUpperCase() + value.toString().substring(1).toLowerCase();
        if (parent != null) parent.add(component, position);
        break;
      case "visible":
        component.setVisible(toBoolean(value));
        if (parent != null) parent.revalidate();
        break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "size": component.setPreferredSize(toDimension(value)); break;
    }
  }
}
