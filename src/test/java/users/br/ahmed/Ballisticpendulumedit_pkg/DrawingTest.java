/*
 * Checks what the view draws and how its drawing panels respond to the mouse. Mouse input is
 * dispatched as synthetic button-1 events straight to the panels, and a panel's pixels are read
 * back by painting it into an image and sampling colors at the model's positions mapped through
 * xToPix and yToPix. Traces and bar texts are compared with the model's fields after play, which
 * runs the timer until t passes a given time and then pauses.
 */
package users.br.ahmed.Ballisticpendulumedit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class DrawingTest extends ViewTestBase {

  /**
   * Dispatching straight to the component skips the event queue, so the listener runs at once on
   * the calling thread; callers wrap it in edt.
   */
  static void mouse(Component component, int id, int x, int y) {
    component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        x, y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Start and stop both go through the two-state button, so the view's enabled states follow as
   * they do for a user.
   */
  private void play(double seconds) throws Exception {
    edt(() -> view.twoStateButton.doClick());
    waitFor(() -> model.t > seconds);
    edt(() -> view.twoStateButton.doClick());
  }

  @Test
  void theCheckBoxShowsAndHidesThePlot() throws Exception {
    edt(() -> view.checkBox.doClick());
    assertFalse(model.showgraphic);
    assertFalse(view.panel2.isVisible());
    edt(() -> view.checkBox.doClick());
    assertTrue(model.showgraphic);
    assertTrue(view.panel2.isVisible());
  }

  @Test
  void aPressOnThePlotClearsTheTraces() throws Exception {
    play(0.5);
    assertTrue(view.traceE2.getPoints().size() > 5);
    assertFalse(view.Trace.getPoints().isEmpty());
    // A press on the plot clears all traces.
    edt(() -> mouse(view.plottingPanel2, MouseEvent.MOUSE_PRESSED, 100, 100));
    assertTrue(view.Trace.getPoints().isEmpty());
    assertEquals(1, view.traceE2.getPoints().size(), "only the point of the update after the press");
  }

  @Test
  void draggingTheBulletMovesItAlongTheBlocksLine() throws Exception {
    DrawingPanel2D panel = view.DrawingPanel;
    // The pixel of the bullet's center, where the press must land to grab it.
    int px = (int) Math.round(panel.xToPix(model.x)), py = (int) Math.round(panel.yToPix(model.y));
    edt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, px, py);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, px + 40, py - 30);
      mouse(panel, MouseEvent.MOUSE_RELEASED, px + 40, py - 30);
    });
    // The bullet follows only the horizontal part of the drag; its y is held at the block's height
    // yb and the view shows the same value.
    assertEquals(panel.pixToX(px + 40), model.x, 1e-9);
    assertEquals(model.yb, model.y);
    assertEquals(model.y, view.getDouble("y"));
  }

  /**
   * Allows a total difference below 100 over the three channels for antialiased edges: a found
   * (200,20,10) against pure red (255,0,0) gives 55 + 20 + 10 = 85 and passes.
   */
  private static void assertColor(Color expected, BufferedImage image, double x, double y) {
    Color found = new Color(image.getRGB((int) x, (int) y));
    int distance = Math.abs(found.getRed() - expected.getRed()) + Math.abs(found.getGreen() - expected.getGreen())
        + Math.abs(found.getBlue() - expected.getBlue());
    assertTrue(distance < 100, "expected " + expected + " at " + x + "," + y + ", found " + found);
  }

  private static Point2D.Double last(InteractiveTrace trace) {
    return trace.getPoints().get(trace.getPoints().size() - 1);
  }

  @Test
  void theViewShowsTheModel() throws Exception {
    DrawingPanel2D panel = view.DrawingPanel;
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> {
      Graphics2D g = image.createGraphics();
      panel.paint(g);
      g.dispose();
    });
    // A quarter of the size left of the bullet's center lies on its red body; vx/2 ahead of it
    // lies on its cyan velocity arrow.
    assertColor(Color.RED, image, panel.xToPix(model.x - model.size / 4), panel.yToPix(model.y));
    assertColor(Color.CYAN, image, panel.xToPix(model.x + model.vx / 2), panel.yToPix(model.y));
    assertColor(Color.LIGHT_GRAY, image, panel.xToPix(model.xb), panel.yToPix(model.yb));
    // Midway between ymax and the block's height at x = 0 lies on the orange drawing.
    assertColor(new Color(255, 128, 0), image, panel.xToPix(0), panel.yToPix((model.ymax + model.yb) / 2));

    play(3);
    // The bullet's trace starts at its initial position and ends at its current one.
    assertEquals(new Point2D.Double(model.xi, model.yi), view.Trace.getPoints().get(0));
    assertEquals(new Point2D.Double(model.x, model.y), last(view.Trace));
    // Each energy trace gets one (t, value) point per update.
    assertEquals(new Point2D.Double(model.t, model.E), last(view.traceE2));
    assertEquals(new Point2D.Double(model.t, model.km), last(view.traceKm2));
    assertEquals(new Point2D.Double(model.t, model.kb), last(view.tracekb2));
    assertEquals(new Point2D.Double(model.t, model.U), last(view.traceU2));
    edt(() -> view.plottingPanel2.paint(image.createGraphics()));
    // Autoscaling must have stretched the plot so that t and the energy scale vi^2/2 each span
    // more than half the panel.
    double width = view.plottingPanel2.xToPix(model.t) - view.plottingPanel2.xToPix(0);
    double height = view.plottingPanel2.yToPix(0) - view.plottingPanel2.yToPix(model.vi * model.vi / 2);
    assertTrue(width > view.plottingPanel2.getWidth() / 2 && height > view.plottingPanel2.getHeight() / 2, "autoscaled");
    // The bar texts come from format strings whose trailing pattern sets one decimal; θ is shown
    // in degrees.
    assertEquals(String.format(Locale.US, "\u03b8 = %.1f", model.cta * 180 / Math.PI), view.Barcta.getString());
    assertEquals(String.format(Locale.US, "L*\u03c9 = %.1f", model.L * model.omega), view.Baromega.getString());
    assertEquals(String.format(Locale.US, "dy = %.1f", model.y - model.yi), view.Barh.getString());
    assertEquals(String.format(Locale.US, "sen\u03b8 = %.1f", model.t), view.time.getString());
    // The bar maps -90..90 degrees to 0..1000: θ = 0 gives 500, and 45 degrees gives round(1000 *
    // 135 / 180) = 750.
    assertEquals((int) Math.round(1000 * (model.cta * 180 / Math.PI + 90) / 180), view.Barcta.getValue());
  }

  @Test
  void tracesKeepTheirLastPointsAndSkipRepeats() throws Exception {
    // npt caps each trace at its last 20 points.
    model.npt = 20;
    for (int i = 0; i < 10; i++) edt(() -> view.step.doClick());
    int points = view.traceE2.getPoints().size();
    // An update without a step adds the same point again, which the trace skips.
    edt(() -> view.update());
    assertEquals(points, view.traceE2.getPoints().size(), "norepeat");
    for (int i = 0; i < 20; i++) edt(() -> view.step.doClick());
    // After 30 steps only the last 20 points remain, the newest at the current t.
    assertEquals(20, view.traceE2.getPoints().size());
    assertEquals(model.t, last(view.traceE2).x);
  }
}
