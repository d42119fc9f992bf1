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

	@Test
	public void reportsEachFailingProperty() {
		Person person = new Person();
		person.setName(null);
		person.setAge(-1);
		person.setWeight(301);
		person.setRating(0);

		ValidationResult result = new Validator().validate(person);

		List<String> names = new ArrayList<String>();
		for (ConstraintViolation violation : result.getViolations()) {
			names.add(violation.getPropertyName());
		}
		Collections.sort(names);
		assertEquals(Arrays.asList("age", "name", "rating", "weight"), names);
	}

	@Test
	public void acceptsValuesOnTheInclusiveBounds() {
		ValidationResult result = new Validator().validate(new Person());

		assertFalse(result.hasViolations());
	}
}
