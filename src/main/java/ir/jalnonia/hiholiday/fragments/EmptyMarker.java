/*
 * Declares an empty package-private class with no members or behaviour.
 */
package ir.jalnonia.hiholiday.fragments;

class EmptyMarker {
}
