package de.ralratix.commons.ui.swing.wizard;

import java.awt.event.ActionEvent;

/**
 * The Class PreviousAction.
 */
class PreviousAction extends
		AbstractWizardAction {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 6062125969900887278L;

	/**
	 * Instantiates a new previous action.
	 *
	 * @param controller the WizardController 
	 */
	protected PreviousAction(final InternalWizardController controller) {
		super(controller, "action.previous");
		// Registers this action with the controller for wizard state events.
		controller.addWizardStateListener(this);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		getController().previous();
	}

	@Override
	protected void enableOrDisable() {
		// Enabled only while the controller reports that previous is possible.
		setEnabled(getController().isPreviousPossible());
	}
	
}
