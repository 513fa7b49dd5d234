package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for insuredType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="insuredType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="nameType" maxOccurs="unbounded"/>
 *         &lt;element name="address" type="addressType" maxOccurs="unbounded"/>
 *         &lt;element name="phone" type="phoneType" maxOccurs="unbounded"/>
 *         &lt;element name="email" type="emailType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="occupation" type="occupationType" maxOccurs="unbounded"/>
 *         &lt;element name="person" type="personType"/>
 *         &lt;element name="card" type="cardType"/>
 *         &lt;element name="marriage" type="marriageType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insuredType", propOrder = {
        "name",
        "address",
        "phone",
        "email",
        "occupation",
        "person",
        "card",
        "marriage"
})
public class InsuredType {

    // name, address, phone and occupation each need at least one entry under the schema. Each list
    // stays null until its getter is called.
    @XmlElement(required = true)
    protected List<NameType> name;
    @XmlElement(required = true)
    protected List<AddressType> address;
    @XmlElement(required = true)
    protected List<PhoneType> phone;
    // email is optional and may repeat (minOccurs 0, unbounded). When no email is sent, the field
    // stays null until getEmail creates an empty list.
    protected List<EmailType> email;
    @XmlElement(required = true)
    protected List<OccupationType> occupation;
    // person, card and marriage are single required elements.
    @XmlElement(required = true)
    protected PersonType person;
    @XmlElement(required = true)
    protected CardType card;
    @XmlElement(required = true)
    protected MarriageType marriage;

    /**
     * Gets the value of the name property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the name property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getName().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameType }
     */
    public List<NameType> getName() {
        // The list is created lazily, so the getter never returns null.
        if (this.name == null) {
            this.name = new ArrayList<NameType>();
        }
        return this.name;
    }

    /**
     * Gets the value of the address property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the address property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAddress().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AddressType }
     */
    public List<AddressType> getAddress() {
        if (this.address == null) {
            this.address = new ArrayList<AddressType>();
        }
        return this.address;
    }

    /**
     * Gets the value of the phone property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the phone property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPhone().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PhoneType }
     */
    public List<PhoneType> getPhone() {
        if (this.phone == null) {
            this.phone = new ArrayList<PhoneType>();
        }
        return this.phone;
    }

    /**
     * Gets the value of the email property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the email property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEmail().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmailType }
     */
    public List<EmailType> getEmail() {
        // The getter always returns a list, empty when no email was sent. A direct read of the
        // field can still be null.
        if (this.email == null) {
            this.email = new ArrayList<EmailType>();
        }
        // This returns the live list; the caller passes this same object on as the email
        // parameter.
        return this.email;
    }

    /**
     * Gets the value of the occupation property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the occupation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOccupation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OccupationType }
     */
    public List<OccupationType> getOccupation() {
        if (this.occupation == null) {
            this.occupation = new ArrayList<OccupationType>();
        }
        return this.occupation;
    }

    /**
     * Gets the value of the person property.
     *
     * @return possible object is
     * {@link PersonType }
     */
    public PersonType getPerson() {
        return this.person;
    }

    /**
     * Sets the value of the person property.
     *
     * @param value allowed object is
     *              {@link PersonType }
     */
    public void setPerson(PersonType value) {
        this.person = value;
    }

    /**
     * Gets the value of the card property.
     *
     * @return possible object is
     * {@link CardType }
     */
    public CardType getCard() {
        return this.card;
    }

    /**
     * Sets the value of the card property.
     *
     * @param value allowed object is
     *              {@link CardType }
     */
    public void setCard(CardType value) {
        this.card = value;
    }

    /**
     * Gets the value of the marriage property.
     *
     * @return possible object is
     * {@link MarriageType }
     */
    public MarriageType getMarriage() {
        return this.marriage;
    }

    /**
     * Sets the value of the marriage property.
     *
     * @param value allowed object is
     *              {@link MarriageType }
     */
    public void setMarriage(MarriageType value) {
        this.marriage = value;
    }
}
