package de.ralratix.commons.ui.swing.wizard;

import java.awt.event.ActionEvent;

/**
 * Finish button. With AbstractLocalizedWizardController it is enabled only on the last step, once
 * that step's mandatory fields hold values.
 */
class FinishAction extends AbstractWizardAction {
    private static final long serialVersionUID = 8596991921943636268L;

    /**
     * Constructs a new instance of {@link FinishAction}. For this, an instance
     * of {@link InternalWizardController} must be provided.
     * 
     * @param controller
     *            the {@link InternalWizardController} that this action is
     *            associated to
     */
    public FinishAction(InternalWizardController controller) {
        super(controller, "action.finish");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
     * )
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The external finish runs first, then the wizard window is closed.
        getController().finish();
    }

    /* (non-Javadoc)
     * @see de.ralratix.commons.ui.swing.wizard.AbstractWizardAction#enableOrDisable()
     */
    @Override
    protected void enableOrDisable() {
        setEnabled(getController().isFinishPossible());
    }
}
