/*
 * Builds a temporary report of reinsurance figures for the certificates of one policy. execute
 * reads the run parameters into fields, opens the certificate, sum-rate and reinsurance-rate
 * files, and creates a temp file keyed on certNo. searchData then walks the policy's certificates,
 * derives sum insured, retention, ceded amount and premiums for each, and inserts one temp row per
 * accepted certificate. The fields set in execute are shared state that searchData reads, so
 * execute must run first; the caller receives the temp file's name.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.grouplife.TempMasicFile;

import utility.cfile.CFile;

public class MrtaRteReInsuranceYearTwo implements Task {
	static final long serialVersionUID=25550720001L;

	/**
	 * Certificate file, sum-rate table and reinsurance rate table; all three are opened in execute
	 * and read by searchData.
	 */
	Mrecord fre,fsum,frein;
	String policyNo,certyyyymm,type,rate,year,choice;
	TempMasicFile temp;

    // sex=1
    // birthdate=8
    // age=2
    // effectivedate=8
    // peiod=2
    // sumlife=8
    // suminsur=8
    int  len [] ={8,1,8,2,8,2,8,8,8,8,5,5,9,9,9,3,5};

    /**
     * Temp column names, paired by position with the widths in len, so certNo is 8 wide, sex 1 and
     * tpd 5; both arrays must keep the same order and count.
     */
    String field[] = {"certNo","sex","birthDate","age","effectiveDate","period","lifeSum",
    		"suminsur","reten","reinsur","rate_life","rate_tpd","relife","retpd","retotal","em","tpd"};

	/**
	 * Expects an Object[] read as policyNo, type, rate, year and choice from indexes 0 to 4. A
	 * non-array returns code -1, an exception during file work returns its message with code 2,
	 * and success returns the temp file name with code 0.
	 */
	public Result execute(Object param){

    	if (!(param instanceof Object[])) {
            return (new Result("Invalid Parameter  : Object [] {policyNo,certyyyymm,type,rate,year,choice}", -1));
        }

        Object o[] = (Object[]) param;
        policyNo = (String) o[0];
        type = (String) o[1];
        rate = (String) o[2];
        year = (String) o[3];
        choice = (String) o[4];


        try {
        	System.out.println("#####################RteReInsuranceYearTwo#####################");
			fre = CFile.opens("mrtareinsure@cunderwrite");
			fsum = CFile.opens("sumaverage@mortgage");
			frein = CFile.opens("reinrate@mortgage");
			temp = new TempMasicFile("rptbranch", field, len);
			temp.keyField(true,true,new String[] {"certNo"});
			temp.buildTemp();
			System.out.println("------begin------");
			searchData();
			System.out.println("------finish------");

			return new Result(temp.name(), 0);
		}catch(Exception e) {
			return new Result(e.getMessage(), 2);
		}
	}


	/**
	 * Each row is computed from three reads: the certificate, its sum-rate entry keyed by type,
	 * rate, year, sex and payYear, and its rate entry keyed by type, age and sex.
	 */
	private void searchData() throws Exception {

		String key = policyNo;
		String suminsur  ="";
		String reten  ="";
		String reinsur = "";
		String renewal ="";
		String life ="";
		String relife ="";
		String tpd ="";
		String retpd ="";
		String retotal  ="";
		// Retention ceiling is 00500000 by default and for choice 1, 02000000 for choice 2.1 and
		// 05000000 for choice 2.2; it is kept eight wide so it lines up with the values brought to
		// eight characters by setlen.
		String limit = "00500000";
		if (choice.equals("2.1")){limit = "02000000";}
		else if (choice.equals("2.2")){limit = "05000000";}
		// equalGreat positions at the first key not below the policy, and the loop stops at the
		// first record of a different policy.
		for (boolean st = fre.equalGreat(key); st && key.compareTo(fre.get("policyNo")) == 0; st = fre.next()) {
			if ("IT".indexOf(fre.get("statCer")) >= 0){

			// Working values are declared outside the loop, so when this lookup or the rate lookup
			// below misses, its figures are set back to blank.
			if (fsum.equal(type + rate + year + fre.get("sex") + fre.get("payYear"))){
				// Sum insured is sumLife times sumrate per thousand, with no decimals; for
				// example, 1000000 at sumrate 800 gives 800000, and reten then starts from half of
				// that.
				suminsur = M.divide(M.multiply(fre.get("sumLife"), fsum.get("sumrate"), 0), "1000", 0);
			    reten = M.rshift(M.undot(M.divide(suminsur, "2", 1)), 1, '0');
			}else{
				suminsur = "";
				reten = "";
			}

			// Choice 1 caps retention at the limit. With limit 500000, suminsur 1200000 and reten
			// 600000 give reinsur 700000 and reten 500000, while suminsur 800000 and reten 400000
			// give reinsur 400000.
			if (choice.equals("1")){
			   if (M.cmps(M.setlen(reten, 8),limit) > 0){
			      reinsur = M.subnum(suminsur,limit);
				  reten = limit;
			   }else{
				  reinsur = M.subnum(suminsur,reten);
			   }
			}else if(choice.equals("2.1") || choice.equals("2.2")){
			   // Choices 2.1 and 2.2 keep the whole limit and cede only the excess; a certificate
			   // whose suminsur does not exceed the limit is skipped by continue and gets no row.
			   if (M.cmps(M.setlen(suminsur, 8),limit) > 0){
					  reinsur = M.subnum(suminsur,limit);
                      reten = limit;
			   }else continue;
			}


			if (frein.equal(type + fre.get("age") + fre.get("sex"))){
		 
		        // With an em of zero the table rates are used as they are; otherwise each rate is
		        // loaded by emRate percent, so renewal 2.50 at emRate 50 becomes 2.50 + 1.25 =
		        // 3.75.
		        if (M.cmps(fre.get("em"), "0") == 0){
		        	life = frein.get("renewal");
		            tpd = frein.get("tpd");
		        }else{
		          life = M.addnum(frein.get("renewal"), M.divide(M.multiply(frein.get("renewal"), fre.get("emRate"), 2), "100", 2));
		          tpd = M.addnum(frein.get("tpd"), M.divide(M.multiply(frein.get("tpd"), fre.get("emRate"), 2), "100", 2));
		        }

		        // Premiums are charged per thousand ceded: reinsur 400000 at a life rate of 3.75
		        // gives 400.00 times 3.75 = 1500.00, and retotal adds the life and TPD parts.
		        relife = M.multiply(M.divide(reinsur, "1000", 2),life,2);
		        retpd = M.multiply(M.divide(reinsur, "1000", 2),tpd ,2);
		        retotal = M.addnum(relife,retpd,2);

			}else{
				life = "";
				tpd = "";
				relife = "";
				retpd = "";
				retotal = "";
			}

			temp.set("certNo",fre.get("certNo"));
			temp.set("sex",fre.get("sex"));
			temp.set("birthDate",fre.get("birthDate"));
			temp.set("age",fre.get("age"));
			temp.set("effectiveDate",fre.get("effectiveDate"));
			temp.set("period",fre.get("payYear"));
			temp.set("lifeSum",fre.get("sumLife"));
			temp.set("suminsur",suminsur);
			temp.set("reten",reten);
			temp.set("reinsur",reinsur);
			temp.set("rate_life",life);
			temp.set("rate_tpd",tpd);
			temp.set("relife",relife);
			temp.set("retpd",retpd);
			temp.set("retotal",retotal);
			temp.set("em",fre.get("emRate"));
			temp.set("tpd",fre.get("tpdRate"));
			temp.insert();
			}
		}
	}
}
