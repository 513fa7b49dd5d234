/*
 * Lists one branch's new-case responses for one receive date: each detail row sharing a response's
 * book number, whose temporary policy number has both an application and an insured record, yields
 * policy number, insured name with abbreviated prefix, status, trimmed remark and sales name.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.TextUtility;

public class RteSearchResponse extends Mrte { 
	
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}

	public Object result(Object param) throws Exception{
		String q[] = (String[])param;
		String branchCode = q[0];
		String receiveDate = q[1];
		receiveDate.substring(0,4);

		Mrecord response = CFile.opens("cbranch","nsresponse");
		CFile.opens("cbranch","nsover");
		Mrecord detail = CFile.opens("cbranch","nsdetail");
		Mrecord insured	= CFile.opens("cbranch","nbinsured");
		Mrecord appl 	= CFile.opens("cbranch","nbapplication");
		response.start(2);
		boolean ok;
		detail.start(1);
		System.out.println("branch="+branchCode+"  date="+receiveDate);
		Vector<String[]> vec = new Vector<String[]>();
		// The key is the branch code filled to 4 characters plus the date, and the loop stops once
		// the trimmed section or the date differs.
		for(ok=response.equal(TextUtility.fillString(branchCode,4,false)+receiveDate);ok &&
			response.get("fromSection").trim().equals(branchCode) && 
			response.get("receiveDate").equals(receiveDate);ok=response.next()){
			System.out.println("check ------------------- 1");
			// The inner loop reuses ok and ends with it false, but response.next() resets it
			// before the outer test.
			for(ok=detail.equal(response.get("bookNo"));ok&&
				detail.get("bookNo").equals(response.get("bookNo"));
				ok=detail.next()){
				System.out.println("check ------------------- 2");
				if (appl.equal(detail.get("tempPolicyNo"))){
					if (insured.equal(detail.get("tempPolicyNo"))){
						vec.addElement(new String[]{insured.get("tempPolicyNo"),
							Prename.getAbb(insured.get("preName"))+insured.get("firstName")+
							" "+insured.get("lastName"),detail.get("status"),
							detail.get("remark").trim(),appl.get("salesName")});
		}	}	}	}
		return vec;
	}
}
