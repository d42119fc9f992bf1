package de.ralratix.commons.ui.swing;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Panel that can be added to JFrames, JDialogs and JApplets, which displays the current memory used by the JVM and
 * allows manual calls to the GarbageCollector.
 * 
 */
public class MemoryMonitorPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = -318012817269225158L;
	
	/**
	 * Doubles keep fractional megabytes, e.g. 268435456 bytes / 1048576 = 256.0 MB.
	 */
	private static final double KILOBYTE = 1024D;
	private static final double MEGABYTE = KILOBYTE * 1024D;
	
	private static final String RUN_GC_COMMAND = "run.gc.action.command";
	private static final String FORMATTED_DESCRIPTION = "%.1f MB of %.1f MB (%d %%)";

	private JProgressBar progressBar;
	private MemoryMXBean memoryMXbean;
	/**
	 * Milliseconds between refreshes.
	 */
	private int pollingInterval = 1000;
	private Timer timer;

	public MemoryMonitorPanel() {

		this.memoryMXbean = ManagementFactory.getMemoryMXBean();

		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		progressBar.setStringPainted(true);
		add(progressBar);

		ImageIcon icon = new ImageIcon(this.getClass().getResource("Delete16.gif"));
		JButton runGcButton = new JButton(icon);
		// The button and the timer share this listener and are told apart by the action command.
		runGcButton.addActionListener(this);
		runGcButton.setMargin(new Insets(0, 0, 0, 0));
		runGcButton.setActionCommand(RUN_GC_COMMAND);
		add(runGcButton);

		setBorder(BorderFactory.createEtchedBorder());

		// refresh the memory-bar
		timer = new Timer(this.pollingInterval, this);
		timer.start();

	}

	@Override
	public void addNotify() {
		super.addNotify();
		timer.start();
	}

	/** The timer stops while the panel is out of a window, so it neither fires nor keeps the panel alive. */
	@Override
	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Timer events carry a null action command by default, so every non-button event refreshes
		// the bar.
		if (e.getActionCommand() != null && e.getActionCommand().equals(RUN_GC_COMMAND)) {
			// Call the GC
			Runtime.getRuntime().gc();
		} else {
			// Refresh the monitor
			MemoryUsage heap = this.memoryMXbean.getHeapMemoryUsage();
			double totalMemory = heap.getCommitted() / MEGABYTE;
			double usedMemory = heap.getUsed() / MEGABYTE;
			
			// Scaled by 100 so the int progress bar keeps two decimals, e.g. 256.5 MB becomes
			// 25650.
			int totalRounded = (int) (100D * totalMemory);
			int usedRounded = (int) (100D * usedMemory);
			this.progressBar.setMaximum(totalRounded);
			this.progressBar.setValue(usedRounded);
			
			// Clamped so the label never shows more than 100 %, e.g. "128.0 MB of 256.0 MB (50
			// %)".
			int percentage = (int) (100 * (usedMemory / totalMemory));
			if(percentage > 100)
				percentage = 100;
			
			progressBar.setString(String.format(FORMATTED_DESCRIPTION,usedMemory,totalMemory,percentage));
		}

	}

}
