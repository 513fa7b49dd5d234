package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

/**
 * Generates the nbtrans TXT data files for the reinsurers. 
 * While generating each data file, the corresponding log file is also generated. 
 * (i.e. the TXT data file and the corresponding LOG file have the same data)
 * The code below reads each record from nb, inspects the reinsurer code, and writes a TXT record for that reinsurer.
 **/
public class WriteNBText extends Mrte {
	static final long serialVersionUID = 25550720001L;
	
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	public Object result(Object param) throws Exception {
		Object[] pa = (Object[]) param;
		String yyyymm = (String) pa[0];
		nbtrans(yyyymm);
		return null;
	}

	/**
	 * Reads each record of the nbtrans<YYYYMM> file and writes it with all fields separated by a pipe character '|'.
 	 * @param yyyymm
	 * @exception java.lang.Exception
 	 */
	public void nbtrans(String yyyymm) throws Exception {
		String buffer = "";
		try {
			String filename = "nbt" + yyyymm;
			String SRname = "Snb" + yyyymm;
			String MUname = "Mnb" + yyyymm;
			String TRname = "Tnb" + yyyymm;
			String nbfile = "nbtrans" + yyyymm + "@cunderwrite";
			String folder = "/logfile/underwrite/";
			
			MasicOutputStream fout = new MasicOutputStream(filename + "@unwcreinstmpfile");
			MasicOutputStream fSR = new MasicOutputStream(SRname + "@unwcreinstmpfile");
			MasicOutputStream fMU = new MasicOutputStream(MUname + "@unwcreinstmpfile");
			MasicOutputStream fTR = new MasicOutputStream(TRname + "@unwcreinstmpfile");
			
			FileOutputStream fout2 = new FileOutputStream(folder + filename + ".txt");			
			FileOutputStream fSR2 = new FileOutputStream(folder + SRname + ".txt");			
			FileOutputStream fMU2 = new FileOutputStream(folder + MUname + ".txt");			
			FileOutputStream fTR2 = new FileOutputStream(folder + TRname + ".txt");
			
			Mrecord nb = CFile.opens(nbfile);
			String[] fieldname = nb.layout().fieldName();
			// The do/while handles the first record before testing next(), so at least one record
			// is assumed.
			nb.first();
		
			//write field names in the first row of each file
			for (int i = 0; i < fieldname.length; i++) {
				buffer = buffer + fieldname[i] + "|";
			}
			buffer = buffer + "\r\n";

			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());

			fout2.write(buffer.getBytes());
			fSR2.write(buffer.getBytes());
			fMU2.write(buffer.getBytes());
			fTR2.write(buffer.getBytes());

			do {
				String companycode = nb.get("companyCode");
				
				buffer = "";
				
				for (int i = 0; i < fieldname.length; i++) {
					// rl is the layout width of the field; fl the current value length.
					int rl = nb.layout().length(fieldname[i]);
					int fl = nb.get(fieldname[i]).length();
					
					// replace Thai plan code "อพ7" with AP7.
					if (M.cmps(fieldname[i], "planCode") == 0) {
						// M.stou converts the literal before comparing; only an exact match is
						// rewritten as AP7.
						if (M.cmps(nb.get(fieldname[i]), M.stou("อพ7")) == 0)
							buffer = buffer + "AP7" + "|";
						else
							buffer = buffer + nb.get(fieldname[i]) + "|";
					} else {
						// Fields already at layout width are written as-is; shorter values are
						// padded with trailing blanks to rl.
						if (rl == fl) {
							// Unlike the other writers, name is undotted when padded, but kept raw
							// when already full width.
							if (M.cmps(fieldname[i], "name") == 0) buffer = buffer + nb.get(fieldname[i]) + "|";
							else buffer = buffer + M.undot(nb.get(fieldname[i])) + "|";
						} else {
							String add = "";

							// Add Null values (Blank)
							if (M.cmps(fieldname[i], "name") == 0) {
								add = GFX.setTrail(M.undot(nb.get(fieldname[i])), " ", rl);
							} else {
								add = GFX.setTrail(M.undot(nb.get(fieldname[i])), " ", rl);
							}
							buffer = buffer + add + "|";
						}
					} //END ELSE not planCode
				}
				
				buffer = buffer + "\r" + "\n";
				fout.write(buffer.getBytes());		
				fout2.write(buffer.getBytes());

				//write data to the output file(s) as per reinsurer coded in the current record
				if (M.cmps(companycode, "SR") == 0 || M.cmps(companycode, "MG") == 0 || M.cmps(companycode, "UN") == 0) {
					fSR.write(buffer.getBytes());
					fSR2.write(buffer.getBytes());
				} else if (M.cmps(companycode, "MU") == 0) {
					fMU.write(buffer.getBytes());
					fMU2.write(buffer.getBytes());
				} else if (M.cmps(companycode, "TR") == 0) {
					fTR.write(buffer.getBytes());
					fTR2.write(buffer.getBytes());
				}
			} while (nb.next());

			// Every output stream is closed before the source file.
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();			
			fout2.close();
			fSR2.close();
			fMU2.close();
			fTR2.close();

			nb.close();
		} catch (Exception e) {
			throw e;
		}
	}
}
