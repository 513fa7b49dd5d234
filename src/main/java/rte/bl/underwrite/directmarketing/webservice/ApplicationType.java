package rte.bl.underwrite.directmarketing.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for applicationType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="applicationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sound" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="inbound" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="idNoTSR" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="idDup" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="planCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="planNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="class" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="premium" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="periodOfPayment" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="accountReturn" type="accountType" minOccurs="0"/>
 *         &lt;element name="medical" type="medicalType" minOccurs="0"/>
 *         &lt;element name="beneficiary" type="beneficiaryType" maxOccurs="unbounded"/>
 *         &lt;element name="payer" type="payerType"/>
 *         &lt;element name="guardian" type="guardianType"/>
 *         &lt;element name="paymentType" type="paymentType"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}Name"/>
 *         &lt;element name="insrued" type="insuredType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applicationType", propOrder = {
        "sound",
        "inbound",
        "idNoTSR",
        "referenceNo",
        "idDup",
        "planCode",
        "planNo",
        "mode",
        "clazz",
        "sum",
        "premium",
        "periodOfPayment",
        "accountReturn",
        "medical",
        "beneficiary",
        "payer",
        "guardian",
        "paymentType",
        "comment",
        "insrued"
})
public class ApplicationType implements Serializable  {

    // Every scalar field here is a String, even sum, premium and periodOfPayment, so no numeric
    // parsing or range check happens during binding.
    @XmlElement(required = true)
    protected String sound;
    @XmlElement(required = true)
    protected String inbound;
    @XmlElement(required = true)
    protected String idNoTSR;
    @XmlElement(required = true)
    protected String referenceNo;
    @XmlElement(required = true)
    protected String idDup;
    @XmlElement(required = true)
    protected String planCode;
    @XmlElement(required = true)
    protected String planNo;
    @XmlElement(required = true)
    protected String mode;
    // "class" is a Java keyword, so the field is named clazz and mapped back to the XML element
    // "class" through the name attribute. propOrder must list the Java name clazz.
    @XmlElement(name = "class", required = true)
    protected String clazz;
    @XmlElement(required = true)
    protected String sum;
    @XmlElement(required = true)
    protected String premium;
    @XmlElement(required = true)
    protected String periodOfPayment;
    // accountReturn and medical are the only optional elements in this type; they are null when
    // absent from the request.
    protected AccountType accountReturn;
    protected MedicalType medical;
    // The schema requires at least one beneficiary (maxOccurs unbounded, minOccurs defaulting to
    // 1). The list field itself stays null until getBeneficiary is called.
    @XmlElement(required = true)
    protected List<BeneficiaryType> beneficiary;
    @XmlElement(required = true)
    protected PayerType payer;
    @XmlElement(required = true)
    protected GuardianType guardian;
    @XmlElement(required = true)
    protected PaymentType paymentType;
    // CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs of
    // whitespace to single spaces on unmarshal, so the stored comment may differ from the raw text
    // that was sent. For example, "  a   b " becomes "a b".
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String comment;
    // The field and element are spelled "insrued", and the caller reads this field by that exact
    // name. Renaming it changes the XML element name and breaks that access.
    @XmlElement(required = true)
    protected InsuredType insrued;

    /**
     * Gets the value of the sound property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSound() {
        return this.sound;
    }

    /**
     * Sets the value of the sound property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSound(String value) {
        this.sound = value;
    }

    /**
     * Gets the value of the inbound property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInbound() {
        return this.inbound;
    }

    /**
     * Sets the value of the inbound property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInbound(String value) {
        this.inbound = value;
    }

    /**
     * Gets the value of the idNoTSR property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdNoTSR() {
        return this.idNoTSR;
    }

    /**
     * Sets the value of the idNoTSR property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdNoTSR(String value) {
        this.idNoTSR = value;
    }

    /**
     * Gets the value of the referenceNo property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReferenceNo() {
        return this.referenceNo;
    }

    /**
     * Sets the value of the referenceNo property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReferenceNo(String value) {
        this.referenceNo = value;
    }

    /**
     * Gets the value of the idDup property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdDup() {
        return this.idDup;
    }

    /**
     * Sets the value of the idDup property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdDup(String value) {
        this.idDup = value;
    }

    /**
     * Gets the value of the planCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanCode() {
        return this.planCode;
    }

    /**
     * Sets the value of the planCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanCode(String value) {
        this.planCode = value;
    }

    /**
     * Gets the value of the planNo property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanNo() {
        return this.planNo;
    }

    /**
     * Sets the value of the planNo property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanNo(String value) {
        this.planNo = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMode() {
        return this.mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Gets the value of the clazz property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClazz() {
        return this.clazz;
    }

    /**
     * Sets the value of the clazz property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the sum property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSum() {
        return this.sum;
    }

    /**
     * Sets the value of the sum property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSum(String value) {
        this.sum = value;
    }

    /**
     * Gets the value of the premium property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPremium() {
        return this.premium;
    }

    /**
     * Sets the value of the premium property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPremium(String value) {
        this.premium = value;
    }

    /**
     * Gets the value of the periodOfPayment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPeriodOfPayment() {
        return this.periodOfPayment;
    }

    /**
     * Sets the value of the periodOfPayment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPeriodOfPayment(String value) {
        this.periodOfPayment = value;
    }

    /**
     * Gets the value of the accountReturn property.
     *
     * @return possible object is
     * {@link AccountType }
     */
    public AccountType getAccountReturn() {
        return this.accountReturn;
    }

    /**
     * Sets the value of the accountReturn property.
     *
     * @param value allowed object is
     *              {@link AccountType }
     */
    public void setAccountReturn(AccountType value) {
        this.accountReturn = value;
    }

    /**
     * Gets the value of the medical property.
     *
     * @return possible object is
     * {@link MedicalType }
     */
    public MedicalType getMedical() {
        return this.medical;
    }

    /**
     * Sets the value of the medical property.
     *
     * @param value allowed object is
     *              {@link MedicalType }
     */
    public void setMedical(MedicalType value) {
        this.medical = value;
    }

    /**
     * Gets the value of the beneficiary property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the beneficiary property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBeneficiary().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BeneficiaryType }
     */
    public List<BeneficiaryType> getBeneficiary() {
        // The list is created lazily so callers always get a non-null list. A direct read of the
        // field, however, can still see null.
        if (this.beneficiary == null) {
            this.beneficiary = new ArrayList<BeneficiaryType>();
        }
        // This returns the live list; changes to it are reflected in the marshalled XML.
        return this.beneficiary;
    }

    /**
     * Gets the value of the payer property.
     *
     * @return possible object is
     * {@link PayerType }
     */
    public PayerType getPayer() {
        return this.payer;
    }

    /**
     * Sets the value of the payer property.
     *
     * @param value allowed object is
     *              {@link PayerType }
     */
    public void setPayer(PayerType value) {
        this.payer = value;
    }

    /**
     * Gets the value of the guardian property.
     *
     * @return possible object is
     * {@link GuardianType }
     */
    public GuardianType getGuardian() {
        return this.guardian;
    }

    /**
     * Sets the value of the guardian property.
     *
     * @param value allowed object is
     *              {@link GuardianType }
     */
    public void setGuardian(GuardianType value) {
        this.guardian = value;
    }

    /**
     * Gets the value of the paymentType property.
     *
     * @return possible object is
     * {@link PaymentType }
     */
    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    /**
     * Sets the value of the paymentType property.
     *
     * @param value allowed object is
     *              {@link PaymentType }
     */
    public void setPaymentType(PaymentType value) {
        this.paymentType = value;
    }

    /**
     * Gets the value of the comment property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Sets the value of the comment property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the insrued property.
     *
     * @return possible object is
     * {@link InsuredType }
     */
    public InsuredType getInsrued() {
        // This is null if the insrued element was not sent.
        return this.insrued;
    }

    /**
     * Sets the value of the insrued property.
     *
     * @param value allowed object is
     *              {@link InsuredType }
     */
    public void setInsrued(InsuredType value) {
        this.insrued = value;
    }
}
