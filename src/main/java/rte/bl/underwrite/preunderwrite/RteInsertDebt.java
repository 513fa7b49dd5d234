/*
 * Writes a debt row for a new-business application and adjusts related policy records according to
 * its result code. Element 15 of the String array is the temporary policy number that must match
 * an application; the other elements fill debt fields. If result is not "04", the benefit rate
 * becomes "050" on the policy master and the application. Otherwise rider commission payment is
 * turned off on the first-issue and underwrite records, and a default underwrite record is created
 * when none exists. The debt row is inserted last, and its outcome sets the task status.
 */
package rte.bl.underwrite.preunderwrite;

import layout.branch.Nsale;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.book.BookNumber;

import utility.rteutility.PublicRte;

public class RteInsertDebt implements Task {

 /**
  * Status 1 means the debt row was inserted, 0 that insert returned false, and -1 carries the
  * message of any exception.
  */
 public Result execute(Object arg0) {
 	System.out.println("============rteinsertDebt=============");
  int i=0;
  String osDebt[] = (String[])arg0;
 	boolean obResult  = false;
 	try { 		
		obResult = insertDebt(osDebt);
 	}catch(Exception r) { return new Result(r.getMessage(),-1);	}
	
	if(obResult){
		return new Result("",1);
	}else
		return new Result("",0);
 }

 boolean insertDebt(String[] osDebt) throws Exception{
 	System.out.println("inset 1 " + osDebt[15]);
 	Mrecord debt 			= (Mrecord)Masic.opens("debt@cunderwrite");
 	Mrecord ordmast   = (Mrecord)Masic.opens("ordmast@mstpolicy");
 	Mrecord nbapplication   = (Mrecord)Masic.opens("nbapplication@cbranch");
 	Mrecord struct      = Masic.opens("struct@sales");
 	Mrecord name      = Masic.opens("name@sales");
 	struct.start(1);
 	name.start(1);
 	
 	// A missing application throws before anything is written, so the task answers -1.
 	if(!nbapplication.equal(osDebt[15])){
 		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 nbapplication"));
 	}else {
 	 	System.out.println("inset 2");
		debt.set("policyNo"			,osDebt[0]);
		debt.set("sendDate"			,osDebt[1]);
		debt.set("preName"			,osDebt[2]);
		debt.set("firstName"		,osDebt[3]);
		debt.set("lastName"			,osDebt[4]);
		debt.set("branchCode"		,osDebt[5]);
		// submitNo keeps only the first six characters; a shorter value leaves the field unset.
		if(osDebt[6].length()>=6)
		  debt.set("submitNo"			,osDebt[6].substring(0,6)); 

		debt.set("payDate"			,osDebt[7]);
		debt.set("commission"		,osDebt[8]);
		
		System.out.println("inset 3");
		// Sales data comes from another service keyed by the application's originSalesID; any
		// non-zero status leaves unitName and divisionName unset.
		Result rtSales = (Result)PublicRte.getResult("blbranch","rte.bl.branch.newcase.GetBySalesID",nbapplication.get("originSalesID"));
		
  String divisionCode = "";	
		if(rtSales.status()==0){
			Nsale nsale = new Nsale();
			nsale.setRecord((byte[])rtSales.value());	
			String u_Name =  "";
			if(nsale.get("codeB").trim().length()==0){
				divisionCode = M.stou("\u00c5\u00d2\u00cd\u00cd\u00a1");
			}else{
				// Takes characters 1 to 8, so a code "X12345678" gives "12345678"; the code needs
				// at least nine characters.
				divisionCode = nsale.get("codeB").substring(1,9);
			}
			u_Name = nsale.get("nameB").trim() + "(" + divisionCode + ")";
			// The combined name and code are cut to 40 characters when longer.
			if(u_Name.trim().length()>40){
				u_Name = u_Name.substring(0,40);
			}
			String u_Name1 = "";
			if(nsale.get("codeD").trim().length()==0){
				divisionCode = M.stou("\u00c5\u00d2\u00cd\u00cd\u00a1");
				
			}else{
				divisionCode = nsale.get("codeD").substring(1,9);
				
			}
			u_Name1 = nsale.get("nameD").trim()+ "(" + divisionCode + ")";
			if(u_Name1.trim().length()>40){
	
				u_Name1 = u_Name1.substring(0,40);
			}	
			debt.set("unitName"			,u_Name);			
			debt.set("divisionName"	,u_Name1);
  }
	
	System.out.println("inset 4");
		debt.set("employeeID"		,osDebt[11]);
		debt.set("branchName"		,osDebt[12]);
		debt.set("result"				,osDebt[13]);
		debt.set("reserve"			,osDebt[14]);
		debt.set("unuse"				,"");
  
  System.out.println("inset 5");
		debt.set("bookNo"	,BookNumber.getBookNumber());
	System.out.println("inset 6  "+debt.get("result"));
		// Result comes from element 13 and picks which related records change.
		if(debt.get("result").compareTo("04")!=0){
			if( ordmast.equal(debt.get("policyNo")) ){
				ordmast.set("benefitRate","050");
				ordmast.update();
			}
			
			nbapplication.set("benefitRate","050");  
			System.out.println("update nbApplication -- > " + nbapplication.update());
		}else{
			Mrecord firstIssue	= (Mrecord)Masic.opens("firstissue@mstpolicy");
			if( firstIssue.equal(debt.get("policyNo")) ){
				System.out.println("Update First iss");
				firstIssue.set("payRiderComm","N");
				firstIssue.update();
			}
 
			Mrecord nbunderwrite	= (Mrecord)Masic.opens("nbunderwrite@cbranch"); 
			// The underwrite record is keyed by the same temporary policy number as the
			// application.
			if( nbunderwrite.equal(osDebt[15])){
				nbunderwrite.set("payRiderComm","N");
				nbunderwrite.update();
			}else{
				// no underwrite record yet: create one with default values
				nbunderwrite.set("tempPolicyNo"					,osDebt[15]);	
				nbunderwrite.set("pregnant"							,"N");
				nbunderwrite.set("weight"            		,"0.00");
		        nbunderwrite.set("height"            		,"0.0");
		        
		        nbunderwrite.set("kbHIVFlag"             ,"N");
		        
		        nbunderwrite.set("salePrivilege"         ,"000");
		        nbunderwrite.set("clientPrivilege"       ,"000");
		        
		        nbunderwrite.set("localProvince"         ,"");
		        nbunderwrite.set("workProvince"          ,"");
		        nbunderwrite.set("censusProvince"        ,"");
		        nbunderwrite.set("contactProvince"       ,"");
		        
				nbunderwrite.set("lockByCondition"		  ,"N");
				nbunderwrite.set("lockByUser"		  			,"N");
				nbunderwrite.set("payRiderComm"		  	,"N");			
				nbunderwrite.insert();
			}
		} 
		
		// The earlier updates are already written when this runs, so they remain even if this
		// insert fails.
		boolean choose = debt.insert();
 	 
		System.out.println("inset 6 = " + choose  + " " + debt.lastError());
 		
 		if(choose ){
	 		return true;
	 	}else 
	 		return false;
 } 
 
 }
 
}
