/*
 * Collects a policy's payment history from two sources into one Vector. Each entry is a
 * nine-element Vector. searchData reads the DMRPPAYMENT temp file first and then the PAPAYMENT
 * one, appending both through insertVector. execute returns null, so searchData is reached from
 * main or from the same package.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.internal.SelectDmrppayment;
import rte.bl.underwrite.datarequest.internal.SelectPapayment;

import utility.cfile.TempFile;

public class SearchPaymentHist implements TaskUsr {
	Record dmrpp;
	Record papay;
	Vector vData;
	
	public SearchPaymentHist() {
		dmrpp = SelectDmrppayment.getInstance();
		papay = SelectPapayment.getInstance();
		vData = new Vector();
	}
	public Result execute(UserInfo info, Object obj) {
		return null;
	}

	public static void main(String[] args) throws Exception{
		// Runs one search for a sample policy number and prints how many rows came back.
		System.out.println((new SearchPaymentHist()).searchData("94123456789").size());
	}
	
	
	/**
	 * vData is a field, so a second call on the same instance appends to the rows from the first.
	 */
	Vector searchData(String policyNo) throws Exception{
		TempFile rpTemp = SelectDmrppayment.getPaymentByPolicyNo(policyNo,null);
		// Either failed lookup aborts the search; rows already appended stay in vData.
		if(!rpTemp.succ()) throw new Exception("Cannot create Record of DMRPPAYMENT </br>SearchPaymentHist.searchData()");
		insertVector(rpTemp);
		
		TempFile papayTemp = SelectPapayment.getPaymentByPolicyNo(policyNo);
		if(!papayTemp.succ()) throw new Exception("Cannot create Record of PAPAYMENT </br>SearchPaymentHist.searchData()");
		insertVector(papayTemp);
		return vData;
	}
	
	/**
	 * Each row holds, in order: hdproposalNo, installNo, policyNo, policyTypeCode, premiumYear,
	 * premium, payDate, branch, transferDate. Both sources must supply these field names.
	 */
	private void insertVector(TempFile file) {
		for(int i=0; i<file.fileSize(); i++) {
			Vector paymentHist = new Vector();
			file.goTo(i);
			
			paymentHist.addElement(file.get("hdproposalNo"));
			paymentHist.addElement(file.get("installNo"));
			paymentHist.addElement(file.get("policyNo"));
			paymentHist.addElement(file.get("policyTypeCode"));
			paymentHist.addElement(file.get("premiumYear"));
			paymentHist.addElement(file.get("premium"));
			paymentHist.addElement(file.get("payDate"));
			paymentHist.addElement(file.get("branch"));
			paymentHist.addElement(file.get("transferDate"));
			
			vData.addElement(paymentHist);
		}
		
	}
}
