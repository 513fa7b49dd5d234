package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for guardianType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="guardianType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="person" type="personType"/>
 *         &lt;element name="card" type="cardType"/>
 *         &lt;element name="marriage" type="marriageType"/>
 *         &lt;element name="occupation" type="occupationType"/>
 *         &lt;element name="class" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guardianType", propOrder = {
    "person",
    "card",
    "marriage",
    "occupation",
    "clazz"
})
public class GuardianType {

    // Every guardian element is required, including class, which maps to clazz.
    @XmlElement(required = true)
    protected PersonType person;
    @XmlElement(required = true)
    protected CardType card;
    @XmlElement(required = true)
    protected MarriageType marriage;
    @XmlElement(required = true)
    protected OccupationType occupation;
    // "class" is a Java keyword, so the field is clazz and the XML name is set explicitly.
    @XmlElement(name = "class", required = true)
    protected String clazz;

    /**
     * Gets the value of the person property.
     *
     * @return
     *     possible object is
     *     {@link PersonType }
     *
     */
    public PersonType getPerson() {
        return person;
    }

    /**
     * Sets the value of the person property.
     *
     * @param value
     *     allowed object is
     *     {@link PersonType }
     *
     */
    public void setPerson(PersonType value) {
        this.person = value;
    }

    /**
     * Gets the value of the card property.
     *
     * @return
     *     possible object is
     *     {@link CardType }
     *
     */
    public CardType getCard() {
        return card;
    }

    /**
     * Sets the value of the card property.
     *
     * @param value
     *     allowed object is
     *     {@link CardType }
     *
     */
    public void setCard(CardType value) {
        this.card = value;
    }

    /**
     * Gets the value of the marriage property.
     *
     * @return
     *     possible object is
     *     {@link MarriageType }
     *
     */
    public MarriageType getMarriage() {
        return marriage;
    }

    /**
     * Sets the value of the marriage property.
     *
     * @param value
     *     allowed object is
     *     {@link MarriageType }
     *
     */
    public void setMarriage(MarriageType value) {
        this.marriage = value;
    }

    /**
     * Gets the value of the occupation property.
     *
     * @return
     *     possible object is
     *     {@link OccupationType }
     *
     */
    public OccupationType getOccupation() {
        return occupation;
    }

    /**
     * Sets the value of the occupation property.
     *
     * @param value
     *     allowed object is
     *     {@link OccupationType }
     *
     */
    public void setOccupation(OccupationType value) {
        this.occupation = value;
    }

    /**
     * Gets the value of the clazz property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

}
