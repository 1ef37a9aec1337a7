/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button of two states: while its variable is true it shows imageOn and a click runs actionOn,
 * else imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlSwingElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private Icon imageOn = null, imageOff = null;

  public ControlTwoStateButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { actions(state ? "actionOn" : "actionOff"); }
    });
  }

  public Object getObject() { return button; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "imageOn": imageOn = icon(value.toString()); break;
      case "imageOff": imageOff = icon(value.toString()); break;
      default: super.set(property, value); return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
