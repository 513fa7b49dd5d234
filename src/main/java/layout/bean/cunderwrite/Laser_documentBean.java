/*
 * Carries one laser_document row as three String fields: documentType, contractType and
 * documentID. Each starts empty and is read and written only through plain getters and setters.
 */
package layout.bean.cunderwrite;

// Bean of one laser_document@cunderwrite row: one String per layout field.
public class Laser_documentBean {
	private String documentType = "";
	private String contractType = "";
	private String documentID = "";

	public static Laser_documentBean newInstance() {
		return new Laser_documentBean();
	}

	/**
	 * Builds a separate bean holding the same three values. Setter calls on the copy then do not
	 * touch the original, and the reverse also holds.
	 */
	public Laser_documentBean copy() {
		Laser_documentBean b = new Laser_documentBean();
		b.documentType = documentType;
		b.contractType = contractType;
		b.documentID = documentID;
		return b;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
}
