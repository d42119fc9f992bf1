package de.ralratix.commons.ui.swing.wizard.sample;

import de.ralratix.commons.ui.swing.wizard.Wizard;

/**
 * Starts the sample wizard, whose logic lives in {@link MySampleWizardController}.
 */
public class MySampleWizard {

	public static void main(String[] args) {
		new Wizard(new MySampleWizardController());
	}

}
