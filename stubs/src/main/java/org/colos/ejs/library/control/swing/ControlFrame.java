/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control.swing).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window of the view. With waitForReset it shows at the view's reset; with exit, closing it ends the program.
 */
public class ControlFrame extends ControlElement {
  private JFrame frame = null;
  private boolean visible = false, waitForReset = false, exit = false, captured = false;

  public Object getObject() {
    if (frame == null) {
      frame = replacementFrame();
      if (frame == null) {
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        frame = new JFrame(screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration() : null);
      }
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent evt) {
          actions("onExit");
          if (exit) System.exit(0);
        }
      });
    }
    return frame;
  }

  protected void set(String property, Object value) {
    JFrame frame = (JFrame) getObject();
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(layout(frame.getContentPane(), value.toString())); break;
      case "location":
        int[] location = toInts(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "size": frame.setSize(toDimension(value)); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      case "visible":
        visible = toBoolean(value);
        if (!waitForReset) frame.setVisible(visible && !captured);
        break;
    }
  }

  public void reset() {
    waitForReset = false;
    frame.setVisible(visible && !captured);
  }

  /**
   * Hands the window's content to an applet; the window stays hidden from then on
   */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }
}
