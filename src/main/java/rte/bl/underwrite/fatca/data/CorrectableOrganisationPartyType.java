package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An organisation reported as a record of its own (reporting FI, sponsor, intermediary), with its DocSpec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectableOrganisationParty_Type", propOrder = { "docSpec" })
public class CorrectableOrganisationPartyType extends OrganisationPartyType {

	// JAXB writes the inherited organisation elements first, so DocSpec comes after Address.
	@XmlElement(name = "DocSpec", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected DocSpecType docSpec;

	public DocSpecType getDocSpec() {
		return docSpec;
	}

	public void setDocSpec(DocSpecType value) {
		this.docSpec = value;
	}
}
