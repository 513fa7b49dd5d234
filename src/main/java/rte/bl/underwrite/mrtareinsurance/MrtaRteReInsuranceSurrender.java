/*
 * Builds a temporary report of certificate status changes for one policy, reading its mortgage
 * certificates with status S, C, V, D and then T. execute stores the parameters, opens the files,
 * and sets up the layout and temp file. searchData keeps each certificate whose payDate1 falls in
 * the same year and month as fmonth. Each row gets the person's sex, age and dates, the status
 * code, a status date chosen by status and a premium amount. The result is the temp file name.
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

public class MrtaRteReInsuranceSurrender implements Task {

	static final long serialVersionUID = 25550720001L;

	Mrecord fcert,fsum,frein,fname,fperson,fcomp;

	String policyNo,type,rate,yy,mm,choice,fmonth,lmonth;
	TempMasicFile temp;
	
	/**
	 * Column widths paired by position with the field names below; premium is 13 wide.
	 */
	int[] len_cardif = new int[] {4,8,2,1,2,8,8,1,8,2,13};
	String[] field_cardif = new String[] {"policyNo","certNo","period","sex", "age", "birthDate", "commDate", "altCode",
			"dateStatus", "remark","premium"};

	/**
	 * Takes the same six-String parameter order as the claims task: policyNo, type, rate, choice,
	 * fmonth, lmonth.
	 */
	public Result execute(Object param) {
		if (!(param instanceof Object[]))
			return new Result("Invalid Parameter  : Object [] {policyNo,type,rate,choice,fmonth,lmonth}",-1);
		
		Object[] parameter = (Object[]) param;
		policyNo = (String) parameter[0];
		type = (String) parameter[1];
		rate = (String) parameter[2];
		choice = (String) parameter[3];
		fmonth = (String) parameter[4];
		lmonth = (String) parameter[5];
		
		System.out.println("policyNo : "+policyNo+"  type : "+type+"  rate : "+rate+
				"  choice : "+choice+"  fmonth : "+fmonth+"  lmonth : "+lmonth);
		
		try {
			fcert = CFile.opens("cert@mortgage");
			fcert.start(4);
			fsum = CFile.opens("sumaverage@mortgage");
			frein = CFile.opens("reinrate@mortgage");
		
			fname = CFile.opens("name@mstperson");
			fperson = CFile.opens("person@mstperson");
			fcomp = CFile.opens("compensateid@mstperson");
			
			// Builds the temp file only for choice "3", with the cardif layout.
			if (choice.equals("3"))
				temp = new TempMasicFile("rptbranch",field_cardif, len_cardif);
			
			temp.keyField(true, true, new String[] {"certNo"});
			temp.buildTemp();
			
			System.out.println("------begin------");
			searchData();
			System.out.println("------finish------");
			
			return new Result(temp.name(),0);
		} catch (Exception e) {
			return new Result(e.getMessage(),2);
		}
	}//execute()
	
	private void searchData() throws Exception {
		
		String suminsur = "",reten = "",reinsur = "",renewal = "",life = "",relife = "",tpd = "",
				retpd = "",retotal = "";
		String limit = "00500000";
		
		if(choice.equals("3"))
			limit = "05000000";
	
		String amount = "0";
		// Statuses are read one pass each, in this order, with equal on policyNo plus the status
		// and a break once the policy or status changes.
		String[] stat = {"S","C","V","D","T"};
		
		for(int i=0;i<stat.length;i++) {
			for(boolean ok = fcert.equal(policyNo+stat[i]);ok;ok=fcert.next()) {	
				
				if(!fcert.get("policyNo").equals(policyNo))
					break;
				if(!fcert.get("statCer").equals(stat[i]))
					break;
				System.out.println("Read  ===>"+fcert.get("policyNo")+" "+fcert.get("certNo"));
				if(choice.equals("3"))
					if(M.cmps(fcert.get("effectiveDate"),"25540101") < 0)
						continue;
				// Reset for each certificate so one row's premium is not carried into the next.
				amount = "0";
				
				System.out.println("payDate1 : "+fcert.get("payDate1").substring(0,6)+"  fmonth : "+fmonth.substring(0,6));
				// Compares only the first six characters, the year and month of payDate1 and
				// fmonth; other certificates add no row.
				if(M.cmps(fcert.get("payDate1").substring(0,6),fmonth.substring(0,6)) == 0) {
					
					// For S, C and V, amount1 and amount2 are added only when their pay dates fall
					// from fmonth to lmonth, both ends included.
					if(fcert.get("statCer").equals("S") ||
							fcert.get("statCer").equals("C") || fcert.get("statCer").equals("V")) {
						if(M.cmps(fcert.get("payDate1"),fmonth) >= 0 && M.cmps(fcert.get("payDate1"),lmonth) <= 0)
							amount = M.addnum(amount,fcert.get("amount1"));
						
						if(M.cmps(fcert.get("payDate2"),fmonth) >= 0 && M.cmps(fcert.get("payDate2"),lmonth) <= 0)
							amount = M.addnum(amount,fcert.get("amount2"),0);
						
						temp.set("premium",amount);
					}
					else {
						// D and T rows get premium "0".
						temp.set("premium",amount);
					}
					
					System.out.println("certNo : "+fcert.get("certNo"));
					
					Rpersondetail rperson = MortgageService.getPersonDetail(fname,fperson,fcomp,fcert.get("nameID"));
					M.subnum(fcert.get("deadDate").substring(0,4),rperson.get("birthDate").substring(0,4),0);
					MortgageService.calyyddd(fcert.get("effectiveDate"),fcert.get("deadDate"));
					
					// Person fields come from the name, person and compensate files, matched by
					// the certificate's nameID.
					temp.set("certNo",fcert.get("certNo"));
					temp.set("sex",rperson.get("sex"));
					temp.set("age",fcert.get("age"));
					// dates are stored in Buddhist-era years; subtract 543 for the Christian-era year
					temp.set("birthDate",M.subnum(rperson.get("birthDate").substring(0,4),"543")+
							rperson.get("birthDate").substring(4));	
					temp.set("commDate",M.subnum(fcert.get("effectiveDate").substring(0,4),"543")+
							fcert.get("effectiveDate").substring(4));	
					
					System.out.println(" statCer : "+fcert.get("statCer"));
					// dateStatus depends on the status. S uses deadDate, C and V use
					// effectiveDate, D uses all zeros and T uses payDate2.
					if(fcert.get("statCer").equals("S")) {
						temp.set("altCode",fcert.get("statCer"));
						temp.set("dateStatus",M.subnum(fcert.get("deadDate").substring(0,4),"543")+
								fcert.get("deadDate").substring(4));
					}
					else if(fcert.get("statCer").equals("C") || fcert.get("statCer").equals("V")) {
						temp.set("altCode",fcert.get("statCer"));
						temp.set("dateStatus",M.subnum(fcert.get("effectiveDate").substring(0,4),"543")+	
								fcert.get("effectiveDate").substring(4));
					}
					else if(fcert.get("statCer").equals("D")) {
						temp.set("altCode",fcert.get("statCer"));
						temp.set("dateStatus","00000000");
					}
					else if(fcert.get("statCer").equals("T")) {
						temp.set("altCode",fcert.get("statCer"));
						temp.set("dateStatus",M.subnum(fcert.get("payDate2").substring(0,4),"543")+
								fcert.get("payDate2").substring(4));
					}
					
					temp.set("period",fcert.get("period"));	

					temp.set("remark"," ");
					
					// Adds one row per kept certificate, keyed on certNo.
					temp.insert();
					System.out.println("Data : "+temp.get("altCode")+"  "+temp.get("dateStatus"));
					
				}		
			}//for next
		}//for
		
	}//searchData()

}
