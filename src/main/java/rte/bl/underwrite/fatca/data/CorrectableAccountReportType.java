/*
 * Binds one AccountReport element: a DocSpec that identifies the record, then the account number,
 * the holder, the balance and any number of payments, in propOrder sequence. The single parts are
 * set through setters. Payments are added to the live list that getPayment returns, since that
 * field has no setter.
 */
package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One reported account: DocSpec, number, holder, balance and payments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectableAccountReport_Type", propOrder = { "docSpec", "accountNumber", "accountHolder", "accountBalance", "payment" })
public class CorrectableAccountReportType {

	@XmlElement(name = "DocSpec", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected DocSpecType docSpec;
	@XmlElement(name = "AccountNumber", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected String accountNumber;
	@XmlElement(name = "AccountHolder", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected AccountHolderType accountHolder;
	@XmlElement(name = "AccountBalance", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected MonAmntType accountBalance;
	// Stays null until getPayment is first called; whether the list is null or empty, no Payment
	// element is written.
	@XmlElement(name = "Payment", namespace = "urn:oecd:ties:fatca:v1")
	protected List<PaymentType> payment;

	public DocSpecType getDocSpec() {
		return docSpec;
	}

	public void setDocSpec(DocSpecType value) {
		this.docSpec = value;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String value) {
		this.accountNumber = value;
	}

	public AccountHolderType getAccountHolder() {
		return accountHolder;
	}

	public void setAccountHolder(AccountHolderType value) {
		this.accountHolder = value;
	}

	public MonAmntType getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(MonAmntType value) {
		this.accountBalance = value;
	}

	// Creates the list on the first call and returns that same list every time after, so anything
	// added to it goes straight into this report.
	public List<PaymentType> getPayment() {
		if (payment == null) {
			payment = new ArrayList<PaymentType>();
		}
		return this.payment;
	}
}
