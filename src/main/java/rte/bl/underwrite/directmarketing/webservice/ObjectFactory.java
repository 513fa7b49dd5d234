package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the rte.bl.underwrite.directmarketing.webservice package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The element name is spelled "applicationReponse" without the s. It must match the schema
     * exactly, or marshalled XML will not match what peers expect.
     */
    private final static QName _ApplicationReponse_QNAME = new QName("http://xml.netbeans.org/schema/dmapplicationXMLSchema", "applicationReponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: rte.bl.underwrite.directmarketing.webservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PaymentType }
     * 
     */
    public PaymentType createPaymentType() {
        // Each factory method only returns a new, empty instance. Lists and child objects stay
        // unset until the caller fills them.
        return new PaymentType();
    }

    /**
     * Create an instance of {@link ApplicationRequest }
     * 
     */
    public ApplicationRequest createApplicationRequest() {
        return new ApplicationRequest();
    }

    /**
     * Create an instance of {@link ApplicationResponseType }
     * 
     */
    public ApplicationResponseType createApplicationResponseType() {
        return new ApplicationResponseType();
    }

    /**
     * Create an instance of {@link BeneficiaryPersonType }
     * 
     */
    public BeneficiaryPersonType createBeneficiaryPersonType() {
        return new BeneficiaryPersonType();
    }

    /**
     * Create an instance of {@link PhoneType }
     * 
     */
    public PhoneType createPhoneType() {
        return new PhoneType();
    }

    /**
     * Create an instance of {@link ApplicationType }
     * 
     */
    public ApplicationType createApplicationType() {
        return new ApplicationType();
    }

    /**
     * Create an instance of {@link MarriageType }
     * 
     */
    public MarriageType createMarriageType() {
        return new MarriageType();
    }

    /**
     * Create an instance of {@link NameType }
     * 
     */
    public NameType createNameType() {
        return new NameType();
    }

    /**
     * Create an instance of {@link GuardianType }
     * 
     */
    public GuardianType createGuardianType() {
        return new GuardianType();
    }

    /**
     * Create an instance of {@link SpouseType }
     * 
     */
    public SpouseType createSpouseType() {
        return new SpouseType();
    }

    /**
     * Create an instance of {@link BanktransferType }
     * 
     */
    public BanktransferType createBanktransferType() {
        return new BanktransferType();
    }

    /**
     * Create an instance of {@link PersonType }
     * 
     */
    public PersonType createPersonType() {
        return new PersonType();
    }

    /**
     * Create an instance of {@link OccupationType }
     * 
     */
    public OccupationType createOccupationType() {
        return new OccupationType();
    }

    /**
     * Create an instance of {@link PayerType }
     * 
     */
    public PayerType createPayerType() {
        return new PayerType();
    }

    /**
     * Create an instance of {@link MedicalchoiceType }
     * 
     */
    public MedicalchoiceType createMedicalchoiceType() {
        return new MedicalchoiceType();
    }

    /**
     * Create an instance of {@link AddressType }
     * 
     */
    public AddressType createAddressType() {
        return new AddressType();
    }

    /**
     * Create an instance of {@link CardType }
     * 
     */
    public CardType createCardType() {
        return new CardType();
    }

    /**
     * Create an instance of {@link MedicalDetailType }
     * 
     */
    public MedicalDetailType createMedicalDetailType() {
        return new MedicalDetailType();
    }

    /**
     * Create an instance of {@link BeneficiaryType }
     * 
     */
    public BeneficiaryType createBeneficiaryType() {
        return new BeneficiaryType();
    }

    /**
     * Create an instance of {@link MedicalAnswerType }
     * 
     */
    public MedicalAnswerType createMedicalAnswerType() {
        return new MedicalAnswerType();
    }

    /**
     * Create an instance of {@link EmailType }
     * 
     */
    public EmailType createEmailType() {
        return new EmailType();
    }

    /**
     * Create an instance of {@link CreditType }
     * 
     */
    public CreditType createCreditType() {
        return new CreditType();
    }

    /**
     * Create an instance of {@link AccountType }
     * 
     */
    public AccountType createAccountType() {
        return new AccountType();
    }

    /**
     * Create an instance of {@link MedicalType }
     * 
     */
    public MedicalType createMedicalType() {
        return new MedicalType();
    }

    /**
     * Create an instance of {@link InsuredType }
     * 
     */
    public InsuredType createInsuredType() {
        return new InsuredType();
    }

    /**
     * Create an instance of {@link CounterserviceType }
     * 
     */
    public CounterserviceType createCounterserviceType() {
        return new CounterserviceType();
    }

    /**
     * Create an instance of {@link PaymentType.Type }
     * 
     */
    public PaymentType.Type createPaymentTypeType() {
        // Type is an empty nested class, so this instance carries no data. Only its presence
        // writes an empty type element.
        return new PaymentType.Type();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.netbeans.org/schema/dmapplicationXMLSchema", name = "applicationReponse")
    public JAXBElement<ApplicationResponseType> createApplicationReponse(ApplicationResponseType value) {
        // The scope is null, so this is a global element. A null value is wrapped as is.
        return new JAXBElement<ApplicationResponseType>(_ApplicationReponse_QNAME, ApplicationResponseType.class, null, value);
    }

}
