package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteReportSummaryUnw extends Mrte{
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}
	// param is String[2] key1(type),key2(value)
	public Object result(Object param) throws Exception{
		String[] par = (String[])param;
		Vector result;
		String sortStart = par[0].trim();
		String sortAft = par[1].trim();
		boolean flag,flag2;
		Mrecord ilc,emp,ord,name;
		result = new Vector();
		ilc = CFile.opens("innerconsult@cunderwrite");
		emp = CFile.opens("employee@cunderwrite");
		ord = CFile.opens("ordmast@mstpolicy");
		name = CFile.opens("name@mstperson"); 
		// par[0] is both the index number and the field to match: a value starting with '0'
		// matches consultDate, otherwise policyNo.
		ilc.start(M.ctoi(sortStart));
		flag = ilc.equalGreat(sortAft);
		if(sortStart.charAt(0)=='0')
			flag2 = ilc.get("consultDate").equals(sortAft);
		else
			flag2 = ilc.get("policyNo").equals(sortAft);
		// Stops at the first record whose chosen field no longer equals par[1], so only exact
		// matches are listed.
		while(flag&&flag2){
			String[] dt = new String[10];
			dt[0] = ilc.get("departCode");
			dt[1] = ilc.get("consultDate");
			dt[2] = ilc.get("policyNo");
			dt[3] = ilc.get("receiveDate"); //วันที่รับเรื่อง (proposal received date)
			dt[4] = ilc.get("sendDate"); //วันที่ส่งไปพิจารณา
			dt[5] = ilc.get("returnDate"); //วันที่รับเรื่องกลับ
			// When no employee matches the underwriter, the column is left empty instead of
			// holding a partial label.
			if(emp.equal(ilc.get("underwriter")))
				dt[6] = M.stou("\u00a4\u00d8\u00b3") + emp.get("firstName")+"  ( "+emp.get("extendedNo")+" ) ";
			else dt[6] = "";
			dt[7] = ilc.get("from");
			dt[8] = ilc.get("remark"); //หมายเหตุ (comment)
			dt[9] = ""; //ชอผู้เอาประกัน(insuredName)
			// The insured name is filled only when both the policy and its name record are found.
			if(ord.equal(ilc.get("policyNo")) && name.equal(ord.get("nameID"))){
				dt[9] = Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+name.get("lastName");	
			}
			result.addElement(dt);
			// flag2 is read again after next(), so the loop ends on whichever of the two fails
			// first.
			flag = ilc.next();
			if(sortStart.charAt(0)=='0')
				flag2 = ilc.get("consultDate").equals(sortAft);
			else
				flag2 = ilc.get("policyNo").equals(sortAft);
		}
		return result;
	} 
}
