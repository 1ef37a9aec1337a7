/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.display).
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /**
   * Whether an OSP Launcher runs the program: none does here
   */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel, by a name as Swing lists its installed looks or by a class name
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = name;
    for (UIManager.LookAndFeelInfo look : UIManager.getInstalledLookAndFeels()) {
      if (look.getName().equalsIgnoreCase(name)) className = look.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name + ". Keeping " + UIManager.getLookAndFeel().getName());
    }
  }
}
