/**
 * Gives this package's JAXB-bound classes one default namespace and writes and reads their
 * elements as namespace-qualified.
 */
@XmlSchema(namespace = "http://xml.netbeans.org/schema/dmapplicationXMLSchema", elementFormDefault = XmlNsForm.QUALIFIED)
package rte.bl.underwrite.directmarketing.webservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
