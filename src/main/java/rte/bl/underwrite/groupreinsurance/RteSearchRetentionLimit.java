/*
 * Lists every retention period with its reinsurer's name in a temp file sorted by reinsurer and
 * start date. execute returns code 0 with the file name and layout, code 1 when nothing matched,
 * or -1 with the error message.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class RteSearchRetentionLimit implements Task {
	TempMasicFile tmp; 
	Result result;
	public Result execute(Object params){
		System.out.println("========================= class RteSearchRetentionLimit =========================");
		result=null;
		try{
			result = getData();
		}catch(Exception e){
			result = new Result("error "+ e.getMessage(), -1);
		}		
		return result;
	}
	public Result getData() throws Exception {
		String[] fieldNames =  {"reinsurerCode", "name", "startDate", "endDate", "retentionLimit"};
		int[] fieldSizes = {2,80,8,8,12};
		tmp = new TempMasicFile("rptcunw", fieldNames, fieldSizes);
		tmp.keyField(true,false,new String[] {"reinsurerCode","startDate"});
		tmp.buildTemp();	
		Mrecord reinsurer = CFile.opens("reinsurer@groupreinsurance");				
		Mrecord retention = CFile.opens("groupretention@groupreinsurance");			
		// Each retention row is looked up in the reinsurer file by its code. A row whose reinsurer
		// is missing is left out.
		for(boolean more=retention.first(); more; more=retention.next()){
			if (reinsurer.equal(retention.get("reinsurerCode"))){
				tmp.set("reinsurerCode", retention.get("reinsurerCode"));
				tmp.set("name", reinsurer.get("name"));
				tmp.set("startDate", retention.get("startDate"));		
				tmp.set("endDate", retention.get("endDate"));		
				tmp.set("retentionLimit", retention.get("retentionLimit"));		
				tmp.insert();
			}
		}
		// The caller gets the file name plus both layout arrays instead of the file object.
		if (tmp.fileSize()!=(long)0) {
			return new Result(new Object[] { tmp.name(), fieldNames, fieldSizes }, 0);
		}
		return new Result("No Data!!!", 1);
	}
}
