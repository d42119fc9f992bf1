package de.ralratix.commons.ui.swing.wizard;

/**
 * Defines the available types of input fields in a {@link ContentPanel}.
 * 
 */
public enum FieldType {
    /** Input field for a single line of text */
    TEXT,
    /** Read-only label for information and comments */
    INFO,
    /** Checkbox for boolean values */
    CHECKBOX,
    /** Dropdown box for text values */
    DROPDOWN,
    /** A file browser */
    FILE,
    /** A folder browser */
    FOLDER
}
