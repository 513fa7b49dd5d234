package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
 *
 * <P> RtePrintAttachPolicy is for printAttatchPolicyView
 *
 */
public class RtePrintAttachPolicy extends Mrte {

	/**
	 *
	 * <P> paramOK. <BR>
	 * @param param			pram
	 *				- parameter to pass
	 * @return boolean		paramOK
	 * <BR> remark			check parameter <BR>	
	 */

	public boolean paramOK(Object param){
		if (param instanceof String) return true;
		return false;
	}
		
	/**
	 *
	 * <P> result. <BR>
	 * @param arg			arg
	 *				- parameter to pass
	 * @return object		result
	 * @exception Exception
	 */

	public Object result(Object arg) throws Exception{
		Vector vec = new Vector();
		String date = (String) arg;
		Mrecord file1 = CFile.opens("daily"+date.substring(0,6)+"@underwrite");
		file1.start(2);
		System.out.println("date="+date);
		// arg is YYYYMMDD; the daily file is chosen by YYYYMM and read on key 2 for the day.
		for (boolean found = file1.equal(date.substring(6,8)); found && M.cmps(file1.get("policyDate"),date.substring(6,8)) == 0 ; found = file1.next()){
			
			// Rows with a short yymm cannot name an application file, so they are skipped.
			if (file1.get("yymm").length() < 4) continue;
			Mrecord file2 = CFile.opens("appln"+file1.get("yymm")+"@underwrite");
			if (file2.equal(file1.get("applicationNo"))){
				// Collects only policies whose attachment code starts with P; an empty attachment
				// is skipped.
				if (file2.get("attachment").charAt(0) == 'P'){
					String underCode = file2.get("underwriter");
					vec.addElement(file1.get("policyNo"));
				}
				
			}
		}
		return vec;
	}
	
	public static void main(String[] args){
		try {
			new RtePrintAttachPolicy().result("25530506");	
		}catch(Exception e){
			System.out.println("errror = "+e.getMessage());
		}
	}	

}// end class
