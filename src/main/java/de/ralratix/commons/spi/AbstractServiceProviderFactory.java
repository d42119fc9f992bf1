package de.ralratix.commons.spi;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Abstract base-class for other Factories that load Service Providers from various configuration sources. Offers
 * various low-level methods used by inheriting classes.
 *
 */
public abstract class AbstractServiceProviderFactory {

	private static final Logger LOG = Logger.getLogger(AbstractServiceProviderFactory.class);

	private String resourceName;

	public AbstractServiceProviderFactory(String resourceName){
		this.resourceName = resourceName;
	}

	/**
	 * Finds and returns a {@link Set} of ServiceProviders. The implementing Subclasses may have different means of
	 * finding the Providers. Finally, use Reflection to instantiate all the Providers. The implementing Subclass has to
	 * provide an implementation for {@link #getImplementationClassNames(URL)} and return all Class names of the
	 * Providers.
	 * 
	 * @param serviceInterfaceClass
	 *            A {@link Class}-object of the API-interface to check the Providers against
	 * @return {@link Set} of Providers (instances, not names!)
	 * @throws IOException
	 *             Thrown if there is any IO-related problem
	 */
	public <T> Set<T> findImplementors(Class<T> serviceInterfaceClass) throws IOException {
		// Membership uses the providers' equals, so a class listed in two resources yields two
		// instances unless it overrides equals.
		Set<T> implementors = new HashSet<T>();

		LOG.debug(String.format("Looking up resources with name [%s]", this.resourceName));

		Enumeration<URL> resourcesEnum;
		ClassLoader classLoader = getClassLoader();
		LOG.debug(String.format("ClassLoader type: [%s]", classLoader.getClass()));

		try {
			// Returns every resource with this name across all classpath entries, so several jars
			// can each contribute providers.
			resourcesEnum = classLoader.getResources(this.resourceName);
		} catch (IOException ioe) {
			LOG.error(String.format("Error looking up resources with base name [%s]", this.resourceName), ioe);
			throw ioe;
		}

		LOG.debug(String.format("Any resources found? [%B]",resourcesEnum.hasMoreElements()));

		// iterate over the received resources
		while (resourcesEnum.hasMoreElements()) {
			URL url = resourcesEnum.nextElement();
			LOG.debug(String.format("Now checking URL [%s]", url));
			// iterate over the set of implementation class names as provided by the sub-class
			for (String implClassName : getImplementationClassNames(url)) {
				// check for NULL value of class
				if (implClassName == null) {
					// Null names are skipped; PropertyFileSPFactory produces one when its key is
					// absent.
					LOG.error(String.format("Found [NULL] value for class name in resource [%s] ", url));
					continue;
				}

				LOG.debug(String.format("Found impl class name: [%s] -- now instantiating...",implClassName));

				Class<?> implClass = null;
				try {
					implClass = classLoader.loadClass(implClassName);
				} catch (ClassNotFoundException cnfe) {
					// implementation class could not be found on the classpath
					LOG.error(String.format("Could not find class [%s] defined in resource [%s]", implClassName, url), cnfe);
					// move on to the next class name
					continue;
				}

				Object implObj = null;
				try {
					// Needs an accessible no-argument constructor; any failure skips only this
					// class.
					implObj = implClass.newInstance();
				} catch (Exception e) {
					LOG.error(String.format("Error creating instance of type [%s]", implClassName), e);
					// move on
					continue;
				}
				
				// Checked before casting, so a wrong class is logged and dropped instead of
				// causing a ClassCastException.
				if (serviceInterfaceClass.isInstance(implObj)) {
					// the instance is an implementation of the service interface => :)
					LOG.info(String.format("Service Provider found and installed: [%s]", implObj));
					@SuppressWarnings("unchecked")
					T t = (T)implObj;
					implementors.add(t);
				} else {
					LOG.warn(String
							.format("Class [%s] is not an implementation of service interface [%s], discarding this object...",
									implClassName, serviceInterfaceClass.getName()));
					// discard
					implObj = null;
				}

			}
		}

		return implementors;
	}

	/**
	 * Returns the ClassLoader used to get the resources.
	 * 
	 * @return The Context-ClassLoader of the Thread
	 */
	protected ClassLoader getClassLoader() {
		// Subclasses may override this to load resources and classes from a different loader.
		return Thread.currentThread().getContextClassLoader();
	}

	/**
	 * Returns the names of the implementation classes found on the resource-path.
	 * 
	 * @param url
	 *            The {@link URL} of the resource
	 * @return A {@link Set} of implementation-class names.
	 */
	protected abstract Set<String> getImplementationClassNames(URL url) throws IOException;

}
