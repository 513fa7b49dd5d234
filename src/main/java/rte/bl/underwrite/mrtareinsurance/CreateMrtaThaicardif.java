/*
 * Builds a temporary fixed-width report of reinsurance figures for mortgage certificates. execute
 * takes four strings (policyNo, type, rate, year), opens the certificate, sum-average and person
 * files, and creates the temp file keyed on certNo. It then calls searchData, which fills one temp
 * row per certificate. The caller gets the temp file's name with code 0, or the exception message
 * with code 2. The file handles and temp live in fields, so searchData works only after execute
 * has opened them.
 */
package rte.bl.underwrite.mrtareinsurance;

import layout.master.Rpersondetail;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.grouplife.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.mortgage.MortgageService;

public class CreateMrtaThaicardif implements  Task{
	static final long serialVersionUID = 25550720001L;
	
	Mrecord fcert;
	Mrecord fsum , frein , fname , fperson , fcomp; 
	String policyNo;
	String certyyyymm;
	String type,rate,year;
	String choice;
	TempMasicFile temp;
	/**
	 * Column widths for the temp file. Each entry pairs by position with field_cardif, and both
	 * arrays hold 21 entries.
	 */
	int[] len_cardif = { 8,  1,  8,  2,  8,  2,  9,  8,  8, 11, 11, 10, 9, 9, 9, 8, 9, 8, 11, 3,  5};
	String[] field_cardif = {
			  "certNo"        ,
			  "sex"           ,
			  "birthDate"     ,
			  "age"           ,
			  "effectiveDate" ,
			  "period"	  ,
			  "lifeSum"       ,
			  "suminsur"      ,
			  "reinsur"       ,
			  "premium"       ,
			  "reinsurprem"   ,
			  "com_basic"     ,
			  "com_vat"       ,
			  "admin"         ,
			  "market"        ,
			  "market_vat"    ,
			  "staff"         ,
			  "staff_vat"     ,
			  "netprem"       ,
			  "em" ,
			  "tpd" };
	
	public Result execute(Object param) {
		// Rejects anything but an Object array with code -1. The four elements are then cast to
		// String without any check.
		if (!(param instanceof Object[])) { return new Result("Invalid Parameter  : Object [] {policyNo,type,rate,year}",-1); }
		Object[] parameter = (Object[]) param;
		policyNo = (String) parameter[0];
		type = (String)parameter[1];
		rate = (String) parameter[2];
		year = (String)parameter[3];
			try {
System.out.println("###########################RteReInsurance############################");
				fcert = CFile.opens("cert@mortgage");
				fsum = CFile.opens("sumaverage@mortgage");
				frein = CFile.opens("reinrate@mortgage");
				fname = CFile.opens("name@mstperson") ;
				fperson = CFile.opens("person@mstperson") ;
				fcomp = CFile.opens("compensateid@mstperson");
				temp = new TempMasicFile("rptbranch",field_cardif, len_cardif);
				temp.keyField(true,true,new String[] {"certNo"});
				temp.buildTemp();
					
System.out.println("------begin------");
				
				this.searchData();
System.out.println("------finish------");
				return new Result(temp.name(),0);
			} catch (Exception e) {
				return new Result(e.getMessage(),2);
			}
	}

	private void searchData() throws Exception{
		String suminsur = "" ,reten = "" ,reinsur = "" , renewal = "" ,life = "", relife = "" ,tpd = "" ,retpd = "" ,retotal = "";
		String limit =("00500000");
		limit = ("05000000");

		String premium = "0.00",buf = "0.00" ,deduct = "0.00";
		// Walks cert rows in key order, starting from and staying on the fixed key "M005". The
		// loop does not use the policyNo passed to execute.
		for(boolean ok = fcert.equalGreat("M005") ; ok && M.cmps(fcert.get("policyNo"),"M005") == 0 ; ok = fcert.next()) {  
			// Skips certificates whose effectiveDate sorts below the fixed cutoff string.
			if(M.cmps(fcert.get("effectiveDate"),"25500101") >= 0){
System.out.println("policyNo : "+fcert.get("policyNo")+"  certNo : "+fcert.get("certNo"));
				Rpersondetail rperson = MortgageService.getPersonDetail(fname, fperson, fcomp, fcert.get("nameID"));
				
				// When no sumaverage row matches, suminsur and reten are "".
				if(fsum.equal(type+rate+year+rperson.get("sex")+fcert.get("period"))){ 
					// Example: a lifeSum of 1000000 with a sumrate of 800 gives 1000000*800/1000 =
					// 800000.
					suminsur = M.divide(M.multiply(fcert.get("lifeSum"),fsum.get("sumrate"),0),"1000",0);
					reten = M.rshift(M.undot(M.divide(suminsur,"2",1)),1,'0');
				}
				else {
					suminsur = "";
					reten = "";
				}
				
				premium = M.addnum(fcert.get("lifePremium"), fcert.get("extraPremium"), 2);
				premium = M.addnum(premium, fcert.get("tpdPremium"), 2);
				premium = M.addnum(premium, fcert.get("extraTpdPremium"), 2);
				
				// Both values are compared as 8-character strings, so they line up with the
				// 8-digit limit "05000000".
				if(M.cmps(M.setlen(suminsur,8),limit) > 0)
					suminsur = limit;
				
				temp.set("certNo",fcert.get("certNo"));
				temp.set("sex",rperson.get("sex"));
				// Buddhist year to Christian year
				temp.set("birthDate",M.subnum(rperson.get("birthDate").substring(0,4),"543")+rperson.get("birthDate").substring(4));
				temp.set("age",fcert.get("age"));
				// Shifts the effective year by 543, the same way as birthDate.
				temp.set("effectiveDate",M.subnum(fcert.get("effectiveDate").substring(0,4),"543")+fcert.get("effectiveDate").substring(4));
				temp.set("period",fcert.get("period"));
				temp.set("lifeSum",fcert.get("lifeSum"));
				temp.set("suminsur",suminsur);
				premium = M.rshift(M.undot(premium),2,'0');
				temp.set("premium",premium);
				// lifeSum is read back from the row just set. When it is above the limit, the
				// premium is scaled to the limit before the one-third share. Example: a premium of
				// 30000 on a lifeSum of 6000000 gives 30000*5000000/6000000 = 25000, then 25000/3
				// = 8333.
				if(M.cmps(M.setlen(temp.get("lifeSum"),8),limit) > 0) { 
					reinsur = M.divide(limit,"3",0);
					premium = M.divide(M.multiply(premium,limit,0),temp.get("lifeSum"),0);
					premium = M.divide(premium,"3",0);
				}
				else{
					reinsur = M.divide(temp.get("lifeSum"), "3", 0);
					premium = M.divide(premium, "3", 0);
				}
				temp.set("reinsur",reinsur);
				temp.set("reinsurprem",premium);
				
				// The deductions are percentages of the reinsured premium: 28% commission plus 7%
				// VAT on it, 3% admin, 2% marketing plus 7% VAT, and 1% staff plus 7% VAT. For a
				// premium of 1000 they total 361.70, so netprem is 638.30.
				buf = M.multiply(premium,"0.28",2);
				
				temp.set("com_basic",buf);
				deduct = buf;
				buf = M.multiply(buf,"0.07",2);
				temp.set("com_vat",buf);
				deduct = M.addnum(deduct, buf, 2);
				buf = M.multiply(premium,"0.03",2);

				temp.set("admin",buf);
				deduct = M.addnum(deduct, buf, 2);
				buf = M.multiply(premium,"0.02",2);
				
				temp.set("market",buf);
				deduct = M.addnum(deduct, buf, 2);
				buf = M.multiply(buf,"0.07",2);
				temp.set("market_vat",buf);
				deduct = M.addnum(deduct, buf, 2);
				buf = M.multiply(premium,"0.01",2);
				temp.set("staff",buf);
				deduct = M.addnum(deduct, buf, 2);
				buf = M.multiply(buf,"0.07",2);
				temp.set("staff_vat",buf);
				deduct = M.addnum(deduct, buf, 2);
				temp.set("netprem",M.subnum(premium,deduct,2));
				temp.set("em",fcert.get("em"));
				temp.set("tpd",fcert.get("tpd"));
				
				temp.insert();	
System.out.println("temp.size () : "+temp.fileSize());
			}
		}
	}
}
