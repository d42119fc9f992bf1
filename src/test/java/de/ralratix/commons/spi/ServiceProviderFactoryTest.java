/*
 * Checks two service provider factories that read implementation class names from classpath
 * resources and return new instances of them as the requested type. SimpleFileSPFactory reads a
 * list file, and PropertyFileSPFactory reads the class name under one property key. The nested
 * implementations are public static classes with default constructors, so the factories can create
 * them from the names in the resources.
 */
package de.ralratix.commons.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ServiceProviderFactoryTest {

	public interface TestService {
	}

	public static class FirstService implements TestService {
	}

	public static class SecondService implements TestService {
	}

	@Test
	public void simpleFileFactoryInstantiatesOnlyTheListedImplementations() throws Exception {
		Set<TestService> services = new SimpleFileSPFactory("de/ralratix/commons/spi/test-services.txt")
				.findImplementors(TestService.class);

		// Compares classes rather than instances, since each service is a separate object that
		// does not override equals.
		Set<Class<?>> types = new HashSet<Class<?>>();
		for (TestService service : services) {
			types.add(service.getClass());
		}
		// Exactly two, so both listed classes were created and nothing else.
		assertEquals(2, services.size());
		assertTrue(types.contains(FirstService.class));
		assertTrue(types.contains(SecondService.class));
	}

	@Test
	public void propertyFileFactoryReadsTheClassUnderItsKey() throws Exception {
		String resource = "de/ralratix/commons/spi/test-service.properties";

		Set<TestService> services = new PropertyFileSPFactory(resource, "service.impl").findImplementors(TestService.class);
		assertEquals(1, services.size());
		assertTrue(services.iterator().next() instanceof SecondService);

		// A key that is absent from the properties yields an empty set rather than an exception.
		assertTrue(new PropertyFileSPFactory(resource, "absent.key").findImplementors(TestService.class).isEmpty());
	}
}
