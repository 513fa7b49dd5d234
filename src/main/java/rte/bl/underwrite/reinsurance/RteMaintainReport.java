/*
 * Maintains the lines of a statement in maintainstatement@cunderwrite, keyed by reinsType, yyyy,
 * quarter, companyCode padded to width 4, and a lineAt counter. The Vector argument holds the
 * process word, then those four key parts, then the data for the operation. Insert reads title and
 * amount from elements 5 and 6, update also reads lineAt from element 7, and delete reads lineAt
 * from element 5. Only find fills the returned Vector, and the file is closed in the finally block
 * whatever the outcome.
 */
package rte.bl.underwrite.reinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteMaintainReport extends Mrte  {

	/**
	 * Checks only that the argument is a Vector, not its size or element types.
	 */
	public boolean paramOK(Object arg0) {
		if (arg0 instanceof Vector)
			return true;	
		return false;
	}

	public Object result(Object arg0) throws Exception {

		System.out.println("============== RteMaintainReport ==============");
		
		Vector tempVec = (Vector)arg0;
  		String process = (String)tempVec.get(0);
  		String reinsType = (String) tempVec.get(1);
		String yyyy = (String) tempVec.get(2);
		String quarter = (String) tempVec.get(3);
		String companyCode = (String) tempVec.get(4);
		String lineat = "";
		String temp = "00";
 
 		Vector retVec = new Vector();
 		Mrecord statement = CFile.opens("maintainstatement@cunderwrite");
 		try {
 		
 		System.out.println("-----> type : " + process);
 		// find collects one String array of lineAt, title and amount per line of the group, in key
 		// order.
 		if (process.startsWith("find")){ //-------- FIND ---------------------------- 	
  	 			
 			boolean found = statement.equalGreat(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false));
 			while (found
 				   && statement.get("reinsType").equals(reinsType)
 				   && statement.get("yyyy").equals(yyyy)
 				   && statement.get("quarter").equals(quarter)
 				   && statement.get("companyCode").trim().equals(companyCode)){
 				retVec.add(new String[]{statement.get("lineAt"), statement.get("title"), statement.get("amount")});
 				found = statement.next();
			}
 		}	
		else if (process.startsWith("insert")){ //------------INSERT ------------------ 	
	
	  		// Searching with lineAt 99 lands on the group's highest line, and M.inc steps that
	  		// lineAt for the new line. An empty group steps from 00 instead.
	  		boolean found = statement.equalLess(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+"99");
  			if (found
 				   && statement.get("reinsType").equals(reinsType)
 				   && statement.get("yyyy").equals(yyyy)
 				   && statement.get("quarter").equals(quarter)
 				   && statement.get("companyCode").trim().equals(TextUtility.fillString(companyCode, 4, false).trim())){
 				   	lineat = statement.get("lineAt");
 			}else lineat = temp;
 			lineat = M.inc(lineat);
 			System.out.println("===>> insert line at : " + lineat);
 			
  			
 			// If the computed key is already taken, nothing is written and no error is raised.
 			if (!statement.equal(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat)){
				statement.set(' ');
				statement.set("reinsType", reinsType);
				statement.set("yyyy", yyyy);
				statement.set("quarter", quarter);
				statement.set("companyCode", TextUtility.fillString(companyCode, 4, false));
				statement.set("lineAt", lineat);
 				statement.set("title", (String) tempVec.get(5));
 				statement.set("amount", (String) tempVec.get(6));
			
				boolean ok = statement.insert();
				System.out.println("insert ket : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat+" ==>"+ok);
 				if (!ok){
 					throw new Exception("Insert fail key : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat);
 				}
 			}
		}
 		else if (process.startsWith("update")){ //------- UPDATE ---------------------------	 			
 			lineat = (String) tempVec.get(7);
 			
 			// An absent key is skipped without error, unlike in the delete branch, which throws.
 			if (statement.equal(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat)){ 			
 				statement.set("title", (String) tempVec.get(5));
 				statement.set("amount", (String) tempVec.get(6));
			
				boolean ok = statement.update();
 				if (!ok){
 					throw new Exception("Update fail key : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat);
 				}
 			}
		}
 		else { //-------- DELETE ------------------------------
 			// Any process word not starting with find, insert or update reaches this branch.
 			lineat = (String) tempVec.get(5);
 			
  			System.out.println("before delete : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat);
 			if (statement.equal(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat)){
 				statement.delete();
 			}else {
	 			throw new Exception("Delete fail key : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+lineat);	
 			}
 			
 			// After the delete, the group's remaining lines are renumbered in key order by
 			// stepping M.inc from 00. The next insert therefore continues after the last
 			// renumbered line.
 			lineat = temp;
 			boolean found = statement.equalGreat(reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false));
 			while (found
 				   && statement.get("reinsType").equals(reinsType)
 				   && statement.get("yyyy").equals(yyyy)
 				   && statement.get("quarter").equals(quarter)
 				   && statement.get("companyCode").trim().equals(TextUtility.fillString(companyCode, 4, false).trim())){
 				lineat = M.inc(lineat);
 				statement.set("lineAt", lineat);
 				boolean ok = statement.update();
 				System.out.println("update new lineAt : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+statement.get("lineAt")+statement.get("amount"));
 				
				if (!ok){
 					throw new Exception("Update new lineAt : " + reinsType+yyyy+quarter+TextUtility.fillString(companyCode, 4, false)+statement.get("lineAt")+statement.get("amount"));
 				}
 				found = statement.next();
			}
 		}
  		return retVec;
 		} finally {
 			statement.close();
 		}
		}
	}
