/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.jalmetix.anatodic;

public class NavPanelListAdapter {
}
