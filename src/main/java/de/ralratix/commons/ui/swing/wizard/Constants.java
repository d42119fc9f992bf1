/*
 * Holds the shared resource bundle base name, the fonts, the key suffixes and the marker for
 * mandatory fields used across the wizard package.
 */
package de.ralratix.commons.ui.swing.wizard;

import java.awt.Font;

final class Constants {
    protected final static String WIZARD_RESOURCES = "de/ralratix/commons/ui/swing/wizard/WizardResources";

    // FONTS
    protected final static Font TAHOMA_10_PLAIN = new Font("Tahoma", Font.PLAIN, 10);
    protected final static Font TAHOMA_11_PLAIN = new Font("Tahoma", Font.PLAIN, 11);
    protected final static Font TAHOMA_11_BOLD = new Font("Tahoma", Font.BOLD, 11);

    /**
     * Suffixes appended to a resource key, e.g. "action.cancel" + ".description" gives
     * "action.cancel.description".
     */
    protected static final String KEY_DESCRIPTION = ".description";
    protected static final String KEY_TITLE = ".title";
    protected static final String MANDATORY_FIELD_INDICATOR = "*";
}
