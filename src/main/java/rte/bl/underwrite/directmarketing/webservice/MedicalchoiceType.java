package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for medicalchoiceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="medicalchoiceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sequence" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="medAnswerDetail" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}medicalAnswerType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="medDetail" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}medicalDetailType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="medAnswer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "medicalchoiceType", propOrder = {
    "sequence",
    "medAnswerDetail",
    "medDetail",
    "medAnswer"
})
public class MedicalchoiceType {

    // propOrder fixes the element order as sequence, medAnswerDetail, medDetail, medAnswer.
    // Reordering fields does not change the output, but editing propOrder does.
    @XmlElement(required = true)
    protected String sequence;
    // Zero or more repeated medAnswerDetail elements. The field stays null until the getter is
    // called or JAXB fills it.
    protected List<MedicalAnswerType> medAnswerDetail;
    // Zero or more repeated medDetail elements, held lazily like medAnswerDetail.
    protected List<MedicalDetailType> medDetail;
    // This is a plain string and is separate from the medAnswer in each MedicalAnswerType of
    // medAnswerDetail.
    @XmlElement(required = true)
    protected String medAnswer;

    /**
     * Gets the value of the sequence property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequence(String value) {
        this.sequence = value;
    }

    /**
     * Gets the value of the medAnswerDetail property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the medAnswerDetail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMedAnswerDetail().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MedicalAnswerType }
     * 
     * 
     */
    public List<MedicalAnswerType> getMedAnswerDetail() {
        // Lazy creation: the getter never returns null, even with no medAnswerDetail elements.
        if (medAnswerDetail == null) {
            medAnswerDetail = new ArrayList<MedicalAnswerType>();
        }
        return this.medAnswerDetail;
    }

    /**
     * Gets the value of the medDetail property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the medDetail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMedDetail().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MedicalDetailType }
     * 
     * 
     */
    public List<MedicalDetailType> getMedDetail() {
        // Lazy creation here too. Items added to the returned list are marshalled in list order.
        if (medDetail == null) {
            medDetail = new ArrayList<MedicalDetailType>();
        }
        return this.medDetail;
    }

    /**
     * Gets the value of the medAnswer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedAnswer() {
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
