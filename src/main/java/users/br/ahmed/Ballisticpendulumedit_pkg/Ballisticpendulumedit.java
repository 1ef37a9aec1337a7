package users.br.ahmed.Ballisticpendulumedit_pkg;

import static java.lang.Math.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The Ballisticpendulumedit class holds the simulation's code and data (the model), 
 * and implements the update method (model-view communication).
 */
public class Ballisticpendulumedit extends Model { 
  
  public Ballisticpendulumedit _model = this;        // reference to the model
  public BallisticpendulumeditSimulation _simulation = null;  // reference to the simulation
  public BallisticpendulumeditView _view = null;      // reference to the view

  /////////////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////////////
  /**
   * Constructs the Model (not to be called with Applets).
   */
  public Ballisticpendulumedit() {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructs the Model with arguments (not to be called with Applets).
   */
  public Ballisticpendulumedit(String[] args) {
    this(null,null,null,null,args,true);
  }
  
  /**
   * This is the constructor called from the EJS simulation or the main method.
   */
  public Ballisticpendulumedit(String _simsettings, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _launcher) {
    __theArguments = _args;
    __theApplet = _applet;
	  NumberFormat f = NumberFormat.getInstance( );
	  if(f instanceof DecimalFormat) {
	    ((DecimalFormat)f).getDecimalFormatSymbols( ).setDecimalSeparator('.');
	  }
	  // The simulation builds the view, so the view can only be read back after this call, and
	  // arguments are processed only once both exist.
	  _simulation = new BallisticpendulumeditSimulation(this, _simsettings, _frame, _codebase, _launcher); // the simulation defines its view
    _view = (BallisticpendulumeditView) _simulation.getView();       // for linking model and view
    _simulation.processArguments(_args);
  }

  /**
   * Returns the path to the ejs model file
   */
  public static String _getEjsModel() { return "/users/br/ahmed/Ballisticpendulumedit.xml"; }
  /**
   * Returns the directory where the ejs model resides
   */
  public static String _getModelDirectory() { return "users/br/ahmed/"; }
  
  /**
   * Returns a dimension containing the suggested size of the model's view
   */
  public static Dimension _getEjsAppletDimension() { return new Dimension(584,556); } 
  /**
   * Returns a list containing the paths to all the resources used
   */
  public static java.util.Set<String> _getEjsResources() { 
    // Paths are absolute within the classpath and name the button images the view loads.
    java.util.Set<String> paths = new java.util.HashSet<String>();
    paths.add("/_data/step1.gif");              // image
    paths.add("/_data/reset1.gif");             // image
    paths.add("/_data/play1.gif");              // image
    paths.add("/_data/init1.gif");              // image
    paths.add("/_data/pause1.gif");             // image
    return paths; 
  }

  /////////////////////////////////////////////////////////////////////////
  // main methods
  /////////////////////////////////////////////////////////////////////////

  /**
   * A static method that initializes the standard ejs launch options
   * At present these are: _lookAndFeel, _decorateWindows and _doNotDecorateWindows
   * @param _args the EJS launch arguments
   * @return      (boolean) true if succesful.
   */
  public static boolean _common_initialization(String[] _args) {
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if(_args!=null) {
      for(int i=0; i<_args.length; i++) {
        // The look-and-feel option takes the following argument as its value and skips over it.
        if(_args[i].equals("-_lookAndFeel")) {
          lookAndFeel = _args[++i];
        } else if(_args[i].equals("-_decorateWindows")) { decorateWindows = true;
        } else if(_args[i].equals("-_doNotDecorateWindows")) { decorateWindows = false;
        }
      }
    }
    if(lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
    }
		ResourceLoader.addSearchPath("users/br/ahmed/"); 

    boolean isEjs         = false; 
    try {
      // The library path is set the same way whether or not the osp_ejs property is present. The
      // property only decides isEjs.
      if(System.getProperty("osp_ejs")!=null)          { org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/"); isEjs = true; }
    } catch(Exception any_exception) { isEjs = false; }
    try {
      // A missing or non-numeric screen property throws here and is ignored, so the default screen
      // is kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
    } catch(Exception any_exception) {  }
    if(!isEjs) {
      org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/");
    }
    return true;
  }

  /**
   * The main method which will be called in console or application mode
   */
  public static void main(String[] _args) {
    // In the shown code _common_initialization returns true, so the exit branch is not reached.
    if(!_common_initialization(_args)) { if(OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
    new Ballisticpendulumedit(_args);
  }

  /**
   * Gets the model JPanel.
   * This method is used by a Tab View to add the simulation as a pane
   * @param _args an optional String []
   * @param _frame an optional JFrame to show instead of a new one
   * @return JComponent, the content pane of the ejs simulation.
   */
  public static JComponent getModelPane(String[] _args, JFrame _frame) { 
    if(!_common_initialization(_args)) return null;
    // Passing "Frame" with a caller-supplied frame makes the view build its main window into that
    // frame. The component of the same name is returned as the pane.
    Ballisticpendulumedit myModel = new Ballisticpendulumedit("Frame",_frame,null,null, _args, true); // starts and runs the application
    return (JComponent) myModel._getView().getComponent("Frame");
  }

  /////////////////////////////////////////////////////////////////////////
  // Methods for linking model and view
  /////////////////////////////////////////////////////////////////////////

  /**
   * Returns the view of this model
   */
  public View _getView() { return _view; }
  
  /**
   * Returns the simulation of this model
   */
  public Simulation _getSimulation() { return _simulation; }
  
  /**
   * Returns the preferred number of steps per display
   */
  public int _getPreferredStepsPerDisplay() {  return 1;  }

  /////////////////////////////////////////////////////////////////////////
  // Methods for model initialization
  /////////////////////////////////////////////////////////////////////////

  /**
   * Clears the Model variables
   */
  public void _resetModel() {
  
    // These values mirror the field initializers. With range 200: xmin -200, xmax 200, ymin -100,
    // ymax 100, size 5, w 50, h 25, xi -195, yi -50, vi 150, L = 100-(-50) = 150, F0 =
    // 0.06*150*150 = 1350.
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    /** range: the data range in Bars */
    range = 200.0;
    /** xmin: xmin of the graph */
    xmin = -range;
    /** xmax: xmax of the graph */
    xmax = range;
    /** ymin: ymin of the graph */
    ymin = -range/2;
    /** ymax: ymax of the graph */
    ymax = range/2;
    /** t: time */
    t = 0.0;
    /** dt: time step of the simulation */
    dt = 0.05;
    /** size: size of the billiard ball */
    size = range/40;
    /** stroke: pix to be or not to be subtracted */
    stroke = 2.0;
    /** w: width of the Pendulum connecting rods */
    w = 10*size;
    /** h: height of the Pendulum's bar */
    h = 5*size;
    /** stopped: true ball stopped in Pendulum or not */
    stopped = false;
    /** showgraphic: true and false for two different simulation schemes */
    showgraphic = true;
    /** options: help string containing the parameter name choices */
    options = "";
    /** xi: initial x position */
    xi = xmin + size;
    /** yi: initial y position */
    yi = ymin/2;
    /** x: billiard ball x position */
    x = xi;
    /** y: billiard ball y position */
    y = yi;
    /** vi: initial velocity of the bullet */
    vi = xmax*3/4;
    /** vx: billiard ball x-velocity */
    vx = vi;
    /** vy: billiard ball y-velocity */
    vy = 0.0;
    /** xb: Pendulum's x position */
    xb = 0.0;
    /** yb: Pendulum's y position */
    yb = ymin/2;
    /** vxb: Pendulum's x-velocity */
    vxb = 0.0;
    /** vyb: Pendulum's y-velocity */
    vyb = 0.0;
    /** m: mass of the billiard dball */
    m = 1.0;
    /** mb: mass of Pendulum*/
    mb = 10.0;
    /** T: tension in the connecting strings */
    T = 0.0;
    /** cta: angular position of Pendulum */
    cta = 0.0;
    /** omega: angular velocity of the Pendulum */
    omega = 0.0;
    /** L: length of connecting strings */
    L = ymax-yb;
    /** g: acceleration of gravity */
    g = 10.0;
    /** km: kinetic energy of the billiard ball */
    km = 0.5*m*(vx*vx+vy*vy);
    /** kb: kinetic energy of Pendulum */
    kb = 0.5*mb*(L*omega*L*omega);
    /** U: potential energy */
    U = (m+mb)*g*(y-yi);
    /** E: total mechanical energy */
    E = km+kb;
    /** l_play: play button label */
    l_play = "play";
    /** l_pause: pause button label */
    l_pause = "pause";
    /** l_reset: reset button label */
    l_reset = "reset";
    /** l_init: initialze button label*/
    l_init = "initialize";
    /** label: label for the two state button*/
    label = "play";
    /** l_step: step button label */
    l_step = "step";
    /** l_title: title label*/
    l_title = "";
    /** dxs: x position of the ball with respect to the x position of the Pendulum at the moment of contact */
    dxs = 0.0;
    /** b: viscosity coefficient */
    b = 0.06;
    /** P1: billiard ball's momentum */
    P1 = 0.0;
    /** P2: momentum of the Pendulum/Bullet system */
    P2 = 0.0;
    /** npt: number of points in the NumericalSolver */
    npt = 300;
    /** y0: y-value of mb/2 in the numerical solver */
    y0 = ymin/2;
    /** E0: initial velocity of the bullet */
    E0 = vx;
    /** F0: constant negative force when in contact with the hanging ball */
    F0 = b*vx*vx;
    // The ODE is built last because its constructor copies the current x, vx, cta, omega and t
    // into its state. It also replaces any earlier entry under "ODE" in _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes all the solvers in this model
   */
  public void _initializeSolvers() {
    // Every registered ODE picks up the model values current at this point.
    for (EJSODE _ODE : _privateOdesList.values()) {
      _ODE.initializeSolver();
    }
  }

  /**
   * Initializes the Model
   */
  public void _initializeModel() {
    // The initialization pages run first, so the solvers start from the values they set.
    if(_isEnabled_initialization1) _initialization1();
    if(_isEnabled_initialization2) _initialization2();
    _initializeSolvers();
  }

  /**
   * Resets all the solvers in this model
   */
  public void _resetSolvers() {
    // Reinitialization is deferred to the next step, which re-reads the model variables.
    _ODEi_evolution1.resetSolver(); 
    
    _external.resetIC();
  }

  /////////////////////////////////////////////////////////////////////////
  // Methods for model evolution
  /////////////////////////////////////////////////////////////////////////

  /**
   * Evolves the Model for one step
   */
  public void _stepModel() {
    // Each step advances the model by dt of simulated time.
    if(_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  /**
   * Updates the Model
   */
  public void _updateModel() {
    // The constraints recompute the pendulum position and energies from the freshly stepped state.
    if(_isEnabled_constraints1) _constraints1();
  }

  /////////////////////////////////////////////////////////////////////////
  // Methods for model finalization
  /////////////////////////////////////////////////////////////////////////
  /**
   * Frees up memory resources before stopping
   */
  public void _freeMemory() {
    // After this the model must not be stepped or reset until _resetModel creates a new ODE.
    _ODEi_evolution1 = null;
    java.lang.System.gc();
  }
 
  //---------------------------------------------
  // ODE methods
  //---------------------------------------------
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  /**
   * Gets the ODE with the given name
   * @param odeName a string identifying the ODE to get.
   */
  public EJSODE _getODE(String odeName) {
    try {
      // An unknown name yields null. A null name makes Hashtable throw, which also ends in null.
      return _privateOdesList.get(odeName); 
    } catch(Exception exc) { return null; }
  }

  /**
   * Gets the subjacent Event Solver of an ODE with the given name
   * @param ode_name a string identifying the ODE to get.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String ode_name) {
    try {
      // An unknown name gives a null ODE, whose dereference is caught and turned into null.
      return _privateOdesList.get(ode_name).getEventSolver(); 
    } catch(Exception exc) { return null; }
  }

  /**
   * Sets the solver class of an ODE with the given name
   * @param odeName a string identifying the ODE.
   * @param solver_class the desired solver Class
   */
  public void _setSolverClass(String odeName,Class<?> solver_class) {
    // An unknown name only prints a message. No solver is changed.
    try {
      (_privateOdesList.get(odeName)).setSolverClass(solver_class); 
    } catch(Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  }

/** Method used to interface with an external application. Executed during Initialize
  @return always null
 */
  public String _externalInitCommand(String _command) { 
    return null; 
  }


/** Method used to interface with an external application. Executed during iteration
  This method is empty
  */
  public void _externalSetValues(boolean _initialize, ExternalApp _external) { }


/** Method used to interface with an external application. Executed during iteration
  This method is empty
  */
  public void _externalGetValues(boolean _reset, ExternalApp _external) { }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /** range: the data range in Bars  _type_ double */
  public double range = 200.0;
  /** xmin: xmin of the graph  _type_ double */
  public double xmin = -range;
  /** xmax: xmax of the graph  _type_ double */
  public double xmax = range;
  /** ymin: ymin of the graph  _type_ double */
  public double ymin = -range/2;
  /** ymax: ymax of the graph  _type_ double */
  public double ymax = range/2;
  /** t: time  _type_ double */
  public double t = 0.0;
  /** dt: time step of the simulation  _type_ double */
  public double dt = 0.05;
  /** size: size of the billiard ball  _type_ double */
  public double size = range/40;
  /** stroke: pix to be or not to be subtracted  _type_ double */
  public double stroke = 2.0;
  /** w: width of the Pendulum connecting rods  _type_ double */
  public double w = 10*size;
  /** h: height of the Pendulum's bar  _type_ double */
  public double h = 5*size;
  /** stopped: true ball stopped in Pendulum or not  _type_ boolean */
  public boolean stopped = false;
  /** showgraphic: true and false for two different simulation schemes  _type_ boolean */
  public boolean showgraphic = true;
  /** options: help string containing the parameter name choices  _type_ String */
  public String options = "";
  /** xi: initial x position  _type_ double */
  public double xi = xmin + size;
  /** yi: initial y position  _type_ double */
  public double yi = ymin/2;
  /** x: billiard ball x position  _type_ double */
  public double x = xi;
  /** y: billiard ball y position  _type_ double */
  public double y = yi;
  /** vi: initial velocity of the bullet  _type_ double */
  public double vi = xmax*3/4;
  /** vx: billiard ball x-velocity  _type_ double */
  public double vx = vi;
  /** vy: billiard ball y-velocity  _type_ double */
  public double vy = 0.0;
  /** xb: Pendulum's x position  _type_ double */
  public double xb = 0.0;
  /** yb: Pendulum's y position  _type_ double */
  public double yb = ymin/2;
  /** vxb: Pendulum's x-velocity  _type_ double */
  public double vxb = 0.0;
  /** vyb: Pendulum's y-velocity  _type_ double */
  public double vyb = 0.0;
  /** m: mass of the billiard dball  _type_ double */
  public double m = 1.0;
  /** mb: mass of Pendulum _type_ double */
  public double mb = 10.0;
  /** T: tension in the connecting strings  _type_ double */
  public double T = 0.0;
  /** cta: angular position of Pendulum  _type_ double */
  public double cta = 0.0;
  /** omega: angular velocity of the Pendulum  _type_ double */
  public double omega = 0.0;
  /** L: length of connecting strings  _type_ double */
  public double L = ymax-yb;
  /** g: acceleration of gravity  _type_ double */
  public double g = 10.0;
  /** km: kinetic energy of the billiard ball  _type_ double */
  public double km = 0.5*m*(vx*vx+vy*vy);
  /** kb: kinetic energy of Pendulum  _type_ double */
  public double kb = 0.5*mb*(L*omega*L*omega);
  /** U: potential energy  _type_ double */
  public double U = (m+mb)*g*(y-yi);
  /** E: total mechanical energy  _type_ double */
  public double E = km+kb;
  /** l_play: play button label  _type_ String */
  public String l_play = "play";
  /** l_pause: pause button label  _type_ String */
  public String l_pause = "pause";
  /** l_reset: reset button label  _type_ String */
  public String l_reset = "reset";
  /** l_init: initialze button label _type_ String */
  public String l_init = "initialize";
  /** label: label for the two state button _type_ String */
  public String label = "play";
  /** l_step: step button label  _type_ String */
  public String l_step = "step";
  /** l_title: title label _type_ String */
  public String l_title = "";
  /** dxs: x position of the ball with respect to the x position of the Pendulum at the moment of contact  _type_ double */
  public double dxs = 0.0;
  /** b: viscosity coefficient  _type_ double */
  public double b = 0.06;
  /** P1: billiard ball's momentum  _type_ double */
  public double P1 = 0.0;
  /** P2: momentum of the Pendulum/Bullet system  _type_ double */
  public double P2 = 0.0;
  /** npt: number of points in the NumericalSolver  _type_ int */
  public int npt = 300;
  /** y0: y-value of mb/2 in the numerical solver  _type_ double */
  public double y0 = ymin/2;
  /** E0: initial velocity of the bullet  _type_ double */
  public double E0 = vx;
  /** F0: constant negative force when in contact with the hanging ball  _type_ double */
  public double F0 = b*vx*vx;
  /**
   *  sets the enabled state of a page
   *  @param _pageName String: the name of the page
   */
  public void _setPageEnabled(String _pageName, boolean _enable) {
    boolean _found = false;
    // This page name controls _initialization1.
    if("\u00aa\u00ec\u00a9l\u00ad\u00c8".equals(_pageName)) {
      _isEnabled_initialization1 = _enable;
      _found = true;
    }
    if("Init Page".equals(_pageName)) {
      _isEnabled_initialization2 = _enable;
      _found = true;
    }
    if("ODE".equals(_pageName)) {
      _isEnabled_evolution1 = _enable;
      // Toggling the ODE page forces the solver to restart from the current model values on its
      // next step.
      _resetSolvers();
      _found = true;
    }
    if("Cons Page".equals(_pageName)) {
      _isEnabled_constraints1 = _enable;
      _found = true;
    }
    // Names must match exactly. A name matching no page changes nothing but prints a warning.
    if(!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
    }
  }
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   *  executes the initialization code an all enabled pages except ODEs
   *  should only be called within the initialize method
   */
  public void _initialization1() {
  
             // Restores the ball to its launch position and speed, and the pendulum to rest,
             // before a new run.
             t=0;
                  y=yi;
                x=xi;
      y=yi;  
      vx=vi;
      omega=0;
      cta=0;
      stopped=false;
      // (m*vi)^2/(2(m+mb)) is the kinetic energy of ball and pendulum moving together at
      // m*vi/(m+mb). With the defaults it is 22500/22 ≈ 1022.7. Compare P2, which uses the same
      // (m+mb) mass.
      P1=m*m*vi*vi/(m+mb)/2;
      // The retarding force is fixed from the launch speed, not the current speed. Defaults give
      // 0.06*150^2 = 1350.
      F0=b*vi*vi;
                     
    // Clears the trace so the path from the previous run is not drawn.
    _view.getElement("Trace").reset();
    
  }

  /**
   *  executes the initialization code an all enabled pages except ODEs
   *  should only be called within the initialize method
   */
  public void _initialization2() {
  
      // A semicolon-separated list of choices.
      options="anna;bruno;carla;dario";
    
  }

  //----------------------------------------
  // ode 
  //----------------------------------------

  /**
   * Solves a system of ODEs
   */
  private class _ODE_evolution1 implements EJSODE {  

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
	
    private double [ ] __state = null;  
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;
    /**
     * Instantiates the ODE
     */
    _ODE_evolution1() {
      // RK4 is used unless setSolverClass replaces it.
      __solverClass = RK4.class;
      __instantiateSolver();
      // "ODE" is the name used by _getODE, _setSolverClass and _setPageEnabled.
      _privateOdesList.put("ODE",this); // to access the ODE without using reflection
    }

    /**
     * Gets the _eventSolver attribute of the _ODE_evolution1 object
     */
    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    /**
     * Sets the ODESolver class · if not set uses RK4
     */
    public void setSolverClass(Class<?> solver_class) {
      __solverClass = solver_class;
      __instantiateSolver();
    }
      
    private void __instantiateSolver() {      
      // The slot order x, vx, cta, omega, t must match __pushState, getRate and the read-back in
      // __privateStep.
      int n = 5;       // x, vx, cta, omega and time
      __state = new double[n];
      __pushState();
      try {
        // The solver class must have a public constructor taking an ODE.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch(Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }
    

    /**
     * Sets the enabled attribute of the ODE object
     * @param _setEnabled The new enabled value
     */
    public void setEnabled(boolean _setEnabled) { __isEnabled = _setEnabled; }

    /**
     * Gets the iv attribute of the ODE object
     * @return   The iv value
     */
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
  
    /**
     * Gets the __dt attribute of the ODE object
     * @return   The __dt value
     */
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

    /**
     * Initializes the solver 
     */
    public void initializeSolver() { 
      __pushState();
    // The solver uses dt both as its reporting step and, below, as its fixed internal step.
    __eventSolver.initialize(dt);
    __eventSolver.setBestInterpolation(false);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setEstimateFirstStep(false);
    // With exceptions off, a failure shows up as a NaN return, which __privateStep checks.
    __eventSolver.setEnableExceptions(false);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
  
    private void __pushState() { 
      int index = 0;
      // Any model variable that differs from the stored state was changed outside the solver, for
      // example by a slider or the constraints. This forces a reinitialization before the next
      // step.
      if(__state[index]!=x) __mustReinitialize = true;
      __state[index++] = x;
      if(__state[index]!=vx) __mustReinitialize = true;
      __state[index++] = vx;
      if(__state[index]!=cta) __mustReinitialize = true;
      __state[index++] = cta;
      if(__state[index]!=omega) __mustReinitialize = true;
      __state[index++] = omega;
      if(__state[index]!=t) __mustReinitialize = true;
      __state[index++] = t;
    }
  
    /**
     * Resets the solver
     */
    public void resetSolver() { __mustReinitialize = true; }
  
    private void __errorAction() { 
      // Once the user has chosen to continue without asking, later errors are silent.
      if(__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component theComponent = _view.getComponent(_simulation.getMainWindow());
      int opt = JOptionPane.showConfirmDialog(theComponent, 
                  BallisticpendulumeditSimulation.getEjsString("ODEError.Continue"),
                  BallisticpendulumeditSimulation.getEjsString("Error"),
                  JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes ignores all later errors, Cancel pauses the simulation, and No continues this time
      // only.
      if(opt==JOptionPane.YES_OPTION) {  __ignoreErrors = true;   }
      else if(opt==JOptionPane.CANCEL_OPTION) {  _pause();   }
    }

    /**
     * Calls the step method in the solver
     * This forces the current step size to stay as it was.
     * @return   the new value of the independent variable
     */
    public double step() { return __privateStep(false); }
  
    /**
     * Calls the step method in the solver Should not be used !!!!
     * The solver decides its optimum step size.
     * @return   the new value of the independent variable
     */
    public double solverStep() { return __privateStep(true); }

    private double __privateStep(boolean solverstep) {
      // A disabled ODE neither advances nor changes the model.
      if(!__isEnabled)  return 0;
      if(__mustInitialize) { initializeSolver(); }
    // The step sizes are re-read every call, so a change to dt applies from the next step.
    __eventSolver.setStepSize(dt);
    __eventSolver.setInternalStepSize(dt);
    __eventSolver.setMaximumInternalSteps(10000);
      // The state is pushed before reinitializing, so the solver restarts from the model's current
      // values.
      __pushState();
      if(__mustReinitialize)  { 
        __eventSolver.reinitialize();  
        __mustReinitialize = false; // only once
      }
      double new_iv;
      if(solverstep) new_iv = __eventSolver.maxStep();
      else new_iv = __eventSolver.step();
  
      // The integrated values are copied back into the model in the same slot order.
      int index = 0;
      x = __state[index++];
      vx = __state[index++];
      cta = __state[index++];
      omega = __state[index++];
      t = __state[index++];
      // A NaN independent variable signals a solver failure.
      if(Double.isNaN(new_iv)) __errorAction();
      return new_iv;
    }

    /**
     * Gets the state of the model
     * @return   double [ ] The state value
     */
    public double[ ] getState() { return __state; }
    /**
     * Gets the state change (or rate)  of the model
     * @param _state The  state values at which to get the rate
     * @param _rate The returning rate values
     */
    public void getRate(double[ ] _state, double[ ] _rate) {
      // The locals shadow the fields, so rates depend only on the passed-in state.
      double x=0, vx=0, cta=0, omega=0, t=0;
      _rate[_rate.length-1] = 0;
      int count = 0;
                x= _state[count++]; 
                vx= _state[count++]; 
                cta= _state[count++]; 
                omega= _state[count++]; 
                t= _state[count++]; 
  count = 0;
      _rate[count++] = vx;
      // dx is the pendulum's horizontal position L*sin(cta) minus the ball's x. getF may latch
      // stopped, after which it returns 0.
      _rate[count++] = getF(L*sin(cta)-x, vx, cta)/m;
      _rate[count++] = omega;
      _rate[count++] = getAlpha(L*sin(cta)-x, vx, cta);
      // t advances one-for-one with the independent variable.
      _rate[count++] = 1;
    }
  }

  private _ODE_evolution1 _ODEi_evolution1;
 
  //----------------------------------------
  // constraints 
  //----------------------------------------

  public void _constraints1() {
         // The pivot is at (0, ymax). At cta = 0 with defaults, yb = 100 - 150 = -50, which equals
         // yi.
         xb=L*sin(cta);
      yb=ymax-L*cos(cta);
      // The ball is kept at the pendulum's height.
      y=yb;
                  // Once captured, the ball rides with the pendulum at the offset recorded at
                  // capture and takes on the pendulum's velocity.
                  if (stopped){
        x=xb+dxs;
        vy=0;vx=0;
        vx=L*omega*cos(cta);
        vy=L*omega*sin(cta);
      }
                        // This is the combined mass's kinetic energy plus its potential energy
                        // gain L(1-cos(cta)). After capture it can be compared with P1.
                        P2=(m+mb)*(L*L*omega*omega/2+g*L*(1-cos(cta)));
                km=0.5*m*(vx*vx+vy*vy);
      kb=0.5*mb*(L*omega*L*omega);
      // Potential energy is measured from the launch height yi.
      U=(m+mb)*g*(y-yi);
      E=km+kb+U;
    
  }
 
  //----------------------------------------
  // custom 
  //----------------------------------------

  /**
   * Toggles between play and pause
   */
  public void playpause() { 
        // After each press, label names the action the next press will take.
        if(label==l_play){
      label=l_pause;
      _play();
    }
    else{
      label=l_play;
      _pause();
    }
   
  }
 
  /**
   * Force on the ball while it passes through the pendulum; stops the ball once it no longer moves faster than the pendulum
   */
  public double getF(double dx,double _vx,double _cta) { 
           // The force acts only before capture and while the ball is within w/2 of the pendulum's
           // centre (25 with the defaults).
           if(!stopped && abs(dx)<w/2)
      if(_vx>L*omega*cos(_cta))
{
  return -F0;
}
      else
      {
        stopped=true;
        // The capture offset is taken from the current fields, not from dx.
        dxs=this.x-this.xb;
        this.vx=0;
        
      }
    // Outside the pendulum, or once stopped, no force acts.
    return 0;
   
  }
 
  /**
   * Angular acceleration of the pendulum
   */
  public double getAlpha(double dx,double _vx,double _cta) { 
    // The pendulum feels the reaction -F, and its horizontal component gives a torque through
    // cos(cta). Gravity pulls it back through sin(cta). Calling getF here can also latch stopped.
    return (-getF(dx,_vx,_cta)*cos(_cta)-mb*g*sin(_cta))/(mb*L);
   
  }
 
  //----------------------------------------
  // methods 
  //----------------------------------------

  /**
  * script for variable Arrowv
  */
  public boolean _method_for_Arrowv_visible( ) {
    // The velocity arrow is shown only while the ball moves right.
    return  vx>0; 
  }
  /**
  * script for action plottingPanel2
  */
  public void _method_for_plottingPanel2_pressaction( ) {
      _view.resetTraces();
  }
  /**
  * script for variable Trace
  */
  public boolean _method_for_Trace_active( ) {
    return  _isPlaying(); 
  }
  /**
  * script for variable Trace
  */
  public boolean _method_for_Trace_connected( ) {
    return  _isPlaying(); 
  }
  /**
  * script for variable string
  */
  public double _method_for_string_y( ) {
    // The string is drawn from the top of the bar.
    return  yb+h/2; 
  }
  /**
  * script for variable string
  */
  public double _method_for_string_sizex( ) {
    // The string runs horizontally from the bar back to the pivot at x = 0.
    return  -xb; 
  }
  /**
  * script for variable string
  */
  public double _method_for_string_sizey( ) {
    // The string runs vertically from the top of the bar up to the pivot height ymax.
    return  ymax-yb-h/2; 
  }
  /**
  * script for variable sliderm
  */
  public boolean _method_for_sliderm_enabled( ) {
    // Parameters can change only while paused. Each drag re-initializes the model so the new value
    // takes effect.
    return  _isPaused(); 
  }
  /**
  * script for action sliderm
  */
  public void _method_for_sliderm_dragaction( ) {
            _initialize();
  }
  /**
  * script for variable slidervi
  */
  public double _method_for_Slidervi_maximum( ) {
    // The maximum is twice xmax, which is 400 with the defaults.
    return  xmax*2; 
  }
  /**
  * script for variable slidervi
  */
  public boolean _method_for_Slidervi_enabled( ) {
    return  _isPaused(); 
  }
  /**
  * script for action slidervi
  */
  public void _method_for_Slidervi_dragaction( ) {
     _initialize();
  }
  /**
  * script for variable slidermb
  */
  public boolean _method_for_slidermb_enabled( ) {
    return  _isPaused(); 
  }
  /**
  * script for action slidermb
  */
  public void _method_for_slidermb_dragaction( ) {
            _initialize();
  }
  /**
  * script for action twoStateButton
  */
  public void _method_for_twoStateButton_actionOn( ) {
       _play();
  }
  /**
  * script for action twoStateButton
  */
  public void _method_for_twoStateButton_actionOff( ) {
       _pause();
  }
  /**
  * script for action step
  */
  public void _method_for_step_action( ) {
       _step();
  }
  /**
  * script for action reset
  */
  public void _method_for_reset_action( ) {
       _reset();
  }
  /**
  * script for variable Barh
  */
  public double _method_for_Barh_variable( ) {
    // Height gained above the launch level.
    return  y-yi; 
  }
  /**
  * script for variable Baromega
  */
  public double _method_for_Baromega_variable( ) {
    // Speed of the pendulum bob, whatever the swing direction.
    return  abs(L*omega); 
  }
  /**
  * script for variable Barcta
  */
  public double _method_for_Barcta_variable( ) {
    // Angle in degrees for display.
    return  cta*180/PI; 
  }

}
