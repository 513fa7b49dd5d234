/*
 * Builds pre-underwriting queue rows for PHO and WAP applications. It walks preunderwrt from the
 * first key reached by great("PHO") and skips applications already in tmppreunderwrt. For each
 * remaining one it reads that month's appln and his tables, derives a reserve class of "1" or "2",
 * and inserts one tmppreunderwrt row. It prints the candidate and insert counts at the end.
 */
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Calendar;

import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class TestCheckReserveWAP {
	public static void main(String[] args) {
    	new TestCheckReserveWAP().runCheck();
	}
	
	void runCheck() {
	    try {
	        new FileOutputStream(new StringBuffer().append("testclasswap").append(DateInfo.sysDate()).append("_").append(Calendar.getInstance().getTimeInMillis()).toString());
	        System.out.println("Start RUN !! ");
	        
	        // rs is only used to build and insert rows, while rs1, switched to key 1, is only used
	        // to test whether an application number is already queued.
	        Mrecord rs= Masic.opens("tmppreunderwrt@cunderwrite");
	        Mrecord rs1= Masic.opens("tmppreunderwrt@cunderwrite");
	        rs1.start(1);
	        
	        Mrecord rsA= Masic.opens("preunderwrt@cunderwrite");
	        rsA.start(1);
	        
	        int l=0 ,f=0;
	        boolean ok=rsA.great("PHO");
	        while (ok) {
	        	System.out.println(new StringBuffer().append("Start RUN !! ").append(rsA.get("applicationNo")).toString());
	        	// The rs1 check keeps a rerun from queueing the same application twice.
	        	if ((rsA.get("applicationNo").substring(0,3).compareTo("PHO")== 0 || rsA.get("applicationNo").substring(0,3).compareTo("WAP")== 0) 
	        	        && !rs1.equal(rsA.get("applicationNo"))) {
	        	    l++;
	        	    // Month tables are named from inYYMM without its first two characters, e.g.
	        	    // inYYMM "202403" opens "appln2403@cunderwrite"; both are opened per record
	        	    // and closed below.
	        	    Mrecord appy= Masic.opens(new StringBuffer().append("appln").append(rsA.get("inYYMM").substring(2)).append("@cunderwrite").toString());
	                Mrecord his= Masic.opens(new StringBuffer().append("his").append(rsA.get("inYYMM").substring(2)).append("@cunderwrite").toString());
	                if (appy.equal(rsA.get("applicationNo"))) {
	    				// Reserve starts as "2" when medical begins with 'N', else "1"; a GIO plan
	    				// or any his row of infoType 'Y' or 'C' for the application forces "2".
	    				String re= appy.get("medical").charAt(0)=='N' ? "2" : "1";
	    				if (PlanType.isGIOPlan(appy.get("planCode"))) re="2";
	    				
		                    boolean h=his.great(appy.get("applicationNo"));
		                    while (h && appy.get("applicationNo").compareTo(his.get("applicationNo")) == 0) {
		                        if (his.get("infoType").charAt(0)=='Y' || his.get("infoType").charAt(0)=='C') {
		                            re="2";
		                        }
		                        h=his.next();
		                    } // while
		                    
		                    rs.set('0');
		                    rs.set("applicationNo",rsA.get("applicationNo"));
		                    rs.set("receiveDate",rsA.get("queueDate"));
		                    rs.set("processNo","01");
		                    rs.set("inYYMM",rsA.get("inYYMM"));
		                    rs.set("sum",appy.get("totalSum"));
		                    rs.set("quota",rsA.get("score"));
		                    System.out.println(new StringBuffer().append("UClass - ").append(re).toString());
		                    rs.set("reserve",re);
		                    // f counts successful inserts, while l also counts candidates with no
		                    // appln record, so f can be below l.
		                    if (rs.insert()) f++;
                    }
                    appy.close();
                    his.close();
	        	}
	        	ok=rsA.next();
	        } // while of pre-open
	        
	        System.out.println(new StringBuffer().append("WAP Case = ").append(l).append(" Insert Case - ").append(f).toString());
	    } catch (Exception i) {
	        System.out.println(new StringBuffer().append("Error - ").append(i.getMessage()).toString());
	    }
	}

}
