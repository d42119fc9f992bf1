package de.ralratix.commons.validation;

import de.ralratix.commons.validation.constraints.MaxValue;
import de.ralratix.commons.validation.constraints.MinValue;
import de.ralratix.commons.validation.constraints.NotNull;
import de.ralratix.commons.validation.constraints.Range;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class Validator {

	/**
	 * Logger instance
	 */
	private static final Logger LOG = Logger.getLogger(Validator.class);

	/**
	 * Keyed by the annotation's fully qualified class name; annotations without an entry are
	 * ignored.
	 */
	private static final Map<String, ConstraintValidator> CONSTRAINT_VALIDATORS = new HashMap<String, ConstraintValidator>();

	// fill with the existing validators TODO - find a way to make this extensible
	static {
		CONSTRAINT_VALIDATORS.put(NotNull.class.getName(), new NotNullConstraintValidator());
		CONSTRAINT_VALIDATORS.put(MinValue.class.getName(), new MinValueConstraintValidator());
		CONSTRAINT_VALIDATORS.put(MaxValue.class.getName(), new MaxValueConstraintValidator());
		CONSTRAINT_VALIDATORS.put(Range.class.getName(), new RangeConstraintValidator());
	}

	/**
	 * Validates the given object on the basis of the constraint annotations found on the bean's setter methods.
	 * 
	 * @throws IllegalStateException
	 *             if the bean cannot be introspected or one of its getters fails
	 */
	public ValidationResult validate(Object target) {

		ValidationResult result = new ValidationResult(target);

		LOG.debug("Validating object of type " + target.getClass().getName());

		try {
			// The class property has a getter but no setter, so the check below skips it.
			PropertyDescriptor[] descriptors = Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors();
			for (PropertyDescriptor desc : descriptors) {
				LOG.debug("Analyzing property [" + desc.getName() + "]");
				Method setter = desc.getWriteMethod();
				Method getter = desc.getReadMethod();

				// Only read-write properties are checked: constraints come from the setter, the
				// value from the getter.
				if ((getter == null) || (setter == null)) {
					LOG.info("Property [" + desc.getName() + "] is missing accessor and/or mutator method");
					continue;
				}

				for (Annotation annotation : setter.getAnnotations()) {

					String annotationType = annotation.annotationType().getName();
					LOG.debug("Found annotation type [" + annotationType + "]");

					ConstraintValidator constraintValidator = CONSTRAINT_VALIDATORS.get(annotationType);

					if (constraintValidator != null) {
						// found a matching validator for the annotation in question
						LOG.debug("Found validator, now invoking accessor method");
						// The getter runs once per registered annotation on its setter.
						Object value = desc.getReadMethod().invoke(target);
						// A null value bypasses the type check and goes straight to isValid, so
						// NotNull can report it.
						if (value == null || constraintValidator.isSupportedType(value.getClass())) {
							if (!constraintValidator.isValid(value, annotation)) {
								// found a constraint violation with the current annotation
								LOG.info(constraintValidator.getClass().getName()
										+ " found violation for property [" + desc.getName() + "]");
								// A property gets one violation per failed annotation, so it can
								// appear more than once.
								addViolationToResult(desc.getName(), result);
							}
						} else {
							LOG.warn("Annotation [" + annotationType + "] does not support values of type ["
									+ value.getClass().getName() + "]");
						}

					} else {
						// no validator found for the given constraint
						LOG.debug("Not validator found for annotation " + annotation.toString());
					}
				}
			}

		} catch (IntrospectionException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
			// Any reflection failure ends the whole validation with an IllegalStateException, so a
			// bean that could not be checked is never reported as valid.
			LOG.error("Exception during validation", e);
			throw new IllegalStateException("Exception during validation", e);
		}

		return result;
	}

	private void addViolationToResult(String propertyName, ValidationResult result) {
		ConstraintViolation violation = new ConstraintViolation();
		violation.setPropertyName(propertyName);
		result.addViolation(violation);
	}
}
