/*
 * Binds the AccountHolder element of an account report to Java fields: the holder is either a
 * person or an organisation, with an optional holder-type code. With field access, JAXB reads and
 * writes the three fields directly in propOrder order, so the getters and setters serve only Java
 * callers.
 */
package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The holder of an account: a person, or an organisation with its holder type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountHolder_Type", propOrder = { "individual", "organisation", "acctHolderType" })
public class AccountHolderType {

	// Neither holder field is required here, and neither setter clears the other, so whatever has
	// been set is written out.
	@XmlElement(name = "Individual", namespace = "urn:oecd:ties:fatca:v1")
	protected PersonPartyType individual;
	@XmlElement(name = "Organisation", namespace = "urn:oecd:ties:fatca:v1")
	protected OrganisationPartyType organisation;
	@XmlElement(name = "AcctHolderType", namespace = "urn:oecd:ties:fatca:v1")
	protected FatcaAcctHolderTypeEnumType acctHolderType;

	public PersonPartyType getIndividual() {
		return individual;
	}

	public void setIndividual(PersonPartyType value) {
		this.individual = value;
	}

	public OrganisationPartyType getOrganisation() {
		return organisation;
	}

	public void setOrganisation(OrganisationPartyType value) {
		this.organisation = value;
	}

	public FatcaAcctHolderTypeEnumType getAcctHolderType() {
		return acctHolderType;
	}

	public void setAcctHolderType(FatcaAcctHolderTypeEnumType value) {
		this.acctHolderType = value;
	}
}
