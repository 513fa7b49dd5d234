/*
 * Binds one Payment element of an account report: a payment type code and the amount paid, written
 * type first. Both are required in the schema; they are plain fields with setters and stay null
 * until set.
 */
package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One payment to an account in the year: its type and amount.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Payment_Type", propOrder = { "type", "paymentAmnt" })
public class PaymentType {

	// The Java field name type is bound to the element Type; renaming the field also means
	// changing propOrder.
	@XmlElement(name = "Type", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected FatcaPaymentTypeEnumType type;
	@XmlElement(name = "PaymentAmnt", namespace = "urn:oecd:ties:fatca:v1", required = true)
	protected MonAmntType paymentAmnt;

	public FatcaPaymentTypeEnumType getType() {
		return type;
	}

	public void setType(FatcaPaymentTypeEnumType value) {
		this.type = value;
	}

	public MonAmntType getPaymentAmnt() {
		return paymentAmnt;
	}

	public void setPaymentAmnt(MonAmntType value) {
		this.paymentAmnt = value;
	}
}
