/*
 * Builds the central wizard panel: a header with the current step's title, a main area with one
 * labelled input component per field, and a read-only description area. Whenever the step changes,
 * currentStepChanged rebuilds the main area with a new GroupLayout. Edited values flow back into
 * the WizardStepField objects when text fields, combo boxes or check boxes lose focus, or when a
 * file chooser is approved. A RuntimeException thrown by setValue is shown in that field's error
 * label. Components are matched to fields by their name or action command, which is set to the
 * field key, so the three maps all share field keys.
 */
package de.ralratix.commons.ui.swing.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

class ContentPanel extends AbstractWizardPanel implements ActionListener,
        FocusListener {
    private static final long serialVersionUID = -5837036380002157988L;

    // PANEL DIMENSION
    private static final int WIDTH = 542;
    /**
     * The preferred size of the whole panel is 542 by 441 pixels; the main area takes what the
     * header and description leave.
     */
    private static final int HEIGHT = 441;

    // ICONS AND IMAGES
    private static final ImageIcon ERROR_MSG_ICON = new ImageIcon(
            ContentPanel.class
                    .getResource("/de/ralratix/commons/ui/swing/exclamation.png"));

    // WIZARD COMPONENTS
    private static final JLabel EMPTY_LABEL = new JLabel();
    /**
     * Created once by the build methods and refilled with the title and description on every step
     * change.
     */
    private JTextArea descriptionTextArea;
    private JLabel headerLabel;
    private JPanel mainPanel;
    /**
     * Text fields of FILE and FOLDER fields by key, so that actionPerformed can show the chosen
     * path.
     */
    private Map<String, JTextField> fileTextFields;
    /**
     * Entries are added only when the key is absent, so for a key seen on several steps the first
     * field object stays the one that receives values.
     */
    private Map<String, WizardStepField> fieldMap;
    /**
     * Refilled on each rebuild; a key seen again gets a new label, replacing the old one.
     */
    private Map<String, JLabel> errorLabels;

    protected ContentPanel(InternalWizardController wizardController) {
        super(wizardController);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.ralratix.commons.ui.swing.wizard.AbstractWizardPanel#initComponents()
     */
    @Override
    protected void initComponents() {
        // EMPTY_LABEL is static, so it is shared by every ContentPanel; it stays hidden and fills
        // the label column beside each error label.
        EMPTY_LABEL.setVisible(false);
        // The maps are created here because this method runs from the superclass constructor,
        // before any field initializer of this class would run.
        fileTextFields = new HashMap<String, JTextField>();
        fieldMap = new HashMap<String, WizardStepField>();
        errorLabels = new HashMap<String, JLabel>();

        // Build header panel
        JPanel headerPanel = buildHeaderPanel();

        // Build main panel
        mainPanel = new JPanel();

        // Build description panel
        JPanel descriptionPanel = buildDescriptionPanel();

        // Set this panels layout
        setPreferredSize(new Dimension(WIDTH, HEIGHT));

        // Header at the top, field area in the centre where it takes the spare space, description
        // at the bottom.
        BorderLayout layout = new BorderLayout();
        setLayout(layout);
        add(headerPanel, BorderLayout.NORTH);
        add(mainPanel, BorderLayout.CENTER);
        add(descriptionPanel, BorderLayout.SOUTH);

        // Fills the panel for the first step; headerLabel and descriptionTextArea must already
        // exist, which the build calls above ensure.
        currentStepChanged();
    }

    /**
     * From {@link WizardStateListener}.
     */
    @Override
    public void currentStepChanged() {
        // Change header and description according to the current step
        WizardStep currentStep = getWizardController().getCurrentStep();
        headerLabel.setText(currentStep.getTitle());
        descriptionTextArea.setText(currentStep.getDescription());

        // Change the current fields according to the current step's fields
        mainPanel.removeAll();
        // A new GroupLayout replaces the previous one, whose groups still refer to the components
        // just removed.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);

        WizardStepField[] fields = getWizardController().getCurrentStep()
                .getFields();
        // A step without fields, null or empty, gets a blank area of fixed minimum size.
        if (fields == null || fields.length < 1) {
            buildEmptyMainPanel(mainPanelLayout);
        } else {
            buildMainPanel(mainPanelLayout, fields);
        }
        // On a step change the field area is already shown, so it is laid out and painted anew.
        mainPanel.revalidate();
        mainPanel.repaint();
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
        JFileChooser fc = new JFileChooser();

        // The action command is the field key, set by buildFileChooser and buildCheckBox; a check
        // box click also arrives here, hits the default case and returns.
        WizardStepField field = fieldMap.get(e.getActionCommand());
        switch (field.getFieldType()) {
        case FILE:
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            if (field.getPossibleValues() != null) {
                // Only when possible values are given are files limited to those extensions, e.g.
                // ".txt" accepts "notes.TXT".
                fc.setFileFilter(new ConfigurableFileNameExtensionFilter(field));
            }
            break;
        case FOLDER:
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            break;
        default:
            return; // ignore all other field types
        }

        // A save dialog is used, so a typed name of a file that does not exist yet can also be
        // approved.
        int returnVal = fc.showSaveDialog(getParent());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String fileName = fc.getSelectedFile().getAbsolutePath();
            // The absolute path goes both to the visible text field and straight into the field's
            // value.
            fileTextFields.get(e.getActionCommand()).setText(fileName);

            fieldMap.get(e.getActionCommand()).setValue(fileName);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    @Override
    public void focusGained(FocusEvent e) {
        // Nothing to do...
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    @Override
    public void focusLost(FocusEvent e) {
        // Any RuntimeException thrown by setValue, for example a rejected value, is caught and its
        // message shown below the component.
        try {
            if (e.getComponent() instanceof JTextField) {
                JTextField tf = (JTextField) e.getComponent();
                // The component name is the field key, set in the build methods.
                fieldMap.get(tf.getName()).setValue(tf.getText());

            } else if (e.getComponent() instanceof JComboBox<?>) {
                JComboBox<?> cb = (JComboBox<?>) e.getComponent();
                // The selected object itself is stored, not its text.
                fieldMap.get(cb.getName()).setValue(cb.getSelectedItem());

            } else if (e.getComponent() instanceof JCheckBox) {
                JCheckBox cb = (JCheckBox) e.getComponent();
                // Stored as the string "true" or "false", which buildCheckBox reads back with
                // Boolean.parseBoolean.
                fieldMap.get(cb.getName()).setValue(
                        Boolean.toString(cb.isSelected()));
            }

            // After a successful store, an error left over from an earlier attempt is hidden.
            JLabel errorLabel = errorLabels.get(e.getComponent().getName());
            if (errorLabel.isVisible()) {
                errorLabel.setVisible(false);
            }
        } catch (RuntimeException re) {
            // The error label under the same key shows the exception's message in red with the
            // warning icon.
            JLabel errorLabel = errorLabels.get(e.getComponent().getName());
            errorLabel.setText(re.getLocalizedMessage());
            errorLabel.setVisible(true);
        }
    }

    /**
     * Build wizard main panel in GroupLayout for the provided fields.
     * 
     * @param layout
     *            the {@link GroupLayout} that prepares the main panel
     * @param fields
     *            the fields for building the main panel
     */
    private void buildMainPanel(GroupLayout layout, WizardStepField[] fields) {
        // Set Layout
        layout.setAutoCreateContainerGaps(true);
        layout.setAutoCreateGaps(true);

        // Sequential groups for horizontal and vertical alignment of panel
        // components
        GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
        GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

        // Create label and component for all fields first
        JLabel[] labels = new JLabel[fields.length];
        JComponent[] components = new JComponent[fields.length];
        // Decides below whether the hint explaining the mandatory marker is added.
        boolean hasMandatoryFields = false;
        for (int i = 0; i < fields.length; i++) {
            WizardStepField field = fields[i];
            
            // Registers the field for lookups by key from the listeners; see fieldMap.
            if (!fieldMap.containsKey(field.getKey())) {
                fieldMap.put(field.getKey(), field);
            }
            
            StringBuilder sb = new StringBuilder();
            sb.append(field.getLabel());
            if (field.isMandatoryField()) {
                // A mandatory field labelled "Name" is shown as "Name *".
                sb.append(" ").append(Constants.MANDATORY_FIELD_INDICATOR);
                hasMandatoryFields = true;
            }

            labels[i] = new JLabel(sb.toString());

            // Create component for this field
            JComponent comp = null;
            // FILE and FOLDER share one builder; the chooser mode is picked later, in
            // actionPerformed.
            switch (field.getFieldType()) {
            case FILE:
            case FOLDER:
                comp = buildFileChooser(field);
                break;
            case TEXT:
                comp = buildTextField(field);
                break;
            case DROPDOWN:
                comp = buildComboBox(field);
                break;
            case CHECKBOX:
                comp = buildCheckBox(field);
                break;
            case INFO:
                comp = buildInfoLabel(field);
                break;
            }

            if (comp != null) {
                components[i] = comp;
            }
        }

        // Horizontal groups, first add group for labels...
        GroupLayout.ParallelGroup hg1 = layout.createParallelGroup();
        // Two columns side by side: labels in hg1, input components in hg2.
        hGroup.addGroup(hg1);

        // ...then add group for input fields
        GroupLayout.ParallelGroup hg2 = layout.createParallelGroup();
        hGroup.addGroup(hg2);

        // Vertical groups
        for (int i = 0; i < fields.length; i++) {
            // Set up error message label for this field
            JLabel errorLabel = new JLabel(ERROR_MSG_ICON);
            errorLabel.setVisible(false);
            errorLabel.setForeground(Color.red);
            errorLabels.put(fields[i].getKey(), errorLabel);

            // Horizontal alignment
            hg1.addComponent(labels[i]);
            hg2.addComponent(components[i]);

            // Vertical alignment
            vGroup.addGroup(layout
                    .createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labels[i]).addComponent(components[i]));

            // The shared empty label keeps the label column filled on the error row.
            hg1.addComponent(EMPTY_LABEL);
            hg2.addComponent(errorLabel);

            vGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(EMPTY_LABEL).addComponent(errorLabel));
        }

        // Only if this step has mandatory fields, add a label as advisor
        if (hasMandatoryFields) {
            // The indicator "*" is passed as an argument to the advisor text from the resources.
            JLabel mandatoryLabel = new JLabel(getMessageResources().getString(
                    "contentPanel.mandatoryField.advisor",
                    Constants.MANDATORY_FIELD_INDICATOR));
            // The hint sits 25 pixels below the last row, in the input column.
            hg2.addGap(25).addComponent(mandatoryLabel);
            vGroup.addGap(25).addComponent(mandatoryLabel);
        }

        // Adding the horizontal and vertical groups to the layout to align the
        // contents inside the main panel
        layout.setHorizontalGroup(hGroup);
        layout.setVerticalGroup(vGroup);
    }

    /**
     * A stored value wins over the default value; a default is only displayed and reaches the
     * field when the text field loses focus.
     */
    private JTextField buildTextField(WizardStepField field) {
        JTextField tf = new JTextField();
        tf.setName(field.getKey());
        tf.addFocusListener(this);

        if (field.getValue() != null) {
            tf.setText(field.getValue().toString());
        } else if (field.getDefaultValue() != null) {
            tf.setText(field.getDefaultValue().toString());
        }

        return tf;
    }

    /**
     * Read-only: no name and no listener, so nothing is ever written back from it.
     */
    private JLabel buildInfoLabel(WizardStepField field) {
        JLabel label = new JLabel();

        if (field.getValue() != null) {
            label.setText(field.getValue().toString());
        }

        return label;
    }

    /**
     * The possible values become the items and the stored value is preselected; a new selection is
     * stored only on focus loss.
     */
    private JComboBox<Object> buildComboBox(WizardStepField field) {
        JComboBox<Object> cb = new JComboBox<Object>(
                field.getPossibleValues());
        cb.setName(field.getKey());
        cb.addFocusListener(this);

        if (field.getValue() != null) {
            cb.setSelectedItem(field.getValue());
        }

        return cb;
    }

    /**
     * FILE and FOLDER fields get a text field plus a browse button whose action command is the
     * field key.
     */
    private JPanel buildFileChooser(WizardStepField field) {
        JPanel filePanel = new JPanel();
        GroupLayout layout = new GroupLayout(filePanel);
        filePanel.setLayout(layout);
        layout.setAutoCreateGaps(true);

        // The text field keeps its focus listener, so a path typed by hand is stored as well.
        JTextField tf = buildTextField(field);
        fileTextFields.put(field.getKey(), tf);

        JButton browseButton = new JButton(getMessageResources().getString(
                "contentPanel.buttonBrowse.label"));
        browseButton.setActionCommand(field.getKey());
        browseButton.addActionListener(this);

        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addComponent(tf).addComponent(browseButton));
        // The text field keeps its preferred height instead of stretching to the button's height.
        layout.setVerticalGroup(layout.createParallelGroup()
                .addComponent(tf, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(browseButton));

        return filePanel;
    }

    /**
     * The value is stored on focus loss; clicks also reach actionPerformed, which returns for
     * CHECKBOX fields.
     */
    private JCheckBox buildCheckBox(WizardStepField field) {
        JCheckBox cb = new JCheckBox();
        cb.setName(field.getKey());
        cb.setActionCommand(field.getKey());
        cb.addActionListener(this);
        cb.addFocusListener(this);

        if (field.getValue() != null) {
            cb.setSelected(Boolean.parseBoolean(field.getValue().toString()));
        }

        return cb;
    }

    /**
     * An empty step keeps a blank area of at least 522 by 285 pixels that may grow.
     */
    private void buildEmptyMainPanel(GroupLayout mainPanelLayout) {
        mainPanelLayout.setHorizontalGroup(mainPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
                        522, Short.MAX_VALUE));
        mainPanelLayout.setVerticalGroup(mainPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
                        285, Short.MAX_VALUE));
    }

    /**
     * Five wrapped, read-only rows under a titled border, filled with the step description on each
     * step change.
     */
    private JPanel buildDescriptionPanel() {
        JPanel descriptionPanel = new JPanel();
        descriptionPanel.setBorder(BorderFactory
                .createTitledBorder(getMessageResources().getString(
                        "contentPanel.description.header")));
        descriptionTextArea = new JTextArea();
        descriptionTextArea.setColumns(20);
        descriptionTextArea.setEditable(false);
        descriptionTextArea.setFont(Constants.TAHOMA_10_PLAIN);
        descriptionTextArea.setRows(5);
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);

        GroupLayout layout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(
                descriptionTextArea, GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(
                descriptionTextArea, GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        descriptionPanel.add(descriptionTextArea);

        return descriptionPanel;
    }

    /**
     * Bold title with a 10 pixel high separator under it, both stretching across the full width.
     */
    private JPanel buildHeaderPanel() {
        JPanel headerPanel = new JPanel();
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);

        headerLabel = new JLabel();
        headerLabel.setFont(Constants.TAHOMA_11_BOLD);

        JSeparator separator = new JSeparator();

        GroupLayout.ParallelGroup hGroup = headerPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING);
        hGroup.addGroup(GroupLayout.Alignment.TRAILING, headerPanelLayout
                .createSequentialGroup().addContainerGap()
                .addComponent(headerLabel, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap());
        hGroup.addComponent(separator, GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        headerPanelLayout.setHorizontalGroup(hGroup);

        GroupLayout.ParallelGroup vGroup = headerPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING);
        vGroup.addGroup(headerPanelLayout.createSequentialGroup().addContainerGap()
                .addComponent(headerLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10,
                        GroupLayout.PREFERRED_SIZE).addContainerGap());
        headerPanelLayout.setVerticalGroup(vGroup);

        return headerPanel;
    }
}
