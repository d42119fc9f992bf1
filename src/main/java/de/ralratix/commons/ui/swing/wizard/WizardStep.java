package de.ralratix.commons.ui.swing.wizard;

/**
 * The interface all steps have to implement.
 * 
 */
public interface WizardStep {
	
	/**
	 * The title of the step.
	 * 
	 * @return the title
	 */
	String getTitle();
	
	/**
	 * The description of the step.
	 * 
	 * @return the description
	 */
	String getDescription();
	
	/**
	 * The {@link WizardStepField WizardStepFields} present in the current {@link WizardStep}.
	 * 
	 * @return all {@link WizardStepField WizardStepFields}
	 */
	WizardStepField[] getFields();

}
