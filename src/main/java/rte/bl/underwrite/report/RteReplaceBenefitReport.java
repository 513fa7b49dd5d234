/*
 * Produces the replaced-benefit report. startSearch walks replacebenefit records from fromDate
 * while replaceDate stays within toDate and joins each to its refuse record by refuse ID. It keeps
 * plans matching the requested policy type and writes one temp row with the refused policy's data
 * and, when found, the new application's name, premium and plan. makeReport then copies the rows
 * under key2 and records the status. The constructor opens the two source files and they are
 * reused, while temp and policyType are reset on each makeReport call.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.application.GetAppPrm;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;

public class RteReplaceBenefitReport implements UnwRpt {
	Mrecord rf;
	Mrecord rb;
	Mrecord app;
	TempMasicFile temp;
	String policyType;

	public RteReplaceBenefitReport() throws Exception {
		rf = CFile.opens("refuse@unwunderwrt");
		rb = CFile.opens("replacebenefit@unwunderwrt");
	}
	
	/**
	 * Expects {key1, key2, policyType, fromDate, toDate}. The status is written as 2 when no
	 * records were found, else as 1 after the records are copied.
	 */
	public void makeReport(String[] param) throws Exception {
		String key1 = param[0];
		String key2 = param[1];
		policyType = param[2];
		
		startSearch(param[3],param[4]);
		System.out.println("-----------------pol"+param[2]);

		//ยังไม่ได้ประมวลผล
		if (temp.fileSize() == 0) {
			RteRpt.insertReportStatus(key1,key2,2);
			return;
		}
		
		System.out.println("size = " +temp.fileSize());
		// Rows are copied only once the temp file holds at least one record, and the status is
		// written last, after the copy.
		RteRpt.recToTemp(temp,key2);
		System.out.println("write record ---------complete------------");
		RteRpt.insertReportStatus(key1,key2,1);
		System.out.println("write status report =====complete=====");
	}
		
	private void startSearch(String fromDate,String toDate) throws Exception
	{
		System.out.println("-----------------pol2"+policyType);

		temp =
			new TempMasicFile(
				"rptunw",
				new String[] {
					"branchName",
					"oldName",
					"oldPremium",
					"oldPlan",
					"bookNo",
					"cancelDate",
					"refuseId",
					"yymm",
					"newName",
					"newPremium",
					"newPlan",
					"divisionCode",
					"divisionName" },
				new int[] { 30, 60, 9, 4, 6, 8, 7, 4, 60, 9, 4, 8, 60 });

		System.out.println("build temp file -------");
		// Temp rows are keyed by refuseId.
		temp.keyField(
			true,
			true,
			new String[] { "refuseId" });
		temp.buildTemp();

		System.out.println("start search to temp");
		boolean endFlag;
		
		// rb is positioned at the first key at or above fromDate, and the loop stops at the first
		// replaceDate past toDate, so it relies on key 2 ordering by replaceDate.
		rf.start(3);
		rb.start(2);
		endFlag = rb.equalGreat(fromDate);		
		while(endFlag && M.cmps(rb.get("replaceDate"),toDate)<=0)
		{
			// Replacement records with no matching refuse record produce no row.
			if( rf.equal(rb.get("refuseID")) )
			{
       	 	System.out.println("RefuseID="+rb.get("refuseID")+" "+rf.get("planCode"));
       	 	if( !policyTypeOK(rf.get("planCode")) ){
       	 	    System.out.println("continue");
       	 		endFlag = rb.next();
       	 		continue;
       	 	}
       	 	else{
       	 	    System.out.println("policy type OK:::");
       	 		 temp.set("branchName",Branch.getBranchName(rf.get("branchCode")));
       	 		 temp.set("oldName",rf.get("preName").trim()+
              						rf.get("firstName").trim()+" "+
              						rf.get("lastName").trim());
       	 	
       	 		 String oldPremiumBase = "0" ;
       	     	 String oldPremium ;
       	     	  
       	     	 // For cancellations on or before the cutoff, the old premium adds spPremium and
       	     	 // vipPremium to totalPremium; later cancellations use totalPremium alone.
       	     	 if (M.cmps(rf.get("cancelDate"),"25480707")<=0){
       	     		oldPremium  = M.addnum(rf.get("totalPremium"),rf.get("spPremium"));
       	     		oldPremium  = M.addnum(oldPremium,rf.get("vipPremium"));
       	     	 }
       	     	 else {
       	     		oldPremium = rf.get("totalPremium") ;
       		     }

       	 		 temp.set("oldPremium", M.setlen(oldPremium,9));
       	 		 temp.set("oldPlan",rf.get("planCode"));
       	 		 temp.set("bookNo",rf.get("bookNo"));
       	 		 temp.set("cancelDate",rf.get("cancelDate"));
       	 		 temp.set("refuseId", rf.get("refuseId"));
       	 		 // yymm takes characters 2 to 5 of payDate; for example, "12345678" gives "3456".
       	 		 temp.set("yymm", rf.get("payDate").substring(2,6));
	              // Any exception while opening or reading the application file is swallowed; the
	              // division fields are still set and the row is still inserted.
	              try {
	              	app = CFile.opens("appln"+rb.get("yymm")+"@unwmainapplication");
	              	if (app.equal(rb.get("applicationNo")))
		              {
		          	 		 temp.set("newName",Prename.getFull(app.get("preName").trim()) +
				              						app.get("firstName").trim()+" "+
				              						app.get("lastName").trim());
		          			String newPremiumBase = "0" ;
		          			String newPremium = GetAppPrm.getFirstYear(false,rb.get("yymm"), app.get("applicationNo") ) ;
		          			temp.set("newPremium",M.setlen(newPremium, 9));
		          			temp.set("newPlan",app.get("planCode"));
		          		  } 
		          	   app.close();
	              	}
	              	catch(Exception e){}
	              	temp.set("divisionCode",rf.get("divisionCode").trim());
	              	temp.set("divisionName",rf.get("divisionName").trim());
	              	temp.insert();
	              	}
              }
		       endFlag = rb.next();
		} 
	}

	boolean policyTypeOK( String planCode )
	{
		System.out.println("planCode="+planCode) ;
		// "P" keeps PA plans, "I" keeps industrial plans, and any other code keeps non-PA plans
		// whose PlanSpec policy type equals it.
		if( policyType.compareTo("P")==0 ){
			if ( ! PlanType.isPAPlan(planCode) )	return false ;
				else	return true ;
		}
		else if( policyType.compareTo("I")==0 ){
			if ( ! PlanType.isIndustrialPlan(planCode) )	return false ;
				else	return true ;
		}
		else{
			if( PlanSpec.getPlan(planCode).policyType().compareTo(policyType)==0
                && ! PlanType.isPAPlan(planCode) )
				return true ;
			else
				return false ;
		}

	}	
}
