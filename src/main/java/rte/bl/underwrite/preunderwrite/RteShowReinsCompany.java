/*
 * Looks up every companycode record in cunderwrite whose reference equals the string passed to
 * execute. execute stores the argument in the in field and getData fills the companies vector with
 * five-field rows. The Result code is 1 when rows were found, 0 when none were found, and -1 with
 * the exception message on failure.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteShowReinsCompany implements Task {
	String in;
	Mrecord recom;
	Vector companies = new Vector();

	public Result execute(Object arg) {
		try {
			in = (String) arg;
			System.out.println("in ===> " + in);
			getData();
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (companies.size() > 0) {
			return new Result(companies, 1);
		}else{
			return new Result(companies, 0);
		}

	}

	void getData() throws Exception {
		recom = Masic.opens("companycode@cunderwrite");
		if(recom != null && recom.lastError() == 0) {
		boolean st = recom.equalGreat(in);		
			// Seek the first key not below in, then keep reading only while reference still equals
			// in.
			while(st==true&&M.cmps(recom.get("reference"),in)==0){
				String[] data = new String[5];
				data[0] = recom.get("reference");
				data[1] = recom.get("companyCode");
				data[2] = recom.get("life");
				data[3] = recom.get("term");
				data[4] = recom.get("accident");
				companies.addElement(data);
				System.out.println("========>"+recom.get("reference")+" | "+recom.get("companyCode"));
				st=recom.next();
			}
			recom.close();
		} else throw new Exception(M.stou("File not found !!"));
	}
}
