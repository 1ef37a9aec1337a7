/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library).
 */
package org.colos.ejs.library;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Runs a model and keeps its view up to date: a Swing timer plays it at the frames per second.
 */
public abstract class Simulation {
  protected TranslatorUtil translatorUtil = null;
  protected VideoUtil videoUtil = null;
  private Model model = null;
  private View view = null;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private final Timer timer = new Timer(100, new ActionListener() {
    public void actionPerformed(ActionEvent evt) { step(); }
  });

  /**
   * The stand-in runs the same way in and out of EJS
   */
  public void setUnderEjs(boolean underEjs) { }

  /**
   * The resources are found through the search paths of ResourceLoader
   */
  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /**
   * Steps the model stepsPerDisplay times, then updates the view
   */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  /**
   * Runs after each action of the view's elements
   */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /**
   * The launch options are read by the model's _common_initialization
   */
  public void processArguments(String[] args) { }

  /**
   * No eMersion environment hosts the stand-in
   */
  public void initEmersion() { }

  /**
   * The stand-in takes its texts from the class path, not from an EJS installation
   */
  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) {
    return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key);
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /**
   * Sets the texts of the view in the user's language: done by each simulation
   */
  protected void setViewLocale() { }
}
