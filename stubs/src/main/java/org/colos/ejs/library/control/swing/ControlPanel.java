/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel of the view, with its layout and border ("t,l,b,r", of type MATTE in borderColor).
 */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();
  private int[] border = null;
  private String borderType = null;
  private Color borderColor = Color.BLACK;

  public Object getObject() { return panel; }

  protected void set(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layout(panel, value.toString())); return;
      case "border": border = toInts(value); break;
      case "borderType": borderType = value.toString(); break;
      case "borderColor": borderColor = toColor(value); break;
      default: super.set(property, value); return;
    }
    if (border == null) return;
    if ("MATTE".equals(borderType)) {
      panel.setBorder(BorderFactory.createMatteBorder(border[0], border[1], border[2], border[3], borderColor));
    } else {
      panel.setBorder(BorderFactory.createEmptyBorder(border[0], border[1], border[2], border[3]));
    }
  }
}
