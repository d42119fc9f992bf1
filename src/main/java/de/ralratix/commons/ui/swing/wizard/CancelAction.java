package de.ralratix.commons.ui.swing.wizard;

import java.awt.event.ActionEvent;

/**
 * Cancel button. Going through the internal controller, the external cancel runs and then the
 * wizard window closes.
 */
class CancelAction  extends AbstractWizardAction {
    private static final long serialVersionUID = -5902036193163600984L;

    /**
     * Constructs a new instance of {@link CancelAction}. For this, an instance
     * of {@link InternalWizardController} must be provided.
     * 
     * @param controller
     *            the {@link InternalWizardController} that this action is
     *            associated to
     */
    protected CancelAction(InternalWizardController controller) {
        super(controller, "action.cancel");
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        getController().cancel();
    }
    
    /* (non-Javadoc)
     * @see de.ralratix.commons.ui.swing.wizard.AbstractWizardAction#enableOrDisable()
     */
    @Override
    protected void enableOrDisable() {
        // For AbstractLocalizedWizardController, isCancelPossible always returns true.
        setEnabled(getController().isCancelPossible());
    }
}
