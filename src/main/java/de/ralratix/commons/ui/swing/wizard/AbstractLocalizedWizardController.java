package de.ralratix.commons.ui.swing.wizard;

import de.ralratix.commons.resources.MessageResources;

import java.util.Locale;

/**
 * Keeps the wizard's steps in an array, with a zero-based index for the step on screen. Subclasses
 * supply the resource key that the wizard title is read from.
 */
public abstract class AbstractLocalizedWizardController implements
        WizardController {

    private MessageResources messageResources;
    private WizardStep[] steps;
    private String[] stepTitles;
    private int current;

    /**
     * Constructor for a wizard which has no steps yet. Steps can be provided
     * with {@link AbstractLocalizedWizardController#setSteps(WizardStep[])}.
     * 
     * @param messageResources
     *            the {@link MessageResources} containing all key/value pairs
     *            for the content of this wizard
     */
    public AbstractLocalizedWizardController(MessageResources messageResources) {
        this.current = 0;
        this.messageResources = messageResources;
        // An empty array keeps steps and stepTitles non-null, but getCurrentStep throws until
        // setSteps supplies at least one step.
        setSteps(new WizardStep[] {});
    }

    /**
     * Constructor for a wizard which has steps.
     * 
     * @param messageResources
     *            the {@link MessageResources} containing all key/value pairs
     *            for the content of this wizard
     * @param steps
     *            the steps of this wizard
     */
    public AbstractLocalizedWizardController(MessageResources messageResources,
            WizardStep[] steps) {
        this.current = 0;
        this.messageResources = messageResources;
        setSteps(steps);
    }

    @Override
    public String getWizardTitle() {
        // The title key is getKey() plus ".title", so a key "setup" reads "setup.title".
        return messageResources.getString(getKey() + Constants.KEY_TITLE);
    }

    @Override
    public Locale getLocaleForWizard() {
        return messageResources.getCurrentLocale();
    }

    @Override
    public boolean isPreviousPossible() {
        return current > 0;
    }

    @Override
    public void previous() {
        if (isPreviousPossible()) {
            current--;
        }
    }

    @Override
    public boolean isNextPossible() {
        // Next is allowed only before the last index. With 3 steps that is at indices 0 and 1, and
        // only once the current step's mandatory fields hold values.
        boolean nextPossible = current < steps.length - 1;
        if (!nextPossible) {
            return nextPossible;
        }
        
        return hasAllMandatoryInformationForCurrentStep();
    }

    @Override
    public void next() {
        if (isNextPossible()) {
            current++;
        }
    }

    @Override
    public boolean isFinishPossible() {
        // With no steps, length - 1 is -1 and never equals current, so finish is never possible.
        boolean lastStep = current == steps.length - 1;
        if (!lastStep) {
            return lastStep;
        }
        
        return hasAllMandatoryInformationForCurrentStep();
    }

    @Override
    public boolean isCancelPossible() {
        return true;
    }

    @Override
    public WizardStep getCurrentStep() {
        return steps[current];
    }

    @Override
    public String[] getStepTitles() {
        return stepTitles;
    }

    /**
     * Sets all local fields related to wizard steps:
     * <ul>
     * <li>wizard steps</li>
     * <li>titles of wizard steps</li>
     * </ul>
     * 
     * @param steps
     *            an array of {@link WizardStep}s
     */
    protected void setSteps(WizardStep[] steps) {
        // The current index is not changed here.
        this.steps = steps;

        stepTitles = new String[steps.length];
        for (int i = 0; i < stepTitles.length; i++) {
            // Titles are copied once, so a later change to a step's title does not show up in this
            // array. Every element must be non-null.
            stepTitles[i] = steps[i].getTitle();
        }
    }

    /**
     * @return get the {@link MessageResources} for this wizard
     */
    protected MessageResources getMessageResources() {
        return messageResources;
    }
    
    /**
     * A mandatory field counts as filled as soon as its value is non-null, so an empty string
     * passes. A step without mandatory fields always passes.
     */
    protected boolean hasAllMandatoryInformationForCurrentStep() {
        boolean allInfo = true;
        for (WizardStepField field : getCurrentStep().getFields()) {
            if (field.isMandatoryField()) {
                allInfo = allInfo && field.getValue() != null;
            }
        }
        
        return allInfo;
    }

    /**
     * @return the resource key of this wizard instance
     */
    protected abstract String getKey();
}
