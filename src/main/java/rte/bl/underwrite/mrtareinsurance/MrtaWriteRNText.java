/*
 * Exports every record of one period's transaction file as pipe-delimited text, in the same way as
 * the sibling writer. result passes the period to rntrans. rntrans writes a header of field names
 * and one padded line per record to a combined file. It copies each line to an SR, MU or TR file
 * chosen by companyCode.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class MrtaWriteRNText extends Mrte {
	static final long serialVersionUID = 25550720001L;
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	/**
	   pa[0]	String		 yyyymm
	*/
	public Object result(Object param) throws Exception {
		Object[] pa = (Object[]) param;
		String yyyymm = (String) pa[0];
		rntrans(yyyymm);
		return null ;
	}
	
	/**
	 * Rejects a period that contains a slash, a backslash, '@' or "..", since the period forms
	 * part of file names; null is not checked.
	 */
	private static void checkPeriod(String yyyymm) {
		if (yyyymm != null && (yyyymm.indexOf('/') >= 0 || yyyymm.indexOf('\\') >= 0
				|| yyyymm.indexOf('@') >= 0 || yyyymm.indexOf("..") >= 0))
			throw new IllegalArgumentException("invalid period : " + yyyymm);
	}

	public void rntrans(String  yyyymm) throws Exception {
		try{
			checkPeriod(yyyymm);
			String filename = "rnt" + yyyymm ;
			String SRname = "Srn" + yyyymm ;
			String MUname = "Mrn" +yyyymm ;
			String TRname = "Trn" +yyyymm ;
			// Opening an output replaces any existing file, and each of the four outputs receives
			// the header line even if no record is routed to it.
			FileOutputStream fout = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+filename+".txt");
			FileOutputStream fSR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+SRname+".txt");
			FileOutputStream fMU = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+MUname+".txt");
			FileOutputStream fTR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+TRname+".txt");
			Mrecord rn = (Mrecord)CFile.opens("mrtarntrans"+yyyymm+"@cunderwrite");
			String fieldname[] = rn.layout().fieldName();
			rn.first();
			String buffer ="";
			for(int i = 0; i < fieldname.length; i++){
				buffer += fieldname[i] + "|" ;
			}
			buffer += "\r\n" ;
			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());
			// The loop body runs on the first record before next() is checked.
			do{
				String company = rn.get("companyCode");
				buffer = "";
				for(int i = 0; i < fieldname.length; i++){
					int rl = rn.layout().length(fieldname[i]);
					int fl = rn.get(fieldname[i]).length();
					// A full-width "name" field is written raw and other full-width fields go
					// through M.undot; a short "name" field is only padded, while other short
					// fields are passed through undot and then padded.
					if(rl ==fl){
						if(M.cmps(fieldname[i],"name")==0)
							buffer += (rn.get(fieldname[i]) + "|");
						else
							buffer += (M.undot(rn.get(fieldname[i]))+ "|");
					}else{
						String s = "";
						if(M.cmps(fieldname[i],"name")==0)
							s = GFX.setTrail(rn.get(fieldname[i]), " ", rl);
						else
							s = GFX.setTrail(M.undot(rn.get(fieldname[i])), " ", rl);
						buffer += (s + "|");
					}
				}
				buffer += "\r" + "\n";
				fout.write(buffer.getBytes());
				// Company codes are matched with M.cmps, and an unmatched code leaves the line in
				// the combined file only.
				if(M.cmps(company,"SR")==0){
					fSR.write(buffer.getBytes());
				}else if(M.cmps(company,"MU")==0){
					fMU.write(buffer.getBytes());
				}else if(M.cmps(company,"TR")==0){
					fTR.write(buffer.getBytes());
				}
			}while(rn.next());
		
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			rn.close();
		}catch(Exception e){
			throw e;
		}
	}
}
