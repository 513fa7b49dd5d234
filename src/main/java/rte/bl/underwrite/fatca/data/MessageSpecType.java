/*
 * Binds the MessageSpec header of a FATCA message. It carries the sender's identifier, the
 * transmitting and receiving countries, the message type, optional warning and contact text, the
 * message reference, the reporting period and the creation time. Every member is a single value
 * with a getter and a setter, and JAXB writes them from the fields in propOrder order. Unlike the
 * body types, these elements name no namespace of their own, so JAXB's default rules for the
 * package decide it.
 */
package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Header of a FATCA message: sender, countries, type, references, reporting period and time.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageSpec_Type", propOrder = { "sendingCompanyIN", "transmittingCountry", "receivingCountry", "messageType", "warning", "contact", "messageRefId", "reportingPeriod", "timestamp" })
public class MessageSpecType {

	// Optional, like warning and contact; a null value writes no element.
	@XmlElement(name = "SendingCompanyIN")
	protected String sendingCompanyIN;
	@XmlElement(name = "TransmittingCountry", required = true)
	protected CountryCodeType transmittingCountry;
	@XmlElement(name = "ReceivingCountry", required = true)
	protected CountryCodeType receivingCountry;
	@XmlElement(name = "MessageType", required = true)
	protected MessageTypeEnumType messageType;
	@XmlElement(name = "Warning")
	protected String warning;
	@XmlElement(name = "Contact")
	protected String contact;
	@XmlElement(name = "MessageRefId", required = true)
	protected String messageRefId;
	// Declared as xs:date, a day without a time, while timestamp below is an xs:dateTime. The
	// calendars are stored as the caller built them, and neither setter checks which fields they
	// hold.
	@XmlElement(name = "ReportingPeriod", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar reportingPeriod;
	@XmlElement(name = "Timestamp", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timestamp;

	public String getSendingCompanyIN() {
		return sendingCompanyIN;
	}

	public void setSendingCompanyIN(String value) {
		this.sendingCompanyIN = value;
	}

	public CountryCodeType getTransmittingCountry() {
		return transmittingCountry;
	}

	public void setTransmittingCountry(CountryCodeType value) {
		this.transmittingCountry = value;
	}

	public CountryCodeType getReceivingCountry() {
		return receivingCountry;
	}

	public void setReceivingCountry(CountryCodeType value) {
		this.receivingCountry = value;
	}

	public MessageTypeEnumType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageTypeEnumType value) {
		this.messageType = value;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String value) {
		this.warning = value;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String value) {
		this.contact = value;
	}

	public String getMessageRefId() {
		return messageRefId;
	}

	public void setMessageRefId(String value) {
		this.messageRefId = value;
	}

	public XMLGregorianCalendar getReportingPeriod() {
		return reportingPeriod;
	}

	public void setReportingPeriod(XMLGregorianCalendar value) {
		this.reportingPeriod = value;
	}

	public XMLGregorianCalendar getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(XMLGregorianCalendar value) {
		this.timestamp = value;
	}
}
