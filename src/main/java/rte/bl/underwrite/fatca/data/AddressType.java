package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * An address: a country code and a free-form address, written as the elements of the content
 * list in order (made by the ObjectFactory), with an optional legal address type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Address_Type", propOrder = { "content" })
public class AddressType {

	// CountryCode and AddressFree share one list, so the XML follows the list's order. Entries
	// must come from ObjectFactory's createAddressType methods to carry the right element name in
	// the stffatcatypes namespace.
	@XmlElementRefs({
		@XmlElementRef(name = "CountryCode", namespace = "urn:oecd:ties:stffatcatypes:v1", type = JAXBElement.class, required = false),
		@XmlElementRef(name = "AddressFree", namespace = "urn:oecd:ties:stffatcatypes:v1", type = JAXBElement.class, required = false) })
	protected List<JAXBElement<?>> content;
	// This is written as an attribute and omitted when null.
	@XmlAttribute(name = "legalAddressType")
	protected OECDLegalAddressTypeEnumType legalAddressType;

	// There is no setter; callers add to this live list, which is created on first call.
	public List<JAXBElement<?>> getContent() {
		if (content == null) {
			content = new ArrayList<JAXBElement<?>>();
		}
		return this.content;
	}

	public OECDLegalAddressTypeEnumType getLegalAddressType() {
		return legalAddressType;
	}

	public void setLegalAddressType(OECDLegalAddressTypeEnumType value) {
		this.legalAddressType = value;
	}

}
