/*
 * Three-field String bean for one health@cunderwrite row; each field starts as "" and is set or
 * read unchanged.
 */
package layout.bean.cunderwrite;

// Bean of one health@cunderwrite row: one String per layout field.
public class HealthBean {
	private String healthcode = "";
	private String sequence = "";
	private String diseaseCode = "";

	public static HealthBean newInstance() {
		return new HealthBean();
	}

	/**
	 * Copies healthcode, sequence and diseaseCode into a fresh bean; since Strings are immutable,
	 * changing either bean afterwards leaves the other as it was.
	 */
	public HealthBean copy() {
		HealthBean b = new HealthBean();
		b.healthcode = healthcode;
		b.sequence = sequence;
		b.diseaseCode = diseaseCode;
		return b;
	}

	public String getHealthcode() {
		return healthcode;
	}

	public void setHealthcode(String healthcode) {
		this.healthcode = healthcode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getDiseaseCode() {
		return diseaseCode;
	}

	public void setDiseaseCode(String diseaseCode) {
		this.diseaseCode = diseaseCode;
	}
}
