/*
 * Inserts, updates or deletes one area record in invareaname@unwtable. args[0] is the operation
 * (1, 2 or 3), args[1] the area code used as the key, and args[2] the area name. execute validates
 * and opens the file, then calls maintainFile, which prints every record before applying the
 * change. The boolean it produces is kept in the shared flag field and becomes "true" with code 0,
 * or "false" with code 2.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Info   : maintain area name
 */
public class RteMaintainInvAreaName implements Task { 	

    Mrecord invArea;
    /**
     * Written by both execute and maintainFile; maintainFile resets it to false before each
     * operation.
     */
    boolean flag;

	public Result execute(Object o) {
					
		String[] args = (String[])o;
		
		// A null argument passes the cast above and is stopped here. Any other non-array object
		// fails at the cast itself, before this test.
		if(!(args instanceof String[])){
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"), -1);		
		}
		
		// Operation, code and name are all required, so fewer than three strings gives -1.
		if(args.length < 3)
			return new Result(M.stou("\u00ca\u00e8\u00a7 \u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00b5\u00e0\u00b5\u00cd\u00c3\u00ec\u00c1\u00d2\u00e4\u00c1\u00e8\u00a4\u00c3\u00ba \u00b5\u00e9\u00cd\u00a7\u00c1\u00d5size = 3"), -1);
		
		System.out.println("flag befor try = " + flag);	
		
		try{
			invArea = CFile.opens("invareaname@unwtable");
			flag = maintainFile(args);	
			System.out.println("flag in try = " + flag);		
        }catch(Exception e){
        	return new Result(e.getMessage(), -1);
        }  
			
		// False covers both a key condition that was not met and a storage call that returned
		// false.
		if(flag)  
			return new Result("true" , 0);
		else
			return new Result("false" , 2);		
	}
	
	private boolean maintainFile(String[] args) {		
		System.out.println("in maintainFile method()");
		System.out.println("args[0]" + args[0]);
		System.out.println("args[1]" + args[1]);
		System.out.println("args[2]" + args[2]);		
		flag = false;
		int c = Integer.parseInt(args[0]); 
		System.out.println("c = "+ c);
		{
			// Only prints the file. The later equal call positions by key again, so where this
			// loop leaves the cursor does not matter.
			boolean b = invArea.first();
			int i = 0;	
			while(b){
				System.out.println("element ss  = " + i);			
				System.out.println("invArea = " + invArea.get("areaCode") + " " + invArea.get("areaName")+ " " + invArea.get("reserve"));
				b = invArea.next();
				i++;	
			}
		}	
		switch(c){
			case 1 : 
				// Inserts only when args[1] is not already a key; otherwise flag stays false and
				// the result is code 2. reserve is filled with a single space.
				if(!invArea.equal(args[1])){ 
			        System.out.println("Inser Method !! ");
			        System.out.println("Element = "+args[1]+ " " + args[2]);
				    invArea.set("areaCode",args[1]);
				    System.out.println("areaCode");
				    invArea.set("areaName",args[2]);
				    System.out.println("areaName");
				    invArea.set("reserve"," ");
				    flag = invArea.insert();
				    System.out.println("flag case 1 :"+ flag);
				    System.out.println("insert finished !!");					  
				}
				System.out.println("into switch");
				break;
			case 2 : 
				// Only areaName is changed; the key stays as found.
				if(invArea.equal(args[1])){
					System.out.println("### UPDATE ###");
					System.out.println("Element = "+args[1]+ " " + args[2]);
					System.out.println("step 1.--------");
					invArea.set("areaName", args[2]);
					System.out.println("step 2.--------");
					flag = invArea.update();
					System.out.println("### FINISHED ###");
				}
				break;
			case 3 : 
				if(invArea.equal(args[1]))
					flag = invArea.delete();
				break;
			// An unknown code leaves flag false, so execute answers "false" with code 2.
			default :
				System.out.println("Not in case in default");
		   }
		return flag;
	}
}
