/*
 * Serves percent-share reinsurance rows from the percentreins file as a Task: execute reads an
 * Object[] whose first element names the action and casts the following elements to String
 * arguments for findData, saveProcess, deleteProcess or getData. findData and getData list each
 * record whose reinsType, accountCode and companyCode match, starting from a key with account and
 * company padded to 4 characters. saveProcess and deleteProcess address one record by that key
 * plus the padded company share and the effective date. An unknown action returns null, and any
 * exception becomes code -1.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.TextUtility;
import utility.underwrite.ReinsFunction;

/**
 *  % Reinsurance Resource Task
 */

public class RtePercentReins implements Task{
	Result result;
	
	/** Search, Save & Delete */
	public Result execute(Object sessionId){
		System.out.println("=== RtePercentReins ===");
		result = null;
		
		try{
			Object[] params = (Object[])sessionId;
			if (params[0].equals("findData")){
				result = findData((String)params[1], (String)params[2], (String)params[3]);
			}else if (params[0].equals("saveProcess")){
				result = saveProcess((String)params[1], (String)params[2], (String)params[3], (String)params[4], (String)params[5], (String)params[6], (String)params[7]);
			}else if (params[0].equals("deleteProcess")){
				result = deleteProcess((String)params[1], (String)params[2], (String)params[3], (String)params[4], (String)params[5]);
			}else if (params[0].equals("getData")){
				result = getData((String)params[1], (String)params[2], (String)params[3]);
			}
		}catch(Exception e){
			result = new Result("error "+e.getMessage(),-1);
		}
		return result;
	}
	
	/** Find **/
	public Result findData(String reinsType, String accode, String companyCode) throws Exception{
		System.out.println("=== findData ===");
		Mrecord perreins = CFile.opens("percentreins@cunderwrite");
		
		boolean more;
		Vector vrs = new Vector();
		
		more = perreins.equalGreat(reinsType+TextUtility.fillString(accode, 4, false)+TextUtility.fillString(companyCode, 4, false));
		// The loop runs only while the record's reinsType, accountCode and companyCode equal the
		// arguments exactly, so it ends at the first record of another group.
		while(more && perreins.get("reinsType").equals(reinsType) && perreins.get("accountCode").equals(accode) && perreins.get("companyCode").equals(companyCode)){
			// calculate maps to a Boolean that is true only for "Y". Each row holds companyShare,
			// percentShare, that flag, companyCode and effectiveDate, in that order.
			Boolean calcFlag = new Boolean(perreins.get("calculate").equals("Y"));
			System.out.println("boo ==="+calcFlag);
			vrs.add(new Object[]{perreins.get("companyShare"),perreins.get("percentShare"),calcFlag,
					perreins.get("companyCode"),perreins.get("effectiveDate") });
			more = perreins.next();
		}
		
		// Here code 1 means rows were found and 0 means the vector is empty. getData is the
		// reverse: it returns 0 with rows and 1 with a message.
		if(vrs.size() > 0) {
			result = new Result(vrs, 1);
		}		
		else {
			result = new Result(vrs, 0);
		}
		
		return result;
	}
	
	/** Save **/
	public Result saveProcess(String reinsType, String account, String company, String effDate, String comShare, String percent, String calc)throws Exception{

		System.out.println("=== saveProcess ===");
		Mrecord perreins = CFile.opens("percentreins@cunderwrite");
		final Record recPer = perreins.copy();
		
		System.out.println("calc === "+calc);
		// set(' ') runs before the fields are assigned, so any field not listed keeps what that
		// call leaves.
		recPer.set(' ');
		recPer.set("reinsType",reinsType);
		recPer.set("accountCode",account);
		recPer.set("companyCode",company);
		recPer.set("effectiveDate",effDate);
		recPer.set("companyShare",comShare);
		recPer.set("percentShare",percent);
		recPer.set("calculate",calc);
	
		System.out.println("perr ===> "+reinsType+TextUtility.fillString(account, 4, false)+TextUtility.fillString(company, 4, false)+TextUtility.fillString(comShare, 4, false)+effDate);
		// equal is called here with the same key as the if below. The later call in the if decides
		// between update and insert.
		System.out.println("perr ===> "+perreins.equal(reinsType+TextUtility.fillString(account, 4, false)+TextUtility.fillString(company, 4, false)+TextUtility.fillString(comShare, 4, false)+effDate));
		
		// The key includes companyShare and effectiveDate, so the same company with a new share or
		// date is inserted as a separate row. "Save Complete" with code 0 is returned on both
		// paths.
		if(perreins.equal(reinsType+TextUtility.fillString(account, 4, false)+TextUtility.fillString(company, 4, false)+TextUtility.fillString(comShare, 4, false)+effDate)){
			perreins.update(recPer);
		}
		else {
			perreins.insert(recPer);
		}
		result = new Result("Save Complete",0);
		return result;
	}
	
	/** Delete **/
	public Result deleteProcess(String reinsType, String account, String company, String effDate, String comShare)throws Exception {

		System.out.println("=== deleteProcess ===");
		
		Mrecord perreins = CFile.opens("percentreins@cunderwrite");
		// "Delete Complete" with code 0 is returned even when no record matched the key.
		if(perreins.equal(reinsType+TextUtility.fillString(account, 4, false)+TextUtility.fillString(company, 4, false)+TextUtility.fillString(comShare, 4, false)+effDate)){
			perreins.delete();
		}
		result = new Result("Delete Complete", 0);
		
		return result;
	}
	
	/** Get Data from Percent Reins **/
	public Result getData(String reinsType, String accode, String companyCode)throws Exception{
		System.out.println("=== getData ===");
		Mrecord perreins = CFile.opens("percentreins@cunderwrite");
		
		boolean more;
		Vector vData = new Vector();
		
		more = perreins.equalGreat(reinsType+TextUtility.fillString(accode, 4, false)+TextUtility.fillString(companyCode, 4, false));
		while(more && perreins.get("reinsType").equals(reinsType) && perreins.get("accountCode").equals(accode) && perreins.get("companyCode").equals(companyCode)){
			Boolean calcFlag = new Boolean(perreins.get("calculate").equals("Y"));
			System.out.println("boo ==="+calcFlag);
			// Unlike findData, each row holds the company name looked up from companyShare instead
			// of the raw code, then percentShare and the flag, with no company code or effective
			// date.
			vData.add(new Object[] {	ReinsFunction.getCompanyName(perreins.get("companyShare")),
										perreins.get("percentShare"),
										calcFlag	});
			more = perreins.next();
		}
		if( vData.size() > 0 )
			result = new Result(vData, 0);
		else
			result = new Result("No Data !!", 1);
		return result;
	}
}
