/*
 * Exports one year's MRTA account list as pipe-delimited text with CRLF line endings. result takes
 * the first four characters of yyyymm and calls acclist, which writes a header and then one line
 * per account-list record. Each line is joined with eight columns from the reinsurance record for
 * the same policy and certificate. Every line goes to the combined acc file, and lines for
 * companies SR, MU and TR are also copied to the Sac, Mac or Tac file.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class MrtaWriteACText extends Mrte{
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,1);
	}
	public Object result(Object param) throws Exception {
		Object pa[] = (Object[])param;
		String yyyymm = (String) pa[0];
		acclist(yyyymm.substring(0, 4));
		return null;
	}
	public void acclist(String year) throws Exception {
		try {
			String filename = "acc" + year;
			String SRname = "Sac" + year;
			String MUname = "Mac" + year;
			String TRname = "Tac" + year;
			System.out.println("--------------------write acclist-------aaaaa");
			// FileOutputStream replaces any existing file of the same name, so each run rewrites
			// all four files from the start.
			FileOutputStream fout = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + filename + ".txt");
			System.out.println("--------------------write acclist-------bbbbb");
			FileOutputStream fSR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + SRname + ".txt");
			System.out.println("--------------------write acclist-------ccccc");
			FileOutputStream fMU = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + MUname + ".txt");
			System.out.println("--------------------write acclist-------ddddd");
			FileOutputStream fTR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + TRname + ".txt");

			Mrecord acc = CFile.opens("mrtaacclist" + year+ "@cunderwrite");
			Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
			String fieldname[] = acc.layout().fieldName();
			acc.first();
			String buffer = "";
			for (int i = 0; i < fieldname.length; i++) {
				if (M.cmps(fieldname[i], "submitDate") != 0) {
					buffer = buffer + fieldname[i] + "|";
				}
			}
			// The eight appended names match, in order, the eight reinsurance values added to each
			// data line below.
			buffer = buffer + "birthDate|insuredAge|occupation|sex|effectiveDate|emRate|epLife|epTerm" + "\r\n";
			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());
			// The body handles the record that first() positioned on before next() is first
			// tested.
			do {
				String company = acc.get("companyCode");
				buffer = "";
				for (int i = 0; i < fieldname.length; i++) {
					int rl = acc.layout().length(fieldname[i]);
					// fl is the length of the raw value before M.undot and is compared against the
					// layout width rl.
					int fl = acc.get(fieldname[i]).length();
					// submitDate is dropped from data lines, as it is from the header.
					if (M.cmps(fieldname[i], "submitDate") != 0) {
						// A value as long as its layout width is written as is, while a shorter or
						// longer one is passed to GFX.setTrail with a space and rl. In both cases
						// name is exempt from M.undot.
						if (rl == fl) {
							if (M.cmps(fieldname[i], "name") == 0){
								buffer = buffer + acc.get(fieldname[i]) + "|";
							}else{
								buffer = buffer + M.undot(acc.get(fieldname[i])) + "|";
							}
						} else {
							String s = "";
							if (M.cmps(fieldname[i], "name") == 0){
								s = GFX.setTrail(acc.get(fieldname[i]), " ", rl);
							}else{
								s = GFX.setTrail(M.undot(acc.get(fieldname[i])), " ", rl);
							}
							buffer = buffer + s + "|";
						}
					}
				}
				if (reins.equal(acc.get("policyNo") + acc.get("certNo"))) {
					buffer = buffer + reins.get("birthDate") + "|"
							+ reins.get("insuredAge") + "|"
							+ reins.get("occupation") + "|"
							+ reins.get("sex") + "|"
							+ reins.get("effectiveDate") + "|"
							+ reins.get("emRate") + "|"
							+ reins.get("epLife") + "|"
							+ reins.get("epTerm");

				} else {
					// Seven separators give the same eight empty columns as a found record, so a
					// missing reinsurance record does not shift the later columns.
					buffer = buffer + "|||||||";
				}
				buffer = buffer + "\r" + "\n";
				fout.write(buffer.getBytes());
				// Company code "SR", "MU" and "TR" lines also go to that company's file.
				if (M.cmps(company, "SR") == 0){
					fSR.write(buffer.getBytes());
				} else if (M.cmps(company, "MU") == 0){
					fMU.write(buffer.getBytes());
				} else if (M.cmps(company, "TR") == 0){
					fTR.write(buffer.getBytes());
				}

			} while (acc.next());
			System.out.println("--------------------write acclist-------finish");
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			acc.close();
		} catch (Exception e) {
			throw e;
		}
	}
}
