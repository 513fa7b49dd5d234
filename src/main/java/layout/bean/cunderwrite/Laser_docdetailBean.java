/*
 * Carries one laser_docdetail row as three String fields: documentID, documentType and
 * description. Each starts empty and is read and written only through plain getters and setters.
 */
package layout.bean.cunderwrite;

// Bean of one laser_docdetail@cunderwrite row: one String per layout field.
public class Laser_docdetailBean {
	private String documentID = "";
	private String documentType = "";
	private String description = "";

	public static Laser_docdetailBean newInstance() {
		return new Laser_docdetailBean();
	}

	/**
	 * Builds a separate bean holding the same three values. Setter calls on the copy then do not
	 * touch the original, and the reverse also holds.
	 */
	public Laser_docdetailBean copy() {
		Laser_docdetailBean b = new Laser_docdetailBean();
		b.documentID = documentID;
		b.documentType = documentType;
		b.description = description;
		return b;
	}

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
