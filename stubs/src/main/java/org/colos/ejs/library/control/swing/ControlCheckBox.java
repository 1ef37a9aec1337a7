/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * A check box bound to a boolean variable.
 */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        store("variable", checkBox.isSelected());
        actions("action");
      }
    });
  }

  public Object getObject() { return checkBox; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": case "selected": checkBox.setSelected(toBoolean(value)); break;
      case "text": checkBox.setText(value.toString()); break;
      default: super.set(property, value);
    }
  }
}
