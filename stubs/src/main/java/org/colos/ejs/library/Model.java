/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library).
 */
package org.colos.ejs.library;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * The model of an EJS simulation: its variables and the hooks that its simulation calls.
 */
public abstract class Model {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public boolean _isPlaying() { return _getSimulation().isPlaying(); }

  public boolean _isPaused() { return _getSimulation().isPaused(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /**
   * Pauses the simulation, frees the model's memory and closes its windows
   */
  public void _onExit() {
    _pause();
    _freeMemory();
    for (String name : _getSimulation().getWindowsList()) {
      Window window = SwingUtilities.getWindowAncestor(_getView().getComponent(name));
      if (window != null) window.dispose();
    }
  }
}
