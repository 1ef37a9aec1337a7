/*
 * Drives the ballistic pendulum simulation through its view's buttons and sliders, on the Swing
 * thread as a user's clicks would, and checks the model's public fields afterwards. Each test
 * starts from a fresh model and view built by ViewTestBase, which calls _onExit after it. Tests
 * that let the timer play poll with waitFor, since the model advances off the test thread. The
 * physics test calls _step directly to run the collision to its end and then compares momentum and
 * energy.
 */
package users.br.ahmed.Ballisticpendulumedit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

class BallisticpendulumeditTest extends ViewTestBase {

  /**
   * The icon's description ends with the image's file name, so the play and pause states are told
   * apart by its suffix.
   */
  private String icon() { return ((ImageIcon) view.twoStateButton.getIcon()).getDescription(); }

  @Test
  void playFliesTheBulletIntoTheBlockAndPauseStopsIt() throws Exception {
    assertEquals(-195, model.x);
    assertEquals(150, model.vx);
    assertTrue(icon().endsWith("play1.gif"));
    long start = System.nanoTime();
    edt(() -> view.twoStateButton.doClick());
    assertTrue(model._isPlaying());
    assertTrue(icon().endsWith("pause1.gif"));
    // Waits until the bullet has stopped in the block and the pendulum has swung past 0.05 rad, so
    // the pause below catches a swing in progress.
    waitFor(() -> model.stopped && model.cta > 0.05);
    edt(() -> view.twoStateButton.doClick());
    double seconds = (System.nanoTime() - start) / 1e9;
    assertTrue(model._isPaused());
    // The timer fires every 1000/fps ms and each tick advances t by dt, so model time may lead
    // wall time by at most one step.
    assertTrue(model.t <= seconds + model.dt, "20 frames a second of dt = 0.05: no faster than real time");
    // Once stopped, the bullet's position is the block's position plus its offset dxs.
    assertEquals(model.xb + model.dxs, model.x, 1e-9);
    assertTrue(model.dxs < 0 && model.dxs > -model.w / 2, "the bullet sits inside the block");
    double t = model.t;
    // If the timer were still running, t would grow during the 300 ms sleep.
    Thread.sleep(300);
    assertEquals(t, model.t);
  }

  @Test
  void stepAdvancesOneStepAndTheViewShowsIt() throws Exception {
    edt(() -> view.step.doClick());
    assertEquals(model.dt, model.t, 1e-12);
    // One step moves the bullet at constant speed: -195 + 150 * 0.05 = -187.5.
    assertEquals(-195 + 150 * model.dt, model.x, 1e-9);
    assertEquals(model.t, view.getDouble("t"));
    assertEquals(model.x, view.getDouble("x"));
    assertTrue(model._isPaused());
  }

  /**
   * Snapshots every public primitive or String field of the model by reflection; the values are
   * boxed, so two snapshots compare by value with Map.equals.
   */
  private Map<String, Object> variables() throws Exception {
    Map<String, Object> values = new HashMap<String, Object>();
    for (Field field : Ballisticpendulumedit.class.getFields()) {
      if (field.getType().isPrimitive() || field.getType() == String.class) values.put(field.getName(), field.get(model));
    }
    return values;
  }

  @Test
  void resetWorksOnlyWhilePausedAndBringsBackEveryDefault() throws Exception {
    Map<String, Object> defaults = variables();
    edt(() -> view.twoStateButton.doClick());
    // Reset is disabled while playing and enabled again after the pause.
    assertFalse(view.reset.isEnabled());
    waitFor(() -> model.t > 0.5);
    edt(() -> view.twoStateButton.doClick());
    assertTrue(view.reset.isEnabled());
    assertFalse(view.Trace.getPoints().isEmpty());
    edt(() -> view.reset.doClick());
    assertEquals(defaults, variables());
    assertTrue(view.Trace.getPoints().isEmpty());
    // Half of the slider's range gives 200; reset must undo this change too, not only the state
    // left by playing.
    edt(() -> view.Slidervi.setValue(view.Slidervi.getMaximum() / 2));
    assertEquals(200, model.vi, 1e-9);
    edt(() -> view.reset.doClick());
    assertEquals(defaults, variables());
  }

  @Test
  void slidersWorkOnlyWhilePausedAndPutTheBulletBack() throws Exception {
    edt(() -> view.twoStateButton.doClick());
    // All three sliders lock while the simulation plays.
    assertFalse(view.Slidervi.isEnabled() || view.sliderm.isEnabled() || view.slidermb.isEnabled());
    edt(() -> view.twoStateButton.doClick());
    assertTrue(view.Slidervi.isEnabled() && view.sliderm.isEnabled() && view.slidermb.isEnabled());
    edt(() -> view.step.doClick());
    edt(() -> view.Slidervi.setValue(view.Slidervi.getMaximum() * 51 / 100));
    assertEquals(200, model.vi, 1e-9, "0.51 of 0..400 snaps to the tick at 200");
    // Moving the speed slider after a step puts the bullet back at xi, sets vx to the new speed
    // and sets t back to 0.
    assertEquals(model.xi, model.x);
    assertEquals(200, model.vx);
    assertEquals(0, model.t);
    edt(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
    edt(() -> view.slidermb.setValue(view.slidermb.getMinimum()));
    assertEquals(2, model.m, 1e-9);
    assertEquals(5, model.mb, 1e-9);
    // P1 is the kinetic energy just after the collision, (m vi)^2 / (2 (m + mb)): with m = 2, mb =
    // 5 and vi = 200 that is 160000 / 14, about 11428.57.
    assertEquals(2 * 2 * 200 * 200 / 7.0 / 2, model.P1, 1e-6);
    edt(() -> view.Slidervi.setValue(view.Slidervi.getMaximum()));
    // Bounded at 100 direct steps, so the test fails rather than hangs if the bullet never stops.
    for (int i = 0; i < 100 && !model.stopped; i++) model._step();
    assertTrue(model.stopped && Math.abs(model.dxs) < model.w / 2, "at Vi = 400 the bullet still sticks in the block");
  }

  @Test
  void callerApiEnablesPagesSetsSolversAndTogglesPlay() throws Exception {
    assertNotNull(model._getODE("ODE"));
    assertNotNull(model._getEventSolver("ODE"));
    model._setSolverClass("ODE", RK4.class);
    // Output of the two bad calls is captured from both streams, and the originals are restored in
    // finally even if a call throws.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      model._setSolverClass("none", RK4.class);
      model._setPageEnabled("no page", false);
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("There is no ODE with this name none"));
    assertTrue(printed.toString().contains("Page not found: no page"));
    // With the ODE page disabled a step leaves t at 0; enabling it again lets the next step
    // advance t by dt.
    model._setPageEnabled("ODE", false);
    edt(() -> view.step.doClick());
    assertEquals(0, model.t);
    model._setPageEnabled("ODE", true);
    edt(() -> view.step.doClick());
    assertEquals(model.dt, model.t, 1e-12);
    // With the Cons Page disabled, setting cta and stepping leaves the block's xb at 0.
    model._setPageEnabled("Cons Page", false);
    model.cta = 0.5;
    edt(() -> view.step.doClick());
    assertEquals(0, model.xb);
    model._setPageEnabled("Init Page", false);
    model.options = "";
    model._setPageEnabled("\u00aa\u00ec\u00a9l\u00ad\u00c8", false);
    // With these pages disabled, _initialize keeps t at the two steps already taken and leaves
    // options empty.
    model._initialize();
    assertEquals(2 * model.dt, model.t, 1e-12);
    assertEquals("", model.options);
    edt(() -> model.playpause());
    assertTrue(model._isPlaying());
    edt(() -> model.playpause());
    assertTrue(model._isPaused());
  }

  /**
   * Polls all windows until a visible JDialog shows up, checks its title and message against the
   * library's resource strings, and returns its option pane so the test can answer it.
   */
  private JOptionPane errorDialog() throws Exception {
    JDialog[] dialog = new JDialog[1];
    waitFor(() -> {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isVisible()) dialog[0] = (JDialog) window;
      }
      return dialog[0] != null;
    });
    assertEquals(BallisticpendulumeditSimulation.getEjsString("Error"), dialog[0].getTitle());
    // The dialog's content pane holds the option pane as its first component.
    JOptionPane pane = (JOptionPane) dialog[0].getContentPane().getComponent(0);
    assertEquals(BallisticpendulumeditSimulation.getEjsString("ODEError.Continue"), pane.getMessage());
    return pane;
  }

  @Test
  void aFailedStepAsksWhetherToGoOn() throws Exception {
    // A NaN gravity makes the step fail and brings up the error dialog.
    model.g = Double.NaN;
    // invokeLater, not edt: the dialog is modal, so invokeAndWait would block until it is answered
    // and the test could never answer it.
    SwingUtilities.invokeLater(() -> view.step.doClick());
    JOptionPane yes = errorDialog();
    // After yes, the next step with the same NaN must finish without a new dialog; the preemptive
    // timeout turns a blocked modal dialog into a failure.
    edt(() -> yes.setValue(JOptionPane.YES_OPTION));
    Assertions.assertTimeoutPreemptively(Duration.ofSeconds(10), () -> edt(() -> view.step.doClick()), "errors ignored");
    edt(() -> view.reset.doClick());
    model.g = Double.NaN;
    edt(() -> view.twoStateButton.doClick());
    JOptionPane cancel = errorDialog();
    // After cancel the play stops, so the test waits until the simulation is paused.
    edt(() -> cancel.setValue(JOptionPane.CANCEL_OPTION));
    waitFor(() -> model._isPaused());
  }

  @Test
  void theBlockTakesTheBulletsMomentumAndKeepsItsEnergy() throws Exception {
    while (!model.stopped) model._step();
    // Momentum conservation: block and bullet leave together at m vi / (m + mb), and L omega is
    // that linear speed; 3% allows for the finite step.
    double expected = model.m * model.vi / (model.m + model.mb);
    assertEquals(expected, model.L * model.omega, 0.03 * expected);
    assertEquals(model.P1, model.P2, 0.03 * model.P1);
    double energy = model.P2;
    // After 100 more steps the pendulum swings freely, and its total energy P2 must stay within
    // one part in a million.
    for (int i = 0; i < 100; i++) model._step();
    assertTrue(model.cta > 0.1);
    assertEquals(energy, model.P2, 1e-6 * energy);
  }
}
