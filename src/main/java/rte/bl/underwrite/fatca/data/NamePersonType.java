package rte.bl.underwrite.fatca.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for NamePerson_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NamePerson_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PrecedingTitle" type="{urn:oecd:ties:stffatcatypes:v1}StringMax200_Type" minOccurs="0"/>
 *         &lt;element name="Title" type="{urn:oecd:ties:stffatcatypes:v1}StringMax200_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="FirstName" type="{urn:oecd:ties:stffatcatypes:v1}NamePart_Type"/>
 *         &lt;element name="MiddleName" type="{urn:oecd:ties:stffatcatypes:v1}NamePart_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="NamePrefix" type="{urn:oecd:ties:stffatcatypes:v1}NamePart_Type" minOccurs="0"/>
 *         &lt;element name="LastName" type="{urn:oecd:ties:stffatcatypes:v1}NamePart_Type"/>
 *         &lt;element name="GenerationIdentifier" type="{urn:oecd:ties:stffatcatypes:v1}StringMax200_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Suffix" type="{urn:oecd:ties:stffatcatypes:v1}StringMax200_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="GeneralSuffix" type="{urn:oecd:ties:stffatcatypes:v1}StringMax200_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nameType" type="{urn:oecd:ties:stffatcatypes:v1}OECDNameTypeEnum_Type" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamePerson_Type", propOrder = { "precedingTitle", "title", "firstName", "middleName", "namePrefix",
		"lastName", "generationIdentifier", "suffix", "generalSuffix" })
public class NamePersonType {

	// The field order follows propOrder, which fixes the order of the child elements in the output
	// to match the schema sequence.
	@XmlElement(name = "PrecedingTitle")
	protected String precedingTitle;
	@XmlElement(name = "Title")
	protected List<String> title;
	// FirstName is required by the schema, but nothing here stops it from being null.
	@XmlElement(name = "FirstName", required = true)
	protected FirstName firstName;
	@XmlElement(name = "MiddleName")
	protected List<MiddleName> middleName;
	@XmlElement(name = "NamePrefix")
	protected NamePrefix namePrefix;
	// LastName is required by the schema just like FirstName, and a null value is likewise not
	// refused.
	@XmlElement(name = "LastName", required = true)
	protected LastName lastName;
	@XmlElement(name = "GenerationIdentifier")
	protected List<String> generationIdentifier;
	@XmlElement(name = "Suffix")
	protected List<String> suffix;
	@XmlElement(name = "GeneralSuffix")
	protected String generalSuffix;
	@XmlAttribute(name = "nameType")
	protected OECDNameTypeEnumType nameType;

	/**
	 * Gets the value of the precedingTitle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrecedingTitle() {
		return precedingTitle;
	}

	/**
	 * Sets the value of the precedingTitle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrecedingTitle(String value) {
		this.precedingTitle = value;
	}

	/**
	 * Gets the value of the title property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the title property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTitle().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getTitle() {
		// The list is created when first read, so callers can add to it straight away without a
		// null check.
		if (title == null) {
			title = new ArrayList<String>();
		}
		return this.title;
	}

	/**
	 * Gets the value of the firstName property.
	 * 
	 * @return possible object is {@link FirstName }
	 * 
	 */
	public FirstName getFirstName() {
		return firstName;
	}

	/**
	 * Sets the value of the firstName property.
	 * 
	 * @param value
	 *            allowed object is {@link FirstName }
	 * 
	 */
	public void setFirstName(FirstName value) {
		this.firstName = value;
	}

	/**
	 * Gets the value of the middleName property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the middleName property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMiddleName().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MiddleName }
	 * 
	 * 
	 */
	public List<MiddleName> getMiddleName() {
		// Middle names can repeat; the list order is the order of the elements in the output.
		if (middleName == null) {
			middleName = new ArrayList<MiddleName>();
		}
		return this.middleName;
	}

	/**
	 * Gets the value of the namePrefix property.
	 * 
	 * @return possible object is {@link NamePrefix }
	 * 
	 */
	public NamePrefix getNamePrefix() {
		return namePrefix;
	}

	/**
	 * Sets the value of the namePrefix property.
	 * 
	 * @param value
	 *            allowed object is {@link NamePrefix }
	 * 
	 */
	public void setNamePrefix(NamePrefix value) {
		this.namePrefix = value;
	}

	/**
	 * Gets the value of the lastName property.
	 * 
	 * @return possible object is {@link LastName }
	 * 
	 */
	public LastName getLastName() {
		return lastName;
	}

	/**
	 * Sets the value of the lastName property.
	 * 
	 * @param value
	 *            allowed object is {@link LastName }
	 * 
	 */
	public void setLastName(LastName value) {
		this.lastName = value;
	}

	/**
	 * Gets the value of the generationIdentifier property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the generationIdentifier property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGenerationIdentifier().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getGenerationIdentifier() {
		// The list is created on first read, so an unused property marshals as no elements at all.
		if (generationIdentifier == null) {
			generationIdentifier = new ArrayList<String>();
		}
		return this.generationIdentifier;
	}

	/**
	 * Gets the value of the suffix property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the suffix property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSuffix().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getSuffix() {
		// Suffix repeats, while GeneralSuffix below holds a single value.
		if (suffix == null) {
			suffix = new ArrayList<String>();
		}
		return this.suffix;
	}

	/**
	 * Gets the value of the generalSuffix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGeneralSuffix() {
		return generalSuffix;
	}

	/**
	 * Sets the value of the generalSuffix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGeneralSuffix(String value) {
		this.generalSuffix = value;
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

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>NamePart_Type">
	 *       &lt;attribute name="xnlNameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class FirstName {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "xnlNameType")
		@XmlSchemaType(name = "anySimpleType")
		protected String xnlNameType;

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
		 * Gets the value of the xnlNameType property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getXnlNameType() {
			return xnlNameType;
		}

		/**
		 * Sets the value of the xnlNameType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setXnlNameType(String value) {
			this.xnlNameType = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>NamePart_Type">
	 *       &lt;attribute name="xnlNameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class LastName {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "xnlNameType")
		@XmlSchemaType(name = "anySimpleType")
		protected String xnlNameType;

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
		 * Gets the value of the xnlNameType property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getXnlNameType() {
			return xnlNameType;
		}

		/**
		 * Sets the value of the xnlNameType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setXnlNameType(String value) {
			this.xnlNameType = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>NamePart_Type">
	 *       &lt;attribute name="xnlNameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class MiddleName {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "xnlNameType")
		@XmlSchemaType(name = "anySimpleType")
		protected String xnlNameType;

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
		 * Gets the value of the xnlNameType property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getXnlNameType() {
			return xnlNameType;
		}

		/**
		 * Sets the value of the xnlNameType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setXnlNameType(String value) {
			this.xnlNameType = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>NamePart_Type">
	 *       &lt;attribute name="xnlNameType" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class NamePrefix {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "xnlNameType")
		@XmlSchemaType(name = "anySimpleType")
		protected String xnlNameType;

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
		 * Gets the value of the xnlNameType property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getXnlNameType() {
			return xnlNameType;
		}

		/**
		 * Sets the value of the xnlNameType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setXnlNameType(String value) {
			this.xnlNameType = value;
		}

	}

}
