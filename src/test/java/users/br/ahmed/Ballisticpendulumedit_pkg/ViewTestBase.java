package users.br.ahmed.Ballisticpendulumedit_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the simulation as main does, and closes it after each test.
 */
abstract class ViewTestBase {
  Ballisticpendulumedit model;
  BallisticpendulumeditView view;

  @BeforeEach
  void start() {
    model = new Ballisticpendulumedit(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    // _onExit pauses the run and closes the windows, so no timer left from one test steps into the
    // next.
    edt(() -> model._onExit());
  }

  /** Runs on the Swing thread, as the user's clicks do */
  static void edt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms for up to 15 s, so a condition that never holds fails the test instead of
    // hanging it.
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(20);
    }
  }
}
