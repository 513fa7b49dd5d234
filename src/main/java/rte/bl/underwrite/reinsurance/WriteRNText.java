/*
 * Exports one month's reinsurance transactions from rntrans<yyyymm>@cunderwrite as pipe-delimited
 * text: a header of every field name, then one row per record. Each row is written to a combined
 * rnt output and, by companyCode, to Srn, Mrn or Trn. Each output exists both as a
 * MasicOutputStream named with @unwcreinstmpfile and as a .txt under /logfile/underwrite/. No
 * field is left out, unlike the claim export.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class WriteRNText extends Mrte {
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}
	
	/**
	 * Element 0 of the parameter array is the yyyymm string used in every file name.
	 */
	public Object result(Object param) throws Exception {
		Object[] pa = (Object[])param;
		String yyyymm = (String)pa[0];
		rntrans(yyyymm);
		return null;
	}
	
	public void rntrans(String yyyymm) throws Exception{
		try {
			String filename = "rnt" + yyyymm;
			String SRname = "Srn" + yyyymm;
			String MUname = "Mrn" + yyyymm;
			String TRname = "Trn" + yyyymm;
			MasicOutputStream fout = new MasicOutputStream(filename + "@unwcreinstmpfile");
			MasicOutputStream fSR = new MasicOutputStream(SRname + "@unwcreinstmpfile");
			MasicOutputStream fMU = new MasicOutputStream(MUname + "@unwcreinstmpfile");
			MasicOutputStream fTR = new MasicOutputStream(TRname + "@unwcreinstmpfile");
			
			FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite/" + filename + ".txt");
			FileOutputStream fSR2 = new FileOutputStream("/logfile/underwrite/" + SRname + ".txt");
			FileOutputStream fMU2 = new FileOutputStream("/logfile/underwrite/" + MUname + ".txt");
			FileOutputStream fTR2 = new FileOutputStream("/logfile/underwrite/" + TRname + ".txt");
		
			String fileclaim = "rntrans" + yyyymm + "@cunderwrite";
			
			Mrecord m = CFile.opens(fileclaim);
			String [] fieldname = m.layout().fieldName();
				// Positioning on the first record before the do-while lets the body format that
				// record before m.next() advances.
				m.first();
				//field name
				String buffer = "";
				for (int i=0;i<fieldname.length;i++){  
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
				
				do{
					String companycode = m.get("companyCode");
					
					buffer = "";
					
					for (int i=0;i<fieldname.length;i++){
						// Each field is checked against its layout length. When the value's length
						// differs, as with a layout length of 8 and a 5-character value,
						// GFX.setTrail is called with a space and that length. The name field
						// keeps its raw text, while other fields pass through M.undot.
						String rl = String.valueOf(m.layout().length(fieldname[i]));
						int rlnum = (Integer.valueOf(rl)).intValue();
						int fl = m.get(fieldname[i]).length();
						
						if (rlnum == fl){
							if (M.cmps(fieldname[i],"name") == 0) 
								buffer = buffer + m.get(fieldname[i]) + "|";
							else
								buffer = buffer + M.undot(m.get(fieldname[i])) + "|";
						}
						else{
							String add = "";  
	    	    			//Add Null values (Blank)
	    	    			if (M.cmps(fieldname[i],"name") == 0){
	    	    				add = GFX.setTrail(m.get(fieldname[i]), " ", rlnum);
	    	    			} else
	    	    				add = GFX.setTrail(M.undot(m.get(fieldname[i])), " ", rlnum);
	    	    			buffer = buffer + add + "|";
						}
					}
					System.out.println("buffer:"+buffer);
					buffer = buffer + "\r"  + "\n";
					fout.write(buffer.getBytes());
					fout2.write(buffer.getBytes());
					
					// The SR, MG and UN checks trim companyCode before comparing, so surrounding
					// spaces still route to Srn; MU and TR use M.cmps instead. Codes matching none
					// of these appear only in the combined rnt files.
					if (companycode.trim().compareTo("SR") == 0 || companycode.trim().compareTo("MG") == 0 || companycode.trim().compareTo("UN") == 0){
						fSR.write(buffer.getBytes());
						fSR2.write(buffer.getBytes());
					} else if (M.cmps(companycode, "MU") == 0){
						fMU.write(buffer.getBytes());
						fMU2.write(buffer.getBytes());
					} else if (M.cmps(companycode,"TR") == 0){
						fTR.write(buffer.getBytes());					
						fTR2.write(buffer.getBytes());
					} 
				} while (m.next());
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			m.close();
			
			fout2.close();
			fSR2.close();
			fMU2.close();
			fTR2.close();
		}catch (Exception e) {
			throw e;
		}
	}
}
