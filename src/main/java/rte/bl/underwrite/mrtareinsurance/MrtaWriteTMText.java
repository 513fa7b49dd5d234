/*
 * Exports one period's transaction records as pipe-delimited text, writing every line to a
 * combined file and copying it to an SR, MU or TR file by companyCode. result hands the period to
 * tmtrans, which writes the header and then the records. Unlike its sibling writers, tmtrans
 * copies field values unchanged apart from padding them.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class MrtaWriteTMText extends Mrte {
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
		tmtrans(yyyymm);
		return null ;
	}
	
	/**
	 * Rejects a period that contains a slash, a backslash, '@' or "..", since the period is used
	 * in paths; null is not checked.
	 */
	private static void checkPeriod(String yyyymm) {
		if (yyyymm != null && (yyyymm.indexOf('/') >= 0 || yyyymm.indexOf('\\') >= 0
				|| yyyymm.indexOf('@') >= 0 || yyyymm.indexOf("..") >= 0))
			throw new IllegalArgumentException("invalid period : " + yyyymm);
	}

	public void tmtrans(String  yyyymm) throws Exception {
		try{
			checkPeriod(yyyymm);
			String filename = "tmt" + yyyymm ;
			String SRname = "Stm" + yyyymm ;
			String MUname = "Mtm" +yyyymm ;
			String TRname = "Ttm" +yyyymm ;
			FileOutputStream fout = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+filename+".txt");
			FileOutputStream fSR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+SRname+".txt");
			FileOutputStream fMU = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+MUname+".txt");
			FileOutputStream fTR = new FileOutputStream("/c/underwrite/mrtareinsurance/reText/"+TRname+".txt");
			Mrecord tm = (Mrecord)CFile.opens("mrtatmtrans"+yyyymm+"@cunderwrite");
			String fieldname[] = tm.layout().fieldName();
			String buffer = "";
			// The header lists every layout field followed by a pipe, for example "a|b|\r\n".
			for(int i = 0; i < fieldname.length; i++){
				buffer += fieldname[i] + "|" ;
			}
			buffer += "\r\n" ;
			fout.write(buffer.getBytes());
			fSR.write(buffer.getBytes());
			fMU.write(buffer.getBytes());
			fTR.write(buffer.getBytes());
			// Each pass is driven by the result of first() and then next(), so a file with no
			// records yields output files holding only the header.
			for(boolean ok = tm.first(); ok; ok = tm.next()){
				String company = tm.get("companyCode");
				buffer = "";
				for(int i = 0; i < fieldname.length; i++){
					int rl = tm.layout().length(fieldname[i]);
					int fl = tm.get(fieldname[i]).length();
					// A value as long as its layout width is copied as is; a shorter value is
					// padded with trailing spaces to that width.
					if(rl ==fl){
						buffer += (tm.get(fieldname[i]) + "|");
						
					}else{
						String s = "";
						s = GFX.setTrail(tm.get(fieldname[i]), " ", rl);
						buffer += (s + "|");
					}
				}
				buffer += "\r" + "\n";
				fout.write(buffer.getBytes());
				// Lines whose company code is not SR, MU or TR go only to the combined file.
				if(M.cmps(company,"SR")==0){
					fSR.write(buffer.getBytes());
				}else if(M.cmps(company,"MU")==0){
					fMU.write(buffer.getBytes());
				}else if(M.cmps(company,"TR")==0){
					fTR.write(buffer.getBytes());
				}
			}
		
			fout.close();
			fSR.close();
			fMU.close();
			fTR.close();
			tm.close();
		}catch(Exception e){
			throw e;
		}
	}
	
	}
