package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for counterserviceType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="counterserviceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="payCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="payDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mobilePhone" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="premium" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "counterserviceType", propOrder = {
    "payCode",
    "amount",
    "payDate",
    "mobilePhone",
    "premium"
})
public class CounterserviceType {

    // Every counter service element is required. amount and premium are separate Strings, and
    // nothing checks that they agree.
    @XmlElement(required = true)
    protected String payCode;
    @XmlElement(required = true)
    protected String amount;
    @XmlElement(required = true)
    protected String payDate;
    @XmlElement(required = true)
    protected String mobilePhone;
    @XmlElement(required = true)
    protected String premium;

    /**
     * Gets the value of the payCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPayCode() {
        return payCode;
    }

    /**
     * Sets the value of the payCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPayCode(String value) {
        this.payCode = value;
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
        // The amount text is returned as received.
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
     * Gets the value of the mobilePhone property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMobilePhone() {
        // The phone number is kept as text so a leading zero is preserved.
        return mobilePhone;
    }

    /**
     * Sets the value of the mobilePhone property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMobilePhone(String value) {
        this.mobilePhone = value;
    }

    /**
     * Gets the value of the premium property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPremium() {
        return premium;
    }

    /**
     * Sets the value of the premium property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPremium(String value) {
        this.premium = value;
    }

}
