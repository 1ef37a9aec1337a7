/*
 * Connects the ballistic pendulum model's fields to a Swing window of bars, sliders, buttons, a
 * drawing panel and a plotting panel, and keeps each named variable in step in both directions.
 * Values typed or dragged into a control reach the model through read(String), which a per-name
 * listener registered in the constructor triggers. Model values travel back to the controls
 * through propagateValues. A boolean flag per variable, cleared by blockVariable and set again by
 * read or reset, decides whether propagateValues may overwrite that control. The constructor's
 * fixed order (model reset, initialize, element creation on the Swing event thread, update, then
 * listeners) must be kept when editing it.
 */
package users.br.ahmed.Ballisticpendulumedit_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View side of the simulation: the EjsControl superclass stores the named elements and values, and
 * this subclass maps each name to a field of the model.
 */
class BallisticpendulumeditView extends EjsControl implements View {
	/**
	 * Kept so that propagateValues can ask it for the playing and paused state on every pass.
	 */
	private BallisticpendulumeditSimulation  _simulation;
	/**
	 * Model whose public fields are read and written by name in read(String) and propagateValues;
	 * the cast in the constructor requires getModel to return this exact type.
	 */
	private Ballisticpendulumedit  _model;

	/**
	 * Holds the object returned by the Frame element's getObject; like every public element field
	 * below, it stays null until createControl has run.
	 */
	public Component Frame;
	public JPanel Panel;
	public JPanel Panel2;
	/**
	 * Progress bars placed in the west panel; three show values returned by model methods and one
	 * shows t.
	 */
	public JProgressBar Barcta;
	public JProgressBar Baromega;
	public JProgressBar Barh;
	public JProgressBar time;
	/**
	 * Check box bound to showgraphic, the same variable that sets the plot panel's visibility.
	 */
	public JCheckBox checkBox;
	public JPanel Panel3;
	public JButton reset;
	public JButton step;
	public JButton twoStateButton;
	public JPanel panel;
	/**
	 * Three sliders bound to vi, m and mb; each one's enabled state comes from a model method.
	 */
	public JSliderDouble Slidervi;
	public JSliderDouble sliderm;
	public JSliderDouble slidermb;
	/**
	 * Drawing area whose axis limits are bound to xmin, xmax, ymin and ymax rather than
	 * autoscaled.
	 */
	public DrawingPanel2D DrawingPanel;
	/**
	 * Arrow drawn in box style from the point (xb, model-computed y), sized by two model methods.
	 */
	public InteractiveArrow string;
	public InteractiveParticle box;
	/**
	 * Trail of the point (x, y), capped at npt points.
	 */
	public InteractiveTrace Trace;
	public InteractiveParticle Particle;
	public InteractiveArrow Arrowv;
	public JPanel panel2;
	/**
	 * Plot of four energy-like traces against t, autoscaled on both axes.
	 */
	public PlottingPanel2D plottingPanel2;
	public InteractiveTrace traceE2;
	public InteractiveTrace traceKm2;
	public InteractiveTrace tracekb2;
	public InteractiveTrace traceU2;

	/**
	 * One flag per synchronized variable name; while a flag is false, propagateValues skips that
	 * name, so the control keeps its own value instead of taking the model's.
	 */
	private boolean __range_canBeChanged__ = true,
		__xmin_canBeChanged__ = true,
		__xmax_canBeChanged__ = true,
		__ymin_canBeChanged__ = true,
		__ymax_canBeChanged__ = true,
		__t_canBeChanged__ = true,
		__dt_canBeChanged__ = true,
		__size_canBeChanged__ = true,
		__stroke_canBeChanged__ = true,
		__w_canBeChanged__ = true,
		__h_canBeChanged__ = true,
		__stopped_canBeChanged__ = true,
		__showgraphic_canBeChanged__ = true,
		__options_canBeChanged__ = true,
		__xi_canBeChanged__ = true,
		__yi_canBeChanged__ = true,
		__x_canBeChanged__ = true,
		__y_canBeChanged__ = true,
		__vi_canBeChanged__ = true,
		__vx_canBeChanged__ = true,
		__vy_canBeChanged__ = true,
		__xb_canBeChanged__ = true,
		__yb_canBeChanged__ = true,
		__vxb_canBeChanged__ = true,
		__vyb_canBeChanged__ = true,
		__m_canBeChanged__ = true,
		__mb_canBeChanged__ = true,
		__T_canBeChanged__ = true,
		__cta_canBeChanged__ = true,
		__omega_canBeChanged__ = true,
		__L_canBeChanged__ = true,
		__g_canBeChanged__ = true,
		__km_canBeChanged__ = true,
		__kb_canBeChanged__ = true,
		__U_canBeChanged__ = true,
		__E_canBeChanged__ = true,
		__l_play_canBeChanged__ = true,
		__l_pause_canBeChanged__ = true,
		__l_reset_canBeChanged__ = true,
		__l_init_canBeChanged__ = true,
		__label_canBeChanged__ = true,
		__l_step_canBeChanged__ = true,
		__l_title_canBeChanged__ = true,
		__dxs_canBeChanged__ = true,
		__b_canBeChanged__ = true,
		__P1_canBeChanged__ = true,
		__P2_canBeChanged__ = true,
		__npt_canBeChanged__ = true,
		__y0_canBeChanged__ = true,
		__E0_canBeChanged__ = true,
		__F0_canBeChanged__ = true;

	/**
	 * Steps must run in this order: model link, targets, model reset, initialize, element
	 * creation, update, listeners.
	 */
	public BallisticpendulumeditView(BallisticpendulumeditSimulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
		super(_simulation, _replaceName, _replaceOwnerFrame);
		this._simulation = _simulation;
		// The model back-reference is set before _resetModel and initialize run, so code in the
		// model can reach this view from the start.
		this._model = (Ballisticpendulumedit) _simulation.getModel();
		this._model._view = this;

		// The names "_simulation" and "_model" match the prefixes used in the action and %...%
		// property strings in createControl, such as "_model._method_for_reset_action()".
		addTarget("_simulation",this._simulation);
		addTarget("_model",this._model);
		// The model is reset before any element exists, so the controls are first built over reset
		// values.
		this._model._resetModel();
		initialize();
		// Simulation updating stays off while the controls are built and is switched back on only
		// after the second update.
		setUpdateSimulation(false);
		// If the jnlp.codebase property is missing or not a valid URL, the URL constructor throws
		// and the empty catch leaves the user codebase unset; construction goes on either way.
		try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }

		// First update runs before any element has been created.
		update();
		// Elements are Swing components, so they are built on the event dispatch thread: directly
		// if already on it, otherwise through invokeAndWait.
		if(javax.swing.SwingUtilities.isEventDispatchThread()) 
			createControl();
		else try { 
			// invokeAndWait blocks until createControl finishes, so the menu entries and the
			// second update below see every element; an exception is only printed and the
			// constructor continues with whatever elements were made.
			javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
				public void run() {
					createControl();
				}
			});
		} 
		catch(java.lang.reflect.InvocationTargetException e) { e.printStackTrace(); }
		catch(java.lang.InterruptedException e) { e.printStackTrace(); }
		// Runs only after createControl, because the entries are added for the elements it
		// created.
		addElementsMenuEntries(); 
		// Second update, now that every element exists.
		update();
		setUpdateSimulation(true);
		// Listeners are registered after both updates, so the construction-time updates do not
		// trigger apply calls. Each name here also needs a flag field, a read branch, a
		// propagateValues line, a blockVariable branch and a reset line; a name missing from any
		// of these is partly unsynchronized.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("w","apply(\"w\")");
		addListener("h","apply(\"h\")");
		// stopped and showgraphic are booleans and are read with getBoolean in read(String).
		addListener("stopped","apply(\"stopped\")");
		addListener("showgraphic","apply(\"showgraphic\")");
		// options is a string variable, read with getString.
		addListener("options","apply(\"options\")");
		addListener("xi","apply(\"xi\")");
		addListener("yi","apply(\"yi\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vi","apply(\"vi\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("xb","apply(\"xb\")");
		addListener("yb","apply(\"yb\")");
		addListener("vxb","apply(\"vxb\")");
		addListener("vyb","apply(\"vyb\")");
		addListener("m","apply(\"m\")");
		addListener("mb","apply(\"mb\")");
		addListener("T","apply(\"T\")");
		addListener("cta","apply(\"cta\")");
		addListener("omega","apply(\"omega\")");
		addListener("L","apply(\"L\")");
		addListener("g","apply(\"g\")");
		addListener("km","apply(\"km\")");
		addListener("kb","apply(\"kb\")");
		addListener("U","apply(\"U\")");
		addListener("E","apply(\"E\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_title","apply(\"l_title\")");
		addListener("dxs","apply(\"dxs\")");
		addListener("b","apply(\"b\")");
		addListener("P1","apply(\"P1\")");
		addListener("P2","apply(\"P2\")");
		// npt is the one int variable; it is read with getInt and sets the point cap of every
		// trace.
		addListener("npt","apply(\"npt\")");
		addListener("y0","apply(\"y0\")");
		addListener("E0","apply(\"E0\")");
		addListener("F0","apply(\"F0\")");
}
	/**
	 * The no-argument form does nothing; only the named form copies values.
	 */
	public void read() { }
	/**
	 * Copies one control value into the matching model field. The tests are separate ifs rather
	 * than else-ifs, so every name is compared on each call. An unknown or null name matches
	 * nothing and leaves the model untouched.
	 */
	public void read(String _var) {
		// Each branch writes the field and then sets its flag again. For example, read("vi")
		// stores the slider value in _model.vi and sets __vi_canBeChanged__ to true, so the next
		// propagateValues pushes _model.vi back out.
		if("range".equals(_var)) { _model.range=getDouble("range"); __range_canBeChanged__ = true; }
		if("xmin".equals(_var)) { _model.xmin=getDouble("xmin"); __xmin_canBeChanged__ = true; }
		if("xmax".equals(_var)) { _model.xmax=getDouble("xmax"); __xmax_canBeChanged__ = true; }
		if("ymin".equals(_var)) { _model.ymin=getDouble("ymin"); __ymin_canBeChanged__ = true; }
		if("ymax".equals(_var)) { _model.ymax=getDouble("ymax"); __ymax_canBeChanged__ = true; }
		if("t".equals(_var)) { _model.t=getDouble("t"); __t_canBeChanged__ = true; }
		if("dt".equals(_var)) { _model.dt=getDouble("dt"); __dt_canBeChanged__ = true; }
		if("size".equals(_var)) { _model.size=getDouble("size"); __size_canBeChanged__ = true; }
		if("stroke".equals(_var)) { _model.stroke=getDouble("stroke"); __stroke_canBeChanged__ = true; }
		if("w".equals(_var)) { _model.w=getDouble("w"); __w_canBeChanged__ = true; }
		if("h".equals(_var)) { _model.h=getDouble("h"); __h_canBeChanged__ = true; }
		// Boolean variables use getBoolean; the getter must match the model field's type, or the
		// assignment would not compile.
		if("stopped".equals(_var)) { _model.stopped=getBoolean("stopped"); __stopped_canBeChanged__ = true; }
		if("showgraphic".equals(_var)) { _model.showgraphic=getBoolean("showgraphic"); __showgraphic_canBeChanged__ = true; }
		// String variables such as options, label and the l_ names use getString.
		if("options".equals(_var)) { _model.options=getString("options"); __options_canBeChanged__ = true; }
		if("xi".equals(_var)) { _model.xi=getDouble("xi"); __xi_canBeChanged__ = true; }
		if("yi".equals(_var)) { _model.yi=getDouble("yi"); __yi_canBeChanged__ = true; }
		if("x".equals(_var)) { _model.x=getDouble("x"); __x_canBeChanged__ = true; }
		if("y".equals(_var)) { _model.y=getDouble("y"); __y_canBeChanged__ = true; }
		if("vi".equals(_var)) { _model.vi=getDouble("vi"); __vi_canBeChanged__ = true; }
		if("vx".equals(_var)) { _model.vx=getDouble("vx"); __vx_canBeChanged__ = true; }
		if("vy".equals(_var)) { _model.vy=getDouble("vy"); __vy_canBeChanged__ = true; }
		if("xb".equals(_var)) { _model.xb=getDouble("xb"); __xb_canBeChanged__ = true; }
		if("yb".equals(_var)) { _model.yb=getDouble("yb"); __yb_canBeChanged__ = true; }
		if("vxb".equals(_var)) { _model.vxb=getDouble("vxb"); __vxb_canBeChanged__ = true; }
		if("vyb".equals(_var)) { _model.vyb=getDouble("vyb"); __vyb_canBeChanged__ = true; }
		if("m".equals(_var)) { _model.m=getDouble("m"); __m_canBeChanged__ = true; }
		if("mb".equals(_var)) { _model.mb=getDouble("mb"); __mb_canBeChanged__ = true; }
		if("T".equals(_var)) { _model.T=getDouble("T"); __T_canBeChanged__ = true; }
		if("cta".equals(_var)) { _model.cta=getDouble("cta"); __cta_canBeChanged__ = true; }
		if("omega".equals(_var)) { _model.omega=getDouble("omega"); __omega_canBeChanged__ = true; }
		if("L".equals(_var)) { _model.L=getDouble("L"); __L_canBeChanged__ = true; }
		if("g".equals(_var)) { _model.g=getDouble("g"); __g_canBeChanged__ = true; }
		if("km".equals(_var)) { _model.km=getDouble("km"); __km_canBeChanged__ = true; }
		if("kb".equals(_var)) { _model.kb=getDouble("kb"); __kb_canBeChanged__ = true; }
		if("U".equals(_var)) { _model.U=getDouble("U"); __U_canBeChanged__ = true; }
		if("E".equals(_var)) { _model.E=getDouble("E"); __E_canBeChanged__ = true; }
		if("l_play".equals(_var)) { _model.l_play=getString("l_play"); __l_play_canBeChanged__ = true; }
		if("l_pause".equals(_var)) { _model.l_pause=getString("l_pause"); __l_pause_canBeChanged__ = true; }
		if("l_reset".equals(_var)) { _model.l_reset=getString("l_reset"); __l_reset_canBeChanged__ = true; }
		if("l_init".equals(_var)) { _model.l_init=getString("l_init"); __l_init_canBeChanged__ = true; }
		if("label".equals(_var)) { _model.label=getString("label"); __label_canBeChanged__ = true; }
		if("l_step".equals(_var)) { _model.l_step=getString("l_step"); __l_step_canBeChanged__ = true; }
		if("l_title".equals(_var)) { _model.l_title=getString("l_title"); __l_title_canBeChanged__ = true; }
		if("dxs".equals(_var)) { _model.dxs=getDouble("dxs"); __dxs_canBeChanged__ = true; }
		if("b".equals(_var)) { _model.b=getDouble("b"); __b_canBeChanged__ = true; }
		if("P1".equals(_var)) { _model.P1=getDouble("P1"); __P1_canBeChanged__ = true; }
		if("P2".equals(_var)) { _model.P2=getDouble("P2"); __P2_canBeChanged__ = true; }
		// npt is the only variable read with getInt.
		if("npt".equals(_var)) { _model.npt=getInt("npt"); __npt_canBeChanged__ = true; }
		if("y0".equals(_var)) { _model.y0=getDouble("y0"); __y0_canBeChanged__ = true; }
		if("E0".equals(_var)) { _model.E0=getDouble("E0"); __E0_canBeChanged__ = true; }
		if("F0".equals(_var)) { _model.F0=getDouble("F0"); __F0_canBeChanged__ = true; }
	}
	/**
	 * Pushes model values out to the named controls, skipping every name whose flag blockVariable
	 * has cleared.
	 */
	public void propagateValues() {
		// _isPlaying and _isPaused have no flags and are always refreshed; the reset button's
		// enabled state and the two-state button read _isPaused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each line sends one model field only while its flag is true. After
		// blockVariable("range"), for example, range is not sent again until read("range") or
		// reset sets the flag back.
		if(__range_canBeChanged__) setValue("range", _model.range);
		if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
		if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
		if(__ymin_canBeChanged__) setValue("ymin", _model.ymin);
		if(__ymax_canBeChanged__) setValue("ymax", _model.ymax);
		if(__t_canBeChanged__) setValue("t", _model.t);
		if(__dt_canBeChanged__) setValue("dt", _model.dt);
		if(__size_canBeChanged__) setValue("size", _model.size);
		if(__stroke_canBeChanged__) setValue("stroke", _model.stroke);
		if(__w_canBeChanged__) setValue("w", _model.w);
		if(__h_canBeChanged__) setValue("h", _model.h);
		// stopped and showgraphic are sent as booleans and options as a string; setValue is
		// overloaded by value type.
		if(__stopped_canBeChanged__) setValue("stopped", _model.stopped);
		if(__showgraphic_canBeChanged__) setValue("showgraphic", _model.showgraphic);
		if(__options_canBeChanged__) setValue("options", _model.options);
		if(__xi_canBeChanged__) setValue("xi", _model.xi);
		if(__yi_canBeChanged__) setValue("yi", _model.yi);
		if(__x_canBeChanged__) setValue("x", _model.x);
		if(__y_canBeChanged__) setValue("y", _model.y);
		if(__vi_canBeChanged__) setValue("vi", _model.vi);
		if(__vx_canBeChanged__) setValue("vx", _model.vx);
		if(__vy_canBeChanged__) setValue("vy", _model.vy);
		if(__xb_canBeChanged__) setValue("xb", _model.xb);
		if(__yb_canBeChanged__) setValue("yb", _model.yb);
		if(__vxb_canBeChanged__) setValue("vxb", _model.vxb);
		if(__vyb_canBeChanged__) setValue("vyb", _model.vyb);
		if(__m_canBeChanged__) setValue("m", _model.m);
		if(__mb_canBeChanged__) setValue("mb", _model.mb);
		if(__T_canBeChanged__) setValue("T", _model.T);
		if(__cta_canBeChanged__) setValue("cta", _model.cta);
		if(__omega_canBeChanged__) setValue("omega", _model.omega);
		if(__L_canBeChanged__) setValue("L", _model.L);
		if(__g_canBeChanged__) setValue("g", _model.g);
		if(__km_canBeChanged__) setValue("km", _model.km);
		if(__kb_canBeChanged__) setValue("kb", _model.kb);
		if(__U_canBeChanged__) setValue("U", _model.U);
		if(__E_canBeChanged__) setValue("E", _model.E);
		if(__l_play_canBeChanged__) setValue("l_play", _model.l_play);
		if(__l_pause_canBeChanged__) setValue("l_pause", _model.l_pause);
		if(__l_reset_canBeChanged__) setValue("l_reset", _model.l_reset);
		if(__l_init_canBeChanged__) setValue("l_init", _model.l_init);
		if(__label_canBeChanged__) setValue("label", _model.label);
		if(__l_step_canBeChanged__) setValue("l_step", _model.l_step);
		if(__l_title_canBeChanged__) setValue("l_title", _model.l_title);
		if(__dxs_canBeChanged__) setValue("dxs", _model.dxs);
		if(__b_canBeChanged__) setValue("b", _model.b);
		if(__P1_canBeChanged__) setValue("P1", _model.P1);
		if(__P2_canBeChanged__) setValue("P2", _model.P2);
		// npt is sent as an int, matching getInt in read(String).
		if(__npt_canBeChanged__) setValue("npt", _model.npt);
		if(__y0_canBeChanged__) setValue("y0", _model.y0);
		if(__E0_canBeChanged__) setValue("E0", _model.E0);
		if(__F0_canBeChanged__) setValue("F0", _model.F0);
	}

	/**
	 * Stops propagateValues from overwriting one variable. An unknown name has no effect, and
	 * blocking the same name twice is the same as blocking it once; only read(String) for that
	 * name or reset undoes it.
	 */
	public void blockVariable(String _var) {
		// Each branch only clears a flag; the model field itself is left unchanged.
		if("range".equals(_var)) { __range_canBeChanged__ = false; }
		if("xmin".equals(_var)) { __xmin_canBeChanged__ = false; }
		if("xmax".equals(_var)) { __xmax_canBeChanged__ = false; }
		if("ymin".equals(_var)) { __ymin_canBeChanged__ = false; }
		if("ymax".equals(_var)) { __ymax_canBeChanged__ = false; }
		if("t".equals(_var)) { __t_canBeChanged__ = false; }
		if("dt".equals(_var)) { __dt_canBeChanged__ = false; }
		if("size".equals(_var)) { __size_canBeChanged__ = false; }
		if("stroke".equals(_var)) { __stroke_canBeChanged__ = false; }
		if("w".equals(_var)) { __w_canBeChanged__ = false; }
		if("h".equals(_var)) { __h_canBeChanged__ = false; }
		if("stopped".equals(_var)) { __stopped_canBeChanged__ = false; }
		if("showgraphic".equals(_var)) { __showgraphic_canBeChanged__ = false; }
		if("options".equals(_var)) { __options_canBeChanged__ = false; }
		if("xi".equals(_var)) { __xi_canBeChanged__ = false; }
		if("yi".equals(_var)) { __yi_canBeChanged__ = false; }
		if("x".equals(_var)) { __x_canBeChanged__ = false; }
		if("y".equals(_var)) { __y_canBeChanged__ = false; }
		if("vi".equals(_var)) { __vi_canBeChanged__ = false; }
		if("vx".equals(_var)) { __vx_canBeChanged__ = false; }
		if("vy".equals(_var)) { __vy_canBeChanged__ = false; }
		if("xb".equals(_var)) { __xb_canBeChanged__ = false; }
		if("yb".equals(_var)) { __yb_canBeChanged__ = false; }
		if("vxb".equals(_var)) { __vxb_canBeChanged__ = false; }
		if("vyb".equals(_var)) { __vyb_canBeChanged__ = false; }
		if("m".equals(_var)) { __m_canBeChanged__ = false; }
		if("mb".equals(_var)) { __mb_canBeChanged__ = false; }
		if("T".equals(_var)) { __T_canBeChanged__ = false; }
		if("cta".equals(_var)) { __cta_canBeChanged__ = false; }
		if("omega".equals(_var)) { __omega_canBeChanged__ = false; }
		if("L".equals(_var)) { __L_canBeChanged__ = false; }
		if("g".equals(_var)) { __g_canBeChanged__ = false; }
		if("km".equals(_var)) { __km_canBeChanged__ = false; }
		if("kb".equals(_var)) { __kb_canBeChanged__ = false; }
		if("U".equals(_var)) { __U_canBeChanged__ = false; }
		if("E".equals(_var)) { __E_canBeChanged__ = false; }
		if("l_play".equals(_var)) { __l_play_canBeChanged__ = false; }
		if("l_pause".equals(_var)) { __l_pause_canBeChanged__ = false; }
		if("l_reset".equals(_var)) { __l_reset_canBeChanged__ = false; }
		if("l_init".equals(_var)) { __l_init_canBeChanged__ = false; }
		if("label".equals(_var)) { __label_canBeChanged__ = false; }
		if("l_step".equals(_var)) { __l_step_canBeChanged__ = false; }
		if("l_title".equals(_var)) { __l_title_canBeChanged__ = false; }
		if("dxs".equals(_var)) { __dxs_canBeChanged__ = false; }
		if("b".equals(_var)) { __b_canBeChanged__ = false; }
		if("P1".equals(_var)) { __P1_canBeChanged__ = false; }
		if("P2".equals(_var)) { __P2_canBeChanged__ = false; }
		if("npt".equals(_var)) { __npt_canBeChanged__ = false; }
		if("y0".equals(_var)) { __y0_canBeChanged__ = false; }
		if("E0".equals(_var)) { __E0_canBeChanged__ = false; }
		if("F0".equals(_var)) { __F0_canBeChanged__ = false; }
	}

	/**
	 * Builds every element in parent-before-child order: each element's "parent" property names an
	 * element added on an earlier line, so reordering these lines can leave a child without its
	 * container. Property values are either literals, names of synchronized variables such as
	 * "xmax" or "npt", or %...% expressions that call model methods. Every element also sets
	 * updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// An invisible 100x100 frame added first and not kept in any field; it has no parent
		// property and no child names it as parent.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Root window: the later elements hang from it directly or through nested panels. Its exit
		// action calls _model._onExit(), and its title, position and size are literals that reset
		// applies again.
		Frame = (Component) addElement(new ControlFrame(), "Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Pêndulo Balístico").setProperty("layout","border").setProperty("visible","true").setProperty("location","205,0").setProperty("size","584,533").getObject();
		// Black south panel holding the west, east and centre panels below in a border layout.
		Panel = (JPanel) addElement(new ControlPanel(), "Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","BORDER:0,0").setProperty("background","BLACK").getObject();
		// Vertical box for the four bars and the check box.
		Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel").setProperty("layout","vbox").setProperty("foreground","192,128,0").getObject();
		// Angle bar with a fixed range of -90 to 90; its value comes from a model method, not a
		// variable name.
		Barcta = (JProgressBar) addElement(new ControlBar(), "Barcta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Barcta_variable()%").setProperty("minimum","-90").setProperty("maximum","90").setProperty("format","$\\theta$ = 0.0").getObject();
		// Its maximum is bound to xmax, so the bar's range follows the drawing panel's right-hand
		// limit.
		Baromega = (JProgressBar) addElement(new ControlBar(), "Baromega").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Baromega_variable()%").setProperty("minimum","0").setProperty("maximum","xmax").setProperty("format","L*$\\omega$ = 0.0").getObject();
		Barh = (JProgressBar) addElement(new ControlBar(), "Barh").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","%_model._method_for_Barh_variable()%").setProperty("minimum","0.0").setProperty("maximum","ymax").setProperty("format","dy = 0.0").getObject();
		// Bound to t with a fixed range of 0.0 to 1.0.
		time = (JProgressBar) addElement(new ControlBar(), "time").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","t").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","sen$\\theta$ = 0.0").setProperty("foreground","128,192,0").getObject();
		// Because panel2's visible property is also showgraphic, ticking this box shows or hides
		// the whole plot area.
		checkBox = (JCheckBox) addElement(new ControlCheckBox(), "checkBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showgraphic").setProperty("selected","true").setProperty("text","Mostrar Gráfico").setProperty("foreground","YELLOW").getObject();
		// East panel in a one-column grid with a matte border; it holds the three buttons.
		Panel3 = (JPanel) addElement(new ControlPanel(), "Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel").setProperty("layout","GRID:0,1,0,0").setProperty("border","3,3,3,3").setProperty("borderType","MATTE").setProperty("borderColor","192,128,0").setProperty("borderPosition","ABOVE_TOP").getObject();
		// Enabled only while _isPaused is true, a value refreshed on every propagateValues pass;
		// the click runs a model method. Images load from paths under _data/.
		reset = (JButton) addElement(new ControlButton(), "reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("image","_data/reset1.gif").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").setProperty("size","90,35").getObject();
		// Step button with no enabled binding, so its enabled state is never bound to _isPaused.
		step = (JButton) addElement(new ControlButton(), "step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("image","_data/step1.gif").setProperty("action","_model._method_for_step_action()").setProperty("size","90,35").getObject();
		// The _isPaused variable chooses between the play image with actionOn and the pause image
		// with actionOff.
		twoStateButton = (JButton) addElement(new ControlTwoStateButton(), "twoStateButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","_isPaused").setProperty("size","90,35").setProperty("imageOn","_data/play1.gif").setProperty("actionOn","_model._method_for_twoStateButton_actionOn()").setProperty("imageOff","_data/pause1.gif").setProperty("actionOff","_model._method_for_twoStateButton_actionOff()").getObject();
		// Centre panel in a horizontal box that lines up the three sliders.
		panel = (JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("layout","HBOX").setProperty("background","GRAY").setProperty("foreground","CYAN").getObject();
		// Bound to vi, with a fixed minimum of 0.0 and a maximum from a model method; dragging
		// runs a model method. ticks and closest set the tick count and whether the slider settles
		// on a tick.
		Slidervi = (JSliderDouble) addElement(new ControlSlider(), "Slidervi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","vi").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Slidervi_maximum()%").setProperty("format","Vi = 0.0").setProperty("ticks","9").setProperty("closest","true").setProperty("enabled","%_model._method_for_Slidervi_enabled()%").setProperty("dragaction","_model._method_for_Slidervi_dragaction()").setProperty("background","DARKGRAY").getObject();
		// Bound to m, with a fixed range of 0.1 to 2.0 and a literal start value that reset
		// applies again.
		sliderm = (JSliderDouble) addElement(new ControlSlider(), "sliderm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","m").setProperty("value","0.999973").setProperty("minimum","0.1").setProperty("maximum","2.0").setProperty("format","M = 0.0").setProperty("ticks","20").setProperty("closest","true").setProperty("enabled","%_model._method_for_sliderm_enabled()%").setProperty("dragaction","_model._method_for_sliderm_dragaction()").setProperty("background","DARKGRAY").getObject();
		// Bound to mb, with a fixed range of 5.0 to 50.0 and ten ticks.
		slidermb = (JSliderDouble) addElement(new ControlSlider(), "slidermb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","mb").setProperty("minimum","5.0").setProperty("maximum","50.0").setProperty("format","mb = 0.0").setProperty("ticks","10").setProperty("closest","true").setProperty("enabled","%_model._method_for_slidermb_enabled()%").setProperty("dragaction","_model._method_for_slidermb_dragaction()").setProperty("background","DARKGRAY").getObject();
		// Autoscaling is off on both axes, so the limit variables alone set what is visible;
		// square keeps the x and y scales equal.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("background","DARKGRAY").getObject();
		// Shares its x with box (xb); its y and both size components come from model methods each
		// update.
		string = (InteractiveArrow) addElement(new ControlArrow(), "string").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xb").setProperty("y","%_model._method_for_string_y()%").setProperty("sizex","%_model._method_for_string_sizex()%").setProperty("sizey","%_model._method_for_string_sizey()%").setProperty("enabled","false").setProperty("style","BOX").setProperty("color","255,128,0").setProperty("secondaryColor","128,0,192").getObject();
		// Rectangle centred at (xb, yb) with size (w, h).
		box = (InteractiveParticle) addElement(new ControlParticle(), "box").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xb").setProperty("y","yb").setProperty("sizex","w").setProperty("sizey","h").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","128,0,192").setProperty("color","LIGHTGRAY").getObject();
		// Samples the same (x, y) as Particle; whether it records and whether its points are
		// joined come from model methods, and its length is capped by npt.
		Trace = (InteractiveTrace) addElement(new ControlTrace(), "Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_Trace_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_Trace_connected()%").setProperty("color","128,192,0").setProperty("stroke","stroke").getObject();
		// Square marker at (x, y) whose side is the size variable.
		Particle = (InteractiveParticle) addElement(new ControlParticle(), "Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("secondaryColor","RED").setProperty("color","RED").getObject();
		// Drawn from (x, y) with components (vx, vy); its visibility comes from a model method.
		Arrowv = (InteractiveArrow) addElement(new ControlArrow(), "Arrowv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","%_model._method_for_Arrowv_visible()%").setProperty("enabled","false").setProperty("color","CYAN").setProperty("secondaryColor","CYAN").getObject();
		// North panel holding the plot; its visible property is bound to showgraphic.
		panel2 = (JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Frame").setProperty("layout","border").setProperty("visible","showgraphic").getObject();
		// Autoscales both axes with a minimum x of 0; a mouse press runs a model method.
		plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("pressaction","_model._method_for_plottingPanel2_pressaction()").setProperty("TLmessage","Velocidade").setProperty("BRmessage","Tempo").setProperty("size","250,250").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","LIGHTGRAY").getObject();
		// This trace and the three below each plot one variable (E, km, kb, U) against t, each
		// capped at npt points, with a fixed colour and a 1.5 stroke.
		traceE2 = (InteractiveTrace) addElement(new ControlTrace(), "traceE2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("x","t").setProperty("y","E").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","192,0,0").setProperty("stroke","1.5").getObject();
		traceKm2 = (InteractiveTrace) addElement(new ControlTrace(), "traceKm2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("x","t").setProperty("y","km").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","192,255,0").setProperty("stroke","1.5").getObject();
		tracekb2 = (InteractiveTrace) addElement(new ControlTrace(), "tracekb2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("x","t").setProperty("y","kb").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","CYAN").setProperty("stroke","1.5").getObject();
		traceU2 = (InteractiveTrace) addElement(new ControlTrace(), "traceU2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel2").setProperty("x","t").setProperty("y","U").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,255,0").setProperty("stroke","1.5").getObject();
	}

	/**
	 * Reapplies every literal property set in createControl. Properties bound to variables or
	 * model methods, such as Baromega's maximum "xmax" or Slidervi's maximum and enabled, are not
	 * set here. It then sets every flag back to true and finally calls the superclass reset.
	 */
	public void reset() {
		// Restores the window title and shows the window again.
		getElement("Frame").setProperty("title","Pêndulo Balístico").setProperty("visible","true");
		getElement("Panel").setProperty("background","BLACK");
		getElement("Panel2").setProperty("foreground","192,128,0");
		getElement("Barcta").setProperty("minimum","-90").setProperty("maximum","90").setProperty("format","$\\theta$ = 0.0");
		// Unlike createControl, the maximum is not set here because it is bound to xmax.
		getElement("Baromega").setProperty("minimum","0").setProperty("format","L*$\\omega$ = 0.0");
		getElement("Barh").setProperty("minimum","0.0").setProperty("format","dy = 0.0");
		getElement("time").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format","sen$\\theta$ = 0.0").setProperty("foreground","128,192,0");
		getElement("checkBox").setProperty("selected","true").setProperty("text","Mostrar Gráfico").setProperty("foreground","YELLOW");
		getElement("Panel3").setProperty("border","3,3,3,3").setProperty("borderType","MATTE").setProperty("borderColor","192,128,0").setProperty("borderPosition","ABOVE_TOP");
		getElement("reset").setProperty("image","_data/reset1.gif").setProperty("size","90,35");
		getElement("step").setProperty("image","_data/step1.gif").setProperty("size","90,35");
		getElement("twoStateButton").setProperty("size","90,35").setProperty("imageOn","_data/play1.gif").setProperty("imageOff","_data/pause1.gif");
		getElement("panel").setProperty("background","GRAY").setProperty("foreground","CYAN");
		// Slidervi's maximum and enabled come from model methods and are not set here.
		getElement("Slidervi").setProperty("minimum","0.0").setProperty("format","Vi = 0.0").setProperty("ticks","9").setProperty("closest","true").setProperty("background","DARKGRAY");
		// The same literal start value for m as in createControl.
		getElement("sliderm").setProperty("value","0.999973").setProperty("minimum","0.1").setProperty("maximum","2.0").setProperty("format","M = 0.0").setProperty("ticks","20").setProperty("closest","true").setProperty("background","DARKGRAY");
		getElement("slidermb").setProperty("minimum","5.0").setProperty("maximum","50.0").setProperty("format","mb = 0.0").setProperty("ticks","10").setProperty("closest","true").setProperty("background","DARKGRAY");
		getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","DARKGRAY");
		getElement("string").setProperty("enabled","false").setProperty("style","BOX").setProperty("color","255,128,0").setProperty("secondaryColor","128,0,192");
		getElement("box").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","128,0,192").setProperty("color","LIGHTGRAY");
		getElement("Trace").setProperty("norepeat","true").setProperty("color","128,192,0");
		getElement("Particle").setProperty("enabled","true").setProperty("secondaryColor","RED").setProperty("color","RED");
		getElement("Arrowv").setProperty("enabled","false").setProperty("color","CYAN").setProperty("secondaryColor","CYAN");
		getElement("panel2");
		getElement("plottingPanel2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("TLmessage","Velocidade").setProperty("BRmessage","Tempo").setProperty("size","250,250").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","LIGHTGRAY");
		getElement("traceE2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","192,0,0").setProperty("stroke","1.5");
		getElement("traceKm2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","192,255,0").setProperty("stroke","1.5");
		getElement("tracekb2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","CYAN").setProperty("stroke","1.5");
		getElement("traceU2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,255,0").setProperty("stroke","1.5");
		// Reopens every flag, so any variable blocked before the reset is pushed by the next
		// propagateValues.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__h_canBeChanged__ = true;
		__stopped_canBeChanged__ = true;
		__showgraphic_canBeChanged__ = true;
		__options_canBeChanged__ = true;
		__xi_canBeChanged__ = true;
		__yi_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vi_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__xb_canBeChanged__ = true;
		__yb_canBeChanged__ = true;
		__vxb_canBeChanged__ = true;
		__vyb_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__mb_canBeChanged__ = true;
		__T_canBeChanged__ = true;
		__cta_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__L_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__km_canBeChanged__ = true;
		__kb_canBeChanged__ = true;
		__U_canBeChanged__ = true;
		__E_canBeChanged__ = true;
		__l_play_canBeChanged__ = true;
		__l_pause_canBeChanged__ = true;
		__l_reset_canBeChanged__ = true;
		__l_init_canBeChanged__ = true;
		__label_canBeChanged__ = true;
		__l_step_canBeChanged__ = true;
		__l_title_canBeChanged__ = true;
		__dxs_canBeChanged__ = true;
		__b_canBeChanged__ = true;
		__P1_canBeChanged__ = true;
		__P2_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__y0_canBeChanged__ = true;
		__E0_canBeChanged__ = true;
		__F0_canBeChanged__ = true;
		// Called last, so the superclass reset runs with every property reapplied and every flag
		// already true.
		super.reset();
	}
}
