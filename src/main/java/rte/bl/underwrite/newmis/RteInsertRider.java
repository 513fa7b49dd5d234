/*
 * Inserts or updates one rider row in the rider@mstpolicy file from a seven-string parameter
 * array. paramOK checks the array shape. result copies the strings into fields, looks up the row
 * by policy number and rider type, and then either updates the match or inserts a new row with the
 * same values and a blank marker.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertRider extends Mrte{

/**
 * Accepts only a string array of seven entries: policy number, rider type, sum, premium, status,
 * status date and effective date, in that order.
 */
public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,7);
}
String policyNo="";
String riderType="";
String riderSum="";
String riderStatus="";
String riderPremium="";
String riderDate="";
String effDate="";
Mrecord rider;
Vector v=new Vector();
public Object result(Object obj) throws Exception {
	System.out.println("========= RteInsertRider ========="+policyNo);
	String[] str=(String[])obj;
	policyNo=str[0];
	riderType=str[1];
	riderSum=str[2];
	riderPremium=str[3];
	riderStatus=str[4];
	riderDate=str[5];
	effDate=str[6];
	System.out.println("=== "+policyNo +":"+riderType+":"+riderSum+":"+riderPremium);
	
	rider = Masic.opens("rider@mstpolicy");
	
	// The lookup key is the two strings joined with no separator, so the policy number and rider
	// type together pick out one row.
	if(rider.equal(policyNo+riderType)){
		rider.set("policyNo",policyNo);
		rider.set("riderType",riderType);
		rider.set("riderSum",riderSum);
		rider.set("riderPremium",riderPremium);
		rider.set("riderStatus",riderStatus);
		rider.set("riderStatusDate",riderDate);
		rider.set("effectiveDate",effDate);
		rider.set("marker","");
		rider.update();
	}else{
		rider.set("policyNo",policyNo);
		rider.set("riderType",riderType);
		rider.set("riderSum",riderSum);
		rider.set("riderPremium",riderPremium);
		rider.set("riderStatus",riderStatus);
		rider.set("riderStatusDate",riderDate);
		rider.set("effectiveDate",effDate);
		rider.set("marker","");
		rider.insert();
	}
	return "";
}


}
