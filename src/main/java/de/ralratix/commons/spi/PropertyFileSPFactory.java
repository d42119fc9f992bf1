package de.ralratix.commons.spi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * <p>
 * Implementation of a {@link AbstractServiceProviderFactory} which loads Service Provider classes from Property-files
 * (<code>*.properties</code>). It looks for the value of the given key in each Property-file.
 * </p>
 * <p>
 * Example for a property-file with the key "factory.impl.class":
 * </p>
 * 
 * <pre>
 * # I am a comment!
 * factory.impl.class=com.acme.my.FactoryImpl
 * ...
 * </pre>
 *
 */
public class PropertyFileSPFactory extends AbstractServiceProviderFactory {

	private String propertyKey;

	/**
	 * Create a new PropertyFileSPFactory using the given resource name and the given property key.
	 * 
	 * @param resourceName
	 *            Base name of the resources to use
	 * @param propertyKey
	 *            The key to evaluate in the property file
	 */
	public PropertyFileSPFactory(String resourceName, String propertyKey) {
		super(resourceName);
		this.propertyKey = propertyKey;
	}

	@Override
	protected Set<String> getImplementationClassNames(URL url) throws IOException {
		// Each file yields at most one name, since only a single key is read.
		Set<String> impls = new HashSet<String>();

		Properties props = new Properties();
		InputStream is = url.openStream();
		try {
			props.load(is);
			// getProperty returns null when the key is absent; the base class skips that null entry.
			impls.add(props.getProperty(this.propertyKey));
		} finally {
			is.close();
		}

		return impls;
	}

}
