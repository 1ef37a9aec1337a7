/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library).
 */
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that runs an EJS simulation inside its page.
 */
public class LauncherApplet extends JApplet {
  protected Model _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /**
   * The frame that holds the applet, or null
   */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /**
   * Shows the content of the model's window inside the applet; the window stays hidden
   */
  public void captureWindow(Model model, String name) {
    setContentPane(((ControlFrame) model._getView().getElement(name)).capture());
  }
}
