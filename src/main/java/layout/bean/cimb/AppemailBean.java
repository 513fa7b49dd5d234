/*
 * Holds customerID and emailType of one appemail@cimb row as Strings that start empty, and copy()
 * returns a new bean with both values that can change on its own.
 */
package layout.bean.cimb;

// Bean of one appemail@cimb row: one String per layout field.
public class AppemailBean {
	private String customerID = "";
	private String emailType = "";

	public static AppemailBean newInstance() {
		return new AppemailBean();
	}

	public AppemailBean copy() {
		AppemailBean b = new AppemailBean();
		b.customerID = customerID;
		b.emailType = emailType;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getEmailType() {
		return emailType;
	}

	public void setEmailType(String emailType) {
		this.emailType = emailType;
	}
}
