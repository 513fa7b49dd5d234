package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for creditType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="creditType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="creditNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="expiryDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ownerFlag" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ownerDetail" type="personType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "creditType", propOrder = {
    "creditNo",
    "expiryDate",
    "ownerFlag",
    "ownerDetail"
})
public class CreditType {

    // creditNo and expiryDate are raw Strings with no format check at binding time.
    @XmlElement(required = true)
    protected String creditNo;
    @XmlElement(required = true)
    protected String expiryDate;
    @XmlElement(required = true)
    protected String ownerFlag;
    // ownerDetail is required whatever ownerFlag holds.
    @XmlElement(required = true)
    protected PersonType ownerDetail;

    /**
     * Gets the value of the creditNo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditNo() {
        // The card number is returned exactly as received.
        return creditNo;
    }

    /**
     * Sets the value of the creditNo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditNo(String value) {
        this.creditNo = value;
    }

    /**
     * Gets the value of the expiryDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExpiryDate() {
        return expiryDate;
    }
	/**
     * Sets the value of the expiryDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    /**
     * Gets the value of the ownerFlag property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOwnerFlag() {
        return ownerFlag;
    }

    /**
     * Sets the value of the ownerFlag property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOwnerFlag(String value) {
        this.ownerFlag = value;
    }

    /**
     * Gets the value of the ownerDetail property.
     *
     * @return
     *     possible object is
     *     {@link PersonType }
     *
     */
    public PersonType getOwnerDetail() {
        return ownerDetail;
    }

    /**
     * Sets the value of the ownerDetail property.
     *
     * @param value
     *     allowed object is
     *     {@link PersonType }
     *
     */
    public void setOwnerDetail(PersonType value) {
        this.ownerDetail = value;
    }

}
