/*
 * Routes an underwritten application into a print queue after reading its application record for a
 * given yymm. result picks the destination: when findRegionCode returns "001" the application goes
 * straight to the laser queue at branch "000"; otherwise each region branch of the application's
 * region gets either a laser queue row or a polqueue row, depending on its laserDate.
 * insertLaserQueue also writes delivery, bank movement and policy issue data when the target
 * branch is an ADC branch. The user field inherited from MrteUsr is passed to every data call.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import layout.bean.adc.BankmovementBean;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.PolicyissueBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.PolqueueTBean;
import layout.bean.cunderwrite.PolqueueTRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPolqueueTCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;
import rte.bl.underwrite.laser.TskCancelRp;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;

public class InsertPrintQueue extends MrteUsr{
	/**
	 * Command-line entry: the first three arguments become applicationNo, yymm and policyType, and
	 * a one-element flag array fills the fourth slot before result runs.
	 */
	public static void  main(String[] args) throws Exception{
		try{
				Vector v = new Vector();
				v.add(args[0]);
				v.add(args[1]);
				v.add(args[2]);
				v.add(new String[]{"11"});
				InsertPrintQueue ins = new InsertPrintQueue();
				Object o = ins.result(v);
				System.out.println("O = null "+(o==null));
		}catch(Exception e){
				e.printStackTrace();
		}
	}
	public boolean paramOK(Object o){return o instanceof Vector;}
	/*  
		0  applicationNo
		1  yymm
		2  policyType
		3  print flags (String[])
	*/
	String applicationNo = "";
	/**
	 * Set by result; insertLaserQueue and insertToPrintQueue each shadow it with their own local
	 * instance.
	 */
	CunderwriteCenter cunderwrite;
	/**
	 * Always returns null, so its effect lies only in the rows it writes. Only an empty vector is
	 * rejected up front, so a vector with fewer than four elements fails at the element reads
	 * below.
	 */
	public Object result(Object param) throws Exception{
		System.out.println("** InsertPrintQueue **");
		Vector pv = (Vector)param;
		if (pv.isEmpty()) throw new UnwException(UT.INVALID_PARAMETER+"param is Vector size="+pv.size(),1);
		applicationNo = (String)pv.elementAt(0);
		String yymm = (String)pv.elementAt(1);
		String policyType = (String)pv.elementAt(2);
		System.out.println("application = "+applicationNo);
		System.out.println("policyType = "+policyType);
		String[] forPrint = (String[])pv.elementAt(3);
		cunderwrite = new CunderwriteCenter();
		// A missing application record raises error code 2 with the application number appended.
		Record appfile = cunderwrite.getApplnYYMMRecordByApplicationNo(user,yymm,applicationNo);
		if (appfile==null) 	throw new UnwException(UT.APP_NOT_FOUND+applicationNo,2);
		else {  // check early cancel
			String policyDate = "";
			// For 'S' applications a new rpNo comes from the cancel task and replaces the one in
			// the record, and policyDate stays empty; findRegionCode returns "001" for every 'S'
			// application, so the empty date never reaches the laserDate comparison.
			if (applicationNo.charAt(0) == 'S') {
		    	String[] forCanc = {"001","0000",applicationNo,"C", "05","0000000"};
                TskCancelRp tsk = new TskCancelRp();
                String newrp = (String)tsk.result(forCanc);
                appfile.set("rpNo",newrp);
		    }else{
				policyDate = appfile.get("policyDate");
			}
			// Islamic plans are always queued under type T whatever the caller passed, which keeps
			// insertToPrintQueue's update path (lowercased type) and insert path ("t") on the same
			// table.
			if (PlanType.isIslamPlan(appfile.get("planCode"))) policyType = "T";
			String printAt = findRegionCode(appfile.get("applicationNo"),appfile.get("planCode"),appfile.get("branch"));
			if (printAt.compareTo("001") == 0 ){
				insertLaserQueue(appfile,yymm,policyType,"000");// laser at headoffice
	     		return null;
     		}
    	 // With no portbook record for the branch nothing is queued and null is returned.
    	 Record port = cunderwrite.getPortbookRecordByBranch(user,appfile.get("branch"));
	 	 if (port != null){
		 		String rgCode = port.get("regionCode");
		 		SelectPortbookCunderwrite portbook = new SelectPortbookCunderwrite();
		 		XTempList tmpPort = portbook.selectByRegionCode(rgCode);
		 		// The loop does not stop at the first match: every row of the region flagged as a
		 		// region branch gets its own queue entry.
		 		for (boolean ok=tmpPort.first() ;ok;ok=tmpPort.next()){
		 			if (tmpPort.get("isRegionBranch").compareTo("Y") == 0){
				 			// A non-negative comparison sends the policy to the laser queue at
				 			// that region branch; otherwise it goes to the polqueue table instead.
				 			if (M.cmps(policyDate,tmpPort.get("laserDate")) >= 0){
								insertLaserQueue(appfile,yymm,policyType,tmpPort.get("branch"));// laser
							}
							else insertToPrintQueue(appfile,yymm,policyType,forPrint);
					}
		 		}
		 		return null;
	 	}
	 	return null;
		}
  	}
  	/**
  	 * Writes one Laser_printqueue row for the application at the given branch, after writing the
  	 * ADC records when that branch is an ADC branch.
  	 */
  	public void insertLaserQueue(Record rd,String yymm,String policyType,String branch) throws Exception{
  		CunderwriteCenter cunderwrite = new CunderwriteCenter();
  		System.out.println("inserLaserQueue");
  		if (Branch.isADC(branch)) {                                          	
  				AdcCenter adc = new AdcCenter();
  				DeliveryBean deli = adc.getDeliveryByApplicationNo(user,yymm,rd.get("applicationNo"));
  				// An existing delivery row ends the whole method, so no laser queue row is added
  				// either and a repeated call adds nothing.
  				if (deli != null) return;
  					DeliveryBean delivery = DeliveryBean.newInstance();
  					delivery.setYymm(yymm);
  					delivery.setApplicationNo(rd.get("applicationNo"));
  					// The bank code is the first three characters of the agent field, here and in
  					// the bank movement and policy issue steps, so the agent value must be at
  					// least three characters long.
  					delivery.setBranch(rd.get("agent").substring(0,3));
  					delivery.setPolicyType(policyType);
  					delivery.setRpNo(rd.get("rpNo"));
    				delivery.setPolicyNo (rd.get("policyNo"));
    				delivery.setWaterMark("1");
    				delivery.setPlainPaper("1");
    				delivery.setOwnerCard("1");
			    	delivery.setLabel("1"); 
          			delivery.setAR("1");
			    	delivery.setViaAdr("I");
			    	System.out.println("yymm="+yymm);
			    	System.out.println("applicationNo="+rd.get("applicationNo"));
    			    Record flp = cunderwrite.getNofreelookRecordByApplicationNo(user,yymm,rd.get("applicationNo"));
    			    System.out.println("nofreelook "+flp);
    				// Delivery is marked "B" only when a nofreelook record exists with a reason
    				// other than "S"; otherwise it stays "I".
    				if ((flp != null) && (flp.get("reason").compareTo("S") !=0)) delivery.setViaAdr("B");   
			  	System.out.println("insertDelivery");
    		  	adc.insertDelivery(user,delivery);
    		  	// The same bank movement row is read twice: bm stays as the old image while newBm
    		  	// is changed, and updateBankmovement receives both.
    		  	BankmovementBean bm = adc.getBankmovementByTempPolicyNo(user,rd.get("agent").substring(0,3),rd.get("tempPolicyNo"));
    		  		BankmovementBean newBm = adc.getBankmovementByTempPolicyNo(user,rd.get("agent").substring(0,3),rd.get("tempPolicyNo"));
    		  	    if ((bm != null) && M.itis(bm.getIssueDate(),'0')){
    		  		     	 newBm.setIssueDate(rd.get("policyDate"));
			     			 newBm.setApproveDate(rd.get("policyDate"));
			        		 adc.updateBankmovement(user,bm,newBm);
			  			}
	       			// A policy issue row is created only if none exists for the policy number, so
	       			// existing issue data is left as it is.
	       			PolicyissueBean isFile = adc.getPolicyissueByPolicyNo(user,rd.get("policyNo"));
	       			if (isFile == null){
    		  		    isFile = PolicyissueBean.newInstance();
    		 	        isFile.setPolicyNo(rd.get("policyNo"));
                		isFile.setBankCode(rd.get("agent").substring(0,3));
              			isFile.setIssueReason("A");
    		 			isFile.setReasonDate(DateInfo.sysDate());
    		 			isFile.setIssueDate("00000000");
    		 			isFile.setIssueTime("000000");
             			isFile.setReissueDate("00000000");
    					isFile.setReissueReason("");
    					// Approval is "U" when the attachment field starts with 'N', else "B".
    					isFile.setApproveBy(rd.get("attachment").charAt(0) =='N'? "U":"B");
    					isFile.setEmployeeID("");
             			System.out.println("Insert policyissue === "+isFile.getPolicyNo());
       	 				adc.insertPolicyissue(user,isFile);
       	 			}
  				}
    boolean haveRPG = false;    	
  	// Type T policies on plans failing isIslam799 are always queued at branch "000", overriding
  	// the branch passed in.
  	if ((policyType.compareTo("T") == 0)  &&   !PlanType.isIslam799(rd.get("planCode"))) branch = "000";
  	System.out.println("branch="+branch+yymm+rd.get("applicationNo")+branch+rd.get("rpNo"));
  	Laser_printqueueBean plf = Laser_printqueueBean.newInstance();
  		plf.setYymm(yymm);
  			plf.setApplicationNo(rd.get("applicationNo"));
  			    plf.setBranch(branch);
  			        plf.setPolicyType(policyType);
  	    		        plf.setRpNo(rd.get("rpNo"));
        			    plf.setPolicyNo(rd.get("policyNo"));
        			
        			// ULIP plans are re-typed to "L" and their three print flags are left unset.
        			if (!PlanType.isULIP(rd.get("planCode"))){
        			 	plf.setWaterMark("1");
        		 	  	plf.setPlainPaper("1");
        		      	// Owner card is "0" when yymm is "0000" or the plan is TE07; otherwise it
        		      	// is "1" for types starting with T or equal to O, P or U, and "0" for the
        		      	// rest. For example, type "O" with yymm "5607" on another plan gives "1",
        		      	// while type "I" gives "0".
        		      	plf.setOwnerCard(( yymm.compareTo("0000") == 0  || rd.get("planCode").compareTo("TE07") == 0)? "0" :
        		      		( ( (policyType.charAt(0) == 'T') || (policyType.compareTo("O") == 0) || (policyType.compareTo("P") == 0) || (policyType.compareTo("U") == 0) )?
        		      	 		"1":"0"));
        			}else plf.setPolicyType("L");
        			if (haveRPG) {
        				plf.setWaterMark("0");
  	 					plf.setPlainPaper("0");
        		      	plf.setOwnerCard("0");
        			}
  			cunderwrite.insertLaser_printqueueBean(user,plf);
  			System.out.println("Insert card ");          		
  	}
  	/**
  	 * Adds or updates the application's row in the polqueue table named by the lowercased policy
  	 * type, or in the "t" table for Islamic plans.
  	 */
  	public void insertToPrintQueue(Record rd,String yymm,String policyType ,String[] forPrint) throws Exception{
  		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		// Position i of this array pairs with forPrint[i], so the caller's flag array is read at
		// six positions.
		String[] field = {"cardFlag","policyFlag","cashFlag","endorseFlag","insuredFlag","taxFlag"};
		Record fpol;
		System.out.println("policyType = "+policyType);
		XTempList fq = null;
  		if (!PlanType.isIslamPlan(rd.get("planCode"))){
  			System.out.println("openfile : polqueue"+policyType.toLowerCase()+"@cunderwrite");
  			SelectPolqueueTCunderwrite polqueue = new SelectPolqueueTCunderwrite();
  			fq = polqueue.selectByYymmAppNo(policyType.toLowerCase(), yymm, rd.get("applicationNo"));
  		}else{
  			System.out.println("openfile : polqueuet@cunderwrite");
  			SelectPolqueueTCunderwrite polqueuet = new SelectPolqueueTCunderwrite();
  			fq = polqueuet.selectByYymmAppNo("t", yymm, rd.get("applicationNo"));
  		}
    	System.out.println(" insert Print Queue");
  		if (fq != null && fq.first()) {
  			Record oldFq = fq.getRecord(PolqueueTRecord.getRecord(PolqueueTBean.newInstance()));
   			Record newFq = fq.getRecord(PolqueueTRecord.getRecord(PolqueueTBean.newInstance()));
  			// An existing row is reused for type I, or when its rpNo matches the record's policyNo
  			// or rpNo; otherwise a new row is inserted further down.
  			if (policyType.compareTo("I")== 0 || (fq.get("rpNo").compareTo(rd.get("policyNo")) == 0) || (fq.get("rpNo").compareTo(rd.get("rpNo")) == 0)){
	   			// Flags the caller sets to "1" are switched on and the others keep their stored
	   			// value, so this path never clears a flag.
	   			for(int i=0;i < field.length;i++){
    	 			if(forPrint[i].compareTo("1") == 0)
    	 				newFq.set(field[i],"1");
    	  		}
	    	   
	    		PolqueueTBean oldBean = PolqueueTRecord.getPolqueueTBean(oldFq);
	    		PolqueueTBean newBean = PolqueueTRecord.getPolqueueTBean(newFq);
	    		cunderwrite.updatePolqueueT(user, policyType.toLowerCase(), oldBean, newBean);
    			return;
	    	}
  		}
    
    		System.out.println("findRegionCode ");
    		String printAt = findRegionCode(rd.get("applicationNo"),rd.get("planCode"),rd.get("branch"));
    		System.out.println("after findRegionCode "+printAt);
    		// yymm "0000" forces region "001" whatever findRegionCode returned.
    		if ( M.cmps(yymm,"0000") == 0)
    			printAt = "001";
    		System.out.println("1 "+printAt);
    		fpol = PolqueueTRecord.getRecord(PolqueueTBean.newInstance());
    		fpol.set("regionCode",printAt);
    		String rp = policyType.compareTo("I")== 0 ? rd.get("policyNo") : rd.get("rpNo").substring(4);
    		System.out.println("2 "+rd.get("policyNo")+" "+rp);
    		if ((rd.get("applicationNo").charAt(0) == 'S') && (rp.length() == 12))
   				rp = rp.substring(4);
    		System.out.println("2 "+rd.get("policyNo")+" "+rp);
    		fpol.set("rpNo",rp);
    		System.out.println("3 "+printAt);
    		fpol.set("policyNo",rd.get("policyNo"));
    		System.out.println("4 "+printAt);
    		fpol.set("appNo",rd.get("applicationNo"));
    		System.out.println("5 "+yymm);
    		fpol.set("yymm",yymm);
    		System.out.println("6 "+printAt);
    	    fpol.set("cancelFlag","N");    
    		// Unlike the update path, an insert copies every flag exactly as given, including "0"
    		// values.
    		for (int i=0;i<field.length;i++){
    			System.out.println("field:"+field[i]+"     fprPrint  = "+forPrint[i]);
    			fpol.set(field[i],forPrint[i]);
    		}
    		// An insert failure is printed and then passed on to the caller.
    		try{
    		if (!PlanType.isIslamPlan(rd.get("planCode")))
    			cunderwrite.insertPolqueueT(user, policyType.toLowerCase(),  PolqueueTRecord.getPolqueueTBean(fpol));
    		else
    			cunderwrite.insertPolqueueT(user, "t",  PolqueueTRecord.getPolqueueTBean(fpol));
    		}catch(Exception e){
    			System.out.println("Error fq : "+e.getMessage());
    			throw e;
    		}
    System.out.println("finish from insertQ");
	}
	/**
	 * Returns "001" for plans passing isDisablePlan or isSETPlan, for Islamic plans failing
	 * isIslam799, for branches 801, 811 and 803, and for every application number starting with
	 * 'S'; all other cases ask GetRegionCode for the branch's region.
	 */
	private  String findRegionCode(String applicationNo,String planCode,String branchCode) throws Exception {
        if (PlanType.isDisablePlan(planCode)) return "001";
        //------ islam ----
        if ( PlanType.isIslamPlan(planCode) && !PlanType.isIslam799(planCode)) return "001";   
        else 
        //------ islam ---
        if (PlanType.isSETPlan(planCode)) return "001";
        else 
        if (M.cmps(branchCode, "801") == 0) return "001";
        if (M.cmps(branchCode, "811") == 0) return "001";
    	if (M.cmps(branchCode, "803") == 0) return "001";
    	if (applicationNo.charAt(0)=='S'){
        	return "001";
       	}
        GetRegionCode gr = new GetRegionCode();
        return gr.getRegionCode(branchCode);
    } 
}
