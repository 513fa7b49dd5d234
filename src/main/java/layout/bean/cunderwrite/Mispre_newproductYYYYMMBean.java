/*
 * Carries one employee's six row values as plain text; nothing here parses or validates them, so a
 * caller that needs numbers from score or conscore must convert them itself.
 */
package layout.bean.cunderwrite;

// Bean of one mispre_newproductYYYYMM@cunderwrite row: one String per layout field.
public class Mispre_newproductYYYYMMBean {
	private String employeeID = "";
	private String newcase = "";
	private String review = "";
	private String unpaid = "";
	/**
	 * score and conscore are Strings like the rest, so "" is the default and a non-numeric value
	 * is stored exactly as given.
	 */
	private String score = "";
	private String conscore = "";

	public static Mispre_newproductYYYYMMBean newInstance() {
		return new Mispre_newproductYYYYMMBean();
	}

	/**
	 * Builds a new bean and assigns every field; because Strings are immutable, later setter calls
	 * on either bean leave the other untouched.
	 */
	public Mispre_newproductYYYYMMBean copy() {
		Mispre_newproductYYYYMMBean b = new Mispre_newproductYYYYMMBean();
		b.employeeID = employeeID;
		b.newcase = newcase;
		b.review = review;
		b.unpaid = unpaid;
		b.score = score;
		b.conscore = conscore;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getNewcase() {
		return newcase;
	}

	public void setNewcase(String newcase) {
		this.newcase = newcase;
	}

	public String getReview() {
		return review;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public String getUnpaid() {
		return unpaid;
	}

	public void setUnpaid(String unpaid) {
		this.unpaid = unpaid;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getConscore() {
		return conscore;
	}

	public void setConscore(String conscore) {
		this.conscore = conscore;
	}
}
