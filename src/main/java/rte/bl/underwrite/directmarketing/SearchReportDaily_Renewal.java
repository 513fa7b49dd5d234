/*
 * Runs a daily renewal report over payment records. The constructor opens dmrppayment, dmmaster,
 * dmcreditcard and ordmast. makeReport builds the temp file through startSearch, which walks one
 * month of dmrppayment in searchDaily; it then copies temp to the named file and records status 1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchReportDaily_Renewal implements UnwRpt {
//dmrppayment
	Mrecord dmrpp;
	Mrecord dmaster;
	Mrecord dcredit;
	Mrecord omast;
	
	TempMasicFile temp ;
	
	String tfield[] = new String[]{"policyNo",
			"creditNo",
			"effectiveDate",
			"expiryDate",
			"paymentType",
			"premium",
			"payPeriod",
			"mode",
			"totalPeriod"
               };
	int tlen [] = new int[]{ 8};

	public SearchReportDaily_Renewal() throws Exception{
		dmrpp = CFile.opens("dmrppayment@cunderwrite");
		dmaster = CFile.opens("dmmaster@cunderwrite");
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		dmaster.start(0);
		dcredit.start(0);
		omast.start(0);
		// searchDaily positions dmrpp with great() and next(), so the index chosen here decides
		// the order of that walk.
		dmrpp.start(3);
	}
	/**
	 * argv[0] is the app server, argv[1] the output file, argv[2] the prefix selector and argv[3]
	 * a yyyymm month. Exceptions propagate to the caller and no failure status is written.
	 */
	public void makeReport(String[] argv) throws Exception {
        String appSrv = argv[0];
        String fileNm = argv[1];
        
        System.out.println("before into startSearch process");
        startSearch(argv[2],argv[3]); 
        System.out.println("End startSearch process! ");
         
        RteRpt.recToTemp(temp,fileNm);
		System.out.println("write record --> complete");
        
        RteRpt.insertReportStatus(appSrv, fileNm, 1);
     	System.out.println("write status report --> complete");
        
     	temp.close();   
	}
	
	private void startSearch(String search,String yyyymm) throws Exception
	{
	    temp = new TempMasicFile("rptunw",tfield,tlen);	    
	    temp.keyField(false,false, new String[]{"policyNo","planCode","creditNo","bankCode","channelCode"});	    	    	    	    
	    temp.buildTemp();
	    System.out.println(" can build Temp in startSearch");
	    
	    
	    this.searchDaily(search,yyyymm);
	    
	    System.out.println(new StringBuilder(" temp size = ").append(temp.fileSize()));
	    
	}
	
	public void searchDaily(String search,String yyyymm) throws Exception{
        // The loop runs while the payDate month matches yyyymm. Records whose policy prefix
        // is excluded are skipped.
        boolean status = dmrpp.great(yyyymm + "00");
        int count=0;
        String strC="",str="";
        // A search value of 91000000 excludes policies starting 90; any other value excludes those
        // starting 91.
        if(search.equals("91000000")){
        	str = "90000000";
        	strC = str.substring(0,2);
        } else{
        	str = "91000000";
        	strC = str.substring(0,2);
        }
        while (status && M.match(6, dmrpp.get("payDate"), 0, yyyymm, 5)) {
			String policyNo = dmrpp.get("policyNo");
			if (policyNo.startsWith(strC) || policyNo.startsWith("ก")) {
				status=dmrpp.next();
				continue;
			}
			// records with a status other than C or R are skipped
			if (!dmrpp.get("status").equals("C") && !dmrpp.get("status").equals("R")) {
				status=dmrpp.next();
				continue;
			}
			status=dmrpp.next();
		}
     }

}
