/*
 * Checks the ways the program starts: main with its window and launch options, the applet in a
 * host frame, and getModelPane inside a caller's frame. Windows are found among the open frames by
 * title, and their contents are checked by counting component types at any depth. The close test
 * runs this class's own main in a new JVM, because closing the window there ends the process; that
 * main plays, closes the window and prints the model's state from a shutdown hook for the test to
 * read.
 */
package users.br.ahmed.Ballisticpendulumedit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import applethost.AppletHost;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class LaunchTest {

  /**
   * Counts every component of the given type at any depth below the container, the container
   * itself excluded.
   */
  static int count(Container container, Class<?> type) {
    int n = 0;
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) n++;
      if (component instanceof Container) n += count((Container) component, type);
    }
    return n;
  }

  /**
   * Returns null if no visible frame carries the program's title.
   */
  static JFrame window() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isVisible() && "P\u00eandulo Bal\u00edstico".equals(frame.getTitle())) return (JFrame) frame;
    }
    return null;
  }

  @Test
  void mainOpensTheWindowWithAllItsElements() throws Exception {
    Ballisticpendulumedit.main(new String[0]);
    JFrame frame = window();
    try {
      // The window's bounds as main places it on the default screen.
      assertEquals(new Rectangle(205, 0, 584, 533), frame.getBounds());
      BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
      Container north = (Container) layout.getLayoutComponent(BorderLayout.NORTH);
      assertTrue(north.getComponent(0) instanceof PlottingPanel2D);
      assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof DrawingPanel2D);
      Container south = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
      // The south panel holds the four bars, the check box, the three sliders and the three
      // buttons.
      assertEquals(4, count(south, JProgressBar.class));
      assertEquals(1, count(south, JCheckBox.class));
      assertEquals(3, count(south, JSliderDouble.class));
      assertEquals(3, count(south, JButton.class));
    } finally {
      SwingUtilities.invokeAndWait(() -> frame.dispose());
    }
  }

  /** Plays the program as main starts it and closes its window: J10 runs in a process of its own */
  public static void main(String[] args) throws Exception {
    Ballisticpendulumedit._common_initialization(args);
    Ballisticpendulumedit model = new Ballisticpendulumedit(args);
    JFrame frame = window();
    // The hook runs as the process exits, so it reports whether the close left the simulation
    // paused and the frame disposed.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(
        "playing=" + model._isPlaying() + " displayable=" + frame.isDisplayable())));
    SwingUtilities.invokeAndWait(() -> model._play());
    Thread.sleep(300);
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // The test waits only 20 seconds, so the process must end through the window's close, not at
    // the end of this sleep.
    Thread.sleep(30000);
  }

  /**
   * Exposes the applet's protected model to the test.
   */
  static class HostedApplet extends BallisticpendulumeditApplet {
    Ballisticpendulumedit model() { return (Ballisticpendulumedit) _model; }
  }

  @Test
  void theAppletRunsTheSimulationInItsHost() throws Exception {
    HostedApplet applet = new HostedApplet();
    // open calls init and start before it shows the host frame.
    Frame host = AppletHost.open(applet, 584, 556);
    Ballisticpendulumedit model = applet.model();
    // The applet shows the content pane of the view's Frame as its own.
    assertSame(model._view.getComponent("Frame"), applet.getContentPane());
    assertEquals(3, count(applet.getContentPane(), JSliderDouble.class));
    // Reset brings vi back from 10 to its default 150.
    model.vi = 10;
    applet._reset();
    assertEquals(150, model.vi);
    assertFalse(model._view.Frame.isVisible(), "the captured window stays hidden");
    // Initialize puts the bullet back at its start xi.
    model.x = 0;
    applet._initialize();
    assertEquals(model.xi, model.x);
    SwingUtilities.invokeAndWait(() -> model._play());
    // Closing the host calls stop and destroy and disposes the frame; the simulation must end up
    // paused.
    SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertTrue(model._isPaused());
    assertFalse(host.isDisplayable());
  }

  @Test
  void getModelPaneHandsTheViewToTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    // The view is installed in the caller's frame: its content pane is the one returned, and the
    // frame takes the program's title.
    JComponent pane = Ballisticpendulumedit.getModelPane(new String[0], frame);
    try {
      assertSame(frame.getContentPane(), pane);
      assertEquals("P\u00eandulo Bal\u00edstico", frame.getTitle());
      assertEquals(1, count(pane, PlottingPanel2D.class));
      assertEquals(3, count(pane, JSliderDouble.class));
    } finally {
      SwingUtilities.invokeAndWait(() -> frame.dispose());
    }
  }

  @Test
  void launchOptionsSetTheLookAndFeelAndTheScreen() throws Exception {
    // The look and feel, System.err, the screen property and the decoration defaults are global,
    // so they are saved here and restored in finally for later tests.
    LookAndFeel look = UIManager.getLookAndFeel();
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    System.setProperty("screen", "3");
    try {
      Ballisticpendulumedit.main(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      JFrame frame = window();
      // Screen 3 does not exist, so the window falls back to the default screen's bounds.
      assertEquals(new Rectangle(205, 0, 584, 533), frame.getBounds(), "no screen 3: the default screen");
      SwingUtilities.invokeAndWait(() -> frame.dispose());
      // An unknown look-and-feel class keeps the current one and prints its name on the error
      // stream; without the option, windows are decorated again.
      Ballisticpendulumedit._common_initialization(new String[] { "-_lookAndFeel", "no.such.Look" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(printed.toString().contains("no.such.Look"));
    } finally {
      System.setErr(err);
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
      UIManager.setLookAndFeel(look);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // The java executable of the running JVM, so the child runs on the same Java with the same
    // class path.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), LaunchTest.class.getName())
        .redirectErrorStream(true).start();
    // waitFor returns false if the child is still running after 20 seconds.
    assertTrue(process.waitFor(20, TimeUnit.SECONDS));
    String output = new String(process.getInputStream().readAllBytes());
    // The child's combined output is the failure message, to show what it printed.
    assertEquals(0, process.exitValue(), output);
    assertTrue(output.contains("playing=false displayable=false"), output);
  }
}
