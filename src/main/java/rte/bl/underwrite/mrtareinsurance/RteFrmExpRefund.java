/*
 * Serves one expense-refund record per year and company from the exprefund file as a Task: execute
 * reads an Object[] whose first element names the action and passes the rest to search, save or
 * deleteProcess. Each action opens the file itself and addresses a record by the year followed by
 * the company code padded to 4 characters. The result field is shared and reset to null on every
 * call, so an unknown action returns null, and any exception becomes a Result with code -1.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteFrmExpRefund implements Task{
	Result result;
	
	/** Find, Save & Delete */
	public Result execute(Object sessionId) {
		System.out.println("=== RteFrmExpRefund ===");
		result = null;
		
		try{
			Object[] params = (Object[])sessionId;
			if (params[0].equals("search")){
				result = search((String)params[1], (String)params[2]);
			}else if (params[0].equals("save")){
				result = save((String)params[1], (String[])params[2]);
			}else if (params[0].equals("delete")){
				result = deleteProcess((String)params[1], (String)params[2]);
			}
		}catch(Exception e){
			result = new Result("error "+e.getMessage(),-1);
		}
		return result;
	}
	
	/** Find **/
	public Result search(String year, String companyCode)throws Exception{
		System.out.println("=== search ===");
		Mrecord exp = CFile.opens("exprefund@cunderwrite");
		
		Vector vrs = new Vector();
		
		String values[];
		// Starts at year+companyCode or the key just below it and walks backwards to the nearest
		// record for this company, so an earlier year is found when the given year has none.
		// The stored companyCode is padded to the key's 4 characters.
		boolean more = exp.equalLess(year+TextUtility.fillString(companyCode, 4, false));
		while(more){
			if(exp.get("companyCode").trim().equals(companyCode)){
				
				// Only the first matching record is used. Its eleven fields are added to vrs one
				// by one, as a flat list in this order rather than as a row array.
				values = new String[]{exp.get("yyyy"),
						exp.get("companyCode"),
						exp.get("totalPrem"),
						exp.get("beforeTotalPrems"),
						exp.get("claim"),
						exp.get("payclaim"),
						exp.get("manage"),
						exp.get("notIncomePrems"),
						exp.get("beforeClaim"),
						exp.get("nbCommissions"),
						exp.get("profit")
						};
				for(int i=0;i<values.length;i++){
					vrs.add(values[i]); // set value column
				}
				break;
			}
			more = exp.previous();
		}
		
		// Code 0 carries the values; code 1 carries the message when the walk ended without a
		// match.
		if (vrs.size() > 0){
			result = new Result(vrs,0);
		}else{
			result = new Result("No Data!!",1);
		}
		
		return result;
	}
	
	/** Save **/
	public Result save(String typeSave, final String[] str)throws Exception{
		System.out.println("=== save ===");

		Mrecord exp = CFile.opens("exprefund@cunderwrite");
		final Record recExp = exp.copy();
		
		String income="";
		String outgo="";
		
		// set('0') runs before the field values are assigned, so any field not set below keeps
		// what that call leaves. str needs at least 11 entries, or the exception reaches execute
		// as code -1.
		recExp.set('0');
		recExp.set("yyyy",str[0]);
		recExp.set("companyCode",str[1]);
		recExp.set("totalPrem",str[2]);
		recExp.set("beforeTotalPrems",str[3]);
		recExp.set("claim",str[4]);
		recExp.set("payclaim",str[5]);
		recExp.set("manage",str[6]);
		recExp.set("notIncomePrems",str[7]);
		recExp.set("beforeClaim",str[8]);
		recExp.set("nbCommissions",str[9]);
		recExp.set("profit",str[10]);

		// income chains M.addnum over str[2], str[3] and str[4]; outgo chains it over str[5]
		// through str[10]. Both are stored next to the raw fields.
		income = M.addnum(
					M.addnum(str[2], str[3]),str[4]);
		outgo = M.addnum(
					M.addnum(
					M.addnum(
					M.addnum(
					M.addnum(str[5], str[6]),str[7]),str[8]),str[9]),str[10]);

		recExp.set("income",income); //INCOME
		recExp.set("outgo",outgo);   //OUTGO
		
		// An existing key with typeSave "insert" writes nothing and returns code 1; any other
		// typeSave updates that record. A missing key is inserted whatever typeSave says.
		if(exp.equal(str[0]+TextUtility.fillString(str[1], 4, false))){  // yyyy + companyCode
			if(typeSave.equals("insert")){
				result = new Result("Duplicate Data",1);
			}else{
				exp.update(recExp);
				result = new Result("Update Complete",0);
			}
		}
		else {
			exp.insert(recExp);
			result = new Result("Save Complete",0);
		}
		
		return result;
	}
	
	/** Delete **/
	public Result deleteProcess(String year, String companyCode)throws Exception{
		System.out.println("=== deleteProcess ===");
		Mrecord exp = CFile.opens("exprefund@cunderwrite");
		if(exp.equal(year+TextUtility.fillString(companyCode,4,false))){
			exp.delete();
		}
		// The same success Result is returned whether or not a record matched the key.
		result = new Result("Delete Complete", 0);
		return result;
	}

}
