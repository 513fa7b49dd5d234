/*
 * Binds the DocSpec element that each correctable record carries. It holds a document type code
 * and the record's own reference. A record that corrects an earlier one also holds the message and
 * document references of the record it corrects.
 */
package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies one reported record: its type and reference, and the references it corrects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocSpec_Type", propOrder = { "docTypeIndic", "docRefId", "corrMessageRefId", "corrDocRefId" })
public class DocSpecType {

	@XmlElement(name = "DocTypeIndic", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected FatcaDocTypeIndicEnumType docTypeIndic;
	@XmlElement(name = "DocRefId", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected String docRefId;
	// Both correction references are optional, so a null value writes no element. The class does
	// not tie whether they are present to the docTypeIndic value.
	@XmlElement(name = "CorrMessageRefId", namespace = "urn:oecd:ties:fatca:v1")
	protected String corrMessageRefId;
	@XmlElement(name = "CorrDocRefId", namespace = "urn:oecd:ties:fatca:v1")
	protected String corrDocRefId;

	public FatcaDocTypeIndicEnumType getDocTypeIndic() {
		return docTypeIndic;
	}

	public void setDocTypeIndic(FatcaDocTypeIndicEnumType value) {
		this.docTypeIndic = value;
	}

	public String getDocRefId() {
		return docRefId;
	}

	public void setDocRefId(String value) {
		this.docRefId = value;
	}

	public String getCorrMessageRefId() {
		return corrMessageRefId;
	}

	public void setCorrMessageRefId(String value) {
		this.corrMessageRefId = value;
	}

	public String getCorrDocRefId() {
		return corrDocRefId;
	}

	public void setCorrDocRefId(String value) {
		this.corrDocRefId = value;
	}
}
