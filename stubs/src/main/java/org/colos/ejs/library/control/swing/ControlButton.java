/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A button with an image that runs its action.
 */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { actions("action"); }
    });
  }

  public Object getObject() { return button; }

  protected void set(String property, Object value) {
    if ("image".equals(property)) button.setIcon(icon(value.toString()));
    else super.set(property, value);
  }
}
