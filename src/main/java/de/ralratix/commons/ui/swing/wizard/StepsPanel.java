/*
 * Shows the steps as a numbered column of labels with the current step in bold. initComponents
 * makes one label per controller title and stacks them under a header and a separator.
 * currentStepChanged re-runs the highlight, which matches labels to the current step by title.
 */
package de.ralratix.commons.ui.swing.wizard;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;

/**
 * The Class StepsPanel.
 */
class StepsPanel extends
		AbstractWizardPanel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -7538099156725813971L;
	
	/** The Constant DEFAULT_LABEL_SIZE. */
	private static final int DEFAULT_LABEL_SIZE = 140;

	private JLabel headerLabel;
	
	private JSeparator separator;
	
	/** The step labels. */
	private JLabel[] stepLabels;
	
	/**
	 * Instantiates a new steps panel.
	 *
	 * @param wizardController the wizard controller
	 */
	protected StepsPanel(InternalWizardController wizardController) {
		super(wizardController);
	}

	@Override
	protected void initComponents() {
						
		headerLabel = new JLabel();
		separator = new JSeparator();
		
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(160, 441));
		headerLabel.setFont(Constants.TAHOMA_11_BOLD);
		headerLabel.setText(getMessageResources().getString("stepsPanel.header"));
		
		String[] stepTitles = getWizardController().getStepTitles();
		stepLabels = new JLabel[stepTitles.length];
		
		for (int i = 0; i < stepTitles.length; i++) {
			JLabel stepLabel = new JLabel();
			// The name keeps the bare title for the lookup in updateStepLabels, because the text
			// carries a number prefix. For titles {"Source", "Target"} the texts become "1.
			// Source" and "2. Target".
			stepLabel.setName(stepTitles[i]);
			stepLabel.setText(String.format("%d. %s", i+1, stepTitles[i]));
			stepLabels[i] = stepLabel;
		}
		
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		
		// One parallel group holds the header, the separator and every step label. They share a
		// left edge and can widen from 140 pixels up to the available width.
		GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		horizontal.addComponent(headerLabel, GroupLayout.DEFAULT_SIZE, DEFAULT_LABEL_SIZE, Short.MAX_VALUE);
		horizontal.addComponent(separator, GroupLayout.DEFAULT_SIZE, DEFAULT_LABEL_SIZE, Short.MAX_VALUE);

		GroupLayout.SequentialGroup vert = layout.createSequentialGroup();
		vert.addContainerGap();
		vert.addComponent(headerLabel);
		vert.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		vert.addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE);

		for (JLabel stepLabel : stepLabels) {
			horizontal.addComponent(stepLabel, GroupLayout.DEFAULT_SIZE, DEFAULT_LABEL_SIZE, Short.MAX_VALUE);
			vert.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
			vert.addComponent(stepLabel);			
		}

		layout.setHorizontalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(horizontal)
		            .addContainerGap())
		    );
		// The vertical sequence has a top container gap but none at the bottom, so extra height
		// stays empty below the last step.
		layout.setVerticalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(vert)
		    );
		
		// Highlights the initial step. stepLabels is assigned only in initComponents, so
		// updateStepLabels depends on that having run first.
		updateStepLabels();
	}

	@Override
	public void currentStepChanged() {
		updateStepLabels();
	}
	
	/**
	 * Update step labels: the label of the current step is shown in bold.
	 */
	private void updateStepLabels() {
		// The controller's current step must be non-null. If several labels carry the same title,
		// every one of them turns bold.
		String current = getWizardController().getCurrentStep().getTitle();
		for (JLabel label : stepLabels) {
			if (label.getName().equals(current)) {
				label.setFont(Constants.TAHOMA_11_BOLD);
			} else {
				label.setFont(Constants.TAHOMA_11_PLAIN);
			}
		}
	}

}
