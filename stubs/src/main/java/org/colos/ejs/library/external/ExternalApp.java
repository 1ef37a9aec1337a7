/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.external).
 */
package org.colos.ejs.library.external;

/**
 * An external application connected to a model.
 */
public interface ExternalApp {
}
