/*
 * Mutable holder of one string in the public field name.
 */
package app.model;

/**
 * A text value kept in a list, such as a finished puzzle's time.
 */
public class NamedEntry {
    public String name;
}
