package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.CText;

/**
 * Builds rows for applications recorded on one given date whose plan code is BI01, BE01 or BW01,
 * scanning the branch-799 applications of nbapplication.
 */
public class ReadReportBank799ByDay extends Mrte {
	Mrecord nbapp,nbins,dis,nbrider,nbnew;
	/**
	 * Only the first of the two required string parameters is read; it is the record date matched
	 * exactly against each application.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
    }
    public Object result(Object param) {
       v = readNbapp(((String[]) param)[0]);
       return v;
    }
    String yyyymmdd = "25570508";
    int count = 0;
    Vector vreturn;
    Vector v = new Vector();
 	/**
 	 * Scans the records of key "799" and stops at the first of another branch; the date and plan
 	 * filters limit the rows. Exceptions are printed and swallowed, and the rows gathered so far
 	 * are still returned.
 	 */
 	public Vector readNbapp(String recordDate){
 		try {
 			String shortDate = recordDate.substring(0,6);
 			System.out.println("date === " + recordDate + " " + shortDate);
 			String tempPolicyNo = "" ,salesID = "" ,insuredId = "",lastName = "" ,firstName = "" ,insuredName = "" ;
 			String agentCode = "" ,agentName = "" ,branchName ="" ,branchCode  ="" ,planDesc  ="" ,planName  ="" ,premium  ="" ,
				tempPolicyNo1 = "",sum="",totalPremium="",religion = "";

 			String check[] = {"",""};
 	
 	
 			// Index 4 is selected on nbapplication before the equalGreat("799") scan; the other
 			// files are probed on their default keys.
 			nbapp = Masic.opens("nbapplication@cbranch");
 			nbapp.start(4);
 			nbins = Masic.opens("nbinsured@cbranch");
 			dis = Masic.opens("distributor@cunderwrite");
 			nbrider = Masic.opens("nbrider@cbranch");
 			nbnew = Masic.opens("nbnewappfield@cbranch");
 			int count = 1;
 			boolean stat = false;
 			String messages = "";
 			for (boolean sta = nbapp.equalGreat("799");sta && nbapp.get("caseOwnerBranch").compareTo("799") == 0;sta = nbapp.next()){
 				// sum, totalPremium, the branch fields and the checker messages are cleared per
 				// application, but religion, insuredName and agent fields are not, so a failed lookup
 				// leaves the previous application's values in this row.
 				sum="";
 				branchName = ""; branchCode = ""; vreturn = null;
 				
 				totalPremium="";
 					if (nbapp.get("recordDate").compareTo(recordDate) == 0) {
 					if (nbapp.get("planCode").compareTo("BI01") == 0 || nbapp.get("planCode").compareTo("BE01") == 0 || nbapp.get("planCode").compareTo("BW01") == 0) {
 						tempPolicyNo1 = nbapp.get("tempPolicyNo");
 						salesID  = nbapp.get("salesID");
 						if (nbnew.equal(tempPolicyNo1)){
 							religion = nbnew.get("religion");
 						}
 							// Riders are keyed by tempPolicyNo, so the scan starts at the first
 							// match and breaks on the first rider of another policy.
 							for (boolean xx1 = nbrider.equalGreat(tempPolicyNo1); xx1;xx1 = nbrider.next()) {
 								if (nbrider.get("tempPolicyNo").compareTo(tempPolicyNo1) == 0) {
 									if(nbrider.get("contract").equals(M.stou("\u00aa\u00c7"))) {
 										sum = nbrider.get("sum");
 										// Premiums of all riders with the matching contract code
 										// are added up, while sum keeps only the last such rider's
 										// value.
 										totalPremium = M.addnum(totalPremium,nbrider.get("premium"));
 									}
 								}
 								else {
 									break;
 								}
 								
 							} 
 							
 						if (nbins.equal(tempPolicyNo1)) {
 							insuredName = Prename.getAbb(nbins.get("preName"))+" "+ nbins.get("firstName").trim() +" " + nbins.get("lastName").trim();
 							if (dis.equal(salesID)) {
 								String tempbranchcode = dis.get("parentStrID");
 								String tempagentName = dis.get("preName")+ " "+ dis.get("firstName").trim() + " " + dis.get("lastName").trim();
 								branchName = this.getBranchName(tempbranchcode);
 								// Characters 6 to 8 of parentStrID form the branch code; a
 								// parentStrID shorter than 9 characters throws and ends the whole
 								// scan.
 								branchCode = tempbranchcode.substring(6,9);
 								agentCode = dis.get("employeeID");

 							}
 							
 							// Called only when the insured record exists; it fills vreturn when the
 							// checker reports messages, which decides the row layout below.
 							stat = checkForBranch(nbapp.get("tempPolicyNo"));
 						}
 						if(nbapp.get("planCode").compareTo("BI01") == 0)planDesc = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
 						else if(nbapp.get("planCode").compareTo("BE01") == 0)planDesc = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
 						else if(nbapp.get("planCode").compareTo("BW01") == 0)planDesc = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");
 						System.out.println("TEST : : : "+nbapp.get("tempPolicyNo")+" : "+insuredName+ " : " +planDesc+ " : "+sum+" : "+totalPremium+" : "+stat);
 						messages = "";
 						// Two row shapes: 9 columns when this application has no checker messages,
 						// and 11 columns (branch code, plan code, '#'-joined messages) when it has.
 						if (vreturn == null) {
 							v.addElement(new String[]{branchName,nbins.get("idNo"),insuredName,planDesc,sum,totalPremium,nbapp.get("payDate"),"",religion});
 						}
 						else{
 							for (int j = 0; j < vreturn.size(); j++) {
 								String s =  (String)vreturn.elementAt(j);
 								messages += s +"#";
 							}
 							v.addElement(new String[]{branchCode,branchName,nbins.get("idNo"),insuredName,nbapp.get("planCode"),planDesc,sum,totalPremium,nbapp.get("payDate"),messages,religion});
 						}
 						
 						System.out.println("COUNT > > > "+count+" : "+recordDate+" : "+nbapp.get("planCode"));
 						count++;

 					}
 				}
 			}
 			
 		}	catch(Exception ex){
 			System.out.println("ERROR : "+ex.getMessage());
 		}
 		
 		return v;
 	}
 	/**
 	 * Looks up the branch by code on index 3 of distributor and returns its firstName field, or ""
 	 * when not found.
 	 */
 	public String getBranchName(String code){
 		Mrecord dis1 = Masic.opens("distributor@cunderwrite");
		dis1.start(3);
		String getbranchN = "";
		if(dis1.equal(code)){
			getbranchN = dis1.get("firstName");
		}
		
		return getbranchN;
 	}

 	/**
 	 * Returns false only when the remote checker reports a non-zero status; otherwise true,
 	 * regardless of what messages were found.
 	 */
 	boolean checkForBranch(String policyNo) throws Exception{

 		Vector vChecker[];
 		//call CheckForBranch by rtemanager
 		Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.CheckForBranch", policyNo);
       
 		System.out.println("status : "+result.status());
 		System.out.println("result : "+result.value().toString());
 		if (result.status() != 0) {
 			return false;
 		}
       
 		vChecker =  (Vector[]) result.value();
       
 		Vector vx = new Vector();
 		System.out.println("1. vx : "+vChecker.length);
       
 		// Reorders the checker output to 0,1,3,4,2; slot 4 is absent from shorter results, so an
 		// empty Vector stands in to keep indexes fixed.
 		vx.addElement(vChecker[0]);
 		vx.addElement(vChecker[1]);
 		vx.addElement(vChecker[3]);
 		if (vChecker.length > 4){
 			vx.addElement(vChecker[4]);
 		} else {
 			vx.addElement(new Vector());
 		}
 		vx.addElement(vChecker[2]);

 		for (int k = 0;k < vx.size() ; k++) {
 			System.out.println("vChecker["+k+"] : "+vx.elementAt(k));
 		}

       //collect checker messages by type
 		if (((Vector) vx.get(0)).isEmpty()) {
 			if (!((Vector) vx.get(1)).isEmpty()) {
 				message("H",(Vector) vx.get(1));
 			}
 			if (!((Vector) vx.get(4)).isEmpty()) {
 				message("F",(Vector) vx.get(4));
 			}
 			if (!((Vector) vx.get(2)).isEmpty()) {
 				message("W",(Vector) vx.get(2));
 			}
 		}
 		else {
 			message("E",(Vector) vx.get(0));
 		}

 		return true;
 	}
 	void message(String type, Vector vmessage){
 		String messages = "";
 		CText text = new CText("utility.underwrite.MessageID",
                                           "utility.underwrite.MessageText");
 		// vreturn keeps String entries and the text built from Record entries, group after group.
 		if (vreturn == null) vreturn = new Vector();
 		for(int i = 0;i < vmessage.size();i++){
                  String msg1;
                  if(vmessage.get(i) instanceof String)
                  {
                  	vreturn.addElement(vmessage.get(i).toString());
                  } else {
                  	Record check =  (Record) vmessage.get(i);
                  	msg1 = text.getDescByID(check.get("messageCode"));
                  	if (check.get("value").trim().length() != 0){
                  		msg1 += " ["+ check.get("value") + "]";
                  	}
                  	String msg = msg1 + "\n";
                  	messages = messages + msg ; 
                  	vreturn.addElement(msg1);
                  }
              }
 	}
 }
