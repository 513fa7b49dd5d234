package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for medicalAnswerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="medicalAnswerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="medAnswer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "medicalAnswerType", propOrder = {
    "medAnswer"
})
public class MedicalAnswerType {

    // Optional in the schema (minOccurs 0), so this field stays null when the element is absent
    // from the XML. Null is also not written out on marshalling, so callers must handle a null
    // answer.
    protected String medAnswer;

    /**
     * Gets the value of the medAnswer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedAnswer() {
        // Returns null when no medAnswer element was present.
        return medAnswer;
    }

    /**
     * Sets the value of the medAnswer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedAnswer(String value) {
        this.medAnswer = value;
    }

}
