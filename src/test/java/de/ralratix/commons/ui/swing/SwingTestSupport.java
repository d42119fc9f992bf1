package de.ralratix.commons.ui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Helpers for the Swing tests: work on the event dispatch thread and find components and windows.
 */
public final class SwingTestSupport {

	private SwingTestSupport() {
	}

	/** Runs the task on the event dispatch thread and hands back its result or its exception. */
	public static <T> T edt(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	/** The first component of the given type below root that the condition accepts. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> condition) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && condition.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, condition);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits up to ten seconds for a showing window of the given type. */
	public static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			T window = edt(() -> {
				for (Window candidate : Window.getWindows()) {
					if (type.isInstance(candidate) && candidate.isShowing()) {
						return type.cast(candidate);
					}
				}
				return null;
			});
			if (window != null) {
				return window;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No " + type.getSimpleName() + " was shown");
	}

	public static void disposeAllWindows() throws Exception {
		edt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}
}
