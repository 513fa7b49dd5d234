package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for banktransferType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="banktransferType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="payDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="transactionTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "banktransferType", propOrder = {
    "accountNo",
    "referenceNo",
    "amount",
    "payDate",
    "transactionTime"
})
public class BanktransferType {

    // referenceNo is the only optional element in banktransferType.
    @XmlElement(required = true)
    protected String accountNo;
    // This is null when referenceNo is absent from the request.
    protected String referenceNo;
    // amount, payDate and transactionTime are held as raw Strings; no numeric, date or time format
    // is checked during binding.
    @XmlElement(required = true)
    protected String amount;
    @XmlElement(required = true)
    protected String payDate;
    @XmlElement(required = true)
    protected String transactionTime;

    /**
     * Gets the value of the accountNo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * Sets the value of the accountNo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAccountNo(String value) {
        this.accountNo = value;
    }

    /**
     * Gets the value of the referenceNo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReferenceNo() {
        return referenceNo;
    }

    /**
     * Sets the value of the referenceNo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReferenceNo(String value) {
        this.referenceNo = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAmount() {
        // The amount is returned exactly as received, with no parsing or scaling.
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the payDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPayDate() {
        // The date text is passed through unchanged; its format is whatever the sender used.
        return payDate;
    }

    /**
     * Sets the value of the payDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPayDate(String value) {
        this.payDate = value;
    }

    /**
     * Gets the value of the transactionTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTransactionTime() {
        return transactionTime;
    }

    /**
     * Sets the value of the transactionTime property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTransactionTime(String value) {
        this.transactionTime = value;
    }

}
