/*
 * Describes one input of a wizard step: its key, label, type, allowed and default values, current
 * value and value-change listeners.
 */
package de.ralratix.commons.ui.swing.wizard;

import java.beans.PropertyChangeListener;

public interface WizardStepField {
	
	String getKey();
	
	String getLabel();
	
	boolean isMandatoryField();
	
	FieldType getFieldType();
	
	Object[] getPossibleValues();
	
	Object getDefaultValue();
	
	void setValue(Object value);
	
	Object getValue();
	
	void addPropertyChangeListener(PropertyChangeListener listener);

}
