/*
 * Checks Validator against annotated setters: each constraint on a setter is checked against the
 * value that the matching getter returns, and every failing property is reported by name in a
 * ValidationResult. Person covers int and long bounds and NotNull, Measure covers Double bounds
 * and a null Integer, and Broken shows that an exception thrown by a getter leaves validate.
 */
package de.ralratix.commons.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import de.ralratix.commons.validation.constraints.MaxValue;
import de.ralratix.commons.validation.constraints.MinValue;
import de.ralratix.commons.validation.constraints.NotNull;
import de.ralratix.commons.validation.constraints.Range;

public class ValidatorTest {

	/**
	 * Its field values form the passing baseline; reportsEachFailingProperty changes four of them.
	 */
	public static class Person {
		private String name = "Ann";
		private int age = 0;
		private long weight = 300;
		private int rating = 5;
		private String nickname = "a";

		public String getName() {
			return name;
		}

		@NotNull
		public void setName(String name) {
			this.name = name;
		}

		public int getAge() {
			return age;
		}

		@MinValue(minValue = 0)
		public void setAge(int age) {
			this.age = age;
		}

		public long getWeight() {
			return weight;
		}

		@MaxValue(maxValue = 300)
		public void setWeight(long weight) {
			this.weight = weight;
		}

		public int getRating() {
			return rating;
		}

		@Range(minValue = 1, maxValue = 5)
		public void setRating(int rating) {
			this.rating = rating;
		}

		public String getNickname() {
			return nickname;
		}

		/** A number constraint on a String is not applied. */
		@MinValue(minValue = 10)
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		/** Write-only, so never checked although it is null. */
		@NotNull
		public void setSecret(String secret) {
		}
	}

	public static class Measure {
		/**
		 * height 10.5 is above the maximum of 10, depth -0.5 is below the minimum of 0, and score
		 * 5.5 is above the range top of 5, so each one fails by only a fraction.
		 */
		private Double height = 10.5;
		private Double depth = -0.5;
		private Double score = 5.5;
		/**
		 * Left null, which Range does not report, so only three properties of a Measure fail.
		 */
		private Integer count;

		public Double getHeight() {
			return height;
		}

		@MaxValue(maxValue = 10)
		public void setHeight(Double height) {
			this.height = height;
		}

		public Double getDepth() {
			return depth;
		}

		@MinValue(minValue = 0)
		public void setDepth(Double depth) {
			this.depth = depth;
		}

		public Double getScore() {
			return score;
		}

		@Range(minValue = 1, maxValue = 5)
		public void setScore(Double score) {
			this.score = score;
		}

		public Integer getCount() {
			return count;
		}

		/** Null, which only NotNull reports. */
		@Range(minValue = 1, maxValue = 5)
		public void setCount(Integer count) {
			this.count = count;
		}
	}

	public static class Broken {
		public String getName() {
			// Thrown on every read, so validation cannot read the name.
			throw new IllegalStateException("no name");
		}

		@NotNull
		public void setName(String name) {
		}
	}

	private static List<String> failingProperties(Object bean) {
		List<String> names = new ArrayList<String>();
		// A new Validator is used on each call, and the names are sorted so that the comparison
		// does not depend on the order in which violations are reported.
		for (ConstraintViolation violation : new Validator().validate(bean).getViolations()) {
			names.add(violation.getPropertyName());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void reportsEachFailingProperty() {
		Person person = new Person();
		person.setName(null);
		person.setAge(-1);
		person.setWeight(301);
		person.setRating(0);

		// Each changed value lies one step past its bound, for example -1 below 0, 301 above 300
		// and 0 below the range bottom of 1, while nickname and secret stay out of the list.
		assertEquals(Arrays.asList("age", "name", "rating", "weight"), failingProperties(person));
	}

	@Test
	public void fractionsBeyondTheBoundsFailAndNullNumbersPass() {
		assertEquals(Arrays.asList("depth", "height", "score"), failingProperties(new Measure()));
	}

	/**
	 * The getter's exception propagates out of validate instead of producing a result.
	 */
	@Test(expected = IllegalStateException.class)
	public void failingGetterIsNotReportedAsValid() {
		new Validator().validate(new Broken());
	}

	@Test
	public void acceptsValuesOnTheInclusiveBounds() {
		// age 0 equals its minimum, weight 300 its maximum and rating 5 its range top, so values
		// on a bound pass.
		ValidationResult result = new Validator().validate(new Person());

		assertFalse(result.hasViolations());
	}
}
