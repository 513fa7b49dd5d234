/*
 * Binds a natural person as lists of residence countries, TINs, names, addresses and
 * nationalities, then an optional birth record. Each getter creates its list on the first call and
 * returns it live, since no list has a setter, so callers add entries to the returned list.
 * BirthInfo and its nested CountryInfo have empty type names, so they are written as anonymous
 * types inside their elements. A builder creates them, sets their fields and attaches them through
 * setBirthInfo and setCountryInfo.
 */
package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A person: residence countries, TINs, names, addresses, nationalities and birth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonParty_Type", propOrder = { "resCountryCode", "tin", "name", "address", "nationality", "birthInfo" })
public class PersonPartyType {

	@XmlElement(name = "ResCountryCode")
	protected List<CountryCodeType> resCountryCode;
	@XmlElement(name = "TIN")
	protected List<TINType> tin;
	@XmlElement(name = "Name", required = true)
	protected List<NamePersonType> name;
	@XmlElement(name = "Address", required = true)
	protected List<AddressType> address;
	// Nationality is optional and may repeat. It uses the same CountryCodeType as resCountryCode
	// but is a separate list, written after the addresses.
	@XmlElement(name = "Nationality")
	protected List<CountryCodeType> nationality;
	// Stays null until setBirthInfo is called; while it is null, no BirthInfo element is written.
	@XmlElement(name = "BirthInfo")
	protected PersonPartyType.BirthInfo birthInfo;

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

	public List<NamePersonType> getName() {
		if (name == null) {
			name = new ArrayList<NamePersonType>();
		}
		return this.name;
	}

	public List<AddressType> getAddress() {
		if (address == null) {
			address = new ArrayList<AddressType>();
		}
		return this.address;
	}

	public List<CountryCodeType> getNationality() {
		if (nationality == null) {
			nationality = new ArrayList<CountryCodeType>();
		}
		return this.nationality;
	}

	public PersonPartyType.BirthInfo getBirthInfo() {
		return birthInfo;
	}

	public void setBirthInfo(PersonPartyType.BirthInfo value) {
		this.birthInfo = value;
	}

/**
 * Date and place of birth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "birthDate", "city", "citySubentity", "countryInfo" })
public static class BirthInfo {

	// Every part of the birth record is optional; birthDate is declared as xs:date, a day without
	// a time.
	@XmlElement(name = "BirthDate")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar birthDate;
	@XmlElement(name = "City")
	protected String city;
	@XmlElement(name = "CitySubentity")
	protected String citySubentity;
	@XmlElement(name = "CountryInfo")
	protected PersonPartyType.BirthInfo.CountryInfo countryInfo;

	public XMLGregorianCalendar getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(XMLGregorianCalendar value) {
		this.birthDate = value;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String value) {
		this.city = value;
	}

	public String getCitySubentity() {
		return citySubentity;
	}

	public void setCitySubentity(String value) {
		this.citySubentity = value;
	}

	// Returns null until setCountryInfo is called; the country information belongs to BirthInfo,
	// not to the person directly.
	public PersonPartyType.BirthInfo.CountryInfo getCountryInfo() {
		return countryInfo;
	}

	public void setCountryInfo(PersonPartyType.BirthInfo.CountryInfo value) {
		this.countryInfo = value;
	}

/**
 * The country of birth, by code or by a former country name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "countryCode", "formerCountryName" })
public static class CountryInfo {

	// Each part is optional, and neither setter clears the other, so whatever is set is written,
	// the code first.
	@XmlElement(name = "CountryCode")
	protected CountryCodeType countryCode;
	@XmlElement(name = "FormerCountryName")
	protected String formerCountryName;

	public CountryCodeType getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(CountryCodeType value) {
		this.countryCode = value;
	}

	public String getFormerCountryName() {
		return formerCountryName;
	}

	public void setFormerCountryName(String value) {
		this.formerCountryName = value;
	}
}
}
}
