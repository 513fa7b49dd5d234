/*
 * Binds the FATCA body of a message: one reporting financial institution followed by its reporting
 * groups, each group holding the account and pool reports filed under it. A builder sets the
 * institution, then fills the lists returned by the getters, because no list has a setter. JAXB
 * writes the fields in propOrder order. The nested ReportingGroup has an empty type name, so it is
 * written as an anonymous type inside its ReportingGroup element rather than as a named schema
 * type.
 */
package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The body of a FATCA message: the reporting financial institution and its reporting groups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fatca_Type", propOrder = { "reportingFI", "reportingGroup" })
public class FatcaType {

	@XmlElement(name = "ReportingFI", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected CorrectableOrganisationPartyType reportingFI;
	// Marked required, yet the list is created only on demand; a message with no group added
	// writes no ReportingGroup element.
	@XmlElement(name = "ReportingGroup", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected List<FatcaType.ReportingGroup> reportingGroup;

	public CorrectableOrganisationPartyType getReportingFI() {
		return reportingFI;
	}

	public void setReportingFI(CorrectableOrganisationPartyType value) {
		this.reportingFI = value;
	}

	public List<FatcaType.ReportingGroup> getReportingGroup() {
		if (reportingGroup == null) {
			reportingGroup = new ArrayList<FatcaType.ReportingGroup>();
		}
		return this.reportingGroup;
	}

/**
 * The accounts reported under one sponsor or intermediary: account reports and pool reports.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sponsor", "intermediary", "accountReport", "poolReport" })
public static class ReportingGroup {

	// Sponsor and intermediary are optional single records, each a
	// CorrectableOrganisationPartyType with its own DocSpec; the two report lists below may be
	// left empty.
	@XmlElement(name = "Sponsor", namespace = "urn:oecd:ties:fatca:v1")
	protected CorrectableOrganisationPartyType sponsor;
	@XmlElement(name = "Intermediary", namespace = "urn:oecd:ties:fatca:v1")
	protected CorrectableOrganisationPartyType intermediary;
	@XmlElement(name = "AccountReport", namespace = "urn:oecd:ties:fatca:v1")
	protected List<CorrectableAccountReportType> accountReport;
	@XmlElement(name = "PoolReport", namespace = "urn:oecd:ties:fatca:v1")
	protected List<CorrectablePoolReportType> poolReport;

	public CorrectableOrganisationPartyType getSponsor() {
		return sponsor;
	}

	public void setSponsor(CorrectableOrganisationPartyType value) {
		this.sponsor = value;
	}

	public CorrectableOrganisationPartyType getIntermediary() {
		return intermediary;
	}

	public void setIntermediary(CorrectableOrganisationPartyType value) {
		this.intermediary = value;
	}

	public List<CorrectableAccountReportType> getAccountReport() {
		if (accountReport == null) {
			accountReport = new ArrayList<CorrectableAccountReportType>();
		}
		return this.accountReport;
	}

	public List<CorrectablePoolReportType> getPoolReport() {
		if (poolReport == null) {
			poolReport = new ArrayList<CorrectablePoolReportType>();
		}
		return this.poolReport;
	}
}
}
