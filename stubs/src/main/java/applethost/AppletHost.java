/*
 * Stands in for the applet host (a browser's Java plug-in or appletviewer) that the applets of the
 * EJS / Open Source Physics runtime library ran in, and that Java 17 no longer ships.
 * It plays the host's part and no more.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * Runs an applet in a frame: its code base is the folder of the classes; init() and start() when it opens,
 * stop() and destroy() when the frame closes.
 */
public class AppletHost {
  /**
   * Runs the applet class named by the first argument, at the size its page gives it (584x556)
   */
  public static void main(String[] args) throws Exception {
    String name = args.length > 0 ? args[0] : "users.br.ahmed.Ballisticpendulumedit_pkg.BallisticpendulumeditApplet";
    open((Applet) Class.forName(name).getDeclaredConstructor().newInstance(), 584, 556);
  }

  public static Frame open(final Applet applet, int width, int height) {
    final URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    final Frame frame = new Frame(applet.getClass().getSimpleName());
    frame.add(applet);
    frame.setSize(width, height);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }
}
