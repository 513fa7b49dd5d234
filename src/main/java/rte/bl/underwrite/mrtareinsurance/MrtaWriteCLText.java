/*
 * Exports one month's MRTA claim records as pipe-delimited text with CRLF line endings. result
 * passes yyyymm to claim, which opens the mrtaclaim file for that month and writes a header of
 * field names and one line per record, leaving transDate out of both. Every line goes to the
 * combined clm file and to the Scl file, while the Mcl and Tcl files receive only the header.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class MrtaWriteCLText extends Mrte{
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,1);
	}
	public Object result(Object param) throws Exception {
		Object pa[] = (Object[])param;
		String yyyymm = (String) pa[0];
		claim(yyyymm);
		return null;
	}
	public void claim(String yyyymm) throws Exception {
		try {
			String filename = "clm" + yyyymm;
			String SRname = "Scl" + yyyymm;
			String MUname = "Mcl" + yyyymm;
			String TRname = "Tcl" + yyyymm;
			// FileOutputStream creates each of the four files under reText, overwriting any that
			// already exist.
			FileOutputStream fout = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + filename + ".txt");
			System.out.println("--------------------write clm----bbbbb");
			FileOutputStream fSR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + SRname + ".txt");
			System.out.println("--------------------write Scl----ccccc");
			FileOutputStream fMU = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + MUname + ".txt");
			System.out.println("--------------------write Mcl----ddddd");
			FileOutputStream fTR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/" + TRname + ".txt");
			System.out.println("--------------------write Tcl-------ddddd");
			System.out.println("yyyymm : " + yyyymm);
			Mrecord clm = CFile.opens("mrtaclaim" + yyyymm+ "@cunderwrite");
			System.out.println("open success");
			String fieldname[] = clm.layout().fieldName();
			System.out.println("--------length : " + fieldname.length);
			clm.first();
			String buffer = "";
			for (int i = 0; i < fieldname.length; i++) {
				if (M.cmps(fieldname[i], "transDate") != 0) {
					buffer = buffer + fieldname[i] + "|";
				}
			}
			buffer = buffer + "\r\n";
			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());
			do {
				// company is fixed to "SCOR", so the test below copies every data line to the Scl
				// file.
				String company = "SCOR";
				buffer = "";
				for (int i = 0; i < fieldname.length; i++) {
					int rl = clm.layout().length(fieldname[i]);
					int fl = clm.get(fieldname[i]).length();
					// transDate is left out of data lines and of the header.
					if (M.cmps(fieldname[i], "transDate") != 0) {
						// A value matching its layout width is written as is; otherwise it is
						// passed to GFX.setTrail with a space and rl. name keeps its raw text,
						// while other fields pass through M.undot first.
						if (rl == fl) {
							if (M.cmps(fieldname[i], "name") == 0){
								buffer = buffer + clm.get(fieldname[i]) + "|";
							}else{
								buffer = buffer + M.undot(clm.get(fieldname[i])) + "|";
							}
						} else {
							String s = "";
							if (M.cmps(fieldname[i], "name") == 0){
								s = GFX.setTrail(clm.get(fieldname[i]), " ", rl);
							}else{
								s = GFX.setTrail(M.undot(clm.get(fieldname[i])), " ", rl);
							}
							buffer = buffer + s + "|";
						}
					}
				}
				buffer = buffer + "\r" + "\n";
				// Each record is written with one trailing separator and CRLF, matching the shape
				// of the header line.
				fout.write(buffer.getBytes());
				if (M.cmps(company, "SCOR") == 0){
					fSR.write(buffer.getBytes());
				}

			} while (clm.next());
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			clm.close();
		} catch (Exception e) {
			throw e;
		}
	}
}
