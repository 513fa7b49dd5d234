package rte.bl.underwrite.fatca.data;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Makes the root of a FATCA message and the elements of an address, so that a JAXB context built
 * on this package knows every type of the message.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _AddressTypeCountryCode_QNAME = new QName("urn:oecd:ties:stffatcatypes:v1", "CountryCode");
	private final static QName _AddressTypeAddressFree_QNAME = new QName("urn:oecd:ties:stffatcatypes:v1", "AddressFree");

	/**
	 * This is the root element of the message.
	 */
	public FATCAOECD createFATCAOECD() {
		return new FATCAOECD();
	}

	/**
	 * With AddressType scope, these declarations apply only inside an Address.
	 */
	@XmlElementDecl(namespace = "urn:oecd:ties:stffatcatypes:v1", name = "CountryCode", scope = AddressType.class)
	public JAXBElement<CountryCodeType> createAddressTypeCountryCode(CountryCodeType value) {
		return new JAXBElement<CountryCodeType>(_AddressTypeCountryCode_QNAME, CountryCodeType.class, AddressType.class, value);
	}

	@XmlElementDecl(namespace = "urn:oecd:ties:stffatcatypes:v1", name = "AddressFree", scope = AddressType.class)
	public JAXBElement<String> createAddressTypeAddressFree(String value) {
		return new JAXBElement<String>(_AddressTypeAddressFree_QNAME, String.class, AddressType.class, value);
	}

}
