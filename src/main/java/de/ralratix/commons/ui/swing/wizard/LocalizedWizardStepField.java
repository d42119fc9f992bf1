package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.apache.log4j.Logger;

/**
 * The Class LocalizedWizardStepField.
 */
public class LocalizedWizardStepField implements
		WizardStepField {
	
	/** The Constant LOG. */
	private static final Logger LOG = Logger.getLogger(LocalizedWizardStepField.class);

	/** The key. */
	private String key;
	
	/** The MessageResources. */
	private MessageResources messageResources;
	
	/** The field type. */
	private FieldType fieldType;
	
	/** The value. */
	private Object value;
	
	/** The default value. */
	private Object defaultValue;
	
	/** The possible values. */
	private Object[] possibleValues;
	
	/** Whether the field is mandatory. */
	private boolean isMandatory = false;
	
	/** The property change support. */
	private PropertyChangeSupport propertyChangeSupport;
	
	/**
	 * Instantiates a new localized wizard step field.
	 *
	 * @param key the key
	 * @param messageResources the MessageResources
	 * @param fieldType the field type
	 */
	public LocalizedWizardStepField(final String key, final MessageResources messageResources, final FieldType fieldType) {
		this.key = key;
		this.messageResources = messageResources;
		this.fieldType = fieldType;
		// Events fired by this support name this field as their source.
		this.propertyChangeSupport = new PropertyChangeSupport(this);
	}

	@Override
	public String getKey() {
		return key;
	}
	
	@Override
	public String getLabel() {
		// The label is looked up under the bare key with no suffix, unlike a step's ".title" and
		// ".description" keys.
		return messageResources.getString(getKey());
	}
	
	@Override
	public void setValue(final Object value) {
		// Logged before the assignment, so this.value still holds the previous value here.
		LOG.debug(String.format("Field [%s] value change from [%s] to [%s]", key, this.value, value));
		Object oldValue = this.value;
		this.value = value;
		// Listeners get a "value" event. PropertyChangeSupport sends nothing when old and new
		// values are equal and non-null, so setting the same value twice notifies only once.
		firePropertyChange(oldValue);
	}
	
	@Override
	public Object getValue() {
		return this.value;
	}

	@Override
	public FieldType getFieldType() {
		return this.fieldType;
	}
	
	@Override
	public Object[] getPossibleValues() {
		// This is null until setPossibleValues is called, and it returns the stored array itself.
		return possibleValues;
	}

	@Override
	public Object getDefaultValue() {
		// This is null until setDefaultValue is called. Setting it does not change the current
		// value.
		return defaultValue;
	}

	/**
	 * Sets the default value.
	 *
	 * @param defaultValue the new default value
	 */
	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Sets the possible values.
	 *
	 * @param possibleValues the new possible values
	 */
	public void setPossibleValues(Object[] possibleValues) {
		this.possibleValues = possibleValues;
	}

	@Override
	public boolean isMandatoryField() {
		return isMandatory;
	}
	
	/**
	 * Sets the mandatory.
	 *
	 * @param isMandatory the new mandatory
	 */
	public void setMandatory(boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

	@Override
	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		// The listener must not be null, because toString is called on it before it is registered.
		LOG.debug("Adding property change listener: " + listener.toString());
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	/**
	 * Fire property change.
	 *
	 * @param oldValue the old value
	 */
	private void firePropertyChange(Object oldValue) {
		propertyChangeSupport.firePropertyChange("value", oldValue, value);
	}

}
