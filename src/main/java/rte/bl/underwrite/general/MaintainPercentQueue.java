/*
 * Maintains branch percentages in the percentqueue table of cunderwrite from a String array of
 * operation code, branch code and percent. The code in data[0] is weighed against whether the
 * branch in data[1] already exists. "0" deletes and "2" updates percent on an existing record,
 * while "1" inserts only when no record exists. Any other pairing leaves the table unchanged and
 * returns status 2. Success returns status 0 and exceptions return -1.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class MaintainPercentQueue implements Task {
	
	boolean flag = false;
	Mrecord pcfile;
	
	public Result execute(Object input) {
		
		if (! (input instanceof String [] ) ){
			return new Result("Parameter must be String [] !",-1);
		}
		
		String[] data = (String[]) input;
		System.out.println("*** - - - - - - - - - - - - ***");
		try 
		{
			pcfile = CFile.opens("percentqueue@cunderwrite");
				
			System.out.println("can open percentqueue");
			
			flag = maintain(data);
			System.out.println("------------ flag = "+ flag);
		}catch (Exception e) {
			return new Result(e.getMessage(),-1);
		}
		
		if (flag) return new Result("true",0);
		else return new Result("flase",2);
	}

	private boolean maintain(String[] data) throws Exception  {
		
		// Example: {"1","10","5"} with branch 10 already present lands here and returns false,
		// because only "0" and "2" are handled on a match, so the insert is refused.
		if (pcfile.equal(data[1] ) ){// update = 2 or delete = 0 
			if ("0".compareTo(data[0])==0){
System.out.println("------------ delete --------------");
				pcfile.delete();
				return true;
			}else if ("2".compareTo(data[0])==0){
System.out.println("------------ update --------------");
				pcfile.set("percent",data[2]);
				pcfile.update();
				return true;
			}else{
				return false;
			}	
		}else{ // insert = 1 when not found
			if ("1".compareTo(data[0])==0){
System.out.println("--------- Insert ----------");
				// data[2] is read for insert and update but not for delete, so a delete request
				// can carry just two elements.
				pcfile.set("branchCode",data[1]);
				pcfile.set("percent",data[2]);
				pcfile.insert();
				return true;
			}else{
				return false;
			}
				
		}
		
	}

}
