/*
 * Builds a temporary claims report for one policy from its mortgage certificates with status D and
 * then T. execute stores the parameters and opens the files, and searchData reads each certificate
 * of each status in turn. Only certificates with a payment dated from fmonth to lmonth are kept.
 * Each row gets the insured person's name and dates, the claim amount, a cause text for the
 * status, and a year and month count from endownmentYear. For choice "3" it also gets a one-third
 * liability.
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
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReInsuranceDead implements Task {

	static final long serialVersionUID = 25550720001L;
	
	Mrecord fcert,fsum,frein,fdead;
	Mrecord fname = null,fperson = null,fcomp = null;

	String policyNo,type,rate,year,choice,fmonth,lmonth;
	TempMasicFile temp;
	
	int[] len = new int[] {4,8,90,1,2,8,8,2,50,9,8,11,11,5,30};
	String[] field = new String[] {"policyNo","certNo","name", "sex", "age", "effectiveDate", "claimDate", "period", "cause",
			"lifeSum", "suminsur", "claimAmount", "liability", "yymm", "remark"};
	

	/**
	 * The parameter array holds six Strings in the order policyNo, type, rate, choice, fmonth,
	 * lmonth. The result codes are the same as in the other tasks: -1, 0 with the temp name, or 2
	 * with the error message.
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
		
		try {
			fcert = CFile.opens("cert@mortgage");
			// Index 4 is searched with policyNo followed by a status code, so all certificates of
			// one status in a policy are read in a row.
			fcert.start(4);
			fsum = CFile.opens("sumaverage@mortgage");
			frein = CFile.opens("reinrate@mortgage");
			fdead = CFile.opens("deadcode@mortgage");
			
			fname = CFile.opens("name@mstperson");
			fperson = CFile.opens("person@mstperson");
			fcomp = CFile.opens("compensateid@mstperson");
			
			temp = new TempMasicFile("rptbranch",field, len);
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
		
		String suminsur = "",reten = "",reinsur = "";
		String limit = "00500000";
		
		if(choice.equals("3"))
			limit = "05000000";
		
		String premium = "0.00",buf = "0.00",deduct = "0.00";
		// Each status is read in its own pass, so all D rows are added before any T row.
		String[] stat = {"D","T"};
		
		for(int i=0;i<stat.length;i++) {
			// equal places the cursor on the first record matching policy plus status, and the two
			// checks below end the pass once either the policy or the status changes.
			for(boolean ok = fcert.equal(policyNo+stat[i]);ok;ok=fcert.next()) {	
				
				if(!fcert.get("policyNo").equals(policyNo))
					break;
				if(!fcert.get("statCer").equals(stat[i]))
					break;
				System.out.println("choice : "+choice+"  effectiveDate  : "+fcert.get("effectiveDate"));
				if(choice.equals("3"))
					if(M.cmps(fcert.get("effectiveDate"),"25540101") < 0)
						continue;
				
				// Adds amount1 and amount2 only when their pay dates fall from fmonth to lmonth,
				// both ends included; if neither does, the sum stays all zeros and the certificate
				// is skipped.
				String claimAmount = "00000000";
				if(M.cmps(fcert.get("payDate1"),fmonth) >= 0 && M.cmps(fcert.get("payDate1"),lmonth) <= 0)
					claimAmount = M.addnum(claimAmount,fcert.get("amount1"),0);
				
				if(M.cmps(fcert.get("payDate2"),fmonth) >= 0 && M.cmps(fcert.get("payDate2"),lmonth) <= 0)
					claimAmount = M.addnum(claimAmount,fcert.get("amount2"),0);
				
				if(M.itis(claimAmount,'0'))
					continue;
				
				// endownmentYear holds two digits of years and then two of months. The months
				// become the total month count padded to three digits: "0305" gives 3*12+5 = 41,
				// or "041". Because its month part is not zero, yy is then raised to "04".
				String yy = fcert.get("endownmentYear").substring(0,2);
				String mm = fcert.get("endownmentYear").substring(2,4);
				mm = M.setlen(M.addnum(M.multiply(yy,"12",0),mm,0),3);
				
				if(!M.itis(fcert.get("endownmentYear").substring(2,4),'0'))
					yy = M.inc(yy);

				Rpersondetail rperson = MortgageService.getPersonDetail(fname,fperson,fcomp,fcert.get("nameID"));
				
				// Cleared for each certificate, so a failed sumaverage lookup leaves it empty
				// rather than holding the last row's value; the lookup key uses the raised yy.
				suminsur = "";
				if(fsum.equal(type+rate+yy+rperson.get("sex")+fcert.get("period"))) {
					suminsur = M.divide(M.multiply(fcert.get("lifeSum"),fsum.get("sumrate"),0),"1000",0);
					reten = M.rshift(M.undot(M.divide(suminsur,"2",1)),1,'0');
				}
				
				temp.set("policyNo",fcert.get("policyNo"));
				temp.set("certNo",fcert.get("certNo"));
				temp.set("name",rperson.get("preName").trim()+rperson.get("firstName").trim()+
						" "+rperson.get("lastName").trim());
				temp.set("sex",rperson.get("sex"));
				temp.set("age",fcert.get("age"));
				// dates are stored in Buddhist-era years; subtract 543 for the Christian-era year
				temp.set("effectiveDate",M.subnum(fcert.get("effectiveDate").substring(0,4),"543")+
						fcert.get("effectiveDate").substring(4));	
				
				temp.set("claimDate",M.subnum(fcert.get("deadDate").substring(0,4),"543")+
						fcert.get("deadDate").substring(4));	
				
				temp.set("period",fcert.get("period"));	
				
				// The cause code gets a "00" prefix before the lookup. D claims take element 0 of
				// the "DE" result and T claims take element 1 of the "TP" result.
				String deadCause = "00"+fcert.get("deadCause");
				System.out.println("deadCause : "+deadCause);
				if(fcert.get("statCer").equals("D")) {	
					String[] detail = MrtaReinsFunction.causeofClaim(deadCause,"DE");
					temp.set("cause",detail[0]);
				}
				else if(fcert.get("statCer").equals("T")){
					String[] detail = MrtaReinsFunction.causeofClaim(deadCause,"TP");
					temp.set("cause",detail[1]);
				}
				else
					temp.set("cause","");
				
				temp.set("lifeSum",fcert.get("lifeSum"));	
				temp.set("suminsur",suminsur);	
				temp.set("claimAmount",claimAmount);	
				
				// Only choice "3" fills liability, as one third of the claim amount.
				if(choice.equals("3"))
					temp.set("liability",M.divide(claimAmount,"3",0));
				
				// Five characters: the raised two-digit yy followed by the three-digit month
				// count, for example "04041".
				temp.set("yymm",yy+mm);	
				if(fcert.get("statCer").charAt(0) == 'D')
					temp.set("remark","DEAD");
				else
					temp.set("remark","TPD");

				temp.insert();
				
			}//for next
		}// for i
		
	}//searchData()

}
