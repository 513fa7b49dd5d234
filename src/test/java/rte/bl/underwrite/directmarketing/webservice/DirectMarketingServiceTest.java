package rte.bl.underwrite.directmarketing.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

/** The sendApp operation: the application as the web service reads it, answered by its task. */
public class DirectMarketingServiceTest
{
	static ApplicationType read(String insured) throws Exception
	{
		// The element must be named insrued, as getInsrued reads it. Under another name the
		// insured part stays unset.
		String xml = "<app xmlns=\"http://xml.netbeans.org/schema/dmapplicationXMLSchema\"><insrued>"
			+ insured + "</insrued></app>";
		// Unmarshalling with a declared type builds the ApplicationType whether or not app is
		// registered as a root element.
		JAXBElement e = JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller()
			.unmarshal(new StreamSource(new StringReader(xml)), ApplicationType.class);
		return (ApplicationType) e.getValue();
	}

	@Test
	void sendAppAnswersThroughTask() throws Exception
	{
		ApplicationType app = read("<email><emailAddress>somchai@example.com</emailAddress></email>");
		assertEquals("somchai@example.com", app.getInsrued().getEmail().get(0).getEmailAddress());
		ApplicationResponseType r = new DirectMarketing().sendApp(app);
		// "000" with "OK" is the answer for an accepted application.
		assertEquals("000", r.getResponseCode());
		assertEquals("OK", r.getResponseMessage());
		// no e-mail sent, as the schema allows: the application is still answered OK
		r = new DirectMarketing().sendApp(read(""));
		assertEquals("000", r.getResponseCode());
	}
}
