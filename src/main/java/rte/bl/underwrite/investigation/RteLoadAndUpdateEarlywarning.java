/*
 * Optionally writes the early-warning values, then returns every earlywarning record as raw bytes.
 * args[0] is a mode and args[1..6] are the branch and province values, so at least seven strings
 * are required. startSearch walks the file backward from the last record and copies each record
 * into a TempFile. insertVector then moves those records into info. An empty result gives code 2
 * and an exception gives -1.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RteLoadAndUpdateEarlywarning implements Task {
	Mrecord ewrec;
	/**
	 * Filled only by insertVector; execute checks its size after the search to choose between code
	 * 0 and code 2.
	 */
	Vector info = new Vector() ;

	public Result execute(Object object) {
		if(!(object instanceof String[]))
			return new Result("Parameter is not Array of String !",-1);

		String args[] = (String[]) object;
		if(args.length < 7)
			return new Result("Parameter length < 7 !!",-1);
		try{
			ewrec = CFile.opens("earlywarning@unwtable");
			System.out.println("Can open file !!!");
			startSearch(args);
		}catch (Exception e) {
			return new Result(e.getMessage(),-1);
		}
			if(info.size() == 0)
			{
				return new Result("Find not found match search!", 2);
			}else
				return new Result(info, 0);
	}
	private void startSearch(String[] args)
	{
		System.out.println("startSearch step = 1");
		boolean flaglast = true;
			
			// The returned record layout is stdDate at 8 characters followed by six 3-character
			// values.
			TempFile temp = new TempFile(new String[] {
								"stdDate","branchCase","branchPercent",
								"branchMonth","provinceCase",
								"provincePercent","provinceMonth"							
			},new int[] {8,3,3,3,3,3,3});
		
			boolean flag = ewrec.last();
			while (flag) {			
				// only the last record is written: inserted when args[0] is "1", updated otherwise unless "0"
				if("0".compareTo(args[0]) != 0 && flaglast )
				{	System.out.println("step = 2");
					ewrec.set("branchCase",args[1]);
					ewrec.set("branchPercent" , args[2]);
					ewrec.set("branchMonth" , args[3]);
					ewrec.set("provinceCase" , args[4]);
					ewrec.set("provincePercent" , args[5]);
					ewrec.set("provinceMonth" , args[6]);
					// Mode "1" inserts a new record stamped with the system date and keeps the
					// other fields from the last record. Any other mode except "0" updates the
					// last record in place. flaglast limits the write to the first pass only.
					if("1".compareTo(args[0]) == 0)
					{
						System.out.println("Insert before");
						ewrec.set("stdDate",DateInfo.sysDate());
						ewrec.insert();
						System.out.println("Insert success");
					}
					else
					{
						System.out.println("update before !s");
						ewrec.update();
						System.out.println("update success");
					}
					flaglast = false;	
					System.out.println("flaglast = "+flaglast);
				
				}
				// Values are read back from the current buffer, so on the first pass temp receives
				// what was just written.
				temp.set("stdDate",ewrec.get("stdDate"));
				temp.set("branchCase",ewrec.get("branchCase"));
				temp.set("branchPercent",ewrec.get("branchPercent"));
				temp.set("branchMonth",ewrec.get("branchMonth"));
				temp.set("provinceCase",ewrec.get("provinceCase"));
				temp.set("provincePercent",ewrec.get("provincePercent"));
				temp.set("provinceMonth",ewrec.get("provinceMonth"));
				temp.add();
				flag = ewrec.previous();
			}	
			System.out.println("size of temp = "+temp.fileSize());
			System.out.println("string = " +temp.get("branchCase"));		
			insertVector(temp);
			System.out.println("############  End  ##############");			
	} 	 	

private void insertVector(TempFile temp){
	System.out.println("----------  InsertVector Method ( ) -----------");
	byte[] bt = null;
	// Reads temp from its first record, so the order of info follows the TempFile's order.
	boolean flag = temp.first();
	while(flag)
    {
		bt = temp.tempRecord().getBytes();
		info.addElement(bt);
		flag = temp.next();
		}
		System.out.println("----------  InsertVector Method ( ) -----------");
	}
}
