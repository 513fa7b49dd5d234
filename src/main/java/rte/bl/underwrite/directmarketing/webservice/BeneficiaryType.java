package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for beneficiaryType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="beneficiaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="personFlag" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="relationshipCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="percentShare" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="beneficiaryPerson" type="beneficiaryPersonType" minOccurs="0"/>
 *         &lt;element name="beneficiaryOrganization" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="address" type="addressType"/>
 *         &lt;element name="phone" type="phoneType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beneficiaryType", propOrder = {
    "personFlag",
    "relationshipCode",
    "percentShare",
    "beneficiaryPerson",
    "beneficiaryOrganization",
    "address",
    "phone"
})
public class BeneficiaryType {

    // percentShare is kept as a String, so shares are not summed or range-checked when bound.
    @XmlElement(required = true)
    protected String personFlag;
    @XmlElement(required = true)
    protected String relationshipCode;
    @XmlElement(required = true)
    protected String percentShare;
    // beneficiaryPerson and beneficiaryOrganization are both optional. Nothing in this class
    // enforces that exactly one of them is present.
    protected BeneficiaryPersonType beneficiaryPerson;
    protected String beneficiaryOrganization;
    // address and phone are required even for an organization beneficiary.
    @XmlElement(required = true)
    protected AddressType address;
    @XmlElement(required = true)
    protected PhoneType phone;

    /**
     * Gets the value of the personFlag property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPersonFlag() {
        return personFlag;
    }

    /**
     * Sets the value of the personFlag property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPersonFlag(String value) {
        this.personFlag = value;
    }

    /**
     * Gets the value of the relationshipCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRelationshipCode() {
        return relationshipCode;
    }

    /**
     * Sets the value of the relationshipCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRelationshipCode(String value) {
        this.relationshipCode = value;
    }

    /**
     * Gets the value of the percentShare property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPercentShare() {
        // The share text is returned unparsed; callers must convert it and handle bad values
        // themselves.
        return percentShare;
    }

    /**
     * Sets the value of the percentShare property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPercentShare(String value) {
        this.percentShare = value;
    }

    /**
     * Gets the value of the beneficiaryPerson property.
     *
     * @return
     *     possible object is
     *     {@link BeneficiaryPersonType }
     *
     */
    public BeneficiaryPersonType getBeneficiaryPerson() {
        // This is null when the beneficiary was sent as an organization or with no person element.
        return beneficiaryPerson;
    }

    /**
     * Sets the value of the beneficiaryPerson property.
     *
     * @param value
     *     allowed object is
     *     {@link BeneficiaryPersonType }
     *
     */
    public void setBeneficiaryPerson(BeneficiaryPersonType value) {
        this.beneficiaryPerson = value;
    }

    /**
     * Gets the value of the beneficiaryOrganization property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBeneficiaryOrganization() {
        // This is null when the beneficiary was sent as a person.
        return beneficiaryOrganization;
    }

    /**
     * Sets the value of the beneficiaryOrganization property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBeneficiaryOrganization(String value) {
        this.beneficiaryOrganization = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return
     *     possible object is
     *     {@link AddressType }
     *
     */
    public AddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value
     *     allowed object is
     *     {@link AddressType }
     *
     */
    public void setAddress(AddressType value) {
        this.address = value;
    }

    /**
     * Gets the value of the phone property.
     *
     * @return
     *     possible object is
     *     {@link PhoneType }
     *
     */
    public PhoneType getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     *
     * @param value
     *     allowed object is
     *     {@link PhoneType }
     *
     */
    public void setPhone(PhoneType value) {
        this.phone = value;
    }

}
