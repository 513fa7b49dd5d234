package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for marriageType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="marriageType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="marriageCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="spouse" type="spouseType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "marriageType", propOrder = {
        "marriageCode",
        "spouse"
})
public class MarriageType {

    // marriageCode is required; spouse is optional.
    @XmlElement(required = true)
    protected String marriageCode;
    // This is null when no spouse element was sent, whatever marriageCode holds.
    protected SpouseType spouse;

    /**
     * Gets the value of the marriageCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMarriageCode() {
        return this.marriageCode;
    }

    /**
     * Sets the value of the marriageCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMarriageCode(String value) {
        this.marriageCode = value;
    }

    /**
     * Gets the value of the spouse property.
     *
     * @return possible object is
     * {@link SpouseType }
     */
    public SpouseType getSpouse() {
        // Callers must check for null, since the spouse element may be absent.
        return this.spouse;
    }

    /**
     * Sets the value of the spouse property.
     *
     * @param value allowed object is
     *              {@link SpouseType }
     */
    public void setSpouse(SpouseType value) {
        this.spouse = value;
    }
}
