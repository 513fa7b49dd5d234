/*
 * Builds an in-force report for one year, company and account into a temporary file with its own
 * twenty-field layout, then records a report status. startSearch walks the year's inforcelist from
 * the company code and joins each matching row to its reinsure record by cession. From that record
 * it derives the expiry date and the policy year. Rows whose cession has no reinsure record are
 * left out.
 */
package rte.bl.underwrite.reinsurance;

import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportIF	 implements UnwRpt
{
	static final		long		serialVersionUID=25550720001L;
  Mrecord 		inf;
  Mrecord 		rein;
  TempMasicFile temp;
  TLPlan		xplan;
  String		iyear;
  String		effDate;
  String		expDate;

  /**
	 * builds the report and records its status
   * @param arg rptNoId, reportno, year, compcode, acccode
   */
  public void makeReport(String []arg) throws Exception
  {
    inf 		= CFile.opens("inforcelist"+arg[2]+"@cunderwrite");
    rein 		= CFile.opens("reinsure@cunderwrite");
    String rptnoId = arg[0];
    String reportno = arg[1];
    String year = arg[2];
    String compcode = arg[3];
    String acccode = arg[4];
  // when start new report, must clear temp.masic file
    startSearch(year,compcode,acccode);
    if (temp.fileSize() == 0){
      RteRpt.insertReportStatus(rptnoId,reportno,2);
      return;
    }
    RteRpt.recToTemp(temp,reportno);
    RteRpt.insertReportStatus(rptnoId,reportno,1);
  }
  private void startSearch(String year,String compcode,String acccode) throws Exception
  {
    // Field names and widths pair by position, so both arrays must keep the same length and order.
    temp		= new TempMasicFile(	"rptcunw", new String []	{
										"company"	,"retype"		,"account"		,"cession"		,"policy"  	,"effDate"  ,
										"expDate"  	,"polyear"  	,"plan"			,"x"			,"x+t"		,"amtlife"	,	
										"amtterm" 	,"amtacc" 		,"pmlife" 		,"pmterm" 		,"pmacc" 	,"exlife" ,
										"exterm" 	,"exacc" 		 
									},
			  		 								new int[] {
										2,1,3,6,8,8,
										8, 2, 4, 2, 2, 10,
										10, 10, 12, 12, 12, 12,
										12, 12
									});

    temp.keyField(false, false , new String [] {"company","retype","account","cession"});
    temp.buildTemp();

	boolean equalgreat = inf.equalGreat(compcode);
	// The scan starts at the company code, so rows of one company must be contiguous in key order.
	while(equalgreat  ){
		// Exact compareTo tests: a different company ends the scan, while a different account only
		// skips the row.
		if(compcode.compareTo(inf.get("companyCode")) != 0){
		  break;
		}else if(acccode.compareTo(inf.get("accountCode")) == 0) {

			temp.set("company"		,inf.get("companyCode"));
			temp.set("retype"		,inf.get("reType"));
			temp.set("account"		,inf.get("accountCode"));
			temp.set("cession"		,inf.get("cession"));
			temp.set("policy"		,inf.get("policyNo"));
			// The result of equal is checked; a row whose cession has no reinsure record is skipped.
			if (!rein.equal(inf.get("cession"))) {
				// Advancing here and skipping the loop-end next keeps the following row from being
				// passed over; the fields already set are overwritten by the next kept row.
				equalgreat = inf.next();
				continue;
			}
			effDate	= rein.get("effectiveDate");
			// Adds payYear years to the effective date, e.g. effDate 20100315 and payYear 05 give
			// 20100000 plus 00050315, that is 20150315.
			expDate	= M.addnum(effDate.substring(0,4)+"0000","00"+rein.get("payYear")+effDate.substring(4));
			// Policy year is the report year minus the effective year, raised by M.inc; e.g. 2012
			// and 2010 give 02 before the increment.
			String iyear	= M.inc(M.setlen(M.subnum(year,effDate.substring(0,4)),2));

			temp.set("effDate"		,effDate);
			temp.set("expDate"		,expDate);
			temp.set("polyear"		,M.setlen(iyear,2));
			temp.set("plan"			,rein.get("planCode"));
			temp.set("x"			,rein.get("insuredAge"));
			// x comes from the reinsure record and x+t from the in-force row, so the two ages can
			// differ.
			temp.set("x+t"			,inf.get("insuredAge"));
			temp.set("amtlife"		,inf.get("amtRiskLife"));
			temp.set("amtterm"		,inf.get("amtRiskTerm"));
			temp.set("amtacc"		,inf.get("amtRiskAcc"));
			temp.set("pmlife"		,inf.get("premiumLife"));
			temp.set("pmterm"		,inf.get("premiumTerm"));
			temp.set("pmacc"		,inf.get("premiumAcc"));
			temp.set("exlife"		,inf.get("extraPmLife"));
			temp.set("exterm"		,inf.get("extraPmTerm"));
			temp.set("exacc"		,inf.get("extraPmAcc"));
			PlanSpec.resetPlan();
			temp.insert();
		}
		equalgreat = inf.next();
	}
   }
 }
