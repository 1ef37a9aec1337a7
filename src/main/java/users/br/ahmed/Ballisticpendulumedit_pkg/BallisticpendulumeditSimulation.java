/*
 * Sets up and runs a ballistic pendulum simulation by linking a model to a newly built view,
 * fixing the frame rate and steps per display, and doing an initial reset. The overrides name a
 * single window, "Frame", and when the view locale is set they give named view elements their
 * Portuguese title, display formats, button images and sizes.
 */
package users.br.ahmed.Ballisticpendulumedit_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * A class to manage the simulation of the Ballisticpendulum model using a control
 *
 */
class BallisticpendulumeditSimulation extends Simulation {

    public BallisticpendulumeditSimulation (Ballisticpendulumedit _model, String _name, Frame _frame, URL _codebase, boolean resetFirst) {
    	translatorUtil = new TranslatorUtil();
        videoUtil = new VideoUtil();
        // When the osp_ejs property is unset, getProperty returns null and the equals call throws,
        // so the catch sets the flag to false.
        try {
          setUnderEjs(System.getProperty("osp_ejs").equals("true")); 
        } catch (Exception exc) {
          setUnderEjs(false);
        }
      setCodebase(_codebase);
        setModel (_model);
        // The model gets a back reference to this simulation here, and to its view on the next
        // line.
        _model._simulation = this;
        setView (_model._view = new BallisticpendulumeditView(this,_name,_frame));
        if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame"); // referred through model
        setFPS(20);
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
          // resetFirst only decides whether autoplay is turned off before or after the initial
          // reset, and both paths end with autoplay off.
          if (resetFirst) {
              setAutoplay(false);
              reset();
          }
          else {
              reset();
              setAutoplay(false);
          }
    }

    @Override
    public List<String> getWindowsList() {
      // The name listed here must match the one returned by getMainWindow and the one used for the
      // applet capture in the constructor.
      List<String> list = new ArrayList<String>();
      list.add("Frame");
    return list;
    }

    @Override
    public String getMainWindow() {
    return "Frame";
  }

    @Override
    protected void setViewLocale()  {
    // Elements are looked up by their view names, and chained calls set several properties in
    // turn.
    getView().getElement("Frame").setProperty("title","P\u00eandulo Bal\u00edstico").setProperty("size","584,533");
    getView().getElement("Panel");
    getView().getElement("Panel2");
    getView().getElement("Barcta").setProperty("format","$\\theta$ = 0.0");
    getView().getElement("Baromega").setProperty("format","L*$\\omega$ = 0.0");
    getView().getElement("Barh").setProperty("format","dy = 0.0");
    getView().getElement("time").setProperty("format","sen$\\theta$ = 0.0");
    getView().getElement("checkBox").setProperty("text","Mostrar Gr\u00e1fico");
    getView().getElement("Panel3");
    getView().getElement("reset").setProperty("image","_data/reset1.gif").setProperty("size","90,35");
    getView().getElement("step").setProperty("image","_data/step1.gif").setProperty("size","90,35");
    getView().getElement("twoStateButton").setProperty("size","90,35").setProperty("imageOn","_data/play1.gif").setProperty("imageOff","_data/pause1.gif");
    getView().getElement("panel");
    getView().getElement("Slidervi").setProperty("format","Vi = 0.0");
    getView().getElement("sliderm").setProperty("format","M = 0.0");
    getView().getElement("slidermb").setProperty("format","mb = 0.0");
    getView().getElement("DrawingPanel");
    getView().getElement("string");
    getView().getElement("box");
    getView().getElement("Trace");
    getView().getElement("Particle");
    getView().getElement("Arrowv");
    getView().getElement("panel2");
    getView().getElement("plottingPanel2").setProperty("size","250,250");
    getView().getElement("traceE2");
    getView().getElement("traceKm2");
    getView().getElement("tracekb2");
    getView().getElement("traceU2");
    // The superclass handling of the view locale runs only after every element here has its
    // values.
    super.setViewLocale();
    }

}
