/*
 * A Task that links or unlinks a sub sale under a main sale in privilege_subsale. The first
 * character of input[2] chooses the action: 'I' inserts, with input[0] as the main personID and
 * input[1] as the sub personID, and 'D' deletes the subsale row for input[0]'s salesID. Any other
 * letter writes nothing. execute opens the records into fields, and the helpers report back
 * through the ok and err fields, which execute turns into status 0, or status 1 with err.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class InsertByName implements Task {

	Mrecord person,subsale,name;
	boolean ok = false;
	String[] r = new String[2];
	String err = "";

	public Result execute(Object inputObj){
		
		Vector personInfo = new Vector();
		System.out.println("*****");
		try{
			String[] input =	 (String[])inputObj;
			
			person = Masic.opens("person@sales");
			name = Masic.opens("name@sales");
			subsale = Masic.opens("privilege_subsale@cunderwrite");

			switch(input[2].charAt(0)){
				case 'I' :
					err = insertSubsale(input);
					break;
								
				case 'D' :
					deleteSubsale(input);
					break;
					
			}
		}
		catch(Exception e) { return new Result(e.getMessage(),-1);}
		
		if(ok){
			return new Result("",0);
		}else return new Result(err,1);
	}
	
	/**
	 * Both personIDs must resolve to salesIDs, and the sub salesID must not already be a main
	 * sale. The row written has salesID = sub and parentSalesID = main. The returned text becomes
	 * the status 1 message.
	 */
	public String insertSubsale(String[] input){
		
		String main = "";
		String sub = "";
		person.start(1);
		name.start(1);
		System.out.println("****");
		System.out.println("str [1] :" + input[1]);
		boolean insert1 = person.equal(input[1]);
		if(insert1) sub = person.get("salesID");
		// If a personID is not found, nothing is written.
		boolean insert = person.equal(input[0]);
		if(insert) main = person.get("salesID");
		if(!insert1 || !insert){
			ok = false;
			return "personID not found";
		}
		Mrecord privilege_mainsale = Masic.opens("privilege_mainsale@cunderwrite");
		
		// a main sale cannot be added as a sub sale
		boolean isMainSale = privilege_mainsale.equalGreat(sub);
		// A hit also requires the salesID found to equal sub exactly.
		if((isMainSale)&&(privilege_mainsale.get("salesID").equals(sub))){
			return M.stou("\u00e0\u00bb\u00e7\u00b9\u00cb\u00d1\u00c7\u00cb\u00b9\u00e9\u00d2 \u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00be\u00d4\u00e8\u00c1\u00e3\u00b9\u00cb\u00b9\u00e8\u00c7\u00c2\u00e3\u00a1\u00c5\u00e9\u00e0\u00a4\u00d5\u00c2\u00a7\u00e4\u00b4\u00e9");
		}	
		
		subsale.set("salesID" ,sub);
		subsale.set("parentSalesID",main);
		
		ok = subsale.insert();
		
		return "";
	}

	/**
	 * Deletes only when both the person and its subsale row are found; otherwise ok is left as it
	 * was.
	 */
	public void deleteSubsale(String[] input){
		person.start(1);	
		boolean b1 = person.equal(input[0]);
		if(b1) {
			System.out.println("person ***");
			b1 = subsale.equal(person.get("salesID"));
		}
		if(b1){	
			System.out.println("subsale ***");
			ok = subsale.delete();
		}
		
	}
	
}
