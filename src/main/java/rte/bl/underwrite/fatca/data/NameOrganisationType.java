package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for NameOrganisation_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NameOrganisation_Type">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>StringMax4000_Type">
 *       &lt;attribute name="nameType" type="{urn:oecd:ties:stffatcatypes:v1}OECDNameTypeEnum_Type" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameOrganisation_Type", propOrder = { "value" })
public class NameOrganisationType {

	// The organisation name is written as element text. The 4000-character maximum comes from the
	// schema and is not checked here.
	@XmlValue
	protected String value;
	// Optional; when it is null the attribute is left out.
	@XmlAttribute(name = "nameType")
	protected OECDNameTypeEnumType nameType;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the nameType property.
	 * 
	 * @return possible object is {@link OECDNameTypeEnumType }
	 * 
	 */
	public OECDNameTypeEnumType getNameType() {
		return nameType;
	}

	/**
	 * Sets the value of the nameType property.
	 * 
	 * @param value
	 *            allowed object is {@link OECDNameTypeEnumType }
	 * 
	 */
	public void setNameType(OECDNameTypeEnumType value) {
		this.nameType = value;
	}

}
