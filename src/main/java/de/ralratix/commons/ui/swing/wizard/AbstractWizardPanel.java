/*
 * Base for wizard panels that follow step changes: the constructor registers the panel with the
 * controller as a step listener and then calls initComponents, whose subclass code therefore runs
 * before the subclass's own field initializers.
 */
package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

import javax.swing.JPanel;

abstract class AbstractWizardPanel extends JPanel implements WizardStateListener {
    private static final long serialVersionUID = 2970593038346196586L;

    private InternalWizardController wizardController;
    
    protected AbstractWizardPanel(InternalWizardController wizardController) {
        this.wizardController = wizardController;
        this.wizardController.addWizardStateListener(this);
        initComponents();
    }

    protected abstract void initComponents();

    protected InternalWizardController getWizardController() {
        return wizardController;
    }

    /**
     * The resources are the wizard's own resources held by the controller, not those of the
     * wizard's client.
     */
    protected MessageResources getMessageResources() {
        return wizardController.getWizardResources();
    }
}
