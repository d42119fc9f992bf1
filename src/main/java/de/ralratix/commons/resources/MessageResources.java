package de.ralratix.commons.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Class for loading localized resources from {@link ResourceBundle}s. Use this class to retrieve localized String
 * values.
 *
 */
public class MessageResources {

	private static final Logger LOGGER = Logger.getLogger(MessageResources.class);

	/**
	 * If a resource could not be found, the missing key will be represented by sth. like: "...lorem ?missing-key? ipsum
	 * amet..."
	 */
	private static final String MISSING_RESOURCE_INDICATOR = "?";

	private String resourceBundleBaseName;
	private ResourceBundle bundle;

	/**
	 * Creates new Object of this {@link MessageResources}-class, using the given base-name for the {@link ResourceBundle}
	 * and generates the {@link Locale} based on the default settings. {@link Locale#getDefault()}
	 * 
	 * @param resourceBundleBaseName
	 *            The base-name of the {@link ResourceBundle} to use
	 */
	public MessageResources(String resourceBundleBaseName) {
		this.resourceBundleBaseName = resourceBundleBaseName;
		// A default locale is always non-null, so the bundle is loaded or a
		// MissingResourceException is thrown.
		changeLocale(Locale.getDefault());
	}

	/**
	 * Creates new Object of this {@link MessageResources}-class, using the given base-name for the {@link ResourceBundle}
	 * and the given {@link Locale}
	 * 
	 * @param resourceBundleBaseName
	 *            The base-name of the {@link ResourceBundle} to use
	 * @param locale
	 *            The {@link Locale} used to load the {@link ResourceBundle}
	 */
	public MessageResources(String resourceBundleBaseName,Locale locale) {
		this.resourceBundleBaseName = resourceBundleBaseName;
		// With a null locale there is no earlier bundle to fall back to, so bundle stays null.
		changeLocale(locale);
	}

	/**
	 * Method used to change the locale of this resource bundle. Will fall back to the previous locale, if the given one
	 * is <code>null</code>. If an invalid locale-string was specified, an {@link MissingResourceException} will be
	 * thrown.
	 * 
	 * @param newLocale
	 *            The new {@link Locale} to be used
	 */
	public void changeLocale(Locale newLocale) {
		// Kept so either failure below leaves the instance on its old bundle instead of a
		// half-changed state.
		ResourceBundle previous = bundle;
		try {
			// ResourceBundle.getBundle throws NullPointerException for a null locale, which the
			// first catch relies on.
			this.bundle = ResourceBundle.getBundle(resourceBundleBaseName, newLocale);
			LOGGER.debug(String.format("Using bundle [%s] with locale [%s]", resourceBundleBaseName, newLocale.toString()));
		} catch (NullPointerException npe) {
			LOGGER.error("Locale was <null>. Falling back to previous.");
			bundle = previous; // to previous
		} catch (MissingResourceException mre) {
			// newLocale is non-null here, because a null locale fails earlier with
			// NullPointerException.
			LOGGER.error("No resource bundle found with name: " + this.resourceBundleBaseName + " and locale " + newLocale.toString()
					+ ". Check your ResourceBundle configuration!");
			bundle = previous; // to previous
			// Rethrown after restoring, so the caller sees the failure while the instance stays
			// usable.
			throw mre;
		}
	}
	/**
	 * Returns the current {@link Locale}
	 * @return The current locale
	 */
	public Locale getCurrentLocale(){
		return this.bundle.getLocale();
	}

	/**
	 * Method that returns a localized String value stored in the resource bundle.
	 * 
	 * @param key
	 *            {@link String} denoting the key of the String value
	 * @return Localized String value
	 */
	public String getString(String key) {
		try {
			return bundle.getString(key);
		}catch(MissingResourceException mre){
			// log the error
			LOGGER.warn("Resource key not found in Bundle: " + key + ". Check your ResourceBundle configuration!");
			// return the missing resource indicator
			StringBuilder missingString = new StringBuilder();
			// A missing key is returned wrapped, e.g. "user.name" becomes "?user.name?", instead
			// of throwing.
			missingString.append(MISSING_RESOURCE_INDICATOR);
			missingString.append(key);
			missingString.append(MISSING_RESOURCE_INDICATOR);
			return missingString.toString();
		}
	}

	/**
	 * Method that returns a localized String value stored in the resource bundle.
	 * 
	 * @param key
	 *            {@link String} denoting the key of the String value
	 * @param parameters
	 *            {@link Object...} denoting an arbitrary number of parameters used to format the message
	 * @return Localized String value
	 */
	public String getString(String key, Object... parameters) {
		String message = getString(key);
		// The marker check also matches a stored message that itself starts and ends with "?";
		// such a message is returned unformatted.
		if(message.startsWith(MISSING_RESOURCE_INDICATOR) && message.endsWith(MISSING_RESOURCE_INDICATOR)){
			// message was not found in resource bundle
			return message;
		}else{
			// message was found in resource bundle
			return MessageFormat.format(message, parameters);
		}
	}

	/**
	 * Returns a java.util.Set of all keys in this resource bundle.
	 * 
	 * @return java.util.Set of all keys in this resource bundle.
	 */
	public Set<String> keySet() {
		return this.bundle.keySet();
	}

}
