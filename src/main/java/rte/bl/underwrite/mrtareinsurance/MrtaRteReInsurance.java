/*
 * Builds a temporary report file with one row per mortgage certificate of a given policy and
 * certificate month, for reinsurance. execute stores the six parameters in fields, opens the
 * mortgage and person files, and picks a column layout based on choice. It then calls searchData,
 * which walks the certificates and fills and inserts each row. For choice "3" each row also
 * carries the reinsured sum and premium and a breakdown of deductions down to a net premium. The
 * caller gets back the name of the temp file.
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

public class MrtaRteReInsurance implements Task {

	static final long serialVersionUID = 25550720001L;
	
	Mrecord fcert,fsum,frein,fname,fperson,fcomp;

	/**
	 * Set by execute from its parameter array and read by searchData, so execute must set them
	 * before searchData runs.
	 */
	String policyNo, certyyyymm,type,rate,year,choice;
	TempMasicFile temp;
	
	/**
	 * Column widths paired by position with the names in field; the cardif pair below is used only
	 * when choice is "3".
	 */
	int[] len = new int[] {8,1,8,2,8,2,9,8,8,8,5,5,9,9,9,3,5};
	String[] field = new String[] {"certNo","sex", "birthDate", "age", "effectiveDate", "period", "lifeSum", "suminsur","reten","reinsur",
			"rate_life", "rate_tpd", "relife", "retpd", "retotal", "em", "tpd"};
	
	int[] len_cardif = new int[] {4,8,1,8,2,8,2,9,8,8,11,11,10,9,9,9,8,9,8,11,3,5};
	String[] field_cardif = new String[] {"policyNo","certNo","sex", "birthDate", "age", "effectiveDate", "period", "lifeSum", "suminsur",
			"reinsur","premium","reinsurprem","com_basic","com_vat","admin","market","market_vat","staff","staff_vat",
			"netprem", "em", "tpd"};

	/**
	 * The parameter must be an Object[] whose first six entries are Strings in the order policyNo,
	 * certyyyymm, type, rate, year, choice. Returns code -1 for a non-array parameter, 0 with the
	 * temp file name on success, or 2 with the exception message if anything throws.
	 */
	public Result execute(Object param) {
		if (!(param instanceof Object[]))
			return new Result("Invalid Parameter  : Object [] {policyNo,certyyyymm,type,rate,year,choice}",-1);
		
		Object[] parameter = (Object[]) param;
		policyNo = (String) parameter[0];
		certyyyymm = (String) parameter[1];
		type = (String) parameter[2];
		rate = (String) parameter[3];
		year = (String) parameter[4];
		choice = (String) parameter[5];
		
		try {
			System.out.println("###########################MrtaRteReInsurance############################");
			
			fcert = CFile.opens("cert@mortgage");
			// Index 2 is the one that equalGreat in searchData searches with the key
			// policyNo+certyyyymm.
			fcert.start(2);
			fsum = CFile.opens("sumaverage@mortgage");
			frein = CFile.opens("reinrate@mortgage");
			
			fname = CFile.opens("name@mstperson");
			fperson = CFile.opens("person@mstperson");
			fcomp = CFile.opens("compensateid@mstperson");
			
			if (choice.equals("3"))
				temp = new TempMasicFile("rptbranch",field_cardif, len_cardif);
			else
				temp = new TempMasicFile("rptbranch",field, len);
			
			// The temp file is keyed on certNo, so each certificate gives one row.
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
		
		String key = policyNo + certyyyymm;
		String suminsur = "",reten = "",reinsur = "",renewal = "",life = "",relife = "",tpd = "",
				retpd = "",retotal = "";
		// The cap on the insured sum depends on choice: "2.1" raises it to 02000000, "2.2" and "3"
		// to 05000000, and any other choice keeps 00500000.
		String limit = "00500000";
		boolean over = false;
		String sumnet = M.clears('0',13);
		
		if(choice.equals("2.1"))
			limit = "02000000";
		else if(choice.equals("2.2"))
			limit = "05000000";
		else if(choice.equals("3"))
			limit = "05000000";
		
		String premium = "0.00",buf = "0.00",deduct = "0.00";
		
		// equalGreat places the cursor on the first record at or after the key, and next moves
		// forward in index order.
		for(boolean ok = fcert.equalGreat(key);ok;ok=fcert.next()) {
			System.out.println("key : "+key+"  policyNo : "+fcert.get("policyNo")+"   certyyyymm : "+fcert.get("certyyyymm"));
			// Leaves the loop at the first record whose policy and month no longer match the key,
			// since later records in the index cannot match.
			if(key.compareTo(fcert.get("policyNo")+fcert.get("certyyyymm")) != 0)
					break;
			
			// For choice "3", certificates whose effectiveDate sorts before 25540101 are skipped
			// without adding a row.
			if(choice.equals("3"))
				if(M.cmps(fcert.get("effectiveDate"),"25540101") < 0)
					continue;
			
			Rpersondetail rperson = MortgageService.getPersonDetail(fname,fperson,fcomp,fcert.get("nameID"));
			
			// When no sumaverage row matches, suminsur and reten are left empty.
			if(fsum.equal(type+rate+year+rperson.get("sex")+fcert.get("period"))) {
				// The insured sum is lifeSum times sumrate divided by 1000; for example a lifeSum
				// of 1000000 with sumrate 800 gives 800000, and reten is then half of that,
				// 400000, reformatted.
				suminsur = M.divide(M.multiply(fcert.get("lifeSum"),fsum.get("sumrate"),0),"1000",0);
				reten = M.rshift(M.undot(M.divide(suminsur,"2",1)),1,'0');
			}
			else {
				suminsur = "";
				reten = "";
			}
			
			if(choice.equals("3")) {
				System.out.println("certNo : " + fcert.get("certNo"));
				premium = M.addnum(fcert.get("lifePremium"),fcert.get("extraPremium"),2);
				premium = M.addnum(premium,fcert.get("tpdPremium"),2);
				premium = M.addnum(premium,fcert.get("extraTpdPremium"),2);
				
				System.out.println("+++++++premium : "+premium);
				// Caps suminsur at limit. over records whether it was above limit before the cap.
				over = M.cmps(suminsur,limit) > 0;
				if(over)
					suminsur = limit;
			}
			
			temp.set("policyNo",fcert.get("policyNo"));
			temp.set("certNo",fcert.get("certNo"));
			temp.set("sex",rperson.get("sex"));
			// dates are stored in Buddhist-era years; subtract 543 for the Christian-era year
			temp.set("birthDate",M.subnum(rperson.get("birthDate").substring(0,4),"543")+rperson.get("birthDate").substring(4));	
			temp.set("age",fcert.get("age"));
			temp.set("effectiveDate",M.subnum(fcert.get("effectiveDate").substring(0,4),"543")+
					fcert.get("effectiveDate").substring(4));	
			temp.set("period",fcert.get("period"));	
			temp.set("lifeSum",fcert.get("lifeSum"));	
			
			if(choice.equals("3")) {
				temp.set("suminsur",suminsur);
				// The summed premium is reformatted before storing, and that stored form is the
				// base for the reinsurance shares below.
				premium = M.rshift(M.undot(premium),2,'0');
				temp.set("premium",premium);
				
				// The reinsurer takes one third. Above the cap both sum and premium are first
				// scaled to the cap: with lifeSum 6000000, cap 5000000 and premium 12000, reinsur
				// is 1666666 and the premium becomes 12000*5000000/6000000 = 10000, then 3333.
				if(over) {
					reinsur = M.divide(limit,"3",0);
					
					premium = M.divide(M.multiply(premium,limit,0),temp.get("lifeSum"),0);
					premium = M.divide(premium,"3",0);
				}
				else {
					reinsur = M.divide(temp.get("lifeSum"),"3",0);
					
					premium = M.divide(premium,"3",0);
				}
				
				temp.set("reinsur",reinsur);
				temp.set("reinsurprem",premium);
				
				System.out.println("-------premium : "+premium);
				
				//Commission basic
				buf = M.multiply(premium,"0.28",2);
				// Each deduction is a rate of the reinsured premium, and VAT is 7% of the item
				// before it. For a premium of 1000 the items are 280, 19.60, 30, 20, 1.40, 10 and
				// 0.70, so deduct reaches 361.70 and netprem is 638.30.
				temp.set("com_basic",buf);
				
				deduct = buf;
				//Commission vat
				buf = M.multiply(buf,"0.07",2);
				temp.set("com_vat",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//administrative
				buf = M.multiply(premium,"0.03",2);
				temp.set("admin",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//marketing
				buf = M.multiply(premium,"0.02",2);
				temp.set("market",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//marketing vat
				buf = M.multiply(buf,"0.07",2);
				temp.set("market_vat",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//staff incentive
				buf = M.multiply(premium,"0.01",2);
				temp.set("staff",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//staff incentive vat
				buf = M.multiply(buf,"0.07",2);
				temp.set("staff_vat",buf);
				
				deduct = M.addnum(deduct,buf,2);
				
				//netprem
				temp.set("netprem",M.subnum(premium,deduct,2));
				System.out.println(" 1. netprem : "+M.subnum(premium,deduct,2));
				sumnet = M.addnum(temp.get("netprem"),sumnet);
				
				System.out.println("netprem : "+ sumnet);
			}
			
			// em and tpd are copied for every choice, not only "3".
			temp.set("em",fcert.get("em"));
			temp.set("tpd",fcert.get("tpd"));
			// Adds the finished row, so each certificate that passes the filters gives one row.
			temp.insert();
			
		}//for next
		
	}//searchData()

}
