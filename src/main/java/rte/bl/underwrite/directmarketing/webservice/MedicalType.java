package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for medicalType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="medicalType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="choice" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}medicalchoiceType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "medicalType", propOrder = {
    "choice"
})
public class MedicalType {

    // The schema has no minOccurs, so at least one choice is expected. Nothing here enforces that:
    // an empty list marshals to no choice elements.
    @XmlElement(required = true)
    protected List<MedicalchoiceType> choice;

    /**
     * Gets the value of the choice property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the choice property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChoice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MedicalchoiceType }
     * 
     * 
     */
    public List<MedicalchoiceType> getChoice() {
        // Created lazily so callers never get null. Because of this, an absent list and an empty
        // list look the same after unmarshalling.
        if (choice == null) {
            choice = new ArrayList<MedicalchoiceType>();
        }
        // The live list is returned. Adding to it or clearing it changes what gets marshalled.
        return this.choice;
    }

}
