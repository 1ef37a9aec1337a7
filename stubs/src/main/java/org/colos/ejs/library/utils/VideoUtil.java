/*
 * Stands in for the EJS / Open Source Physics runtime library (org.colos.ejs.library.utils).
 */
package org.colos.ejs.library.utils;

/**
 * The video tool of a simulation: the stand-in records no video.
 */
public class VideoUtil {
}
