/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

/**
 * A bar that shows its variable between minimum and maximum, with the text of its format.
 */
public class ControlBar extends ControlSwingElement {
  private static final int RESOLUTION = 1000;
  private final JProgressBar bar = new JProgressBar(0, RESOLUTION);
  private double value = 0, minimum = 0, maximum = 1;
  private String format = null;

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  protected void set(String property, Object v) {
    switch (property) {
      case "variable": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "format": format = v.toString(); break;
      default: super.set(property, v); return;
    }
    bar.setValue((int) Math.round(RESOLUTION * (value - minimum) / (maximum - minimum)));
    bar.setString(format == null ? null : format(format, value));
  }
}
