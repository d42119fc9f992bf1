package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

/**
 * The Class LocalizedWizardStep.
 */
public class LocalizedWizardStep implements WizardStep {
	
	private String key;
	
	private MessageResources messageResources;
	
	private WizardStepField[] fields;
	
	/**
	 * Instantiates a new localized wizard step.
	 * 
	 * @param key the key
	 * @param messageResources the MessageResources
	 * @param fields the fields
	 */
	public LocalizedWizardStep(final String key, final MessageResources messageResources, final WizardStepField[] fields) {
		this.key = key;
		this.messageResources = messageResources;
		this.fields = fields;
	}
	
	@Override
	public String getTitle() {
		// Each text is looked up under the step key plus a suffix. For example, key "import" reads
		// "import.title" here and "import.description" below.
		return messageResources.getString(key + ".title");
	}

	@Override
	public String getDescription() {
		return messageResources.getString(key + ".description");
	}

	@Override
	public WizardStepField[] getFields() {
		// This is the array given to the constructor, not a copy, so changes made through either
		// reference show up in both.
		return fields;
	}

}
