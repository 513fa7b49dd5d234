/*
 * Builds, for one year, a list of FATCA person records whose status date starts with that year and
 * whose status begins with 'U', each with its W-9 details and document list. Each person's
 * referenceToDocument is tried against the main W-9 table, then the MRTA W-9 table, then through
 * an application record's tempPolicyNo. The returned Vector holds one three-element Vector per
 * selected person.
 */
package rte.bl.underwrite.fatca;

import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchDetailAmloFatca {
	public Vector searchProcess(String p_year1) throws Exception {
		String year = p_year1;           
		
		Mrecord w9information = CFile.opens("w9information@amlo");		
		Mrecord fatcadocument = CFile.opens("fatcadocument@amlo");		
		Mrecord w9information_mrta = CFile.opens("w9information_mrta@amlo");		
		Mrecord fatcadocument_mrta = CFile.opens("fatcadocument_mrta@amlo");		
		Mrecord fatcaperson = CFile.opens("fatcaperson@amlo");		
		CFile.opens("fatcaaddress@amlo");		
		CFile.opens("fatcaphone@amlo");		
		Mrecord nbapplication = CFile.opens("nbapplication@cbranch");
		nbapplication.start(3);
		
	
		Vector  vt = new Vector();
		Vector wVa = null;
				
		// Walks every fatcaperson record from first() until next() returns false; a person failing
		// either filter adds nothing to vt.
		for (boolean more = fatcaperson.first() ; more ; more = fatcaperson.next()) {

		System.out.println("> "  + fatcaperson.get("referenceToDocument") );
			
		// p_year1 must match the first four characters of fatcaStatusDate exactly; a status date
		// shorter than four characters, or an empty status, makes substring or charAt throw.
		if (year.equals((fatcaperson.get("fatcaStatusDate")).substring(0,4))){
			if (((fatcaperson.get("fatcaStatus")).charAt(0)=='U')){
				
			System.out.println("0 > "  + fatcaperson.get("referenceToDocument") );
				
			wVa = new Vector();
			
			// Array positions form the result layout, idNo at index 0 through birthPlace at index
			// 9, so reordering changes what callers read.
			String[] objectA = new String[] {
				fatcaperson.get("idNo"),
				fatcaperson.get("tinNo"),
				fatcaperson.get("firstName"),
				fatcaperson.get("lastName"),
				fatcaperson.get("engName"),
				fatcaperson.get("usIndicia"),
				fatcaperson.get("fatcaStatus"),
				fatcaperson.get("nationality"),
				fatcaperson.get("birthDate"),
				fatcaperson.get("birthPlace")
			};
			
			Vector wVa_documenttype = new Vector();
			Vector wVa_w9 = new Vector();
			
				// At most one of the three branches succeeds, so wVa_w9 ends with zero or one
				// thirteen-field array; an unmatched person still gets an entry, with both inner
				// vectors empty.
				if (w9information.equal(fatcaperson.get("referenceToDocument")) == true) {
					
					System.out.println("1 >>> "  + fatcaperson.get("referenceToDocument") );
					
					String[] objectA_w9 = new String[] {
						w9information.get("receiveDate"),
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
						w9information.get("erc")
					};
					wVa_w9.add(objectA_w9); 
					
					boolean have = true;
					// Rows are collected from the record equalGreat lands on while referenceNo
					// equals the person's reference; the break at the first different referenceNo
					// means only a consecutive run of matches is gathered.
					have = fatcadocument.equalGreat(fatcaperson.get("referenceToDocument"));
					while (have) {
						if (fatcadocument.get("referenceNo").equals(fatcaperson.get("referenceToDocument")) == true) {
							String[] objectA_docu = new String[] {
								fatcadocument.get("seq"),
								fatcadocument.get("documentType")
							};
							wVa_documenttype.add(objectA_docu); 
						} else {
							break;
						}
						have = fatcadocument.next();
					}
				} else {
					if (w9information_mrta.equal(fatcaperson.get("referenceToDocument")) == true) {
						
						System.out.println("2 >>> "  + fatcaperson.get("referenceToDocument") );
						
						String[] objectA_w9 = new String[] {
							w9information_mrta.get("receiveDate"),
							w9information_mrta.get("signDate"),
							w9information_mrta.get("taxClass"),
							w9information_mrta.get("firstName"),
							w9information_mrta.get("lastName"),
							w9information_mrta.get("businessName"),
							w9information_mrta.get("address1"),
							w9information_mrta.get("address2"),
							w9information_mrta.get("ssn"),
							w9information_mrta.get("ein"),
							w9information_mrta.get("account"),
							w9information_mrta.get("epc"),
							w9information_mrta.get("erc")
						};
						wVa_w9.add(objectA_w9); 
					
						boolean have = true;
						have = fatcadocument_mrta.equalGreat(fatcaperson.get("referenceToDocument"));
						while (have) {
							// The MRTA document key is rebuilt by concatenation, e.g. policyNo P1,
							// applicationNo A2 and idNo X3 give P1A2X3, which must equal
							// referenceToDocument exactly, untrimmed.
							if ( (fatcadocument_mrta.get("policyNo") + fatcadocument_mrta.get("applicationNo") + fatcadocument_mrta.get("idNo"))
								.equals(fatcaperson.get("referenceToDocument")) == true){
									String[] objectA_docu = new String[] {
										fatcadocument_mrta.get("seq"),
										fatcadocument_mrta.get("documentType")
									};
									wVa_documenttype.add(objectA_docu); 
							} else {
								break;
							}
							have = fatcadocument_mrta.next();
						}
					} else {
						// check W9 in temporary number
						if (nbapplication.equal(fatcaperson.get("referenceToDocument").trim())) {
							System.out.println("333333");
							if (w9information.equal(nbapplication.get("tempPolicyNo")) == true) {
									System.out.println("3 >>> "  + fatcaperson.get("referenceToDocument") );
									String[] objectA_w9 = new String[] {
										w9information.get("receiveDate"),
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
										w9information.get("erc")
									};
									wVa_w9.add(objectA_w9); 
								
									boolean have = true;
									have = fatcadocument.equalGreat(fatcaperson.get("referenceToDocument"));
									while (have) {
										if (fatcadocument.get("referenceNo").equals(fatcaperson.get("referenceToDocument")) == true) {
											String[] objectA_docu = new String[] {
												fatcadocument.get("seq"),
												fatcadocument.get("documentType")
											};
											wVa_documenttype.add(objectA_docu); 
										} else {
											break;
										}
										have = fatcadocument.next();
									}							
							}
						}
					}
				}
			// Element order is fixed as person array, W-9 vector, document vector; wVa is rebuilt
			// per person so entries in vt share no vectors.
			wVa.add(objectA);
			wVa.add(wVa_w9);
			wVa.add(wVa_documenttype);

			vt.add(wVa);
			}
		} 
		}
		return vt;
	}

}
