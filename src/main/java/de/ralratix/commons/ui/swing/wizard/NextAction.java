package de.ralratix.commons.ui.swing.wizard;

import java.awt.event.ActionEvent;

/**
 * The Class NextAction.
 */
class NextAction extends
		AbstractWizardAction {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -1385346346600975642L;

	/**
	 * Instantiates a new next action.
	 *
	 * @param controller the WizardController 
	 */
	protected NextAction(final InternalWizardController controller) {
		// The key "action.next" is handed to the base action.
		super(controller, "action.next");
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Delegates to the controller. The action keeps no wizard state of its own.
		getController().next();
	}

	@Override
	protected void enableOrDisable() {
		// Enabled only while the controller reports that next is possible.
		setEnabled(getController().isNextPossible());
	}

}
