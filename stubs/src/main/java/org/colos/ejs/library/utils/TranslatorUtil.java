/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.utils).
 */
package org.colos.ejs.library.utils;

/**
 * The translation tool of a simulation: the stand-in offers no translations.
 */
public class TranslatorUtil {
}
