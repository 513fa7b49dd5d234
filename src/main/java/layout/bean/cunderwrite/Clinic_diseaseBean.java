/*
 * Holds one clinic_disease row as three Strings, empty until set, with copy and a getter and
 * setter for each.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_disease@cunderwrite row: one String per layout field.
public class Clinic_diseaseBean {
	private String group = "";
	private String diseaseEng = "";
	private String diseaseName = "";

	public static Clinic_diseaseBean newInstance() {
		return new Clinic_diseaseBean();
	}

	/**
	 * Copies the three references into a new bean. Since Strings are immutable, the copy changes
	 * only through its own setters.
	 */
	public Clinic_diseaseBean copy() {
		Clinic_diseaseBean b = new Clinic_diseaseBean();
		b.group = group;
		b.diseaseEng = diseaseEng;
		b.diseaseName = diseaseName;
		return b;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getDiseaseEng() {
		return diseaseEng;
	}

	public void setDiseaseEng(String diseaseEng) {
		this.diseaseEng = diseaseEng;
	}

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}
}
