/*
 * Lists direct-marketing policies for one channel and plan from the given yymm's application file
 * and the previous month's. Each row gets a running number and applicant details. It also gets the
 * first and true premiums from getFYPPremium and the status from getMaster. getMaster relies on
 * the ordmast and indmast files that result opens first, so it must not be called before result.
 * Applications whose policy number tests as '0' are skipped, and so are those whose true premium
 * tests as '9'.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteSearchPolicyByMonth extends Mrte
{
	Mrecord mst1,mst2;
	public boolean paramOK(Object o)
	{
		return CheckParam.checkObjectArray(o,3);
	}
	public Object result(Object o) throws Exception
	{
		String[] ss=(String[])o;
		String yymm=ss[0];
		// The trimmed channel code must equal the stored field exactly, while plan codes are
		// compared with both sides trimmed.
		String channelCode=ss[1].trim();
		String planCode=ss[2].trim();
		int i=1;
		mst1=CFile.opens("ordmast@mstpolicy");
		mst2=CFile.opens("indmast@mstpolicy");
		Vector vector=new Vector();
		// Two passes: the given month first, then the month before it.
		for(int month=0;month<2;month++){
			Mrecord dmapplication=CFile.opens("dmapplication"+yymm+"@cunderwrite");
			for(boolean b=dmapplication.first();b;b=dmapplication.next()){
				if(M.itis(dmapplication.get("policyNo"),'0')) continue;
				if(!dmapplication.get("channelCode").equals(channelCode)) continue;
				if(!dmapplication.get("planCode").trim().equals(planCode)) continue;
				System.out.println("policyNo="+dmapplication.get("policyNo"));
				String[] masterStatus=getMaster(dmapplication.get("policyNo"));
				String fypPremium[]=getFYPPremium(dmapplication);
				// A true premium that tests as '9' under M.itis drops the application without
				// using a row number.
				if(M.itis(fypPremium[1],'9')) continue;
				vector.addElement(new String[]{M.itoc(i++),dmapplication.get("planCode"),
						dmapplication.get("policyDate"),
						dmapplication.get("policyNo"),
						Prename.getFull(dmapplication.get("preName"))+
						dmapplication.get("firstName")+" "+
						dmapplication.get("lastName"),
						dmapplication.get("saleName"),fypPremium[0],fypPremium[1],
						masterStatus[0],masterStatus[1]});
			}
			// Two characters are prefixed to form the date that previousMonth takes, and
			// characters 2 to 5 of its result become the next yymm.
			yymm=DateInfo.previousMonth("25"+yymm).substring(2,6);
		}
		return vector;
	}
	/**
	 * ordmast is checked before indmast. With no master record the status stays "" and the date
	 * becomes "99999999". Otherwise the "00000000" default is replaced by the master's first
	 * status date.
	 */
	String[] getMaster(String policyNo){
		String[] status={"","00000000"};
		if(mst1.equal(policyNo)){
			status[0]=mst1.get("policyStatus1");
			status[1]=mst1.get("policyStatusDate1");
		}else if(mst2.equal(policyNo)){
			status[0]=mst2.get("policyStatus1");
			status[1]=mst2.get("policyStatusDate1");
		}else status[1]="99999999";
		return status;
	}
	/**
	 * The same first-year and true premium calculation as the credit-card search, giving element 0
	 * as the first premium and element 1 as the true premium.
	 */
	String[] getFYPPremium(Record rec){
		// return FYP,EFYP
		String regularPremium=M.setlen(M.addnum(rec.get("lifePremium"),rec.get("riderPremium")),9);
		String truePremium=regularPremium;
		String firstPremium=regularPremium;
		String age=Insure.calPolicyAge(rec.get("effectiveDate"),rec.get("dueDate"));
		String partyear="00";
		String partial="00";
		if(!M.itis(age.substring(4),'0')) partyear="01";
		if(rec.get("mode").charAt(0)=='0'){
			partial=M.addnum(age.substring(2,4),partyear);
		}else{
			partial="01";
		}
		firstPremium=M.multiply(regularPremium,partial,0);
		if(rec.get("mode").charAt(0)=='0'
				|| M.cmps(rec.get("planCode").trim(),"DB")==0
				|| M.cmps(rec.get("planCode").trim(),"DC")==0){
			truePremium=M.multiply(firstPremium,"12",0);
		}
		else if(rec.get("mode").charAt(0)=='1' && M.cmps(rec.get("planCode").trim(),"DN")==0){
			String category="1";
			if(rec.get("mode").charAt(0)=='0'){
				if(M.cmps(rec.get("lifePremium"),"000000700")>=0) category="2";
			}else{
				if(M.cmps(rec.get("lifePremium"),"000007980")>=0) category="2";
			}
			truePremium=DMUtility.getPremium(rec.get("planCode"),rec.get("planType"),category,rec.get("mode"),false);
		}else if(rec.get("mode").charAt(0)!='9'){
			truePremium=M.multiply(firstPremium,rec.get("mode"),0);
		}
		return new String[]{firstPremium,truePremium};
	}
}
