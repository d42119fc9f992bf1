package de.ralratix.commons.validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidationResult implements Serializable {
	private static final long serialVersionUID = -1234455536761995878L;

	private Object validatedObject;
	private List<ConstraintViolation> violations;

	protected ValidationResult(Object validateObject) {
		this.validatedObject = validateObject;
		// Starts empty, so hasViolations is false until addViolation is called.
		violations = new ArrayList<ConstraintViolation>();
	}

	/**
	 * Indicates if the validated object has violations.
	 */
	public boolean hasViolations() {
		return violations.size() > 0;
	}

	protected void addViolation(ConstraintViolation violation) {
		violations.add(violation);
	}

	/**
	 * Returns a list of the found constraint violations.
	 */
	public List<ConstraintViolation> getViolations() {
		// Returns the live list, so changes made by callers alter this result.
		return violations;
	}

	/**
	 * Returns the object that has been validated.
	 */
	public Object getValidatedObject() {
		return this.validatedObject;
	}
}
