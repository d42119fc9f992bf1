package de.ralratix.commons.ui.swing.wizard;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This filter is configured with the possible values of a
 * {@link WizardStepField}, which are a list of file extensions that you
 * explicitly want to be shown in a file chooser (for example: all .txt,
 * .properties and .bat files). The filter checks if the selected file has one
 * of the provided file extensions and returns <code>true</code> if it has. For
 * directories the file filter always returns <code>true</code>, else nothing
 * would be shown at all in the file chooser.
 */
class ConfigurableFileNameExtensionFilter extends FileFilter {
    private String[] fileExtensions;
    
    /**
     * The field's possible values must be non-null; ContentPanel only builds this filter when they
     * are.
     */
    protected ConfigurableFileNameExtensionFilter(WizardStepField field) {
        Object[] possible = field.getPossibleValues();
        fileExtensions = new String[possible.length];
        for (int i = 0; i < fileExtensions.length; i++) {
            // Extensions and file names are both lowercased, so "Notes.TXT" matches "txt".
            fileExtensions[i] = possible[i].toString().toLowerCase();
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }

        String fileName = f.getName().toLowerCase();
        for (String extension : fileExtensions) {
            // This is a plain suffix test without an added dot. "txt" also accepts a file named
            // "mytxt"; configure ".txt" to require the dot.
            if (fileName.endsWith(extension)) {
                return true;
            }
        }
        
        return false;
    }

    /* (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() {
        return "Configurable file filter";
    }
}
