/*
 * Gathers the bill-payment detail rows of one bank code and pay date whose status starts with 'P'
 * into a temp file keyed by policy number, merging repeated rows for a policy. It then builds one
 * sale-service record per policy from that temp file and sends all of them in one remote call. The
 * constructor runs createTempFile before saveSaleService, and the second step reads the temp file
 * left in the field tmp, so the order cannot be swapped. Any exception from either step is printed
 * by its message and not rethrown.
 */
import java.util.Vector;

import layout.underwrite.Rsaleservice;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.BankInfo;
import utility.support.DateInfo;

public class InsertSaleService {
	/**
	 * Shared between the two steps; it stays null until createTempFile has run.
	 */
	TempFile tmp;
	/**
	 * Holds the byte image of each built record; it is replaced with a new Vector on every
	 * saveSaleService call.
	 */
	Vector vTemp;
	public static void main(String[] args) {
		// args[0] is the bank code and args[1] the pay date; with fewer than two arguments this
		// throws before the constructor runs.
		new InsertSaleService(args[0], args[1]);
	}
	
	InsertSaleService(String bankCode, String payDate){
		try{
			createTempFile(bankCode, payDate);
			saveSaleService(bankCode, payDate);
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
	
	public void createTempFile(String bankCode, String payDate) throws Exception{
		Mrecord billpaymentdetail = Masic.opens("dmbillpaymentdetail@cunderwrite");
		// The lookup below passes bankCode+payDate after start(1), and the loop stops as soon as
		// either field differs, so one bank and date are read as a single run.
		billpaymentdetail.start(1);
		
		boolean more;
		
		String[] fName = {"policyNo","round","premium","error"};
		// Widths follow fName in order: policyNo 8, round 3, premium 9, error 100.
		int[] fSize = {8,3,9,100};
		
		tmp = new TempFile(fName, fSize);
		// One key on policyNo lets tmp.equal find a policy already added.
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"policyNo"});
		
		more=billpaymentdetail.equal(bankCode+payDate);
		while(more && bankCode.equals(billpaymentdetail.get("bankCode")) 
				&& payDate.equals(billpaymentdetail.get("payDate"))){
			// Only rows whose status begins with 'P' are gathered; an empty status would throw
			// here.
			if(billpaymentdetail.get("status").charAt(0) == 'P'){
				System.out.println("policyNo : "+billpaymentdetail.get("policyNo")+" status : "+billpaymentdetail.get("status"));
				String policyNo  = billpaymentdetail.get("policyNo");
				
				// Keys are trimmed, so the same policy with different padding still merges: round
				// goes through M.addnum with "1" and premium with this row's premium, instead of
				// adding a second record.
				if (tmp.equal(policyNo.trim())){
					tmp.set("round",M.addnum(tmp.get("round"),"1"));
					tmp.set("premium",M.addnum(tmp.get("premium"),billpaymentdetail.get("premium")));
					tmp.update();
				}else{
					// A first row for a policy starts with round "1" and its own premium.
					tmp.newRecord();
			    	tmp.set("policyNo" ,policyNo.trim());
			    	tmp.set("round","1");	
			    	tmp.set("premium",billpaymentdetail.get("premium"));	
			    	tmp.set("error","");			    	
			    	tmp.add();
				}
			}
			
			// The while condition checks bank and date again after each step.
			more=billpaymentdetail.next();
		}
				
	}
	
	public void saveSaleService(String bankCode, String payDate) throws Exception{
		vTemp = new Vector();
		//Rsaleservice
		String branch = "000";
		String workLocation = ""; 
		String salesID="";	
		String salesAddress="";
		String salesMobile="";
		String serviceType="";
		String note="";
		String companyName="";
		serviceType=M.stou("Bill Payment");
		
		// Bank codes starting with "000" get the counter-service type and company name; any other
		// code keeps "Bill Payment" and takes its name from BankInfo.
		if ( bankCode.startsWith("000"))
		{
			serviceType=M.stou("Counter Service");
			companyName =M.stou("Counter Service Co.,Ltd");
		}
		else
			companyName = BankInfo.getBankName(bankCode);
		
		System.out.println("temp Size"+tmp.fileSize());
		
		// Walks the temp file in key order, so records are built in policyNo order.
		for( boolean more = tmp.first() ; more ; more = tmp.next()){
			
			String policyDetail1="";
			// Details 4 and 5 are never filled and are stored empty.
			String policyDetail2="",policyDetail3="",policyDetail4="",policyDetail5="";
			
		 
			// Fixed text, then the service type chosen above, then the pay date formatted by
			// DateInfo.formatDate.
			policyDetail1 = M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4\u00bc\u00e8\u00d2\u00b9\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7 ")+serviceType+M.stou(" \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,payDate);
			// Carries the merged round count and the premium total, the latter passed through
			// M.edits.
			policyDetail2 = M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9 ")+tmp.get("round")+M.stou(" \u00a7\u00c7\u00b4 ")+
			M.stou("\u00e0\u00bb\u00e7\u00b9\u00e0\u00a7\u00d4\u00b9\u00a8\u00d3\u00b9\u00c7\u00b9 ")+M.edits(tmp.get("premium"))+M.stou(" \u00ba\u00d2\u00b7");
			policyDetail3 = M.stou("\u00bc\u00e8\u00d2\u00b9 ")+companyName;
	
	    	Record rSaleService = new Rsaleservice();
	
	       	// The sequence number comes from M.inc on the same constant each pass, not from the
	       	// previous value.
	       	String sn = M.inc("000");
	    	rSaleService.set("policyNo", tmp.get("policyNo").trim());
	    	rSaleService.set("sequenceNo",sn);
	    	rSaleService.set("loginName","9000000");
	    	rSaleService.set("workDate",DateInfo.sysDate());
	    	rSaleService.set("workTime",DateInfo.unformatTime(DateInfo.sysTime(6)));
	    	rSaleService.set("policyDetail1",policyDetail1);
	    	rSaleService.set("policyDetail2",policyDetail2);
	    	rSaleService.set("policyDetail3",policyDetail3);
	    	rSaleService.set("policyDetail4",policyDetail4);
	    	rSaleService.set("policyDetail5",policyDetail5);
	    	rSaleService.set("reserve","" );
	    	
	    	// Only the bytes are kept; the Record object itself is dropped after this.
	    	vTemp.add(rSaleService.getBytes());
		}
		
 		// All records go to the remote AddSaleService class in one call, with nothing sent per
 		// policy.
 		Result r = PublicRte.getResult("blcunderwrite",
				"rte.bl.underwrite.directmarketing.AddSaleService",vTemp);
 		// A nonzero status only prints the returned value; no exception is raised, so the
 		// constructor sees no error.
 		if(r.status() != 0) {
			System.out.println("ERROR:" + (String)r.value());
			return;
		}
	}
}
