/*
 * Task entry for a sales report: execute unpacks six strings (branch, sMonth, eMonth, type, sapi,
 * mnProc) and hands them to createReport. The helpers read through fperson, fsname and fwsname,
 * which must be opened and set to a key before use.
 */
package rte.bl.underwrite.report.other;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

public class RteSearchSalesReport implements Task{
   Mrecord fwsname,fsname,fsale,fperson;
   FileOutputStream fout;
   Result result;
   TempMasicFile temp;
	public  Result execute(Object obj) {
		// result is cleared on each call, so an earlier outcome is never returned again.
		result =null;
		
		try{
			Object [] ob = (Object[])obj;
			result =createReport(
					(String)ob[0],
					(String)ob[1],
					(String)ob[2],
					(String)ob[3],
					(String)ob[4],
					(String)ob[5]
					);
			
		
		}catch(Exception ex){
			// Any Exception becomes a Result with its message and code -1.
			result =new Result(ex.getMessage(), -1);											
		}
		
		return result;
	}
	public Result createReport(String branch,String sMonth,String eMonth,String type,String sapi,String mnProc)throws Exception{
		throw new Error("Unresolved compilation problems: \n\tThe method createTempMasicFile() is undefined for the type SummaryPlanType\n\tThe method setTempMasicFile(TempMasicFile, TempMasicFile) is undefined for the type SummaryPlanType\n");
	}
	/**
	 * Divides premium by firstPay when it exceeds 1, then multiplies by 12 for mode '0', by 1 for
	 * '9', otherwise by the mode value itself.
	 */
	String calPremium(String mode,String firstPay,String premium){
		String totalPrem="0";
		if (M.ctoi(firstPay)>1)
			premium=M.divide(premium,firstPay,0);
		
		if (mode.charAt(0)=='0')
			mode="12";
		else if (mode.charAt(0)=='9')
							 mode="1";
					 
		 totalPrem=M.multiply(premium,mode,0);
		return totalPrem;
	}
	/**
	 * Goes from the person record to the first name row for its salesID; a miss at either step
	 * gives an empty string.
	 */
	String getSalesName(String personID){
		if (fperson.equal(personID)){
					if (fsname.equal(fperson.get("salesID")))
						return fsname.get("firstName")+" "+fsname.get("lastName");
			}
				return "";
	}
	/**
	 * The code is trimmed before lookup, and an unknown code gives an empty string.
	 */
	String getFactoryName(String fcode){
		 if (fwsname.equal(fcode.trim()))
			  return fwsname.get("worksiteName");
		 return "";
	}
}
