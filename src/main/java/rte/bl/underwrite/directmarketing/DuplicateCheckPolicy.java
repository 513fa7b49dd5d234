/*
 * Answers a request carrying a first and last name with a fixed message and the name's work date.
 * checkPolicy reopens the name, policy and sales-person files into fields on each call, finds the
 * first matching name record that leads to a qualifying policy, and returns a one-character code.
 * countPolicy reuses those cursors, so it is only meaningful while checkPolicy is running. execute
 * maps code "0" or "1" to status 0 and anything else to status -1.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class DuplicateCheckPolicy implements Task{
	
Mrecord name;
Mrecord person;
Mrecord ord; 
Mrecord ind; 
Mrecord whl; 

	public Result execute(Object o) 
	{
		Result result = null;
		try
		{
			// The request is a String array with the first name at index 0 and the last name at
			// index 1; checkPolicy takes them in the opposite order.
			String[] obj = (String[])o;
			String lastName = obj[1];
			String firstName =obj[0];
			String check =checkPolicy(lastName,firstName);
			System.out.println("check = " + check);
			String[] sReturn = new String[2];
			// The work date is looked up whatever checkPolicy returns.
			sReturn[1] = checkWorkDate(firstName,lastName);
			System.out.println("sReturn 1 = " + sReturn[1]);
			if(check.charAt(0)=='0'){  
				sReturn[0] = "กรมธรรม์กำพร้า ขึ้นทะเบียนชำระเองที่สาขา";	
				result = new Result(sReturn,0);
			}else if(check.charAt(0)=='1'){
				sReturn[0] = "กรมธรรม์ตัวแทนมีผลครบ 10 ปี ถือกรมธรรม์";
				result = new Result(sReturn,0);
			}else{
				sReturn[0] = M.stou("error");			
				result = new Result(sReturn,-1);
			}		
			
		} catch(Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		
		return result;
	}
	
/*	Returns the listed work date for the name, or today's date if the name is not listed */
	public String checkWorkDate(String firstName,String lastName) throws Exception {
		// The padding count comes from the untrimmed length while the text is trimmed, so " Ann "
		// (length 5) yields "Ann" followed by M.clears(' ', 25).
		int fName = firstName.length();
		String key = firstName.trim() + (M.clears(' ', 30 - fName)) + lastName.trim();
		Mrecord listName = CFile.opens("dmlistname@cunderwrite");
		if (listName.equal(key))	return listName.get("workDate");
		else return DateInfo.sysDate();
	}
	
	 /**
	  * Returns "0" when the first policy's sales person has a highStrid that starts with B and
	  * ends with C, and "1" when that policy is outside branch 801, has a status beginning with I,
	  * is the name's only policy and passes the age comparison; otherwise it moves on and finally
	  * returns "9".
	  */
	 public String checkPolicy(String lastName,String firstName)throws Exception
	 {
		name = CFile.opens("name@mstperson");
		name.start(3); 
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		whl = CFile.opens("whlmast@mstpolicy");
		ord.start(1);
		ind.start(1);
		whl.start(1);
		 
		// This person file comes from sales and is keyed by salesID, unlike the one in the policy
		// files.
		person = CFile.opens("person@sales");
		 
		boolean st =true;
		Record master;
		 
		st = name.equal(lastName);
		while(st && name.get("lastName").equals(lastName))
		{
			if(firstName.equals(name.get("firstName")))
			{					
			 	// The policy is copied because countPolicy moves the ord, ind and whl cursors
			 	// while master is still read.
			 	if(ord.equal(name.get("nameID"))) master = ord.copy();
			 	else if(ind.equal(name.get("nameID"))) master = ind.copy();
			 	else if(whl.equal(name.get("nameID")))master = whl.copy();
			 	else { 
			 		System.out.println("NO EQ");
			 		// The cursor must advance before continue, or the loop would test the same
			 		// name record forever.
			 		st = name.next();
			 		continue;
			 	}
			 	if(person.equal(master.get("salesID")))
			 	{
			 		String high = person.get("highStrid");
			 		if(high.charAt(0)=='B' && high.charAt(high.length()-1) =='C') return "0"; 
			 	}
			 	if(master.get("branch").compareTo("801")!=0 && master.get("policyStatus1").charAt(0)=='I' ) {
			 		int i = countPolicy(master.get("nameID"));
			 		// The policy count must be exactly 1, and comparing the age from the effective
			 		// date to today with "10" through M.cmps must give 1.
			 		if( i==1 && M.cmps(Insure.getAge(master.get("effectiveDate"),DateInfo.sysDate()),"10") ==1) return "1"; 
			 	}
			}
			 st = name.next();			
		} 		
		 return "9";
	 }
	 
	 /**
	  * Counts the records in ord, ind and whl whose nameID equals that of the current name record,
	  * so two ord records and one ind record give 3. The parameter only decides whether each file
	  * is scanned at all.
	  */
	 int countPolicy(String nameID){
		 int i=0;
		 boolean st;		
		 if(ord.equal(nameID)) {
			 st = ord.equal(name.get("nameID"));
			 while(st && ord.get("nameID").equals(name.get("nameID"))) {
				 i++;
				 st=ord.next();
			 }
		 }
		 if(ind.equal(nameID)) {
			 st = ind.equal(name.get("nameID"));
			 while(st && ind.get("nameID").equals(name.get("nameID"))) {
				 i++;
				 st=ind.next();
			 }
		 }
		 if(whl.equal(nameID)) {
			 st = whl.equal(name.get("nameID"));
			 while(st && whl.get("nameID").equals(name.get("nameID"))) {
				 i++;
				 st=whl.next();
			 }
		 }
	     System.out.println("II = " + i);
	    return i;
	 }	
}
