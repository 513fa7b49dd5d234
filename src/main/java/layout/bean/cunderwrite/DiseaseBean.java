/*
 * Pairs a disease code with its name, both Strings that start empty. copy returns a new bean
 * holding the same two values, so setters on the copy leave the original as it was.
 */
package layout.bean.cunderwrite;

// Bean of one disease@cunderwrite row: one String per layout field.
public class DiseaseBean {
	private String diseaseCode = "";
	private String diseaseName = "";

	public static DiseaseBean newInstance() {
		return new DiseaseBean();
	}

	public DiseaseBean copy() {
		DiseaseBean b = new DiseaseBean();
		b.diseaseCode = diseaseCode;
		b.diseaseName = diseaseName;
		return b;
	}

	public String getDiseaseCode() {
		return diseaseCode;
	}

	public void setDiseaseCode(String diseaseCode) {
		this.diseaseCode = diseaseCode;
	}

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}
}
