/*
 * Totals the counted premium receipts of one sales channel's applications for a given year.
 * execute takes year and channel code from elements 1 and 2 of an Object array and sets the
 * finishDate cutoff. It then opens ordmast and dmmaster and calls startsearch. startsearch first
 * has loadTempMasicFile scan the twelve monthly application files into a temp file of qualifying
 * policies. It then searches each policy's receipts and adds them up. The opened records and the
 * year, channelCode and finishDate fields are shared state, so execute must set them first. The
 * Result carries the total with code 0, -1 when the argument is not an Object array, or the
 * exception message with -2.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import receipt.ReceiptManagerClient;

import underwrite.bucket.TempMasicFile;

import utility.cfile.CFile;

/**
 *  This class is used for loadTempFile and search policy & Receipt
 */

public class RteGetPremiumYear{

	Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	Mrecord data,ordmast,dmmast ;
	String year = "";
	String finishDate ="";
	String channelCode = "";
	String totalPremium = "0";

	public RteGetPremiumYear(){
	}

	public Result execute(Object o){
		try{
			System.out.println(" =========== RteGetPremiumYear ========= BL");
			year = this.year;
			channelCode = this.channelCode;
			if(!(o instanceof Object[])){
				return new Result(M.stou("Parameter must be Object Array "), -1) ;	
			}	
			Object[] os = (Object[]) o;
			year = (String)os[1];
			channelCode = (String)os[2];
			// finishDate is the cutoff used twice: a '#' policy stays only if its status date is
			// after it, and a receipt counts only if its date is not after it.
			finishDate = M.inc(year)+"0131";
			System.out.println(" ---------- >> "+" Year = "+year);
			System.out.println(" ---------- >> "+" finishDate = "+finishDate);
			System.out.println(" ---------- >> "+" channelCode  = "+channelCode);
			ordmast = CFile.opens("ordmast@thailife");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
			totalPremium = startsearch();
			System.out.println(" ============BL End RteGetPremiumYear  ======= "+" total is "+totalPremium);
		}catch(Exception e){
			return new Result(e.getMessage(), -2);
        }
        return new Result(totalPremium,0);
    }
	/**
	 * This method is laodTempFile which have policyData ( policyNo,status,statusDate,planCode ,approveDate,premium ).
	 * In this TempFile will have condition follow.
	 * planCode not "DG", and policyStatus not "#" or policyStatusDate after finishDate .
	 */    
	public TempMasicFile loadTempMasicFile() throws Exception {
		String[] mfield = {"policyNo", "planCode", "policyStatus","policyStatusDate","approveDate","premium"};
		int[] mlen = {8,1,8,18,14};
		TempMasicFile tmp = new TempMasicFile("rptunw",mfield,mlen);
		// Two keys are defined. startsearch later walks the one with index 1, the second.
		tmp.keyField(false,false,new String[]{"policyNo","policyStatus"});
		tmp.keyField(false,false,new String[]{"policyNo","approveDate"});
		tmp.buildTemp();
		// The monthly file names use the last two characters of year, so year "2566" opens
		// dmapplication66 followed by each month.
		String yy = year.substring(2);
		System.out.println(" --->> yy = "+yy);
		for(int i=01;i<=12;i++){
			String mm = M.addnum("00",M.itoc(i));
			System.out.println(" ------------- >>> mm = "+mm);
			data = CFile.opens("dmapplication"+yy+mm+"@unwmarkettrans");
			System.out.println(" openFile i "+i+"   CFile.opens(dmapplication"+yy+mm+"@unwmarkettrans");
			boolean first = data.first();
			while(first){
				// The channel code read from the file is trimmed before comparing; the requested
				// one is not.
				if(channelCode.compareTo(data.get("channelCode").trim())==0){
					tmp.set("policyNo",data.get("policyNo"));
					// dmmast.equal both checks that the policy exists and positions dmmast for the
					// reads below. Plan "DG" is excluded.
					if(dmmast.equal(data.get("policyNo")) && "DG".compareTo(dmmast.get("planCode").trim())!=0) {
						tmp.set("planCode",dmmast.get("planCode"));
						tmp.set("approveDate",dmmast.get("approveDate"));
						// A policy is kept if its status is not '#', or if it is '#' but its
						// status date falls after finishDate. A policy missing from ordmast is
						// dropped.
						if(ordmast.equal(data.get("policyNo"))
								&&("#".compareTo(ordmast.get("policyStatus").trim()) != 0 
								|| ordmast.get("policyStatusDate").compareTo(finishDate)>0)){
							tmp.set("policyStatus",ordmast.get("policyStatus").trim());
							tmp.set("policyStatusDate",ordmast.get("policyStatusDate").trim());
							// premium is stored as "0" here; the real amount is summed from
							// receipts in startsearch.
							tmp.set("premium","0");
							tmp.insert();
						}
					}
				}
				first = data.next();
			}
			System.out.println(" end search yymm = "+mm+yy);
		}
		System.out.println("  ### finsined step 1 search policyNo is Ok follow condition = "+tmp.fileSize());
		return tmp;
	}
	/** 
	 *  This method is search policyNo and search receipt
	 */
	public String startsearch()throws Exception{
		String  total ="0",premium="0";
		TempMasicFile tmp = loadTempMasicFile();
		System.out.println(" .......After loadTempFile = "+tmp.fileSize());
		tmp.start(1);
		boolean f = tmp.first();
		System.out.println(" policyNo :            approveDate : ");
		while(f){
				System.out.println(tmp.get("policyNo")+" - "+tmp.get("approveDate"));
				premium = "0";
				Vector vResult = new Vector();
				// Each policy's receipts are searched as type "O" starting from its approveDate.
				vResult = sreceipt.searchReceipt("O",tmp.get("policyNo"),tmp.get("approveDate"),"100");
				for(int i=0;i<vResult.size();i++) { 
					System.out.println(" i = "+i);
					String[]rp = (String[])vResult.elementAt(i);
					// A receipt counts only when the first element, from its third character on,
					// is "01" and its date in rp[1] is on or before finishDate. Its amount is in
					// rp[4].
					if(rp[0].substring(2).compareTo("01")==0 && rp[1].compareTo(finishDate)<=0){ 
							premium = M.addnum(premium,rp[4]); 
					}
				}
				System.out.println("    premium = "+premium);
				// Totals are kept as numeric strings throughout, and each policy's sum is added to
				// the running total.
				total = M.addnum(total,premium);
				System.out.println(" \ttotal   = "+total);
				f=tmp.next();
		}
		System.out.println(" ### Exit Process channelCode = "+channelCode +" total = "+total);
		return total;
	}
}
