/*
 * Binds an organisation as lists of residence countries, TINs, names and addresses, in that order.
 * None of the lists has a setter: each getter creates its list on the first call and returns it
 * live after that. CorrectableOrganisationPartyType extends this class with a DocSpec.
 */
package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An organisation: residence countries, TINs, names and addresses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationParty_Type", propOrder = { "resCountryCode", "tin", "name", "address" })
public class OrganisationPartyType {

	@XmlElement(name = "ResCountryCode")
	protected List<CountryCodeType> resCountryCode;
	@XmlElement(name = "TIN")
	protected List<TINType> tin;
	// Name and Address are marked required, but an empty list writes no element, as with the
	// others, and nothing here checks that an entry was added.
	@XmlElement(name = "Name", required = true)
	protected List<NameOrganisationType> name;
	@XmlElement(name = "Address", required = true)
	protected List<AddressType> address;

	public List<CountryCodeType> getResCountryCode() {
		if (resCountryCode == null) {
			resCountryCode = new ArrayList<CountryCodeType>();
		}
		return this.resCountryCode;
	}

	public List<TINType> getTIN() {
		if (tin == null) {
			tin = new ArrayList<TINType>();
		}
		return this.tin;
	}

	public List<NameOrganisationType> getName() {
		if (name == null) {
			name = new ArrayList<NameOrganisationType>();
		}
		return this.name;
	}

	public List<AddressType> getAddress() {
		if (address == null) {
			address = new ArrayList<AddressType>();
		}
		return this.address;
	}
}
