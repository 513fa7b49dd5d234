package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for personType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="personType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sex" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="birthDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="age" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="high" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="weigh" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="race" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="nationality" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="religious" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="marrigeStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personType", propOrder = {
    "sex",
    "birthDate",
    "age",
    "high",
    "weigh",
    "race",
    "nationality",
    "religious",
    "marrigeStatus"
})
public class PersonType {

    // All nine fields are required strings, including birthDate, age, high and weigh. No date or
    // number parsing is done, so format rules rest with the callers.
    @XmlElement(required = true)
    protected String sex;
    // birthDate is a plain string, not a date type. Its format is not checked here.
    @XmlElement(required = true)
    protected String birthDate;
    // Age is stored apart from birthDate, and nothing keeps the two values consistent.
    @XmlElement(required = true)
    protected String age;
    // The element names "high", "weigh" and "marrigeStatus" must stay spelled as in the schema.
    // Renaming them would change the XML element names.
    @XmlElement(required = true)
    protected String high;
    @XmlElement(required = true)
    protected String weigh;
    @XmlElement(required = true)
    protected String race;
    @XmlElement(required = true)
    protected String nationality;
    @XmlElement(required = true)
    protected String religious;
    // This is the element name on the wire. It is kept as spelled because the XML depends on it.
    @XmlElement(required = true)
    protected String marrigeStatus;

    /**
     * Gets the value of the sex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSex() {
        return sex;
    }

    /**
     * Sets the value of the sex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSex(String value) {
        this.sex = value;
    }

    /**
     * Gets the value of the birthDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Sets the value of the birthDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    /**
     * Gets the value of the age property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAge() {
        return age;
    }

    /**
     * Sets the value of the age property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAge(String value) {
        this.age = value;
    }

    /**
     * Gets the value of the high property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHigh() {
        return high;
    }

    /**
     * Sets the value of the high property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHigh(String value) {
        this.high = value;
    }

    /**
     * Gets the value of the weigh property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWeigh() {
        return weigh;
    }

    /**
     * Sets the value of the weigh property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWeigh(String value) {
        this.weigh = value;
    }

    /**
     * Gets the value of the race property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRace() {
        return race;
    }

    /**
     * Sets the value of the race property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRace(String value) {
        this.race = value;
    }

    /**
     * Gets the value of the nationality property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Sets the value of the nationality property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNationality(String value) {
        this.nationality = value;
    }

    /**
     * Gets the value of the religious property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReligious() {
        return religious;
    }

    /**
     * Sets the value of the religious property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReligious(String value) {
        this.religious = value;
    }

    /**
     * Gets the value of the marrigeStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarrigeStatus() {
        return marrigeStatus;
    }

    /**
     * Sets the value of the marrigeStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarrigeStatus(String value) {
        this.marrigeStatus = value;
    }

}
