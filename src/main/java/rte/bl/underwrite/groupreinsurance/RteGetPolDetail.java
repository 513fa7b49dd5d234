/*
 * Gathers one group policy year's reinsurance details into a ten-slot Vector: contract limit,
 * quota share, account code and reinsurer name, effective and expiry dates, pay mode, instalment
 * sequence, a Vector of remarks, and mpolno. Each slot starts with a default, so a missing record
 * leaves zeros or blanks.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetPolDetail extends Mrte{

	Mrecord reinsurer, groupReins, groupCont, insured, remark, hold;
	
public RteGetPolDetail(){

}

public boolean paramOK(Object param) {

	return CheckParam.checkStringArray(param, 2);

}

public Object result(Object param) throws Exception {
	System.out.println("========================= class RteGetPolDetail =========================");
	
	String polno = ((String[])param)[0];
	String run_pol_year = ((String[])param)[1];
	
	Vector vRemark = new Vector();
	Vector _v = new Vector();
	
	_v.add(0, "0");
	_v.add(1, "0");
	_v.add(2, "");
	_v.add(3, "");
	_v.add(4, "00000000");
	_v.add(5, "00000000");
	_v.add(6, "");
	_v.add(7, "");
	_v.add(8, new Vector());
	
	
	groupCont = (Mrecord)CFile.opens("groupreinscontract@groupreinsurance");	
	reinsurer = (Mrecord)CFile.opens("reinsurer@groupreinsurance");
	insured = (Mrecord)CFile.opens("insured@glife");
	remark = (Mrecord)CFile.opens("groupreinsureremark@groupreinsurance");
	hold = (Mrecord)CFile.opens("groupreinsmainpol@groupreinsurance");
	
	hold.start(0);
	insured.start(0);
	
	// equalLess can land on a key other than polno+run_pol_year, so the polno check keeps another
	// policy's contract out.
	if(groupCont.equalLess(polno+run_pol_year)&&groupCont.get("polno").equals(polno)){
		_v.set(0, groupCont.get("fclLimit"));
		_v.set(1, groupCont.get("quotaShare"));
		_v.set(2, groupCont.get("accountCode"));
		if(reinsurer.equal(groupCont.get("reinsurerCode")))_v.set(3, reinsurer.get("name"));
	}
	
	if(insured.equal(polno+run_pol_year)){
		_v.set(4, DateInfo.toAD(insured.get("effdate")));
		_v.set(5, DateInfo.toAD(insured.get("expdate")));
		_v.set(6, insured.get("paymode"));
		_v.set(7, insured.get("instalseq"));
	}
	
	// Remarks are read from polno onward, and the loop stops at the first row for another policy.
	for(boolean h = remark.equalGreat(polno);h&&remark.get("polno").equals(polno);h = remark.next()){
		vRemark.add(remark.get("remark"));
	}
	// Slot 9 is added only below, so the vector has ten slots only after that point.
	_v.set(8, vRemark);
	
	// When no row matches, slot 9 gets 00000.
	if(hold.equal(polno+run_pol_year)){
		_v.add(9, hold.get("mpolno"));
	}else _v.add(9, "00000");
	
	return _v;
      
}
}
