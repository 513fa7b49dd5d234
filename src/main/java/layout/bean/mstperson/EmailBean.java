/*
 * Holds one email row: an address ID, a sequence and the email address itself, all Strings
 * starting as "". copy duplicates the three fields, and the setters keep any value without
 * validating it.
 */
package layout.bean.mstperson;

// Bean of one email@mstperson row: one String per layout field.
public class EmailBean {
	private String addressID = "";
	private String sequence = "";
	private String emailAddress = "";

	public static EmailBean newInstance() {
		return new EmailBean();
	}

	public EmailBean copy() {
		EmailBean b = new EmailBean();
		b.addressID = addressID;
		b.sequence = sequence;
		b.emailAddress = emailAddress;
		return b;
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * No email format check is made; any string, null included, is stored.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
