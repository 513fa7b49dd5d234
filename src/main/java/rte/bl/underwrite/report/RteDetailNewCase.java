/*
 * Lists new cases for one submit day, branch and policy type from that month's newcaseacc file
 * into a temp report keyed by tempPolicyNo. Each row gets policy number and pay date from
 * nbapplication when one matches, and the rows are then copied under the timestamp. Status 2 means
 * nothing was found and 1 means rows were written.
 */
package rte.bl.underwrite.report;

import manit.Masic;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteDetailNewCase implements UnwRpt {
	Mrecord newCase;
	TempMasicFile temp;
    /**
     * field and length are parallel, so length[i] is the width of field[i].
     */
    String[] field  = {"tempPolicyNo","submitNo","insuredName","forBranch","rpNo","sum","premium","payDate","policyNo"};
	int[]    length = { 8            , 12       ,90           ,  3       ,12    , 9   , 9        , 8       , 8 };

	public RteDetailNewCase() {
		super();
	}
	
	/**
	 * Runs the report once with fixed arguments, passing a fresh temp stream's name as the
	 * timestamp.
	 */
	public static void main(String[] args) throws Exception {
		MasicOutputStream stream = Masic.makeTemp("bra007app");
		RteDetailNewCase r = new RteDetailNewCase();
		r.makeReport(new String[]{"bra007app",stream.name(),"25540325","007","U"});
	}
	public void makeReport(String s[]) throws Exception {
		System.out.println("==== RteDetailNewCase ====");
		System.out.println("args length = "+s.length);
		
		String appserv = s[0];
		String timestamp = s[1];
		// s[2] is yyyymmdd: characters 0-5 pick the monthly file and 6-7 give the day to match.
		String ds = s[2];
		String yyyy = ds.substring(0,6);
		String dd = ds.substring(6,8);
		String branch = s[3];
		String policy = s[4];
		newCase = CFile.opens("newcaseacc"+yyyy+"@cbranch");
		System.out.println("open file = "+"newcaseacc"+yyyy+"@cbranch");
		
		startSearch(dd,branch, policy);
	    
	    if( temp.fileSize() == 0 ) {
	    	RteRpt.insertReportStatus(appserv,timestamp,2);
	        return;
	    }
	    System.out.println("size -->"+temp.fileSize() +" fileName:"+timestamp);
	    
	    RteRpt.recToTemp(temp,timestamp);
	    System.out.println("write record -------complete--------");
	    RteRpt.insertReportStatus(appserv,timestamp,1);
	    System.out.println("write report status --------complete---------");
	}
	
	private void startSearch(String date,String branch, String policy) throws Exception {
		temp = new TempMasicFile("rptcunw",field,length);
	    System.out.println("build temp file -----------");
	    String keyField[] = {"tempPolicyNo"};
	    temp.keyField(true,true,keyField);
	    temp.buildTemp();
	    
	    System.out.println("start search to temp");
	    // Positions by the composite key date+branch+policy. The loop stops at the first record
	    // whose submitDate, submitBranch or policyType differs, so it relies on the file being
	    // ordered by that key.
	    boolean ok = newCase.great(date+branch+policy);
	    System.out.println("ok = "+ok);
	    for(;ok;ok=newCase.next()) {
	    	if(newCase.get("submitDate").compareTo(date)!=0 || newCase.get("submitBranch").compareTo(branch)!=0 || newCase.get("policyType").compareTo(policy)!=0 )
	    			break;
	    	temp.set("tempPolicyNo",newCase.get("tempPolicyNo"));
	    	temp.set("submitNo",newCase.get("submitNo"));
	    	temp.set("insuredName",Prename.getFull(newCase.get("preName"))+newCase.get("firstName")+" "+newCase.get("lastName"));
	    	temp.set("forBranch",newCase.get("forBranch"));
	    	temp.set("rpNo",newCase.get("tempRpNo"));
	    	temp.set("sum",newCase.get("sum"));
	    	// A blank premium is stored as nine zeros, which fills the field's width of 9.
	    	if( newCase.get("premium").trim().length() == 0 ) {
	    		temp.set("premium","000000000");
	    	} else {
	    		temp.set("premium",newCase.get("premium"));
	    	}
	    	
	    	// nbapplication is opened again for each new case. policyNo and payDate are set only
	    	// when tempPolicyNo is found there.
	    	Mrecord nbapp = CFile.opens("nbapplication@cbranch");
	    	if( nbapp.equal(newCase.get("tempPolicyNo")) ) {
	    		temp.set("policyNo",nbapp.get("policyNo"));
	    		temp.set("payDate",nbapp.get("payDate"));
	    	}
	    	
	    	temp.insert();
	    }
	    System.out.println("temp = "+temp.fileSize());
	}
}
