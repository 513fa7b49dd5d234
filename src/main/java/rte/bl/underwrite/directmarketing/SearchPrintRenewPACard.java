/*
 * Builds a temporary report of renewal cards from yearly renewal files for a date range or a
 * single policy. makeReport runs startSearch, which creates the temp file and fills it, then
 * copies the temp file to the named report and records a status. For each renewal row, the
 * dmmaster, ordmast and name records must all match before a row is written. startSearch must run
 * before temp is used, since it assigns that field. The constructor opens the remaining master
 * files that startSearch reads.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchPrintRenewPACard implements UnwRpt {
    Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
    Mrecord rider;
    Mrecord name;
    Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
    Mrecord spouse;
    TempMasicFile temp;

    public SearchPrintRenewPACard() throws Exception {
        name = CFile.opens("name@mstperson");
        rider = CFile.opens("rider@mstpolicy");
        spouse = CFile.opens("spouse@mstpolicy");
    }

    /**
     * Runs one search with fixed arguments and writes nothing to a report file.
     */
    public static void main(String[] args){
        try{
            SearchPrintRenewPACard prt = new SearchPrintRenewPACard();
            prt.startSearch("25560410","25560410","91006374");
        }catch(Exception e){
            System.out.println("e - "+e.getMessage());
        }
    }

    @Override
    public void makeReport(String[] args) throws Exception {
        // args holds the server, the report file name, then startDate, endDate and policyNo, in
        // that order.
        String appserv = args[0];
        String filename = args[1];
        System.out.println( "appserv:" + appserv + "  fileName:" + filename);
        startSearch(args[2], args[3], args[4]);
        // A non-empty result is copied to the report and recorded with status 1; an empty one is
        // recorded with status 2. Either way the temp file is closed.
        if (temp.fileSize() != 0) {
            RteRpt.recToTemp(temp, filename);
            System.out.println("write status report -----complete");
            RteRpt.insertReportStatus(appserv, filename, 1);
            System.out.println("write status report -----complete");
        } else {
            RteRpt.insertReportStatus(appserv, filename, 2);
        }
        temp.close();
    }

    private void startSearch(String startDate, String endDate, String policyNo) throws Exception {
        System.out.println("Hello startSearch");
        System.out.println("build temp file.........");
        // Each output row uses the widths listed here, so values longer than a width must fit the
        // fixed layout; policyNo is the key.
        temp = new TempMasicFile("dmapp",
        		new String[]{"policyNo", "effectiveDate", "preName", "firstName", "lastName", "planCode", "mode",
        		                      "planType", "sum", "premium", "channelCode"},
        	            new int[]{8, 8, 20, 30, 30, 4, 1, 1, 9, 9, 3}
        );        
        temp.keyField(true, false, new String[]{"policyNo"});
        temp.buildTemp();
        boolean getYear = true;
        String poli = "";
        String month = "";
        String year = "";
        System.out.println("startDate----:" + startDate + "-" + endDate);
        System.out.println("policyNo----:" + policyNo);
        // The starting yearly file comes from startDate's first four characters. For a specific
        // policy found in dmmaster, the year of its effectiveDate is used instead, e.g.
        // effectiveDate "25550301" opens dmrenewpa2555.
        String yyyy = startDate.substring(0,4);
        if(!M.itis(policyNo,'0') && dmmast.equal(policyNo))
            yyyy = dmmast.get("effectiveDate").substring(0,4);
        // search this year's renewal file and, if it exists, the next one
        for(int nYear = 0; nYear < 2; nYear++){
        	System.out.println("open----->dmrenewpa" + yyyy);
        	Mrecord renew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
        	// By default the scan uses key index 1, positioned at the first entry at or after "Y"
        	// plus startDate. A specific policy switches to key index 0 and an exact lookup.
        	renew.start(1);
        	boolean st = renew.equalGreat("Y"+startDate);
        	if(!M.itis(policyNo,'0')){
        		renew.start(0);
        		st = renew.equal(policyNo);
        	}
        	// Scanning stops at the first row that is a different policy (when one was given) or
        	// has policyDate after endDate (unless endDate passes M.itis), relying on the key
        	// order.
        	for(; st && (M.itis(policyNo,'0') || renew.get("policyNo").compareTo(policyNo) == 0)
        	    		&& (M.itis(endDate,'0') || renew.get("policyDate").compareTo(endDate) <= 0);
        	    		st = renew.next()){
        		// Renewal rows lacking a dmmaster, ordmast or name record are skipped silently.
        		if(dmmast.equal(renew.get("policyNo")) && ordmast.equal(renew.get("policyNo"))
        		   && name.equal(ordmast.get("nameID"))){
	        		System.out.println("------PolicyNo---------"+renew.get("policyNo"));
	                String strMode = "0";
	                String seqNo = "0";
	                temp.set("policyNo",renew.get("policyNo"));
	                temp.set("effectiveDate",renew.get("effectiveDate"));
	                temp.set("preName",name.get("preName"));
	                temp.set("firstName",name.get("firstName"));
	                temp.set("lastName",name.get("lastName"));
	                temp.set("planCode",ordmast.get("planCode"));
	                // Sum defaults to nine zeros and is replaced by riderSum only when a rider
	                // keyed by policy number plus "ME " exists.
	                temp.set("sum","000000000");
	                if(rider.equal(ordmast.get("policyNo")+"ME ")){
	                    temp.set("sum",rider.get("riderSum"));
	                }
	                temp.set("mode",ordmast.get("mode"));

	                temp.set("planType",ordmast.get("planPA"));
	                temp.set("premium",renew.get("premium"));
	                temp.set("channelCode",dmmast.get("channelCode"));
	                temp.insert();

	                // Plans with a spouse get a second row carrying the same policy data.
	                if(PlanType.isWithSpouse(ordmast.get("planCode"))){
	                    temp.set("policyNo",renew.get("policyNo"));
	                    temp.set("effectiveDate",renew.get("effectiveDate"));
	                    temp.set("preName",name.get("preName"));
	                    temp.set("firstName",name.get("firstName"));
	                    temp.set("lastName",name.get("lastName"));
	                    temp.set("planCode",ordmast.get("planCode"));
	                    temp.set("sum","000000000");
	                    if(rider.equal(ordmast.get("policyNo")+"ME ")){
	                        temp.set("sum",rider.get("riderSum"));
	                    }
	                    temp.set("mode",ordmast.get("mode"));
	                    temp.set("planType",ordmast.get("planPA"));
	                    temp.set("premium",renew.get("premium"));
	                    temp.set("channelCode",dmmast.get("channelCode"));
	                    // The spouse row is inserted only if a spouse record exists. If the
	                    // spouse's name record is missing, that row keeps the insured's name and
	                    // the policy mode instead of 'S'.
	                    if(spouse.equal(ordmast.get("policyNo"))){
	                        if(name.equal(spouse.get("nameID"))){
	                            temp.set("preName",name.get("preName"));
	                            temp.set("firstName",name.get("firstName"));
	                            temp.set("lastName",name.get("lastName"));
	                            temp.set("mode","S");
	                        }
	                        temp.insert();
	                    }
	                    System.out.println("I'm here " + temp.get("mode") + " " + temp.get("firstName") + " " + temp.get("lastName"));
	                }
        		}
        	}
        	renew.close();
        	// At most two yearly files are read, and the loop ends early when the following year's
        	// file does not exist.
        	yyyy = M.inc(yyyy);
        	if(! CFile.isFileExist("dmrenewpa"+yyyy+"@cunderwrite")) break;
        }
    }
}
