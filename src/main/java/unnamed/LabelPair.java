/*
 * Mutable holder of two name strings; both stay null until set.
 */
package unnamed;

public class LabelPair {

	public String firstName;
	public String lastName;

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
