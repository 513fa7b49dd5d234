/**
 * Puts this package's JAXB types in the stffatcatypes namespace with qualified element names.
 */
@XmlSchema(namespace = "urn:oecd:ties:stffatcatypes:v1", elementFormDefault = XmlNsForm.QUALIFIED)
package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
