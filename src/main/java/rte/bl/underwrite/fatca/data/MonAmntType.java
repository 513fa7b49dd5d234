package rte.bl.underwrite.fatca.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for MonAmnt_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MonAmnt_Type">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;urn:oecd:ties:stffatcatypes:v1>AmountType">
 *       &lt;attribute name="currCode" use="required" type="{urn:oecd:ties:stffatcatypes:v1}CurrCode_Type" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonAmnt_Type", propOrder = { "value" })
public class MonAmntType {

	// The amount is written as the element's text, and the currency is carried as an attribute on
	// the same element.
	@XmlValue
	protected BigDecimal value;
	// Required by the schema, but a null value is not refused here.
	@XmlAttribute(name = "currCode", required = true)
	protected CurrCodeType currCode;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

	/**
	 * Gets the value of the currCode property.
	 * 
	 * @return possible object is {@link CurrCodeType }
	 * 
	 */
	public CurrCodeType getCurrCode() {
		return currCode;
	}

	/**
	 * Sets the value of the currCode property.
	 * 
	 * @param value
	 *            allowed object is {@link CurrCodeType }
	 * 
	 */
	public void setCurrCode(CurrCodeType value) {
		this.currCode = value;
	}

}
