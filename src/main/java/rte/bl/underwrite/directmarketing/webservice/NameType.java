package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for nameType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="nameType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="thaiPreName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="thaiFirstName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="thaiLastName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="engPreName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="engFirstName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="engLastName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nameType", propOrder = {
    "type",
    "thaiPreName",
    "thaiFirstName",
    "thaiLastName",
    "engPreName",
    "engFirstName",
    "engLastName"
})
public class NameType {

    // All seven name parts are required strings in the schema, in the order given by propOrder.
    // JAXB does not validate them by default, so any of them may be null after unmarshalling.
    @XmlElement(required = true)
    protected String type;
    // The Thai parts come before the English ones in the output, as propOrder lists them.
    @XmlElement(required = true)
    protected String thaiPreName;
    @XmlElement(required = true)
    protected String thaiFirstName;
    @XmlElement(required = true)
    protected String thaiLastName;
    // The English parts follow the Thai parts. The same class also fills SpouseType.name.
    @XmlElement(required = true)
    protected String engPreName;
    @XmlElement(required = true)
    protected String engFirstName;
    @XmlElement(required = true)
    protected String engLastName;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        // Any string or null is accepted. The meaning of type values is not checked here.
        this.type = value;
    }

    /**
     * Gets the value of the thaiPreName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getThaiPreName() {
        return thaiPreName;
    }

    /**
     * Sets the value of the thaiPreName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setThaiPreName(String value) {
        this.thaiPreName = value;
    }

    /**
     * Gets the value of the thaiFirstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getThaiFirstName() {
        return thaiFirstName;
    }

    /**
     * Sets the value of the thaiFirstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setThaiFirstName(String value) {
        this.thaiFirstName = value;
    }

    /**
     * Gets the value of the thaiLastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getThaiLastName() {
        return thaiLastName;
    }

    /**
     * Sets the value of the thaiLastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setThaiLastName(String value) {
        this.thaiLastName = value;
    }

    /**
     * Gets the value of the engPreName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngPreName() {
        return engPreName;
    }

    /**
     * Sets the value of the engPreName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngPreName(String value) {
        this.engPreName = value;
    }

    /**
     * Gets the value of the engFirstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngFirstName() {
        return engFirstName;
    }

    /**
     * Sets the value of the engFirstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngFirstName(String value) {
        this.engFirstName = value;
    }

    /**
     * Gets the value of the engLastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngLastName() {
        return engLastName;
    }

    /**
     * Sets the value of the engLastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngLastName(String value) {
        this.engLastName = value;
    }

}
