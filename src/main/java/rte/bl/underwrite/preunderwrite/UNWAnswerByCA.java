/*
 * For each person ID passed to execute, finds that person's sales ID and collects the seller's
 * new-business applications as rows of strings. searchCb walks the application file for one
 * seller. For each qualifying row it calls searchUserBr for the underwriter, searchNbInsure for
 * the insured's name, searchOwnerBr for the region head-branch name and searchAppStatus for a
 * status text. The date cutoffs are fields set once when the object is built, so one instance
 * keeps the dates from its creation time. Each helper opens and closes its own record files.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

public class UNWAnswerByCA implements Task {

  	/**
  	 * Reassigned for every application row in searchCb, so it only ever holds the plan of the last
  	 * row read.
  	 */
  	TLPlan plan = null;
  	/**
  	 * The first six characters of each cutoff date are kept as separate year-month fields.
  	 */
  	String dateBack = M.nextdate(M.sysdate(),-30);
  	String dateBackYymm = dateBack.substring(0,6);
	String dateBackBack = M.nextdate(M.sysdate(),-180);
	String dateBackBackYymm = dateBackBack.substring(0,6);
	String sysDate = M.sysdate();
	  

	public UNWAnswerByCA(){}
			   
	/**
	 * obj must be a List of String person IDs; a failed cast or file error returns
	 * Result("Error",-1). IDs missing from the person file add nothing, so positions in the result
	 * list need not match positions in the input list.
	 */
	public Result execute(Object obj){
		String temp = "0";
		String salesID = "";
		ArrayList result = new ArrayList();
		Mrecord person = null;
		try{
			person = Masic.opens("person@sales");
		  // Key 1 is selected so that equal() matches the person IDs.
		  person.start(1);
		  List personID = (ArrayList)obj;
	  	if(personID.size() > 0){
	  		for(int i=0; i<personID.size(); i++){
	  			String temp2 = (String)personID.get(i);
	  			if(person.equal(temp2)){
	  				salesID = person.get("salesID");
	  				result.add(searchCb(salesID));
	  			}
	  			System.out.println("show result personId = "+temp2);
	  			System.out.println(" show result salesID ="+salesID);
	  		}
	  	}
  	}catch(Exception e){
  		return new Result("Error",-1);
  	}finally{
  		// Runs on both the normal and the error path, so the person file is closed either way.
  		if(person!=null) person.close();
  	}
		return new Result(result,0);
	}

	  /**
	   * Positions index 2 at the first record at or after salesID+"N"+dateBackBack, for example
	   * "S01"+"N"+that date. It then reads forward while the record's salesID still matches. Each
	   * kept row is a String[12]: temp policy, temp RP, pay date, sales ID, title, first name,
	   * last name, plan name, owner branch, underwriter name, underwriter phone text, status.
	   */
	  public ArrayList searchCb(String salesID){
	  	ArrayList nbList = new ArrayList();
	  	int dateBackYymmNum = M.ctoi(dateBackYymm);
	  	int dateBackNum = M.ctoi(dateBack);
	  	int sysDateNum = M.ctoi(sysDate);
	  	int dateBackBackNum = M.ctoi(dateBackBack);
	  	Mrecord nb = Masic.opens("nbapplication@cbranch");
			nb.start(2);
			String key = salesID+"N"+dateBackBack;
			System.out.println("key start 2  search date == "+key);
			System.out.println("show date currency =="+dateBackYymm);
			boolean ok = nb.equalGreat(key);
			while(ok & (salesID.compareTo(nb.get("salesID"))==0)){
				System.out.println("ok loop 1");
	  		String check = nb.get("payDate");
	  		// The scan stops at the first row whose payDate is not before today. This relies on
	  		// the index ordering rows by date within a seller.
	  		if(M.ctoi(check)<sysDateNum){
	  			System.out.println("ok loop 2");
	  			String tempPolicyNo = nb.get("tempPolicyNo");
	  		 	String tempRpNo = nb.get("tempRpNo");
	  		 	String payDate = nb.get("payDate");
	  		 	String SalesID = nb.get("salesID");
	  		 	String planCode = nb.get("planCode");
	  		 	String caseOwnerBranch = nb.get("caseOwnerBranch");
	  		 	String yymm = nb.get("yymm");
	  		 	String applicationNo = nb.get("applicationNo");
	  		 	String applicationStatus = nb.get("applicationStatus");
	  		 	String policyDate = nb.get("policyDate");
	  		 	String policyNo = nb.get("policyNo");
	  		 	String strApproveLocation = nb.get("approveLocation");
	  		 	System.out.println("ok loop 3");
	  		 	// **** get underwriter name and phone ***
	  		 	String salesUnderwriteBy[] = searchUserBr(yymm,applicationNo);
	  		 	// *** get plan name ***
					plan = PlanSpec.getPlan(planCode);
					String planName = plan.name();
					//**** get insured name  ***
					String nbInsure[] = searchNbInsure(tempPolicyNo);
					//******* get owner branch name **********
					String ownerBranch = searchOwnerBr(caseOwnerBranch); // branchName = ownerBranch
					//******* get appStatus from all table *******
					String appStatus = searchAppStatus(applicationStatus,applicationNo,policyNo,strApproveLocation,policyDate,ownerBranch,yymm,salesUnderwriteBy[0],salesUnderwriteBy[1]);
					//******* temp result **********
					String temp[] = {tempPolicyNo,tempRpNo,payDate,SalesID,nbInsure[0],nbInsure[1],nbInsure[2],planName,ownerBranch,salesUnderwriteBy[0],salesUnderwriteBy[1],appStatus};
					System.out.println("check salesId = "+SalesID);
					System.out.println("check tempRpNo = "+tempRpNo);
	  		 	System.out.println("check payDates = "+payDate);
					nbList.add(temp);
	  		}else{
	  			System.out.println("else data == "+check);
	  			break;
	  		}
	  		ok = nb.next();
			}
			nb.close();
			return nbList;
	  }

	  
	  /**
	   * Returns three empty strings when the policy number is not in the insured file. The title
	   * is shortened with Prename.getAbb.
	   */
	  public String[] searchNbInsure(String policyNumber){
	  	String result[] = new String[3];
	  	result[0] = "";
	  	result[1] = "";
	  	result[2] = "";
	  	Mrecord insure = Masic.opens("nbinsured@cbranch");
	  	if(insure.equal(policyNumber)){
		  	result[0] = insure.get("preName");
		  	result[0] = Prename.getAbb(result[0]);
		  	result[1] = insure.get("firstName");
		  	result[2] = insure.get("lastName");
	  	}
	  	insure.close();
	  	return result;
	  }
	  
	  /**
	   * Both brafile and portbook must hold the owner code. portbook then moves to index 1, and
	   * records sharing the owner's regionCode are scanned for the first one flagged 'Y' in
	   * isRegionBranch whose branch is found in brafile. That branch's name is returned, otherwise
	   * "".
	   */
	  String searchOwnerBr(String tempCauseOwner){
	  	Mrecord brafile = Masic.opens("brafile@commontable");
	  	Mrecord portbook = Masic.opens("portbook@cunderwrite");
	  	String ownerBranch = "";
	  	if(brafile.equal(tempCauseOwner) && portbook.equal(tempCauseOwner)){
	  		// look up the name of the region's head branch
	  		portbook.start(1);
	  		String condition = portbook.get("regionCode");
	  		boolean trys = portbook.equal(portbook.get("regionCode"));
	  		while(trys && (condition.compareTo(portbook.get("regionCode"))==0)){
	  			if(portbook.get("isRegionBranch").charAt(0)=='Y' && brafile.equal(portbook.get("branch"))){
	  				ownerBranch = brafile.get("branchName");
	  				break;
	  			}
	  			trys = portbook.next();
	  		}
	  		// Restores index 0 on portbook after the region scan.
	  		portbook.start(0);
	  	}
	  	brafile.close();
	  	portbook.close();
	  	return ownerBranch;
	  }
	  
	  /**
	   * Looks up the application in the monthly file named from yymm, for example yymm "6512"
	   * gives "appln6512@cunderwrite". Nothing is opened when M.itis(yymm,'0') is true. Returns
	   * {name, phone text}; both stay empty when no underwriter is found.
	   */
	  String[] searchUserBr(String yymm,String applicationNo){
	  	String userUnderwrite = "";
	  	String userBranch = "";
	  	Mrecord employee = Masic.opens("employee@cunderwrite");
	  	if(!M.itis(yymm,'0')){
				Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite");
				if(appln.equal(applicationNo)){
					// Uses the underwriter recorded on the application when that employee exists.
					if(employee.equal(appln.get("underwriter"))){
	  				userUnderwrite = employee.get("firstName");
						userBranch = M.stou("0-2000-0000 \u00b5\u00e8")+employee.get("extendedNo");
	  			}else{
						// Otherwise a section code is derived from the application's branch and
						// agent. The result is the first employee on index 1 at or after
						// section+"O" whose section equals that code.
						employee.start(1);
						String section = MiscFnc.toSectionCode(Structure.underwriteBySalesB(appln.get("branch"),appln.get("agent")));
						if(employee.great(section+"O") && (employee.get("section").compareTo(section)==0)){
	  					userUnderwrite = employee.get("firstName");
							userBranch = M.stou("0-2000-0000 \u00b5\u00e8")+employee.get("extendedNo");
						}
						employee.start(0);
					}
				}
				appln.close();
	  	}
	  	employee.close();
	  	String[] temp = {userUnderwrite,userBranch};
	  	return temp;
	  }
	  
	  /**
	   * Only status codes starting with C, M, P, R or U produce text; other codes return "". An
	   * exception leaves whatever text was built so far, and the refuse file is closed in finally.
	   */
	  String searchAppStatus(String applicationStatus, String applicationNo, String policyNo, String approveLocation, String policyDate, String ownerBranch, String yymm, String userUnderwrite, String userBranch){
	  	String appStatus = "";
	  	Mrecord refuse = null;
	  	try{
	  		refuse = Masic.opens("refuse@cunderwrite");
	  		refuse.start(1);
	  		String ex = M.stou("\u00cb\u00d2\u00a1\u00b7\u00e8\u00d2\u00b9\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3");
	  		// The first character of the status is read, so an empty status string throws and
	  		// yields "".
	  		switch(applicationStatus.charAt(0)){
	  			case 'C': appStatus = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00c1\u00d2\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8");
	  							  break;
	  			case 'M':
	  			// M and P build text only when M.itis(policyNo,'0') is false. The text combines
	  			// policyNo with policyDate moved by DateInfo.nextWorkDay(policyDate,7,true) and
	  			// formatted in style 1.
	  			case 'P': if(!M.itis(policyNo,'0')){
	  							  	 	appStatus = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec")+policyNo+" "+M.stou("\u00e2\u00b4\u00c2\u00b7\u00e8\u00d2\u00b9\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+DateInfo.formatDate(1,DateInfo.nextWorkDay(policyDate,7,true))+M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
  							  	 }
  							  	 break;
	  			// The refuse file on index 1 is keyed by application number; its status is
	  			// translated by getApprove, then the underwriter name and phone are appended.
	  			case 'R': if(refuse.equal(applicationNo)){
		  							appStatus = getApprove(refuse.get("status"))+" "+ex+" "+userUnderwrite+" "+userBranch;
	  							}
	  							break;
	  			// When M.itis(applicationNo,'0') is true, a fixed text is used, with ownerBranch
	  			// appended only if approveLocation is blank.
	  			case 'U': if(M.itis(applicationNo,'0')){
	  							  appStatus = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
		  							if(approveLocation.trim().length()==0){
		  								appStatus = appStatus+M.stou("\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2\u00a8\u00d8\u00b4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec")+ownerBranch;
	  								}
	  							}else{
			  							Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite");
	  						 			Mrecord job = Masic.opens("job"+yymm+"@cunderwrite");
	  						 			if(appln.equal(applicationNo)){
	  						 				// The job record key is the application number plus
	  						 				// "0202". Only the first element of
	  						 				// SearchJob.allProcessAlready's vector decides the
	  						 				// text, through jobStatus.
	  						 				if(job.equal(applicationNo+"0202")){
	  						 					Vector vd = SearchJob.allProcessAlready(applicationNo,job.get("sendDate"),yymm);
	  						 					System.out.println("vd = "+vd.size());
	  						 					if(!vd.isEmpty()){
			  						 					appStatus = jobStatus(((Integer)vd.elementAt(0)).intValue())+" "+ex+" "+userUnderwrite+" "+userBranch;
	  						 					}
	  						 				}
	  						 			}
	  						 			appln.close();
	  						 			job.close();
	  							}
	  							break;
	  		}
	  	}catch(Exception e){
	  	}finally{
	  		if(refuse!=null) refuse.close();
	  	}
	  	return appStatus;
	  }
	  
	  /**
	   * A and B share one text, C and # share another, and Z has its own; any other code returns
	   * "".
	   */
	  String getApprove(String tempApprove){
	  	String result = "";
	  	switch(tempApprove.charAt(0)){
	  		case 'A':
	  		case 'B': result = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
	  							break;
	  		case 'C':
	  		case '#': result = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
	  							break;
	  		case 'Z': result = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
	  							break;
	  	}
	  	return result;
	  }
	  
	  /**
	   * Starts from a base text and appends a suffix for codes 1, 3 and 4. Any other code, such as
	   * 0, 2 or a negative value, returns the base text alone.
	   */
	  String jobStatus(int status){
	  	String result = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7");
	  	if(status>0){
	  		switch(status){
	  			case 1: result = result+M.stou("\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
	  							 break;
	  			case 3: result = result+M.stou("\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1");
	  							 break;
	  			case 4: result = result+M.stou("\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00bb\u00c3\u00d6\u00a1\u00c9\u00d2\u00bc\u00d9\u00e9\u00c1\u00d5\u00cd\u00d3\u00b9\u00d2\u00a8");
	  							 break;
	  		}
	  	}
	  	return result;
	  }
}
