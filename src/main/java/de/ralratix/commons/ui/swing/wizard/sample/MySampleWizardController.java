/*
 * Sets up a three-step wizard whose texts come from a MessageResources bundle named after this
 * class, either for the default locale or for a given one. Each constructor hands the bundle to
 * the superclass and only then calls buildSteps, which fetches it through getMessageResources for
 * every field, every step and one stored value. Finishing and cancelling only write a log line.
 */
package de.ralratix.commons.ui.swing.wizard.sample;

import de.ralratix.commons.resources.MessageResources;
import de.ralratix.commons.ui.swing.wizard.AbstractLocalizedWizardController;
import de.ralratix.commons.ui.swing.wizard.FieldType;
import de.ralratix.commons.ui.swing.wizard.LocalizedWizardStep;
import de.ralratix.commons.ui.swing.wizard.LocalizedWizardStepField;
import de.ralratix.commons.ui.swing.wizard.WizardStep;
import de.ralratix.commons.ui.swing.wizard.WizardStepField;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * This class is intended to implement the wizard specific logic.
 */
public class MySampleWizardController extends AbstractLocalizedWizardController {

	/**
	 * Logger
	 */
	private static final Logger LOG = Logger.getLogger(MySampleWizard.class);

	/**
	 * Default Constructor, needed to be locale aware
	 */
	protected MySampleWizardController() {
		super(new MessageResources(MySampleWizardController.class.getName()));
		buildSteps();
	}

	/**
	 * Constructor, needed to be locale aware
	 * 
	 * @param locale
	 *            - for localization
	 */
	protected MySampleWizardController(Locale locale) {
		// Same bundle name as the default constructor, but looked up for the given locale.
		super(new MessageResources(MySampleWizardController.class.getName(), locale));
		buildSteps();
	}

	/**
	 * Builds the steps for the display
	 */
	private void buildSteps() {

		// Every field and step receives the same bundle alongside its own key.
		LocalizedWizardStepField s1f1 = new LocalizedWizardStepField("step.one.field.one", getMessageResources(),
				FieldType.TEXT);
		LocalizedWizardStepField s1f2 = new LocalizedWizardStepField("step.one.field.two", getMessageResources(),
				FieldType.FILE);
		LocalizedWizardStep step1 = new LocalizedWizardStep("step.one", getMessageResources(), new WizardStepField[] {
				s1f1, s1f2 });

		LocalizedWizardStepField s2f1 = new LocalizedWizardStepField("step.two.field.one", getMessageResources(),
				FieldType.CHECKBOX);
		LocalizedWizardStep step2 = new LocalizedWizardStep("step.two", getMessageResources(),
				new WizardStepField[] { s2f1 });

		LocalizedWizardStepField s3f1 = new LocalizedWizardStepField("step.three.field.one", getMessageResources(),
				FieldType.INFO);
		// The INFO field gets its value from the bundle, under the field key with ".value"
		// appended.
		s3f1.setValue(getMessageResources().getString("step.three.field.one.value"));
		LocalizedWizardStep step3 = new LocalizedWizardStep("step.three", getMessageResources(),
				new WizardStepField[] { s3f1 });

		// The array order is the step order: text and file fields first, then the checkbox, then
		// the info text.
		setSteps(new WizardStep[] { step1, step2, step3 });
	}

	/**
	 * Field values entered in the steps are not read here.
	 */
	@Override
	public void finish() {
		LOG.info("Finishing...");
	}

	@Override
	public void cancel() {
		LOG.info("Cancelling...");
	}

    @Override
    protected String getKey() {
        return "MySampleWizardController";
    }
}
