/*
 * Binds one PoolReport element, which reports a group of accounts as a whole, by their count and
 * total balance, under a DocSpec and a pool type code. All four parts are marked required and have
 * plain setters, and JAXB writes them from the fields in propOrder order.
 */
package rte.bl.underwrite.fatca.data;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A pooled report of accounts: DocSpec, count, pool type and balance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectablePoolReport_Type", propOrder = { "docSpec", "accountCount", "accountPoolReportType", "poolBalance" })
public class CorrectablePoolReportType {

	@XmlElement(name = "DocSpec", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected DocSpecType docSpec;
	// BigInteger maps to an unbounded xs:integer, so the count cannot overflow the way an int or
	// long could; no range is checked here.
	@XmlElement(name = "AccountCount", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected BigInteger accountCount;
	@XmlElement(name = "AccountPoolReportType", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected FatcaAcctPoolReportTypeEnumType accountPoolReportType;
	@XmlElement(name = "PoolBalance", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected MonAmntType poolBalance;

	public DocSpecType getDocSpec() {
		return docSpec;
	}

	public void setDocSpec(DocSpecType value) {
		this.docSpec = value;
	}

	public BigInteger getAccountCount() {
		return accountCount;
	}

	public void setAccountCount(BigInteger value) {
		this.accountCount = value;
	}

	public FatcaAcctPoolReportTypeEnumType getAccountPoolReportType() {
		return accountPoolReportType;
	}

	public void setAccountPoolReportType(FatcaAcctPoolReportTypeEnumType value) {
		this.accountPoolReportType = value;
	}

	public MonAmntType getPoolBalance() {
		return poolBalance;
	}

	public void setPoolBalance(MonAmntType value) {
		this.poolBalance = value;
	}
}
