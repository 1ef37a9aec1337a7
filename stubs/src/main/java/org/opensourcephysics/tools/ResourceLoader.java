/*
 * Stands in for the EJS / Open Source Physics runtime library (org.opensourcephysics.tools).
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the resources of a program: on the class path first, then in its search paths
 * (folders of the class path, or URLs).
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    List<String> paths = new ArrayList<String>();
    paths.add("");
    paths.addAll(searchPaths);
    for (String path : paths) {
      try {
        URL url = path.contains(":") ? new URL(path + name) : ResourceLoader.class.getResource("/" + (path + name).replaceFirst("^/", ""));
        if (url == null) continue;
        url.openStream().close();
        return url;
      } catch (IOException exc) {
        // not in this path: try the next one
      }
    }
    return null;
  }
}
