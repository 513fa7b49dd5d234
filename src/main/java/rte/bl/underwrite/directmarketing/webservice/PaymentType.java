package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for paymentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="paymentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="creditCard" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}creditType" minOccurs="0"/>
 *         &lt;element name="counterService" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}counterserviceType" minOccurs="0"/>
 *         &lt;element name="banktransfer" type="{http://xml.netbeans.org/schema/dmapplicationXMLSchema}banktransferType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="payStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paymentType", propOrder = {
    "type",
    "creditCard",
    "counterService",
    "banktransfer",
    "payStatus",
    "comment"
})
public class PaymentType {

    // Type has no content, so this required element only marks presence and carries no value. A
    // null leaves the element out.
    @XmlElement(required = true)
    protected PaymentType.Type type;
    // creditCard, counterService and banktransfer are all optional. Nothing here ensures that
    // exactly one is set, or that it agrees with type.
    protected CreditType creditCard;
    protected CounterserviceType counterService;
    // This list allows many entries (maxOccurs unbounded). It is null until the getter or
    // unmarshalling creates it.
    protected List<BanktransferType> banktransfer;
    @XmlElement(required = true)
    protected String payStatus;
    // comment is required by the schema, but no check is made here.
    @XmlElement(required = true)
    protected String comment;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentType.Type }
     *     
     */
    public PaymentType.Type getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentType.Type }
     *     
     */
    public void setType(PaymentType.Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the creditCard property.
     * 
     * @return
     *     possible object is
     *     {@link CreditType }
     *     
     */
    public CreditType getCreditCard() {
        return creditCard;
    }

    /**
     * Sets the value of the creditCard property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditType }
     *     
     */
    public void setCreditCard(CreditType value) {
        this.creditCard = value;
    }

    /**
     * Gets the value of the counterService property.
     * 
     * @return
     *     possible object is
     *     {@link CounterserviceType }
     *     
     */
    public CounterserviceType getCounterService() {
        return counterService;
    }

    /**
     * Sets the value of the counterService property.
     * 
     * @param value
     *     allowed object is
     *     {@link CounterserviceType }
     *     
     */
    public void setCounterService(CounterserviceType value) {
        this.counterService = value;
    }

    /**
     * Gets the value of the banktransfer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the banktransfer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBanktransfer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BanktransferType }
     * 
     * 
     */
    public List<BanktransferType> getBanktransfer() {
        // Lazy creation: the getter never returns null. Additions are marshalled in list order.
        if (banktransfer == null) {
            banktransfer = new ArrayList<BanktransferType>();
        }
        return this.banktransfer;
    }

    /**
     * Gets the value of the payStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPayStatus() {
        return payStatus;
    }

    /**
     * Sets the value of the payStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPayStatus(String value) {
        this.payStatus = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Type {


    }

}
