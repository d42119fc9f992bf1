package de.ralratix.commons.ui.swing.wizard;

import java.util.Locale;

/**
 * Functionality a WizardController must provide in order to handle the {@link Wizard}.
 * 
 */
public interface WizardController {
	
	/**
	 * The title of the wizard.
	 * 
	 * @return the title of the wizard
	 */
	String getWizardTitle();
	
	/**
	 * Indicates if the "previous" action is possible.
	 * 
	 * @return true if "previous" is possible
	 */
	boolean isPreviousPossible();
	
	/**
	 * Perform the "previous" action.
	 */
	void previous();
	
	/**
	 * Indicates if the "next" action is possible.
	 * 
	 * @return true if "next" is possible
	 */
	boolean isNextPossible();
	
	/**
	 * Perform the "next" action.
	 */
	void next();

	/**
	 * Indicates if the "finish" action is possible.
	 * 
	 * @return true if "finish" is possible
	 */
	boolean isFinishPossible();
	
	/**
	 * Perform the "finish" action.
	 */
	void finish();
	
	/**
	 * Indicates if the "cancel" action is possible.
	 * 
	 * @return true if "cancel" is possible
	 */
	boolean isCancelPossible();
	
	/**
	 * Perform the "cancel" action.
	 */
	void cancel();
	
	/**
	 * Return the current {@link WizardStep}.
	 * 
	 * @return the current {@link WizardStep}
	 */
	WizardStep getCurrentStep();
	
	/**
	 * Return all step titles.
	 * 
	 * @return all {@link WizardStep} titles
	 */
	String[] getStepTitles();
	
	/**
	 * Return the Locale for the Wizard.
	 * If null, the wizard will use the default Locale.
	 * 
	 * @return the Locale for the Wizard
	 */
	Locale getLocaleForWizard();

}
