package users.br.ahmed.Ballisticpendulumedit_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * BallisticpendulumeditApplet. For use only as an applet
 */

public class BallisticpendulumeditApplet extends LauncherApplet {
  static {            // removes unused third party libraries
    // These flags sit in a static block so they are set before OSPRuntime loads any tools for the
    // applet.
    OSPRuntime.loadTranslatorTool = false; // prevents loading translation libraries
    OSPRuntime.loadVideoTool      = false; // prevents loading video libraries
    OSPRuntime.loadDataTool       = false; // prevents loading data import/export libraries
    OSPRuntime.loadFourierTool    = false; // prevents loading spectrum analysis library
    OSPRuntime.loadExportTool     = false; // prevents loading export libraries
  }

  /**
   * Constructor BallisticpendulumeditApplet
   */
  public BallisticpendulumeditApplet() { }

  /**
   *  initializes the applet
   */
  public void init() {
      super.init();
        	// Resources are searched inside the jar, under the code base, and relative to the
        	// working directory.
        	ResourceLoader.addAppletSearchPath("/users/br/ahmed/"); 
	ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/"); 
			ResourceLoader.addSearchPath("users/br/ahmed/"); 

    // With a parent frame, the view builds its main window into that frame. Otherwise the view is
    // created without a frame.
    if(getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
      _model = new Ballisticpendulumedit("Frame",getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation(); 
      _view       = _model._getView(); 
			
    }
    else {
      _model = new Ballisticpendulumedit(null,null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation(); 
      _view       = _model._getView(); 
    }

    // initEmersion is called only after the model, simulation and view exist.
    _simulation.initEmersion();
  }

  /**
   *  executes the _reset code in the model
   */
  public void _reset() { _model._reset(); }

  /**
   *  executes the _initialize code in the model
   */
  public void _initialize() { _model._initialize(); }

  /**
   * Stops the applet
   */
  @SuppressWarnings("deprecation")
  public void stop() {
		// Stopping the applet ends the model through its exit handling.
		_model._onExit();
  }

}
