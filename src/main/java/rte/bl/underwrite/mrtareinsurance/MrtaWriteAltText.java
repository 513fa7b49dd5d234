/*
 * Exports one month's MRTA alteration records as pipe-delimited text with CRLF line endings.
 * result passes yyyymm to alter, which opens the mrtaalter file for that month and writes a header
 * of field names, then one line per record. Each line goes to the combined alt file and, for
 * companies SR, MU and TR, also to the Sal, Mal or Tal file.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class MrtaWriteAltText extends Mrte{
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,1);
	}
	public Object result(Object param) throws Exception {
		Object pa[] = (Object[])param;
		String yyyymm = (String) pa[0];
		alter(yyyymm);
		return null;
	}
	public void alter(String yyyymm) throws Exception {
		try {
			String filename = "alt" + yyyymm;
			String SRname = "Sal" + yyyymm;
			String MUname = "Mal" + yyyymm;
			String TRname = "Tal" + yyyymm;
			// Each file is created or overwritten under the reText directory and is named with the
			// full yyyymm.
			FileOutputStream fout = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + filename + ".txt");
			FileOutputStream fSR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + SRname + ".txt");
			FileOutputStream fMU = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + MUname + ".txt");
			FileOutputStream fTR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + TRname + ".txt");

			Mrecord alt = CFile.opens("mrtaalter" + yyyymm+ "@cunderwrite");
			String fieldname[] = alt.layout().fieldName();
			alt.first();
			String buffer = "";
			for (int i = 0; i < fieldname.length; i++) {
				if (M.cmps(fieldname[i], "flagCB") != 0 && M.cmps(fieldname[i], "insuredAge") != 0 && M.cmps(fieldname[i], "reserve") != 0) {
					buffer = buffer + fieldname[i] + "|";
				}
			}
			// The header ends with a separator after its last name, just as each data line ends
			// with one after its last value, so the column counts agree.
			buffer = buffer + "\r\n";
			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());
			// The first pass handles the record that first() positioned on. Each pass builds its
			// line in the layout's field order, so values stay under their header names.
			do {
				String company = alt.get("companyCode");
				buffer = "";
				for (int i = 0; i < fieldname.length; i++) {
					int rl = alt.layout().length(fieldname[i]);
					int fl = alt.get(fieldname[i]).length();
					// flagCB, insuredAge and reserve are left out of data lines and of the
					// header.
					if (M.cmps(fieldname[i], "flagCB") != 0 && M.cmps(fieldname[i], "insuredAge") != 0 && M.cmps(fieldname[i], "reserve") != 0) {
						// A value whose length equals the layout width is kept; any other goes
						// through GFX.setTrail with a space and that width. Only name skips
						// M.undot, which every other field passes through.
						if (rl == fl) {
							if (M.cmps(fieldname[i], "name") == 0){
								buffer = buffer + alt.get(fieldname[i]) + "|";
							}else{
								buffer = buffer + M.undot(alt.get(fieldname[i])) + "|";
							}
						} else {
							String s = "";
							if (M.cmps(fieldname[i], "name") == 0){
								s = GFX.setTrail(alt.get(fieldname[i]), " ", rl);
							}else{
								s = GFX.setTrail(M.undot(alt.get(fieldname[i])), " ", rl);
							}
							buffer = buffer + s + "|";
						}
					}
				}
				buffer = buffer + "\r" + "\n";
				fout.write(buffer.getBytes());
				// Company "SR", "MU" and "TR" lines are also copied to that company's file.
				if (M.cmps(company, "SR") == 0){
					fSR.write(buffer.getBytes());
				} else if (M.cmps(company, "MU") == 0){
					fMU.write(buffer.getBytes());
				} else if (M.cmps(company, "TR") == 0){
					fTR.write(buffer.getBytes());
				}

			} while (alt.next());
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			alt.close();
		} catch (Exception e) {
			throw e;
		}
	}
}
