package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for accountType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="accountType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="accountNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="bankCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="bankBranch" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="accountFlag" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="owner" type="nameType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountType", propOrder = {
        "accountType",
        "accountNo",
        "bankCode",
        "bankBranch",
        "accountFlag",
        "owner"
})
public class AccountType {

    // All fields are bound directly by JAXB because of XmlAccessType.FIELD, so renaming a field
    // changes the XML element name unless an explicit name is given. required = true marks the
    // element as mandatory in the generated schema, but JAXB does not reject a null value on
    // unmarshal unless schema validation is switched on.
    @XmlElement(required = true)
    protected String accountType;
    @XmlElement(required = true)
    protected String accountNo;
    @XmlElement(required = true)
    protected String bankCode;
    @XmlElement(required = true)
    protected String bankBranch;
    @XmlElement(required = true)
    protected String accountFlag;
    // This is the only optional element of this type (minOccurs 0), so it is left null when the
    // element is absent from the request.
    protected NameType owner;

    /**
     * Gets the value of the accountType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountType() {
        // A plain accessor with no defaulting, so this returns null whenever the element was
        // missing.
        return this.accountType;
    }

    /**
     * Sets the value of the accountType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountType(String value) {
        this.accountType = value;
    }

    /**
     * Gets the value of the accountNo property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountNo() {
        return this.accountNo;
    }

    /**
     * Sets the value of the accountNo property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountNo(String value) {
        this.accountNo = value;
    }

    /**
     * Gets the value of the bankCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBankCode() {
        return this.bankCode;
    }

    /**
     * Sets the value of the bankCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBankCode(String value) {
        this.bankCode = value;
    }

    /**
     * Gets the value of the bankBranch property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBankBranch() {
        return this.bankBranch;
    }

    /**
     * Sets the value of the bankBranch property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBankBranch(String value) {
        this.bankBranch = value;
    }

    /**
     * Gets the value of the accountFlag property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountFlag() {
        return this.accountFlag;
    }

    /**
     * Sets the value of the accountFlag property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountFlag(String value) {
        this.accountFlag = value;
    }

    /**
     * Gets the value of the owner property.
     *
     * @return possible object is
     * {@link NameType }
     */
    public NameType getOwner() {
        // This is null when no owner element was sent; callers must check for null before reading
        // the name.
        return this.owner;
    }

    /**
     * Sets the value of the owner property.
     *
     * @param value allowed object is
     *              {@link NameType }
     */
    public void setOwner(NameType value) {
        this.owner = value;
    }
}
