package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * Base for the wizard buttons. It reads name, icon, mnemonic and tool tip from the wizard
 * resources under the given key. It recomputes the enabled state whenever the step changes or a
 * mandatory field fires a property change.
 */
abstract class AbstractWizardAction extends AbstractAction implements
        WizardStateListener, PropertyChangeListener {
    private static final Logger LOG = Logger.getLogger(AbstractWizardAction.class);
    private static final long serialVersionUID = 6001439417295089594L;

    private InternalWizardController controller;
    private String key;
    private List<WizardStep> registeredSteps;

    /**
     * Construct a new {@link AbstractWizardAction} with all associated data
     * loaded from the locale-based resources.
     * 
     * @param controller
     *            the {@link InternalWizardController} responsible for this
     *            wizard
     * @param key
     *            the key which links to the resource file for all data necessary
     *            for setting the action's name, icon etc.
     */
    protected AbstractWizardAction(InternalWizardController controller,
            String key) {
        this.key = key;
        this.controller = controller;               
        registeredSteps = new ArrayList<WizardStep>();

        setProperties();
        // enableOrDisable runs here, inside the super constructor, before subclass field
        // initializers. Subclasses may rely only on the controller in it.
        currentStepChanged();
        // The listener is registered after the initial state is computed.
        controller.addWizardStateListener(this);
    }
    
    /**
     * Custom implementation according to type of wizard action.
     */
    protected abstract void enableOrDisable();

    /**
     * From {@link WizardStateListener}.
     */
    @Override
    public void currentStepChanged() {
        WizardStep currentStep = getController().getCurrentStep();
        // Register this listener for all mandatory fields of the current step
        // IF NOT YET DONE          
        if (!registeredSteps.contains(currentStep)) {
            registeredSteps.add(currentStep);
            for (WizardStepField field : currentStep.getFields()) {
                if (field.isMandatoryField()) {
                    field.addPropertyChangeListener(this);
                }
            }
        }
        
        enableOrDisable();
    }

    /**
     * From {@link PropertyChangeListener}.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        LOG.debug(String.format("Action [%s] detected change in value [%s] of object [%s]", key, evt.getPropertyName(), evt.getSource()));
        enableOrDisable();
    }

    /**
     * @return the {@link InternalWizardController} responsible for this wizard
     */
    protected InternalWizardController getController() {
        return controller;
    }

    /**
     * Loads the data from resources for name, icon, mnemonic and tool tip.
     */
    private void setProperties() {
        MessageResources resources = controller.getWizardResources();

        putValue(Action.ACTION_COMMAND_KEY, key);
        putValue(Action.NAME, resources.getString(key + ".label"));
        putValue(Action.SMALL_ICON, getIcon(resources.getString(key + ".icon")));
        // The mnemonic entry must be in KeyStroke.getKeyStroke syntax; only its key code is used.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(resources.getString(key
                + ".mnemonic"));
        putValue(Action.MNEMONIC_KEY, keyStroke.getKeyCode());
        putValue(Action.SHORT_DESCRIPTION, resources.getString(key
                + Constants.KEY_DESCRIPTION));
    }

    /**
     * Retrieves the icon associated with the provided path.
     * 
     * @param path
     *            a {@link String} describing the path to an icon image in
     *            format <code>/iconfolder/iconimage</code>, for example:
     *            <code>/de/ralratix/commons/ui/swing/icon.png</code>
     * @return an {@link ImageIcon} object pointing to the icon's image
     */
    private ImageIcon getIcon(String path) {
        // A path starting with "/" is resolved from the classpath root; any other path is resolved
        // relative to the package of the concrete class.
        return new ImageIcon(getClass().getResource(path));
    }
}
