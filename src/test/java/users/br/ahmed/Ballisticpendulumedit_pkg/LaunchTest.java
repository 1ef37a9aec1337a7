package users.br.ahmed.Ballisticpendulumedit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class LaunchTest {

  static int count(Container container, Class<?> type) {
    int n = 0;
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) n++;
      if (component instanceof Container) n += count((Container) component, type);
    }
    return n;
  }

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
      assertEquals(new Rectangle(205, 0, 584, 533), frame.getBounds());
      BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
      Container north = (Container) layout.getLayoutComponent(BorderLayout.NORTH);
      assertTrue(north.getComponent(0) instanceof PlottingPanel2D);
      assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof DrawingPanel2D);
      Container south = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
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
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(
        "playing=" + model._isPlaying() + " displayable=" + frame.isDisplayable())));
    SwingUtilities.invokeAndWait(() -> model._play());
    Thread.sleep(300);
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    Thread.sleep(30000);
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), LaunchTest.class.getName())
        .redirectErrorStream(true).start();
    assertTrue(process.waitFor(20, TimeUnit.SECONDS));
    String output = new String(process.getInputStream().readAllBytes());
    assertEquals(0, process.exitValue(), output);
    assertTrue(output.contains("playing=false displayable=false"), output);
  }
}
