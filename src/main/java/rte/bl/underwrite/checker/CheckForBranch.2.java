package rte.bl.underwrite.checker;
import insure.PlanType;
import insure.UnwCondition;
import java.util.Vector;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Mframe;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.servicerequest.external.MortgageService;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import utility.branch.sales.BraSales;
import utility.rteutility.PublicRte;
import utility.screen.TextDialog;
import utility.text.ThaiConsonant;
import utility.underwrite.GIOCondition;
import utility.underwrite.MessageText;
import utility.underwrite.Privilege;
import utility.underwrite.SMC;
import utility.underwrite.UNW;

public class CheckForBranch extends MrteUsr {
    static final long serialVersionUID = 25550720001L; 
    public boolean paramOK(Object po ) { 
    	return (po instanceof String); 
    }       
  
    Vector vErr = new Vector ();
    Vector vHead = new Vector();
    Vector vFull = new Vector();
    Vector vWarn = new Vector();
    Vector vInfo = new Vector();
    Vector vPrv = new Vector();

    String medField ="smMedEx";
    String[][] pvexercise = null;
    UnwCondition UC = new UnwCondition();
    ThaiConsonant TC = new ThaiConsonant();
	char planType;
    MessageText MT = new MessageText();
    boolean problem = false, 
    	claim = false, 
    	recent = false, 
    	childPolicy = false, 
    	normalCase = true;
    
	int RD_ACC1 = 0;
    int RD_ACC2 = 1;
    int RD_ACC3 = 2;
    int RD_KJ1 = 3;
    int RD_KJ2 = 4;

		
 
	private Ihistory searchHistory(Vector v,  char toChk
					, String planCode, String mainPolicyDate) throws Exception{
		Object[] obj,mst ; 
		Ihistory mstR,appR,brR,iRet;
		
		
		String prvs[]  = Privilege.activePrivilege(mainPolicyDate);
		pvexercise = prvs==null? null: new String[prvs.length][];
		
		mst = new PolicyService().mstSearch(v);
		
		// A non-zero status in slot 0 ends the run through exit with the message in slot 1; only a
		// zero status reaches the cast of slot 1 to an array.
		if( (Integer)mst[0]!=0) 
			exit((String)mst[1], (Integer)mst[0] ); 
		obj =(Object[])mst[1];
		mstR = new Ihistory(false,planType,toChk);
		mstR.fromStrings((String[])obj[0]);	
		vPrv.addAll((Vector)obj[1]);
		System.out.println("PRIVILEGE 1 == "+vPrv.size()+" >> "+toChk);
		// A 'M' check returns the policy record alone, so flags, messages and privileges from the
		// application and branch searches are only gathered for other check types.
		if(toChk=='M') return mstR;

		// normalCase is only overwritten for 'I' checks when the search returns a third element;
		// otherwise it keeps its previous value, initially true.
		if(toChk=='I' && obj.length>2)
			normalCase = (Boolean)obj[2];
		
		boolean checkHistory = UC.checkHistory(planCode);
		if(checkHistory){
			// Claim and problem flags persist across calls on the same instance, so repeated
			// history searches add each message only once.
			if(!claim && mstR.get("claimCondition").compareTo("Y")==0){ 
				claim = true;
				vHead.add(MessageText.CLAIM_HISTORY);
			}
			if(!problem && mstR.get("atHQ").compareTo("Y")==0){
				problem = true;
				vFull.add(MessageText.OLD_POLICY_HAVE_PROBLEM);
			}
		}
		
		
		
	    if(mstR.get("benefitDeduct").compareTo("Y")==0 && !PlanType.isGIOPlan(planCode))
	    	vFull.add(M.stou("อาจจ่ายค่าบำเหน็จ 50% หรือไม่จ่ายค่าบำเหน็จสัญญาแนบท้าย"));

	    appR = new Ihistory(false,planType,toChk);
	    Object appResult[] = (Object[])callRte("searchcunderwrite","rte.search.underwrite.checker.AppSearch",v);
	    appR.fromStrings((String[])appResult[0]);	
	    vPrv.addAll((Vector)appResult[1]);
		System.out.println("PRIVILEGE 2 == "+vPrv.size()+" "+childPolicy+" "+recent+" "+ appR.get("atHQ"));
	    // The recent flag makes the recent-application message appear at most once, even when both
	    // the application and branch searches report it; childPolicy true suppresses it entirely.
	    if((checkHistory&&(!childPolicy)&&(!recent))&&(appR.get("atHQ").compareTo("Y")==0)){
	    	vHead.add(MessageText.HAVE_RECENT_APP);
	    	recent = true;
	    }

    	System.out.println("call BranchService -------- 1");
    	BranchService serv = new BranchService();
    	System.out.println("call BranchService -------- 2");
    	System.out.println("v : "+v.size());
    		System.out.println("1. "+v.elementAt(0));
    	obj = serv.braSearch(v);
    	System.out.println("obj "+obj);
	    if((Integer)obj[0]!=0) 
	    	exit( (String)obj[1], (Integer)obj[0] );
	    Object brapp[] = (Object[])obj[1];	

	    System.out.println("brapp "+brapp);

	    System.out.println(planType +" " +toChk); 
	    brR = new Ihistory(false,planType,toChk);  
	    System.out.println("Ihistory");
	    brR.layout().fieldName();
	    brR.fromStrings((String[])brapp[0]);	
	    vPrv.addAll((Vector)brapp[1]);
		System.out.println("PRIVILEGE 3 == "+vPrv.size());

	    if((checkHistory&&(!childPolicy)&&(!recent))&&(brR.get("atHQ").compareTo("Y")==0)){
	    	recent = true;
	    	vHead.add(MessageText.HAVE_RECENT_APP);
	    }
	    
		// The result starts empty and takes the policy, application and branch records in that
		// order, so any field they share ends up combined from all three sources.
		iRet = new Ihistory(false,planType,toChk);
	
		iRet.joinRecord(mstR);
		iRet.joinRecord(appR);
		iRet.joinRecord(brR);
		
		System.out.println("-- after join Ihistory");
	

		
		// Element 9 of v holds the names and element 8 the temp policy and application numbers;
		// both must be arrays of at least two strings.
		if(toChk=='I'){ 
			String fn[] = (String[])v.elementAt(9);
	   		String tmp[] = (String[])v.elementAt(8);
			
			System.out.println("----- fn[0] = "+fn[0]);
			System.out.println("----- fn[1] = "+fn[1]);
			System.out.println("----- v.elementAt(5) = "+(String)v.elementAt(5));
			System.out.println("----- v.elementAt(4) = "+(String)v.elementAt(4));
			System.out.println("----- tmp[0] = "+tmp[0]);
			System.out.println("----- tmp[1] = "+tmp[1]);
			System.out.println("----- checkDate = "+mainPolicyDate);
			
			//ตรวจสอบผลรวม ทุนทั้งหมด (MRTA+TLP)
			if(PlanType.isTLThanaPitak((String)v.elementAt(4))) {
				
				System.out.println("----- MstSearch smMed = "+M.edits(mstR.get("smMed"))+", smMedEx = "+M.edits(mstR.get("smMedEx"))+", smInsured = "+M.edits(mstR.get("smInsured")));
				System.out.println("----- AppSearch smMed = "+M.edits(appR.get("smMed"))+", smMedEx = "+M.edits(appR.get("smMedEx"))+", smInsured = "+M.edits(appR.get("smInsured")));
				System.out.println("----- BraSearch smMed = "+M.edits(brR.get("smMed"))+", smMedEx = "+M.edits(brR.get("smMedEx"))+", smInsured = "+M.edits(brR.get("smInsured")));
				System.out.println("----- isTLThanaPitak before MRTAsum--- smMed = "+M.edits(iRet.get("smMed"))+", smMedEx = "+M.edits(iRet.get("smMedEx"))+", smInsured = "+M.edits(iRet.get("smInsured")));
					
				// getMRTASum reads only the first returned element as the sum; later elements are
				// just printed. With an empty result the sum stays "0".
				String mrtaSum = getMRTASum(fn[0],fn[1],(String)v.elementAt(5),tmp[0],tmp[1],mainPolicyDate);
										
				iRet.set("smMed", M.addnum(iRet.get("smMed"),mrtaSum));
				iRet.set("smMedEx", M.addnum(iRet.get("smMedEx"),mrtaSum));
				iRet.set("smInsured", M.addnum(iRet.get("smInsured"),mrtaSum));
					
				System.out.println("----- isTLThanaPitak after MRTAsum--- smMed = "+M.edits(iRet.get("smMed"))+", smMedEx = "+M.edits(iRet.get("smMedEx"))+", smInsured = "+M.edits(iRet.get("smInsured")));

				String tlpSum = getTLPSum((String)v.elementAt(4),(String)v.elementAt(5));
	 										
				iRet.set("smMed", M.addnum(iRet.get("smMed"),tlpSum));
				iRet.set("smMedEx", M.addnum(iRet.get("smMedEx"),tlpSum));
				iRet.set("smInsured", M.addnum(iRet.get("smInsured"),tlpSum));
					
				System.out.println("----- isTLThanaPitak after TLPsum--- smMed = "+M.edits(iRet.get("smMed"))+", smMedEx = "+M.edits(iRet.get("smMedEx"))+", smInsured = "+M.edits(iRet.get("smInsured")));
			}



		}
	    return iRet;  
	} 
	private String getMRTASum(String fn1, String fn2, String id5, String tmp0, String tmp1, String checkDate) throws Exception{
		System.out.println("----- getMRTASum : firstName = "+fn1+", lastName = "+fn2+", idNo = "+id5+", tempPolicyNo = "+tmp0+", applicationNo = "+tmp1+", checkDate = "+checkDate);
		String sumSA = "0";
		MortgageService serv = new MortgageService();
		String sendMsg[] = {fn1,fn2,id5,tmp0,tmp1,checkDate};
		Vector vRet = serv.SearchMRTAToHpol(sendMsg);
		System.out.println("insuredSum MRTA - "+sumSA);
		// With an empty vector the sum is "0", so callers can always add it.
		if(!vRet.isEmpty()) {
			sumSA = M.addnum(sumSA,(String)vRet.elementAt(0));
			for (int i = 1; i < vRet.size(); i++) {
				System.out.println((String)vRet.elementAt(i));
			}
		}
		System.out.println("insuredSum MRTA - "+sumSA);
		return sumSA;
	}
	private String getTLPSum(String tmp0, String id5) {
		System.out.println("----- getTLPSum : planCode = "+tmp0+", idNo = "+id5);
		String sumSA = "0";
		try {
			// Any failure here, including a non-zero status or an exception, leaves the sum at "0"
			// rather than stopping the check.
			Result r = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.LoadTLPFilePremiumSA", new String[]{"1",id5});
				
			if(r.status()==0) {
				if(r.value() instanceof String[]) {
					String[] a = (String[])r.value();
					if(a != null) {
						// Only plan codes that are in this family and also start with "TT" add to
						// the sum; others still print the value but contribute "0".
						if(PlanType.isTLThanaPitak(tmp0) && tmp0.startsWith("TT"))
							sumSA = M.addnum(sumSA,a[0]);
						System.out.println("tlp sumSA - "+a[0]);
					}
				} else {
					// A non-String[] result is taken as a table whose first row holds two amounts
					// that are added together, e.g. "100" and "50" give "150".
					String[][] a = (String[][])r.value();
					if(a != null) {
						System.out.println((String)a[0][0]+" "+(String)a[0][1]+" "+(String)a[0][2]);
						if(PlanType.isTLThanaPitak(tmp0) && tmp0.startsWith("TT"))
							sumSA = M.addnum(sumSA,M.addnum(a[0][0],a[0][1]));
						System.out.println("tlp sumSA - "+M.addnum(a[0][0],a[0][1]));
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		System.out.println("insuredSum TLP - "+sumSA);
		return sumSA;
	}
	/**
	 * Any non-zero status ends the run through exit with the value's text, so callers only ever
	 * receive a successful value.
	 */
	private Object callRte(String service, String rte, Object p) throws Exception {
		 Result r = PublicRte.getResult(service,rte,p);
		 if(r.status()!=0)
		 		exit( r.value().toString(), r.status() );
		return (r.value());	
	}
	 /**
	  * The history search runs before the plan check, so it happens even for plans outside the GIO
	  * family.
	  */
	 private void checkGIOSum(Vector v, String planCode, String mainPolicyDate,String mainLifePremium,String insuredAge) throws Exception { 
  		Ihistory his = searchHistory(v,'I', planCode,mainPolicyDate);
  		GIOCondition cond = new GIOCondition(his,mainLifePremium,insuredAge);
 		if(PlanType.isGIOPlan(planCode) ){
 			String mainGIOGrpA="0", mainGIOGrpB="0", 
 				exGIOGrpA="0", exGIOGrpB="0";
 			String errmsgA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 160 ล้านบาท");
 			String errmsgB = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 30 ล้านบาท");
 			String maxA,maxB;
 			
 			// Only one of the two groups gets the current premium; the other stays "0", so each
 			// checkValue call adds only the history for that group.
 			if(PlanType.isGIOGroupA(planCode))
 				mainGIOGrpA = mainLifePremium; 
 			else
 				mainGIOGrpB =mainLifePremium;
 		
 			// Ages up to 70 use the higher limits; above 70 both limits and their messages are
 			// halved, e.g. 160000000 becomes 80000000.
 			if(M.ctoi(insuredAge)<=70) {
 				maxA = "160000000";
 				maxB = "30000000";
 			} else {
 				maxA = "80000000";
 				maxB = "15000000";
 				errmsgA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 80 ล้านบาท");
 				errmsgB = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 15 ล้านบาท");
 			}
 			checkValue(mainGIOGrpA,his.get("pmGIOGroupA"),maxA,"GROUP_A",errmsgA);
 			checkValue(mainGIOGrpB,his.get("pmGIOGroupB"),maxB,"GROUP_B",errmsgB); 
   		}
 		
	}
	 
	private void checkGIOPremium(Vector v, String planCode, String mainPolicyDate,String mainSumInsured, String mainLifePremium, String exPrem, String salesChannel) throws Exception { 
  		Ihistory his = searchHistory(v,'I', planCode,mainPolicyDate); //History ทั้งรายการ
  		
  		if(PlanType.isEventPlan(planCode)){
  			checkValue(mainLifePremium,his.get("pmSamePlan"),"100000000",MT.OVER_PREMIUM_PER_PLAN);
  		}
 		if(PlanType.isGIOPlan(planCode)){
 			// Dates compared as strings in yyyymmdd form; only earlier policy dates get the
 			// per-channel and all-channel premium checks, while the sum-insured check always
 			// applies.
 			if(M.cmps(mainPolicyDate,"25610101") < 0) {
 				checkValue(mainLifePremium,his.get("pmGIOChannel"),"100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
 				checkValue(mainLifePremium,his.get("pmGIOAll"), UC.getGIOAllChannel(salesChannel,mainPolicyDate),MT.OVER_GIO_PREMIUM);	
 			}
 			checkValue(mainSumInsured,his.get("smGIO"),"20000000",MT.HO_SUM_OVER_AUTH);
 		}
	}


	 private void checkSmartCase(Record rec) {
	        // Smart handling is only flagged when no head-office or error messages were raised and
	        // the case is approved at location "P".
	        if(SMC.isSmartApp(rec.get("applicationNo")) && vHead.isEmpty() && vErr.isEmpty() &&
	        		rec.get("approveLocation").compareTo("P")==0 && SMC.isSmartTime() &&
	        			SMC.isSmartBranch(rec.get("recorderBranch"))) {
	            
	        	String mBranch = UNW.getMainBranch(UNW.getRegionCode(rec.get("caseOwnerBranch")));
	        	
	        	System.out.println("MBRA : "+mBranch+" "+rec.get("recorderBranch"));

	        	if(mBranch.compareTo(rec.get("recorderBranch")) == 0) {
	        		// vInfo must already hold at least three elements, otherwise setElementAt
	        		// throws.
	        		vInfo.setElementAt(Boolean.TRUE,2);
                }
	        }
	    }
	
	private void checkSaleQualification(String appNo, String sale) throws Exception{
		BraSales salServ = new BraSales();
		Record r = salServ.getSaleSubmit(sale);
		// Sales status "T" or "M" takes precedence; the black-list message is only added when
		// neither applies.
		if((r.get("salesStatus").compareTo("T")==0 || r.get("salesStatus").compareTo("M")==0)){
			vFull.add(M.stou("เจ้าของเคสเป็นตัวแทนฝึกหัด"));
		} else if(r.get("blackList").compareTo("Y")==0){
			vFull.add(M.stou("ฝ่ายขายขาดเอกสาร"));
		}
		
	}
	
	public void getFinalStatus(Record rec, boolean fix, boolean smartCase) throws Exception{
		
    	String newSubmitCode = "";
    	String newAppStatus = rec.get("applicationStatus");
    	// Any head-office message forces the approval location to "H".
    	String appLocation = vHead.isEmpty()? rec.get("approveLocation") : "H";
        // No full messages gives "P"; otherwise "b" when fix is set and "B" when not.
        newSubmitCode = vFull.isEmpty() ? "P" : fix ? "b" : "B";
     	String newSubmitType = changeSubmitType(newSubmitCode, rec.get("submitType") , rec.get("applicationStatus") );
        System.out.println("Change Submit 2 : "+newSubmitType+" "+newSubmitCode+" "+rec.get("submitType"));
	    newAppStatus = changeStatus(rec.get("caseOwnerBranch"),newAppStatus,smartCase,false);
        System.out.println("newStatus : "+newAppStatus);
	    // A trainee found for the temp policy forces submit type "B" and adds a message after the
	    // submit code was already chosen, so the code itself is not changed by it.
	    if(new CbranchCenter().getNbtraineeByTempPolicyNo(user,rec.get("tempPolicyNo"))!=null){
	    	newSubmitType = "B";
	    	vFull.add(M.stou("เป็นเคสที่มีผู้รับการฝึกระบบประกันภัย"));	
	    }
		
	    System.out.println("TEST --------------------1");
	    
	    rec.set("applicationStatus", newAppStatus);
	    rec.set("approveLocation" , appLocation);
	    
		// Medical values "A" and "B" are kept as they are; any other value may be reset to "N" by
		// plan type.
		if(rec.get("medical").compareTo("A")!=0 && 
		    	rec.get("medical").compareTo("B")!=0 ) {
				if(PlanType.isNonMedPlan(rec.get("planCode")))
		    	rec.set("medical","N");				
				if(PlanType.isNonHIVPlan(rec.get("planCode")))
		    	rec.set("hivFlag","N");				
		}

	    System.out.println("TEST --------------------2");

		// Submit type is written only for status "N" or "F", read after the new status was set.
		if(rec.get("applicationStatus").compareTo("N")==0 || rec.get("applicationStatus").compareTo("F")==0){
			rec.set("submitType" , newSubmitType); 
		}
	    System.out.println("TEST --------------------3");

	}

	public static void main(String[] args) {
        try{
        	PublicRte.setRemote(false); 
	        CheckForBranch c = new CheckForBranch();
	        Result r = c.execute(UserInfo.getInstance(),args[0]);
	        if(r.status()==0){
	        	System.out.println("Success");
	        	Vector vRet = new Vector();
	        	// A successful result is an array of vectors, printed one block per index with a
	        	// separator line.
	        	Vector[] vAll = (Vector[])r.value();
	        	for (int i = 0; i < vAll.length; i++) {
	        		vRet.add(i+" ======================");
					vRet.addAll(vAll[i]);
				}
	        	for (int i = 0; i < vRet.size(); i++) {
					System.out.println(vRet.get(i).toString());
				}
	        	new TextDialog(new Mframe(),"TEST",vRet);
	        }else{
	        	System.out.println("Result Error = "+r.value().toString());
	        }
        }catch(Exception e){
            System.out.println("Exception : "+e.getClass().getName());
            System.out.println("Exception : "+e.getMessage());
        }
	}

}
