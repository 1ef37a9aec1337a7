/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/**
 * The slider of a ControlSlider: its positions 0 to RESOLUTION stand for doubles from its minimum to its maximum.
 */
public class JSliderDouble extends JSlider {
  public static final int RESOLUTION = 1000;

  public JSliderDouble() { super(0, RESOLUTION, 0); }
}
