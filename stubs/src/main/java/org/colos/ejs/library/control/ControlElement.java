/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.control).
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view: a window, a panel, a control or a drawable, set through its properties.
 */
public abstract class ControlElement {
  private EjsControl control = null;
  private String name = null;
  private final Map<String, String> properties = new HashMap<String, String>();
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (control.isBound(value)) bindings.put(property, value);
    else bindings.remove(property);
    set(property, control.valueOf(value));
    return this;
  }

  /**
   * The Swing component or drawable of the element
   */
  public abstract Object getObject();

  public void reset() { }

  /**
   * Sets a property to a value: the variable's value (a Number, Boolean or String) or the constant text
   */
  protected abstract void set(String property, Object value);

  /**
   * Sets the bound properties from their variables and expressions
   */
  protected void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      set(binding.getKey(), control.valueOf(binding.getValue()));
    }
  }

  /**
   * A change of the user: stores the value in the variable the property is bound to
   */
  protected void store(String property, Object value) {
    if (bindings.containsKey(property)) control.userSet(bindings.get(property), value);
  }

  /**
   * Runs the action of the property, then the second action of the element
   */
  protected void actions(String action) {
    if (properties.containsKey(action)) control.invoke(properties.get(action));
    if (properties.containsKey("_ejs_SecondAction_") && control.updatesSimulation()) {
      control.invoke(properties.get("_ejs_SecondAction_"));
    }
  }

  protected ControlElement getElement(String name) { return control.getElement(name); }

  /**
   * The frame given to the control for this element, if the element is the one it replaces
   */
  protected JFrame replacementFrame() {
    if (name.equals(control.replaceName) && control.replaceOwnerFrame instanceof JFrame) {
      return (JFrame) control.replaceOwnerFrame;
    }
    return null;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  protected static Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return new Dimension(size[0], size[1]);
  }

  /**
   * A color by name (BLACK, GRAY, DARKGRAY, LIGHTGRAY, CYAN, YELLOW, RED, GREEN) or as "r,g,b"
   */
  protected static Color toColor(Object value) {
    switch (value.toString().toUpperCase()) {
      case "BLACK": return Color.BLACK;
      case "GRAY": return Color.GRAY;
      case "DARKGRAY": return Color.DARK_GRAY;
      case "LIGHTGRAY": return Color.LIGHT_GRAY;
      case "CYAN": return Color.CYAN;
      case "YELLOW": return Color.YELLOW;
      case "RED": return Color.RED;
      case "GREEN": return Color.GREEN;
      default:
        int[] rgb = toInts(value);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
  }

  /**
   * A layout: "border", "BORDER:h,v", "vbox", "hbox" or "GRID:rows,columns,h,v"
   */
  protected static LayoutManager layout(Container container, String layout) {
    String[] parts = layout.split("[:,]");
    switch (parts[0].toLowerCase()) {
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "grid":
        int[] grid = toInts(layout.substring(layout.indexOf(':') + 1));
        return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
      default:
        if (parts.length < 3) return new BorderLayout();
        int[] gaps = toInts(layout.substring(layout.indexOf(':') + 1));
        return new BorderLayout(gaps[0], gaps[1]);
    }
  }

  /**
   * A value in a format such as "dy = 0.0": the text, then the number in the pattern that ends it
   */
  protected static String format(String format, double value) {
    String text = format.replace("$\\theta$", "\u03b8").replace("$\\omega$", "\u03c9");
    int start = text.length();
    while (start > 0 && "0#.,".indexOf(text.charAt(start - 1)) >= 0) start--;
    DecimalFormat number = new DecimalFormat(text.substring(start), DecimalFormatSymbols.getInstance(Locale.US));
    return text.substring(0, start) + number.format(value);
  }

  protected static Icon icon(String path) {
    URL url = ResourceLoader.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }
}
