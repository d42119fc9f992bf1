package de.ralratix.commons.spi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A simple implementation of {@link AbstractServiceProviderFactory} which loads Service Provider classes from shared
 * text-files. It looks for more than one implementation class in the given resource-file, one class name per line.
 * Lines starting with a '#' character are treated as comments.
 * 
 */
public class SimpleFileSPFactory extends AbstractServiceProviderFactory {

	private static final Logger LOG = Logger.getLogger(SimpleFileSPFactory.class);

	private static final String COMMENT_CHAR = "#";

	/**
	 * Create a new SimpleFileSPFactory with the given resource name.
	 * 
	 * @param resourceName
	 *            Name of the resources to use
	 */
	public SimpleFileSPFactory(String resourceName) {
		super(resourceName);
	}

	@Override
	protected Set<String> getImplementationClassNames(URL url) throws IOException {
		Set<String> impls = new HashSet<String>();

		// InputStreamReader without a charset decodes with the platform default.
		BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// The comment check runs before trimming, so an indented "#" line is treated as a
				// class name.
				if (!line.startsWith(COMMENT_CHAR)) {
					// Trimming strips surrounding whitespace, and the Set drops duplicate names within
					// one file.
					impls.add(line.trim());
				}
			}
		} finally {
			try {
				reader.close();
			} catch (IOException ioe) {
				LOG.warn(String.format("Error while closing stream at URL [%s]", url), ioe);
			}
		}

		return impls;
	}

}
