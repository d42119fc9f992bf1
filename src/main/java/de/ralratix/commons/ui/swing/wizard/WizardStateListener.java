package de.ralratix.commons.ui.swing.wizard;

/**
 * The listener interface for receiving various wizard state events of a
 * {@link Wizard}.
 * 
 */
public interface WizardStateListener {

	/**
	 * Invoked when the current step changes.
	 */
	void currentStepChanged();

}
