/*
 * Sits between the wizard's Swing parts and the client's WizardController: queries are passed
 * straight to the client controller. previous and next delegate and then tell every registered
 * WizardStateListener, in order, to refresh. finish and cancel delegate and then hide and dispose
 * the wizard window. It also loads the wizard's own resource bundle in the client's locale.
 */
package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

class InternalWizardController implements WizardController {
    private static final Logger LOG = Logger
            .getLogger(InternalWizardController.class);

    private Wizard wizard;
    private WizardController externalController;
    /**
     * Kept in registration order and never removed; panels and actions register themselves from
     * their constructors.
     */
    private List<WizardStateListener> listeners;
    private MessageResources wizardResources;
    

    protected InternalWizardController(Wizard wizard,
            WizardController externalController) {
        this.wizard = wizard;
        this.externalController = externalController;

        listeners = new ArrayList<WizardStateListener>();

        LOG.info(String.format("Creating new Wizard [%s]",
                externalController.getWizardTitle()));
        // A null locale falls back to the single-argument constructor; otherwise the client's
        // locale picks the bundle.
        if (externalController.getLocaleForWizard() == null) {
            wizardResources = new MessageResources(Constants.WIZARD_RESOURCES);
        } else {
            wizardResources = new MessageResources(Constants.WIZARD_RESOURCES,
                    externalController.getLocaleForWizard());
        }
    }

    @Override
    public String getWizardTitle() {
        return externalController.getWizardTitle();
    }

    @Override
    public boolean isPreviousPossible() {
        return externalController.isPreviousPossible();
    }

    @Override
    public void previous() {
        externalController.previous();
        // Listeners are told even when the client controller did not move, so they simply redraw
        // the same step.
        fireCurrentStepChanged();
    }

    @Override
    public boolean isNextPossible() {
        return externalController.isNextPossible();
    }

    @Override
    public void next() {
        externalController.next();
        fireCurrentStepChanged();
    }

    @Override
    public boolean isFinishPossible() {
        return externalController.isFinishPossible();
    }

    @Override
    public void finish() {
        externalController.finish();
        // The window is closed only after the client's finish returns; if it throws, the wizard
        // stays open.
        closeWizard();
    }

    @Override
    public boolean isCancelPossible() {
        return externalController.isCancelPossible();
    }

    @Override
    public void cancel() {
        externalController.cancel();
        closeWizard();
    }

    @Override
    public WizardStep getCurrentStep() {
        return externalController.getCurrentStep();
    }

    @Override
    public String[] getStepTitles() {
        return externalController.getStepTitles();
    }

    @Override
    public Locale getLocaleForWizard() {
        return externalController.getLocaleForWizard();
    }

    protected MessageResources getWizardResources() {
        return wizardResources;
    }

    /**
     * No check for duplicates: a listener added twice is notified twice.
     */
    protected void addWizardStateListener(WizardStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Performs all closing actions for the wizard, like releasing resources.
     */
    private void closeWizard() {
        LOG.info(String.format("Wizard [%s] is done and will be closed...", getWizardTitle()));
        // The window is hidden first, then its native resources are released.
        wizard.setVisible(false);
        wizard.dispose();
    }

    /**
     * Calls the related method of all registered {@link WizardStateListener}s.
     */
    private void fireCurrentStepChanged() {
        LOG.debug(String.format("Notifying [%s] registered listeners of currentStepChanged", listeners.size()));
        for (WizardStateListener listener : listeners) {
            listener.currentStepChanged();
        }
    }
}
