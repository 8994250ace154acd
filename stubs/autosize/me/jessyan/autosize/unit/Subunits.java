/*
 * Stand-in for me.jessyan:autosize (not served): the subunits that can be adapted.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
