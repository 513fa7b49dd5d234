/*
 * Answers a yearly FATCA report request. Given a four-digit year, it scans fatcaperson for people
 * whose fatcaStatusDate starts with that year and whose usIndicia starts with U. For each one, it
 * looks up W-9 data by referenceToDocument in w9information, falling back to w9information_mrta,
 * and collects the matching document rows from the paired document file. The persons are returned
 * as a Vector of per-person entries.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchDetailAmloFatca extends Mrte {

	/**
	 * Any input is accepted, and result casts it to String.
	 */
	public boolean paramOK(Object o) {	return true; }

	public Object result(Object in) throws Exception {
		String year = (String)in;
		Mrecord w9information = CFile.opens("w9information@amlo");
		Mrecord fatcaDocument = CFile.opens("fatcadocument@amlo");

		Mrecord w9informationMrta = CFile.opens("w9information_mrta@amlo");
		Mrecord fatcaDocumentMrta = CFile.opens("fatcadocument_mrta@amlo");

		Mrecord person = CFile.opens("fatcaperson@amlo");
		CFile.opens("fatcaaddress@amlo");
		CFile.opens("fatcaphone@amlo");

		Vector v = new Vector();
		for(boolean have = person.first(); have; have = person.next()) {
			// Only the first four characters of fatcaStatusDate are compared, so year must be
			// exactly four characters to match.
			if(!year.equals(person.get("fatcaStatusDate").substring(0,4))) continue;
			if(person.get("usIndicia").charAt(0) == 'U') {
				String[] p = { person.get("idNo"),
							   person.get("tinNo"),
							   person.get("firstName"),
							   person.get("lastName"),
							   person.get("engName"),
							   person.get("usIndicia"),
							   person.get("fatcaStatus"),
							   person.get("nationality"),
							   person.get("birthDate"),
							   person.get("birthPlace") };

				Vector documents = new Vector();
				Vector w9 = new Vector();
				if(w9information.equal(person.get("referenceToDocument"))) {
					String[] a = { w9information.get("receiveDate"),
								   w9information.get("signDate"),
								   w9information.get("taxClass"),
								   w9information.get("firstName"),
								   w9information.get("lastName"),
								   w9information.get("businessName"),
								   w9information.get("address1"),
								   w9information.get("address2"),
								   w9information.get("ssn"),
								   w9information.get("ein"),
								   w9information.get("account"),
								   w9information.get("epc"),
								   w9information.get("erc") };
					// w9 holds at most one array, since only one W-9 lookup succeeds per person.
					w9.add(a);
					// Documents are read from the first key at or after referenceToDocument and
					// stop at the first one whose referenceNo differs.
					for(boolean have2 = fatcaDocument.equalGreat(person.get("referenceToDocument")); have2; have2 = fatcaDocument.next()) {
						if(!fatcaDocument.get("referenceNo").equals(person.get("referenceToDocument"))) break;
						String[] b = { fatcaDocument.get("seq"),
									   fatcaDocument.get("documentType") };
						documents.add(b);
					}
				} else if(w9informationMrta.equal(person.get("referenceToDocument"))) {
					String[] a = { w9informationMrta.get("receiveDate"),
								   w9informationMrta.get("signDate"),
								   w9informationMrta.get("taxClass"),
								   w9informationMrta.get("firstName"),
								   w9informationMrta.get("lastName"),
								   w9informationMrta.get("businessName"),
								   w9informationMrta.get("address1"),
								   w9informationMrta.get("address2"),
								   w9informationMrta.get("ssn"),
								   w9informationMrta.get("ein"),
								   w9informationMrta.get("account"),
								   w9informationMrta.get("epc"),
								   w9informationMrta.get("erc") };
					w9.add(a);
					for(boolean have2 = fatcaDocumentMrta.equalGreat(person.get("referenceToDocument")); have2; have2 = fatcaDocumentMrta.next()) {
						// MRTA documents carry no single reference field, so policyNo,
						// applicationNo and idNo are joined and compared with referenceToDocument.
						if(!(fatcaDocumentMrta.get("policyNo")+fatcaDocumentMrta.get("applicationNo")
							+fatcaDocumentMrta.get("idNo")).equals(person.get("referenceToDocument"))) break;
						String[] b = { fatcaDocumentMrta.get("seq"),
									   fatcaDocumentMrta.get("documentType") };
						documents.add(b);
					}
				}
				// A person with no W-9 in either file still gets an entry, with empty W-9 and
				// document lists.
				Vector entry = new Vector();
				entry.add(p);
				entry.add(w9);
				entry.add(documents);
				v.add(entry);
			}
		}
		// Each entry of v is a Vector of the person data, the W-9 data and the document list, in
		// that order.
		return v;
	}
}
