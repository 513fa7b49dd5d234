/*
 * Reports applications whose policy date equals the first argument. The starting month comes from
 * the appno record keyed "001H", and ten monthly application files are read backward from it.
 * Status P applications found in that month's daily file and in nbapplication are printed with
 * difPrem, the ID check result and the application status. Status M applications missing from
 * indmast or ordmast are printed too.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

class ListNotUpdate{
public static void main(String[] args) {	
	Mrecord appno = Masic.opens("appno@cunderwrite");
	String yymm = "";
	
	if(appno.equal("001H"))
		yymm = appno.get("yymm");
	// A missing appno record or a blank yymm exits with status 2.
	if(yymm.length() == 0){
		System.out.println("Error appno !!!");
		System.exit(2);
	}
	int count = 10;
	while(count--  > 0){
		System.out.println("YYMM = " + yymm);
	  Mrecord appln =  Masic.opens("appln" + yymm + "@cunderwrite");
	  appln.start(4);
	   Mrecord indmast = Masic.opens("indmast@mstpolicy");
	   Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
	   Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
	   boolean pass = appln.equal(args[0]);
	   while(pass){
	   	if(appln.get("policyDate").compareTo(args[0]) != 0) break;
	   	if(appln.get("status").charAt(0) == 'P'){
	   		// The daily file is chosen by the first six characters of policyDate, and it is opened
	   		// and closed for each application.
	   		Mrecord daily = Masic.opens("daily" + appln.get("policyDate").substring(0,6) + "@cunderwrite");
	   		daily.start(1);
	   		if(daily.equal(appln.get("policyNo")) && nbapplication.equal(appln.get("tempPolicyNo"))){
	   			System.out.println("Status P --> " + appln.get("status") + " " + appln.get("policyNo") + " "
	   					     + daily.get("difPrem") + " " + CitizenID.isCorrectID(appln.get("idNo"))
	   					     + " " + nbapplication.get("applicationStatus"));
	   		}
	   		daily.close();
	   		
	   	}
	   	if(appln.get("status").charAt(0) == 'M'){
	   		if(PlanType.isIndustrialPlan(appln.get("planCode"))){
	   			if(!indmast.equal(appln.get("policyNo")))
	   				System.out.println("no ind = " + appln.get("policyNo")  + " " + appln.get("planCode")) ;
	   		}else{
	   			if(!ordmast.equal(appln.get("policyNo")))
	   				System.out.println("no ord = " + appln.get("policyNo") + " " + appln.get("planCode")) ;
	   		}
	   			
	   	}
	   	pass = appln.next();	
	   }
		yymm = DateInfo.previousYYMM(yymm);
	 appln.close();	
	}
	System.exit(0);
 }	


 }
