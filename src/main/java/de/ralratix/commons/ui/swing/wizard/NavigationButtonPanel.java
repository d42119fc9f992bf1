/*
 * Builds the wizard's bottom button bar. Four buttons each wrap an action bound to the shared
 * controller, and a GroupLayout pushes them against the right edge. The panel keeps no state of
 * its own and ignores step changes, leaving enabled state to the actions.
 */
package de.ralratix.commons.ui.swing.wizard;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * The Class NavigationButtonPanel.
 */
class NavigationButtonPanel extends
		AbstractWizardPanel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 2906701814565653636L;
	
	/**
	 * Instantiates a new navigation button panel.
	 *
	 * @param wizardController the wizard controller
	 */
	protected NavigationButtonPanel(
			InternalWizardController wizardController) {
		super(wizardController);
	}

	@Override
	protected void initComponents() {
		// A JButton built from an Action takes its text, enabled state and click handler from that
		// action, so the local button variables are needed only for the layout below.
		JButton buttonPrevious = new JButton(new PreviousAction(getWizardController()));
		JButton buttonNext = new JButton(new NextAction(getWizardController()));
		// LEADING places the text before any icon the action supplies, so in a left-to-right
		// layout the icon follows the word.
		buttonNext.setHorizontalTextPosition(SwingConstants.LEADING);
		JButton buttonFinish = new JButton(new FinishAction(getWizardController()));
		JButton buttonCancel = new JButton(new CancelAction(getWizardController()));
		
		setBorder(BorderFactory.createEtchedBorder());
		
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The 65-pixel minimum leading gap grows without bound and pushes the row to the right.
		// The order is Previous, Next, a fixed 25-pixel gap, then Cancel and Finish.
		layout.setHorizontalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		            .addContainerGap(65, Short.MAX_VALUE)
		            .addComponent(buttonPrevious, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(buttonNext, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addGap(25, 25, 25)
		            .addComponent(buttonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(buttonFinish, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addContainerGap())
		    );
		// All four buttons share one baseline row at preferred height. The trailing growable gap
		// keeps that row at the top when the panel is taller.
		layout.setVerticalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(buttonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			            .addComponent(buttonFinish, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			            .addComponent(buttonNext, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			            .addComponent(buttonPrevious))
		            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );
	}
	
	/**
	 * Nothing to refresh here; PreviousAction registers itself with the controller as a state
	 * listener in its own constructor.
	 */
	@Override
	public void currentStepChanged() {
		// do nothing
	}

}
