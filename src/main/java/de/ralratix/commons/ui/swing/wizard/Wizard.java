package de.ralratix.commons.ui.swing.wizard;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The Class Wizard.
 */
public class Wizard extends
		JDialog {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -6095047703851594035L;
	
	private NavigationButtonPanel buttonPanel;
	
	private ContentPanel contentPanel;
	
	private StepsPanel stepsPanel;

	/**
	 * Instantiates a new wizard.
	 *
	 * @param wizardController the wizard controller
	 */
	public Wizard(final WizardController wizardController) {
		init(wizardController);
	}
	
	/**
	 * Instantiates a new wizard.
	 *
	 * @param wizardController the wizard controller
	 * @param owner  the Dialog from which the dialog is displayed
	 */
	public Wizard(final WizardController wizardController, final Dialog owner) {
		super(owner);
		init(wizardController);
	}
	
	/**
	 * Instantiates a new wizard.
	 *
	 * @param wizardController the wizard controller
	 * @param owner the Dialog from which the dialog is displayed
	 * @param modal specifies whether dialog blocks user input to other top-level windows when shown
	 */
	public Wizard(final WizardController wizardController, final Dialog owner, final boolean modal) {
		super(owner, modal);
		init(wizardController);
	}
	
	/**
	 * Instantiates a new wizard.
	 *
	 * @param wizardController the wizard controller
	 * @param owner the Frame from which the dialog is displayed
	 */
	public Wizard(final WizardController wizardController, final Frame owner) {
		super(owner);
		init(wizardController);
	}
	
	/**
	 * Instantiates a new wizard.
	 *
	 * @param wizardController the wizard controller
	 * @param owner the Frame from which the dialog is displayed
	 * @param modal specifies whether dialog blocks user input to other top-level windows when shown
	 */
	public Wizard(final WizardController wizardController, final Frame owner, final boolean modal) {
		super(owner, modal);
		init(wizardController);
	}
	
	/**
	 * Initializes, lays out and shows the wizard.
	 *
	 * @param wizardController the wizard controller
	 */
	private void init(final WizardController wizardController) {
		// A null locale from the controller means the JVM default locale is used.
		if (wizardController.getLocaleForWizard() == null) {
			setLocale(Locale.getDefault());
		} else {
			setLocale(wizardController.getLocaleForWizard());
		}
		setTitle(wizardController.getWizardTitle());
		
		// One internal controller is shared by all three panels, so they all work on the same
		// wizard state.
		InternalWizardController internalController = new InternalWizardController(this, wizardController);
		
		JPanel mainContentPanel = new JPanel();
		buttonPanel = new NavigationButtonPanel(internalController);
		stepsPanel = new StepsPanel(internalController);
		contentPanel = new ContentPanel(internalController);
		
		// Leaves 10 px gaps, horizontal and vertical, between the west, center and south regions.
		BorderLayout layout = new BorderLayout(10, 10);
		mainContentPanel.setLayout(layout);
		mainContentPanel.add(stepsPanel, BorderLayout.WEST);
		mainContentPanel.add(contentPanel, BorderLayout.CENTER);
		mainContentPanel.add(buttonPanel, BorderLayout.SOUTH);
		
		setContentPane(mainContentPanel);

		// Only the 200,200 position survives. The pack call below replaces the 200 by 200 size
		// with the preferred size.
		setBounds(200, 200, 200, 200);
		pack();
		// Every constructor ends here by showing the dialog. For a modal dialog this call blocks,
		// so the constructor returns only after the dialog is closed.
		setVisible(true);
	}
	

}
