/*
 * Exports one month's claim records as pipe-delimited text. It opens claim<yyyymm>@cunderwrite,
 * builds a header row of field names, then formats each record into one row. Every row goes to a
 * combined output and, by companyCode, to one of three reinsurer outputs. Each output is written
 * twice: as a MasicOutputStream named with @unwcreinstmpfile and as a .txt under
 * /logfile/underwrite/.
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

public class WriteCLText extends Mrte {
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}
	
	/**
	 * Element 0 of the parameter array is taken as the yyyymm string that names the input file and
	 * every output file; paramOK checks the array with CheckParam using a count of 1.
	 */
	public Object result(Object param) throws Exception {
		Object[] pa = (Object[])param;
		String yyyymm = (String)pa[0];
		claim(yyyymm);
		return null;
	}
	
	public void claim(String yyyymm) throws Exception{
		try {
			// All output names end in yyyymm, with a prefix per target: clm for every row, and
			// Scl, Mcl and Tcl for the reinsurer splits.
			String filename = "clm" + yyyymm;
			String SRname = "Scl" + yyyymm;
			String MUname = "Mcl" + yyyymm;
			String TRname = "Tcl" + yyyymm;
			MasicOutputStream fout = new MasicOutputStream(filename + "@unwcreinstmpfile");
			MasicOutputStream fSR = new MasicOutputStream(SRname + "@unwcreinstmpfile");
			MasicOutputStream fMU = new MasicOutputStream(MUname + "@unwcreinstmpfile");
			MasicOutputStream fTR = new MasicOutputStream(TRname + "@unwcreinstmpfile");
			
			FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite/" + filename + ".txt");
			System.out.println("--------------------write acclist-------bbbbb");
			
			FileOutputStream fSR2 = new FileOutputStream("/logfile/underwrite/" + SRname + ".txt");
			System.out.println("--------------------write acclist-------ccccc");
			
			FileOutputStream fMU2 = new FileOutputStream("/logfile/underwrite/" + MUname + ".txt");
			System.out.println("--------------------write acclist-------ddddd");
			
			FileOutputStream fTR2 = new FileOutputStream("/logfile/underwrite/" + TRname + ".txt");
		
			String fileclaim = "claim" + yyyymm + "@cunderwrite";
			
			Mrecord m = CFile.opens(fileclaim);
			String [] fieldname = m.layout().fieldName();
				// Positioning on the first record before the do-while lets the loop body format
				// that record before m.next() is first called.
				m.first();
				//write transdata record to file
				//field name
				String buffer = "";
				// The header lists every field except transDate, just as the data rows do,
				// so each header column lines up with its data.
				for (int i=0;i<fieldname.length;i++){  
					if (M.cmps(fieldname[i],"transDate") != 0)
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
						// The layout length is fixed per field. A value whose length equals it is
						// written directly; otherwise it goes through GFX.setTrail with a space
						// and that length, so a layout length of 10 with a 7-character value takes
						// the setTrail branch.
						String rl = String.valueOf(m.layout().length(fieldname[i]));
						int rlnum = (Integer.valueOf(rl)).intValue();
						int fl = m.get(fieldname[i]).length();
						if (M.cmps(fieldname[i],"transDate") != 0){
							if (rlnum == fl){
								// Only the name field skips M.undot; every other field is passed
								// through it in both branches.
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
		    	    			} else {
		    	    				add = GFX.setTrail(M.undot(m.get(fieldname[i])), " ", rlnum);
		    	    			}	
		    	    			buffer = buffer + add + "|";
							}
						}
					}
						buffer = buffer + "\r"  + "\n";
						fout.write(buffer.getBytes());
						fout2.write(buffer.getBytes());
						// Companies SR, MG and UN share the S output, while MU and TR each get
						// their own. Any other code appears only in the combined clm files.
						if (M.cmps(companycode,"SR") == 0 ||  M.cmps(companycode,"MG")  == 0 || M.cmps(companycode,"UN") == 0){
							fSR.write(buffer.getBytes());
							fSR2.write(buffer.getBytes());
						}else if (M.cmps(companycode,"MU")  == 0){
							fMU.write(buffer.getBytes());
							fMU2.write(buffer.getBytes());
						}else if (M.cmps(companycode,"TR") == 0){
							fTR.write(buffer.getBytes());			
							fTR2.write(buffer.getBytes());
						} 
				} while (m.next());
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			m.close();
		}catch (Exception e) {
			throw e;
		}
	}
}
