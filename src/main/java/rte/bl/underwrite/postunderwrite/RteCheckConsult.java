/*
 * Decides from consult@cunderwrite whether a consultation is still open. The referenceNo,
 * consultDate and jobID parameters are joined, in that order, into one key that is looked up
 * directly.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckConsult extends Mrte{

public RteCheckConsult(){

}

public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,3);
}

public Object result(Object param) throws Exception {
	String[] dataparam = (String[]) param;
	// dataparam: referenceNo, consultDate, jobID
	
	boolean result = false;
	
	Mrecord job = CFile.opens("unwjobprocess@cunderwrite");
	Mrecord consult = CFile.opens("consult@cunderwrite");
	CFile.opens("postcomment@cunderwrite");
	
	System.out.println("referenceNo = "+dataparam[0]+"    consultDate = "+dataparam[1]+"    jobID = "+dataparam[2]);
	job.equalGreat(dataparam[0]+dataparam[1]+dataparam[2]);
	
	// The answer is false only when the consult row exists and its returnDate is all zeros; a
	// missing row, or any other returnDate, gives true.
	if (consult.equal(dataparam[0]+dataparam[1]+dataparam[2])){
		if (M.cmps(consult.get("returnDate"),"00000000") == 0){
			result = false;
		}else{
			result = true;
		}
	}else{
		result = true;
	}
	
	return (new Boolean(result));
}

}
