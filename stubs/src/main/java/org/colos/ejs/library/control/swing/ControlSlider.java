/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider over doubles bound to a variable; with closest it snaps to its ticks, and its format is its title.
 */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private double value = 0, minimum = 0, maximum = 1;
  private int ticks = 0;
  private boolean closest = false, adjusting = false;
  private String format = null;

  public ControlSlider() {
    slider.setBorder(title);
    slider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        if (adjusting) return;
        value = minimum + (maximum - minimum) * slider.getValue() / JSliderDouble.RESOLUTION;
        if (closest && ticks > 1) {
          double tick = (maximum - minimum) / (ticks - 1);
          value = minimum + Math.round((value - minimum) / tick) * tick;
        }
        show();
        store("variable", value);
        actions("dragaction");
      }
    });
  }

  public Object getObject() { return slider; }

  protected void set(String property, Object v) {
    switch (property) {
      case "variable": case "value": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "ticks": ticks = toInt(v); break;
      case "closest": closest = toBoolean(v); break;
      case "format": format = v.toString(); break;
      default: super.set(property, v); return;
    }
    show();
  }

  private void show() {
    adjusting = true;
    slider.setValue((int) Math.round(JSliderDouble.RESOLUTION * (value - minimum) / (maximum - minimum)));
    adjusting = false;
    if (format != null) {
      title.setTitle(format(format, value));
      slider.repaint();
    }
  }
}
