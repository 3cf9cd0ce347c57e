/*
 * Declares an empty package-private class with no fields or methods.
 */
package ir.jalnonia.hiholiday.fragments;

class EmptyMarkerAlt {
}
