/*
 * Returns the names recorded under one application number. execute first asks the
 * searchcunderwrite service for the application's yymm value. It then has CunderwriteCenter select
 * the name rows for that yymm into the nameSel field, which getOldName reads. nameSel must
 * therefore be loaded before getOldName runs.
 */
package rte.bl.underwrite.medicalhistory;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.rteutility.PublicRte;

public class GetOldName implements TaskUsr {
		
	

	 /**
	  * Status 0 returns a Vector of name strings, status 2 means none were found, and status -1
	  * carries an exception message.
	  */
	 public Result execute (UserInfo user, Object sdata ) {
		 
		 String applicationNo = (String) sdata;
		 Vector vec = new Vector();
		
				try {
					String yymm = getYYMM(applicationNo);
					System.out.println("yymm --- getYYMM - yymm = "+yymm);
					nameSel = unw.selectNameYYMMByApplicationNo(yymm,applicationNo);
					System.out.println("can Open file name + "+ yymm+"@unwapplication");
					
					vec = getOldName(applicationNo);
				} catch (Exception e) {
					return new Result (e.getMessage(), -1);
				}
		
				if (vec.size() != 0) {
					return new Result(vec,0);	
				}else 
					return new Result("Not foud !!", 2);
			
	 }
	 /**
	  * Takes element 0 of the Vector returned by the remote search. A non-zero status is rethrown
	  * with the returned value as the message.
	  */
	 String getYYMM(String applicationNo) throws Exception {
		 System.out.println("AppNo ----> "+applicationNo);

		 String yymm=""; 
		 Vector vec = new Vector();
		 
			Result res = PublicRte.getResult("searchcunderwrite",
					"rte.search.underwrite.preunderwrite.SearchTransactionByApplicationNo",applicationNo);
			System.out.println("1");
			if(res.status() != 0)
			    throw new Exception(res.value().toString());  
			System.out.println("2");
			vec = (Vector)res.value();
			yymm = (String)vec.elementAt(0);
			System.out.println("application - getYYMM - yymm = "+yymm);

		return yymm;
	 }
	 /**
	  * Reads from the first row and stops at the first row with a different application number, so
	  * a list whose first row differs yields nothing. Each entry is the full title from
	  * Prename.getFull, then the first name, then the last name, separated by spaces.
	  */
	 Vector getOldName(String applicationNo) throws Exception{
		 Vector vec = new Vector ();
		 int i = 0;
		 System.out.println("before in loop for");
		 for(boolean first = nameSel.first(); first && applicationNo.compareTo(nameSel.get("applicationNo"))==0; first=nameSel.next()) {
			 String pre = Prename.getFull(nameSel.get("preName"));
			 System.out.println("pre = "+pre);
			 vec.addElement(pre+" "+nameSel.get("firstName")+" "+nameSel.get("lastName"));
			 System.out.println(" vec "+i+++nameSel.get("firstName")+" "+nameSel.get("lastName"));
			 }
		System.out.println("vec.size = "+vec.size());
		 return vec;
	 }
	CunderwriteCenter unw = new CunderwriteCenter();
	XTempList nameSel;
}
