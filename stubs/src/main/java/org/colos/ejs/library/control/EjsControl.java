/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control).
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Holds the elements of a view and the variables they are bound to.
 * A property value that names a variable binds the property to it, "%target.method()%" is
 * evaluated at each update, and any other value is a constant.
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  final String replaceName;
  final Frame replaceOwnerFrame;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  /**
   * The screen where the windows show, where it exists
   */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  /**
   * Copies the model's variables into the control
   */
  public abstract void propagateValues();

  /**
   * Keeps propagateValues() from overwriting a variable that the user is changing
   */
  public abstract void blockVariable(String variable);

  /**
   * Reads a variable of the control into the model
   */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public String getString(String name) { return (String) variables.get(name); }

  /**
   * The method to call when the user changes the variable
   */
  public void addListener(String variable, String method) { listeners.put(variable, method); }

  /**
   * The listener of a variable: reads it into the model
   */
  public void apply(String variable) { read(variable); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /**
   * Starts the elements afresh: the traces drop their points
   */
  public void initialize() { resetTraces(); }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlTrace) element.reset();
    }
  }

  /**
   * Whether the actions of the elements update the simulation
   */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /**
   * The stand-in has no menu of elements
   */
  public void addElementsMenuEntries() { }

  boolean updatesSimulation() { return updateSimulation; }

  boolean isBound(String value) { return isExpression(value) || variables.containsKey(value); }

  Object valueOf(String value) {
    if (isExpression(value)) return invoke(value.substring(1, value.length() - 1));
    return variables.containsKey(value) ? variables.get(value) : value;
  }

  private static boolean isExpression(String value) {
    return value.length() > 2 && value.startsWith("%") && value.endsWith("%");
  }

  /**
   * A change of the user: blocks the variable, stores the value and calls the variable's listener
   */
  void userSet(String variable, Object value) {
    if (!variables.containsKey(variable)) return;
    blockVariable(variable);
    variables.put(variable, value);
    if (listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  /**
   * Calls "target.method()" or "method(\"argument\")"; with no target, on the control or else the simulation
   */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Class<?>[] types = argument.isEmpty() ? new Class<?>[0] : new Class<?>[] { String.class };
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.substring(1, argument.length() - 1) };
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    try {
      Method method;
      try {
        method = target.getClass().getMethod(call.substring(dot + 1, open), types);
      } catch (NoSuchMethodException exc) {
        if (dot >= 0) throw exc;
        target = simulation;
        method = target.getClass().getMethod(call.substring(0, open), types);
      }
      return method.invoke(target, arguments);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (Exception exc) {
      System.err.println("Cannot call " + call + ": " + exc);
    }
    return null;
  }
}
