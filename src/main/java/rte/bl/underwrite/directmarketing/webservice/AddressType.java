package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addressType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="addressType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="address" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="tumbon" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="zipCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addressType", propOrder = {
        "type",
        "address",
        "tumbon",
        "zipCode"
})
public class AddressType {

    // The schema allows zero to many type elements. The field stays null until the first call to
    // getType, so read it through the getter rather than the field.
    protected List<String> type;
    // This is the only mandatory element in addressType; the other three may be absent and then
    // stay null.
    @XmlElement(required = true)
    protected String address;
    protected String tumbon;
    protected String zipCode;

    /**
     * Gets the value of the type property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the type property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getType() {
        // The list is created lazily, so a caller never gets null back. An empty list means no
        // type element was sent.
        if (this.type == null) {
            this.type = new ArrayList<String>();
        }
        // This returns the live list. Adding to it or clearing it changes what is marshalled,
        // which is why there is no setter.
        return this.type;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the tumbon property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTumbon() {
        // This is null when the optional tumbon element was omitted.
        return this.tumbon;
    }

    /**
     * Sets the value of the tumbon property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTumbon(String value) {
        this.tumbon = value;
    }

    /**
     * Gets the value of the zipCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getZipCode() {
        // zipCode is kept as a String, so leading zeros survive and no numeric format is checked
        // here.
        return this.zipCode;
    }

    /**
     * Sets the value of the zipCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setZipCode(String value) {
        this.zipCode = value;
    }
}
