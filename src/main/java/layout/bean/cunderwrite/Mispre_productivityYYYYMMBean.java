/*
 * Holds one employee value and one score as text, both starting empty; copy assigns both fields
 * into a fresh bean, so later setters on either bean do not affect the other.
 */
package layout.bean.cunderwrite;

// Bean of one mispre_productivityYYYYMM@cunderwrite row: one String per layout field.
public class Mispre_productivityYYYYMMBean {
	private String employee = "";
	private String score = "";

	public static Mispre_productivityYYYYMMBean newInstance() {
		return new Mispre_productivityYYYYMMBean();
	}

	public Mispre_productivityYYYYMMBean copy() {
		Mispre_productivityYYYYMMBean b = new Mispre_productivityYYYYMMBean();
		b.employee = employee;
		b.score = score;
		return b;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
