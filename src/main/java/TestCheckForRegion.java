/*
 * Checks one insurance application at the regional level and settles it as approved, forwarded to
 * head office, returned for operation, or listed with problems. result reads the parameters,
 * clears the application from the region check queues, loads its record and runs checkProcess.
 * checkProcess works through identity, bankruptcy, money-laundering, blacklist and prior-history
 * checks before reaching a final decision. checkOldPolicy gathers history through searchHistory,
 * which merges three remote searches, and applies plan and rider caps through checkValue, which
 * collects soft problems in vMessage. Each decision goes to exit with a status code, and result's
 * RteException handler acts on that status. The record handles, apRc, planCode, planType,
 * childPolicy and hivReq are fields that result and checkProcess set before the later checks read
 * them.
 */
import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mframe;
import manit.Mrecord;
import manit.Msg;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.checker.BankAuthorize;
import rte.bl.underwrite.urte.ApproveApplication;
import rte.bl.underwrite.urte.ForwardApp;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.ThaiConsonant;
import utility.underwrite.AccCondition;
import utility.underwrite.BlackCode;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;
import utility.underwrite.Privilege;

/**
 * Runs as an Mrte task whose single parameter is a String array. The whole check for one
 * application happens inside result, and the status-code fields below are the contract between the
 * check methods and result's exception handler.
 */
public class TestCheckForRegion extends Mrte {
	static final long serialVersionUID = 25550720001L;
	/**
	 * Validation is delegated to CheckParam.checkStringArray with 0. result itself reads indexes 0
	 * to 3 without a length test, so a shorter array fails there with an index exception.
	 */
	public boolean paramOK(Object o) { return CheckParam.checkStringArray(o,0); }
	/**
	 * Command-line entry that calls PublicRte.setRemote(false) and then runs execute on the given
	 * arguments. It prints the status, the class and the text of the value, and shows the text in
	 * a Msg dialog. A null value makes getClass throw a NullPointerException, which lands in the
	 * catch and is printed with its stack trace.
	 */
	public static void main(String arg[]) {
		try {
			PublicRte.setRemote(false);
			Result rst = new TestCheckForRegion().execute(arg);
			System.out.println("Status = "+rst.status());
			System.out.println("Value = "+rst.value().getClass().getName());
			System.out.println("Strinv value = "+rst.value().toString());
			Msg.msg(new Mframe(),rst.value().toString());
		} catch ( Exception e ) {
			System.out.println("Except : "+e.getMessage());
			e.printStackTrace();
		} //end catch
	}
	/**
	 * Wraps PublicRte.getResult for a module and class name. A nonzero status is printed and
	 * handed to exit together with the value's text and the same status. Otherwise the raw value
	 * is returned, so each caller's cast (Object[], Boolean, Vector) fixes the shape the remote
	 * class must return.
	 */
	private Object callRte(String mod,String appClass,Object param) throws Exception {
		Result rst = PublicRte.getResult(mod,appClass,param);
		if ( rst.status() != 0 ) {
			System.out.println(appClass+" Exit : "+rst.value().toString());
			exit(rst.value().toString(),rst.status());
		} //end if
		return rst.value();
	}
	/**
	 * Runs three history searches with the same parameter vector: master data, underwriting and
	 * branch. Each reply is an Object[] whose element 0 is a String[] loaded into an Ihistory and
	 * whose element 1 is a Vector appended to vPrv. Mode 'M' returns only the master result. Other
	 * modes merge all three into one Ihistory built with false as its first argument. Claim and
	 * atHQ flags can end the check with SEND_TO_HEAD part-way through.
	 */
	private Ihistory searchHistory(Vector parameter,char mode) throws Exception {
		System.out.println("Parameter "+parameter.size());
		for(int i=0;i<parameter.size();i++) {			
			System.out.println(i+" --- "+parameter.get(i).toString());
		}		
		// The parameter dump above is only for tracing. The cast requires MstSearch to return an
		// Object[] with at least two elements.
		Object o[] = (Object[])callRte("searchmaster","rte.search.master.mstnewcase.MstSearch",parameter);
		Ihistory mast = new Ihistory(true,planType,mode);
		mast.fromStrings((String[])o[0]);

		// vPrv gathers privilege data from every search made during one result call. result
		// replaces it with a new Vector at the start, so data from earlier applications does not
		// carry over.
		vPrv.addAll((Vector)o[1]);
		// checkOldPolicy uses mode 'M' for the family-policy person when childPolicy is set. That
		// caller reads only master fields such as snDate, smSN, rdSplus and rdSp, so the other two
		// searches are skipped.
		if ( mode == 'M' ) { return mast; }
		// An optional third element of the master reply sets normalCase, but only in mode 'I'.
		// checkOldPolicy later combines normalCase with the pay date to choose medField.
		if ( mode == 'I' && o.length > 2 ) { normalCase = (Boolean)o[2]; }

		// The boolean from UC.checkHistory gates the claim and atHQ exits on all three sources.
		// When it is false, the master sums are only printed.
		boolean checkClaim = UC.checkHistory(planCode);
		System.out.println("Mast search ="+mast.get("atHQ"));
		if ( checkClaim ) {
			// GNV and GNW skip the claimCondition exit here. checkOldPolicy applies its own
			// claimCondition rule to these two plans, tied to a 300000 figure on the combined life
			// sum.
			if(planCode.compareTo("GNV")==0 || planCode.compareTo("GNW")==0) {
			} else if (mast.get("claimCondition").compareTo("Y") == 0) { //Master search
				exit(MT.CLAIM_HISTORY,SEND_TO_HEAD);
			} //end if
			// The atHQ test on the master record still applies to GNV and GNW, because it sits
			// outside the plan test above.
			if ( mast.get("atHQ").compareTo("Y") == 0 ) { //Master search
				exit(MT.OLD_POLICY_HAVE_PROBLEM,SEND_TO_HEAD);
			} //end if
		} else {
			System.out.println(mast.get("smNM")+" "+mast.get("smAHI"));
		}
		// The underwriting search reuses the same parameter vector, so its reply must follow the
		// same two-element layout.
		o = (Object[])callRte("searchcunderwrite","rte.search.underwrite.checker.AppSearch",parameter);	
		Ihistory master = new Ihistory(true,planType,mode);
		master.fromStrings((String[])o[0]);

		System.out.println("From Unw");
		master.showHistory();
		System.out.println("History Shown");


		vPrv.addAll((Vector)o[1]);
		// Child policies are excluded from the recent-application exit for the underwriting and
		// branch sources, although they still face the master checks above.
		if ( checkClaim && !childPolicy ) {
			if ( master.get("atHQ").compareTo("Y") == 0 ) {
				exit(MT.HAVE_RECENT_APP,SEND_TO_HEAD);
			} //end if
		} //end if

		o = (Object[])callRte("searchbranch","rte.search.branch.newcase.BraSearch",parameter);
		Ihistory branch = new Ihistory(true,planType,mode);
		branch.fromStrings((String[])o[0]);

		vPrv.addAll((Vector)o[1]);
		if ( checkClaim && !childPolicy ) {
			if ( branch.get("atHQ").compareTo("Y") == 0 ) {
				exit(MT.HAVE_RECENT_APP,SEND_TO_HEAD);
			} //end if
		} //end if
		
		// The merged history joins the sources in the order master, underwriting, branch. Callers
		// read combined fields such as smInsured, smLife and rdSp from this object.
		Ihistory total = new Ihistory(false,planType,mode);
		total.joinRecord(mast);
		total.joinRecord(master);
		total.joinRecord(branch);
		return total;
	}
	/**
	 * Convenience form without a top-purchase text. With no top-purchase text, an exhausted
	 * allowance still produces the message with a Max figure.
	 */
	private boolean checkValue(String newsum,String oldsum,String maxsum,String msg) throws Exception {
		return checkValue(newsum,oldsum,maxsum,msg,null);
	} //end checkValue
	/**
	 * Returns true only when a message was added to vMessage, so callers can chain a second,
	 * looser cap, as the RP rider check does. total comes from M.addnum of the new and old
	 * amounts. Nothing happens when newsum matches "0" under M.cmps. When total is over maxsum,
	 * the headroom max comes from M.subnum of maxsum and oldsum. If the headroom is not positive
	 * and topPurchase is given, only topPurchase is added and true is returned.
	 */
	private boolean checkValue(String newsum,String oldsum,String maxsum,String msg,String topPurchase) throws Exception {
		boolean b = false;
		String total = M.addnum(newsum,oldsum);
		System.out.println("in checkValue "+total+"  new="+newsum+"  old="+oldsum+"  max="+maxsum+" "+msg);
		// A zero new amount skips the check and returns false. Riders that are not being bought
		// arrive here as "0" from getNewPurchase and so never raise a message.
		if ( M.cmps(newsum,"0") != 0 ) {
			if ( M.cmps(total,maxsum) > 0 ) {
				String max = M.subnum(maxsum,oldsum);
				if ( M.cmps(max,"0") <= 0 ) {
					max = "0";
					if ( topPurchase !=null) {
						vMessage.add(topPurchase); return true;
					} //end if
				} //end if
				System.out.println("add :"+msg);
				if(M.cmps(total,maxsum)>0) { 
					max="0";					
				}
				// The message is msg followed by "(Max=" and the edited max, and the entry stays
				// in vMessage until result reports it.
				vMessage.add(msg+"(Max="+M.edits(max)+")");
				b = true;
			} //end if
		} //end if
		return b;
	} //end checkValue
	/**
	 * Helper instances kept for the object's life. The checks take limits, rider-key fragments and
	 * message texts from them.
	 */
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC   = new ThaiConsonant();
	MessageText   MT   = new MessageText();
	/**
	 * Set in result from PlanType.planType of the application's plan code. checkOldPolicy branches
	 * on 'O', 'I' and all other values, and the value is also sent in search parameters and to
	 * ApproveApplication as a one-character string.
	 */
	char	planType;
	/**
	 * Status codes handed to exit. result's catch compares e.status() against them, so each must
	 * stay distinct, and any new code needs a matching branch there.
	 */
	private int APPROVE      = 100;
	private int SEND_TO_HEAD = 101;
	private int SOME_PROBLEM = 102;
	private int OPERATE      = 103;
	private int APP_OK       = 104;
	private int EXCEPTION       = 105;
	private int BANK_SUPER = 106;
	/**
	 * apRc is a copy of the application row taken in result, and checks read it rather than the
	 * live file. fmRc is the family-policy row, set only when childPolicy is true.
	 */
	Record    apRc;
	Record    fmRc;
	/**
	 * yymm is appended to most file names, so "6501" opens "appln6501", "name6501" and so on. The
	 * value "7777" skips the payment check on approval.
	 */
	String    yymm;
	String    appno;
	String    today;
	String	planCode;
	String	regionCode;
	String	empID;
	/**
	 * These handles are opened in checkProcess before checkBlackList and checkOldPolicy use them,
	 * so those two methods must not run earlier. Lookups on frd use keys made of appno followed by
	 * a rider code.
	 */
	Mrecord   frd;
	Mrecord   fhk;
	Mrecord fdpd;
	Mrecord fprs;
	Mrecord fadr;
	/**
	 * Privilege data collected across searches and passed to Privilege.bestMedOffer.
	 */
	Vector	vPrv;
	/**
	 * Soft problems gathered by checkValue and the rider checks. A non-empty vector makes
	 * checkProcess exit with SOME_PROBLEM, and result joins the entries into the reply text.
	 */
	Vector		vMessage = new Vector();
	/**
	 * Set by blacklist code 2 and by the HIV province checks. result writes it back to the
	 * application's hivFlag when the stored flag is "N".
	 */
	boolean		hivReq          = false;
	boolean 	childPolicy 		= false;
	boolean		normalCase = true;
	boolean  haveSP80 = false;
	boolean		readyToApprove = true;

	/**
	 * Names the history field used for the existing medical sum. It starts as "smMedEx" and
	 * checkOldPolicy switches it to "smMed" under the conditions there.
	 */
	String	  medField = "smMedEx";

	/**
	 * Indexes into the accident-condition rider table shared by getHistory, getNewPurchase and
	 * getRiderDesc. The AccCondition loops run 0 to 6, so indexes 5 and 6 match none of these
	 * constants and get "0" from both helpers.
	 */
	int RD_ACC1           = 0;
	int RD_ACC2           = 1;
	int RD_ACC3           = 2;
	int RD_KJ1            = 3;
	int RD_KJ2            = 4;
	
	/**
	 * Applies premium and sum caps to GIO-type plans, adding to vMessage through checkValue and
	 * never exiting. Event plans and GI03 are capped against pmSamePlan. GIO pension G plans get
	 * an extra cap against pmGIOPensionG. The channel cap reads pmGIOChannelSameYear for VIP
	 * persons in ADC branches and pmGIOChannel otherwise. Non-ADC branches also cap the life sum
	 * against smGIO.
	 */
	private void checkGIOPremium(Ihistory history,String planCode,String payDate,String lifeSum,String lifePremium,String branch,String idNo) throws Exception {
		System.out.println("SMGIO - "+history.get("smGIO"));
		System.out.println("pmGIOYear - "+history.get("pmGIOChannelSameYear"));
		if ( PlanType.isEventPlan(planCode) ) {
			String oldsum = history.get("pmSamePlan");
			checkValue(lifePremium,oldsum,"100000000",MT.OVER_PREMIUM_PER_PLAN);			
		} //end if
		if ( planCode.compareTo("GI03") == 0 ) {
			String oldsum = history.get("pmSamePlan");
			checkValue(lifePremium,oldsum,"100000000",MT.OVER_PREMIUM_PER_PLAN);			
		} //end if
		if ( PlanType.isGIOPlan(planCode) ) {
			if(PlanType.isGIOPensionG(planCode)){
				String oldsum = history.get("pmGIOPensionG");
				checkValue(lifePremium,oldsum,"5000000",MT.OVER_GIO_PREMIUM_PENSION_G);
			} //end if
			String oldsum;
			// ADC branches choose between the same-year and the overall channel field. Only
			// non-ADC branches get the smGIO sum cap below.
			if(Branch.isADC(branch)) {
				if(UC.isVIPPerson(idNo,payDate)) {
					oldsum = history.get("pmGIOChannelSameYear");  
					checkValue(lifePremium,oldsum,"100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);				
				}else {
					oldsum = history.get("pmGIOChannel");
					checkValue(lifePremium,oldsum,"100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
				}
			}else {
				oldsum = history.get("pmGIOChannel");
				checkValue(lifePremium,oldsum,"100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
				oldsum = history.get("smGIO");
				checkValue(lifeSum,oldsum,"20000000",MT.HO_SUM_OVER_AUTH);
			}
			// The all-channel cap applies to each GIO plan whatever the branch, with its limit
			// from UC.getGIOAllChannel for this id number and pay date.
			oldsum = history.get("pmGIOAll");
			String compareValue = UC.getGIOAllChannel(idNo,payDate);
			checkValue(lifePremium,oldsum,compareValue,MT.OVER_GIO_PREMIUM);				
			
		} //end if
	} //end checkGIOPremium
	
	private void checkSP80(String insureAge) throws Exception {		
	} // end checkSP80
	/**
	 * Parameters in order: region code, employee id, yymm and application number, plus an optional
	 * fifth flag. Checking happens in checkProcess, and the outcome is handled in the RteException
	 * catch below according to its status.
	 */
	public Object result(Object o) throws Exception {
		String       r;
		String paramStr[] = (String []) o;
		regionCode = paramStr[0];
		empID = paramStr[1];
		yymm  = paramStr[2];
		appno = paramStr[3];
		// readyToApprove is true only when a fifth element equals "Y". For
		// {"R01","E01","6501","0001"} it is false, which both blocks forwarding on SEND_TO_HEAD
		// and sends approvals from ADC branches to OPERATE.
		if(paramStr.length>4) 
			readyToApprove = (paramStr[4].compareTo("Y")==0);
		else 
			readyToApprove = false;
		vPrv  = new Vector();		
		today = DateInfo.sysDate();
		// The application is removed from the first region queue that holds it, tried in the order
		// o, i, p with key regionCode plus appno, so "R01" and "0001" give "R010001". Only one
		// queue entry is deleted.
		Mrecord fq = CFile.opens("cunderwrite","region_checkqueueo");
		if(fq.equal(regionCode+appno)) {
			fq.delete();
		} else {
			fq = CFile.opens("cunderwrite","region_checkqueuei");
			if(fq.equal(regionCode+appno)) {
				fq.delete();
			} else {
				Mrecord fp = CFile.opens("cunderwrite","region_checkqueuep");
				if(fp.equal(regionCode+appno)) {
					fp.delete();
				}
			}
		}
		// A missing application ends the run with status 9 and a message carrying the number.
		Mrecord f = CFile.opens("cunderwrite","appln"+yymm);
		if ( ! f.equal(appno) ) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd "+appno),9);
		} //end if
		boolean forward = true;
		if(f.get("attachment").trim().length()>0) {
		}
		// apRc is a snapshot. Later writes such as hivFlag and underwriter go through f after a
		// fresh equal lookup.
		apRc  = f.copy();
		planType = PlanType.planType(apRc.get("planCode"));
		planCode = apRc.get("planCode");
		haveSP80 = false;
		try {
			if(forward) {
				checkProcess();
				System.out.println("After ----checkProcess");
				// The HIV requirement is persisted only when the stored flag is "N". The same
				// write is repeated in the catch below, so the flag is saved whichever way
				// checkProcess ends.
				if ( hivReq ) {
					if ( apRc.get("hivFlag").compareTo("N") == 0 ) {
						if ( f.equal(appno) ) {
							f.set("hivFlag","Y"); f.update();
						}
					}
				}
			} else {
				exit("",APPROVE);
			}
		} catch ( RteException e ) {
			if ( hivReq && f.equal(appno) && f.get("hivFlag").compareTo("N") == 0 ) {
				f.set("hivFlag","Y"); f.update();
			} //end if
			int s = e.status();
			String msg = e.getMessage();
			// On approval the unpaid amount is checked first. Unless yymm is "7777", GetPayment is
			// called with "CHQ" plus tempPolicyNo, and r comes from M.subnum of totalPrem and the
			// paid amount in element 1.
			if ( s == APPROVE ) {
				checkSP80(apRc.get("insureAge"));

				if ( yymm.compareTo("7777")!= 0 ) {
					Result rst = PublicRte.getResult("blbranch","rte.bl.branch.newcase.GetPayment","CHQ"+apRc.get("tempPolicyNo"));
					if ( rst.status() != 0 ) { exit(rst.value().toString(),9); } //end if
					Object [] oo = (Object[])rst.value();
					r  = M.subnum(apRc.get("totalPrem"),oo[1].toString());
					// The tolerance is "500" except for region P99 or an ADC region, which get
					// "0". A negative cmps result against r sends the case to OPERATE with the
					// edited amount.
					s  = M.cmps((regionCode.compareTo("P99") != 0 && ! Branch.isADC(regionCode)) ? "500" : "0",r);
					if ( s < 0 ) {
						exit(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4 ")+M.edits(r),OPERATE);
					} //end if
				} //end if
				// The approving employee is stored on the live record before ApproveApplication
				// runs.
				if ( f.equal(appno) ) {
					f.set("underwriter",empID);
					f.update();
				} //end if
				System.out.println("canApprove "+msg);
				// Seven-element argument for ApproveApplication. The last element is blank, except
				// for ADC branches, which pass apRc's underwriter. apRc was copied before the
				// update above, so that is the value stored before empID was written.
				String[] underwriter = {regionCode,regionCode,appno,yymm,String.valueOf(planType),apRc.get("hivFlag"),""};
				if(Branch.isADC(apRc.get("branch"))) {
					underwriter = new String[] {regionCode,regionCode,appno,yymm,String.valueOf(planType),apRc.get("hivFlag"),apRc.get("underwriter")};
				}
				try{
					System.out.println("GET APPROVE0");
					String approveResult = new  ApproveApplication().result(underwriter).toString();
					System.out.println("GET APPROVE1  = "+(approveResult==null));
					System.out.println("GET APPROVE2  = "+approveResult.getClass().getName());
					System.out.println("GET APPROVE2  = "+approveResult.toString());
					String policyNo = approveResult.toString();						
					// ADC branches also get an adcmaster row when the branch application exists.
					// The row is cleared with set(' ') and then filled with the policy number, a
					// seller id and an optional location.
					if(Branch.isADC(apRc.get("branch"))) {
						Mrecord nbapp = CFile.opens("cbranch","nbapplication");
						if(nbapp.equal(apRc.get("tempPolicyNo"))) {
							Mrecord adcMaster = CFile.opens("adc","adcmaster");
							Mrecord distributor = CFile.opens("cunderwrite","distributor");
							adcMaster.set(' '); // reset;
							adcMaster.set("policyNo",policyNo);
							// substring(5,9) takes characters 5 to 8 of salesID, so "ABCDE1234X"
							// gives "1234". A salesID shorter than nine characters throws
							// StringIndexOutOfBoundsException, which is turned into EXCEPTION
							// below.
							adcMaster.set("sellerID",nbapp.get("salesID").substring(5,9));
							if(distributor.equal(nbapp.get("salesID"))) {
								String parentStrID=distributor.get("parentStrID");
								// The distributor file is switched to key 3 before looking up
								// parentStrID. The salesID of the parent row, when found, becomes
								// locationID.
								distributor.start(3);
								if(distributor.equal(parentStrID)){
									adcMaster.set("locationID",distributor.get("salesID"));
								}
							}
							adcMaster.insert();
						}
					}
					// The policy number from ApproveApplication is returned through exit with
					// APPROVE.
					exit(policyNo,APPROVE);
				}catch(Exception iobj){
					if(iobj instanceof RteException) {
						throw iobj;
					}
					exit(iobj.getMessage(),EXCEPTION);
				}
			} else {
				// Forwarding to head office happens only when readyToApprove is set. Either way
				// the same exception is rethrown, so the caller still sees SEND_TO_HEAD and its
				// message.
				if ( s == SEND_TO_HEAD ) {
					if(readyToApprove) {
						System.out.println("send to head "+msg);
						new ForwardApp().forwardApp(regionCode,apRc.get("branch"),apRc.get("tempPolicyNo"),msg);
					}
					throw e;
				} else if ( s == SOME_PROBLEM ) {
					System.out.println("IN SOME "+vMessage.size());
					String ss = "";
					for ( int i=0;i<vMessage.size();i++ ) {
						System.out.println("VMES = "+vMessage.get(i).toString());
						ss+=vMessage.get(i).toString()+"\n";
					} //end for
					exit(ss,s);
				} else if ( s == OPERATE || s == BANK_SUPER) {
					System.out.println("chekStatus 1="+s);
					checkSP80(apRc.get("insureAge"));
					System.out.println("chekStatus ="+s);
					System.out.println("operate "+msg);
					throw e;
				} else if ( s == APP_OK ) {
					checkSP80(apRc.get("insureAge"));
					throw e;
				} //end if				
			} //end if
		} catch(Exception e) {
			if(e instanceof RteException) {
				throw e;
			}
			exit(e.getMessage(),EXCEPTION);
		} //end try-catch
		return null;
	} //end result
	/**
	 * Runs the checks in a fixed order: id prefix, head-office plans, family policy, bankruptcy,
	 * money laundering, a fast path for single-premium, investment and GIO plans, blacklist, YC
	 * checks, rider flags, checkOldPolicy, then the decision. The record handles must be opened
	 * before the fast path, because checkOldPolicy reads them.
	 */
	private void checkProcess() throws Exception {
		System.out.println("=========== policyno "+apRc.get("policyNo"));		
		// An id number starting with '0', '6' or '7' is forwarded at once. An empty idNo makes
		// charAt throw, which result turns into EXCEPTION.
		if((apRc.get("idNo").charAt(0)=='0' || apRc.get("idNo").charAt(0)=='6' || apRc.get("idNo").charAt(0)=='7')){
			System.out.println("forward !!! ");			
			exit(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00ca\u00d1\u00ad\u00aa\u00d2\u00b5\u00d4\u00e4\u00b7\u00c2"),SEND_TO_HEAD);				
		}
		if (UC.issueAtHead(planCode) ) {
			System.out.println("UC.issueAtHead(planCode) : TRUE");
			// Plans that UC.issueAtHead marks are forwarded, except BPH in region P99, which is
			// forwarded only when lifeSum exceeds "100000" under M.cmps.
			if(regionCode.compareTo("P99")==0 && planCode.compareTo("BPH")==0) {
				if ( M.cmps(apRc.get("lifeSum"),"100000") > 0 ) {
					exit(MT.PLAN_NOT_SALE_IN_BRANCH,SEND_TO_HEAD);
				}
			}else {
				exit(MT.PLAN_NOT_SALE_IN_BRANCH,SEND_TO_HEAD);
			}
		} //end if
		System.out.println("before checkBeneficiary");
		checkBeneficiary();
		System.out.println("afer checkBeneficiary");
		// childPolicy holds only for plan SN with a familypolicy row keyed appno plus "1". That
		// row is copied to fmRc for the 'M' search in checkOldPolicy.
		Mrecord fmp = CFile.opens("cunderwrite","familypolicy"+yymm);
		childPolicy = false;
		if ( apRc.get("planCode").compareTo("SN") == 0 ) {
			if ( fmp.equal(appno+"1") ) { childPolicy = true; fmRc = fmp.copy(); } 
		} //end if
		Mrecord fnm = CFile.opens("cunderwrite","name"+yymm);
		boolean e;
		// vname starts with the applicant's name and then adds each name-file row whose
		// applicationNo equals appno, reading onward from great(appno). Each element is a
		// two-string array of first and last name, the shape checkMoneyLaundering casts to.
		Vector vname = new Vector();
		vname.add(new String[] {apRc.get("firstName"),apRc.get("lastName")});
		for ( e=fnm.great(appno);e&&fnm.get("applicationNo").compareTo(appno)==0;e=fnm.next() ) {
			vname.add(new String[] {fnm.get("firstName"),fnm.get("lastName")});
		} //end for		
		// The bankruptcy search is skipped for child policies. A TRUE reply forwards the case.
		if ( ! childPolicy ) { 
			if(callRte("searchmaster","rte.search.master.mstnewcase.MstBankrupt",new Object[] {apRc.get("idNo"),vname}).equals(Boolean.TRUE) ) {
				exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
			} //end if
		} //end if
		// The money-laundering check on the applicant uses customer type 'I' and every collected
		// name with the applicant's birth date.
		if(checkMoneyLaundering(apRc.get("idNo"),apRc.get("birthDate"),vname)) {
			exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
		}
		// Each person row for the application is screened with the first character of its type as
		// the customer type. A positive result forwards the case.
		fprs = CFile.opens("cunderwrite","person"+yymm);
		for ( e=fprs.great(appno);e&&fprs.get("applicationNo").compareTo(appno)==0;e=fprs.next() ) {
			System.out.println("Check Person : "+fprs.get("type")+" "+fprs.get("sequence"));
			boolean b = checkMoneyLaundering(fprs.get("type").charAt(0),fprs.get("idNo"),fprs.get("birthDate"),fprs.get("firstName"),fprs.get("lastName"));
			System.out.println("CheckMoneyLaundering : "+b);
			if(checkMoneyLaundering(fprs.get("type").charAt(0),fprs.get("idNo"),fprs.get("birthDate"),fprs.get("firstName"),fprs.get("lastName"))) {
				System.out.println("SOME_PROBLEM, SEND_TO_HEAD");
				exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
			}
		}
		System.out.println("--------------------------- T1");


		// The four rider, household, dependant and address handles are opened here and kept in
		// fields for checkBlackList, checkOldPolicy and the key checks below.
		fhk = CFile.opens("cunderwrite","hkbn"+yymm);
		fdpd = CFile.opens("cunderwrite","hdpd"+yymm);
		frd = CFile.opens("cunderwrite","hrid"+yymm);
		fadr = CFile.opens("cunderwrite","adr"+yymm);			
		// These plans skip the FIYC fast path and continue to the blacklist and YC checks.
		if ( PlanType.isThanaPitak(planCode)|| PlanType.isMedSingle(planCode) || planCode.compareTo("AH01") == 0 ||planCode.compareTo("AI01") == 0 ) {
			// no need check FIYC
		} else {
			// Fast path for single-premium, investment and GIO plans. It runs CheckFIYC on the
			// applicant id and names, then checkOldPolicy, then the decision, and each branch of
			// it ends in exit, so the blacklist is not run for these plans.
			if ( PlanType.isSinglePremiumPlan(planCode) || PlanType.isInvestment(planCode) 
					|| PlanType.isGIOPlan(planCode) ) {
				System.out.println("--- 1");
				Vector idno = new Vector();
				idno.add(apRc.get("idNo"));
				System.out.println("--- 2");				
				Boolean b = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",new Object[] {idno,vname});
				System.out.println("--- 3 "+b);
				if ( b.booleanValue() ) {
					exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
				} //end if
				checkOldPolicy(vname);
				
				// Soft problems from checkOldPolicy stop the case with SOME_PROBLEM and an empty
				// text. result builds the reply from vMessage instead.
				if(!vMessage.isEmpty()) {
					System.out.println("AAA----SOME PROBLEM ---->"+vMessage.size());
					exit("",SOME_PROBLEM);
				}
				System.out.println("--- 4");					
				// Decision block, repeated later in this method, so keep the copies in step. When
				// M.itis on policyNo with '0' holds, uApprove "Y" approves, except that an ADC
				// branch without readyToApprove goes to OPERATE. Without approval, the
				// region_approve comment, or a fixed text, goes out with OPERATE. Otherwise the
				// result is APP_OK.
				if ( M.itis(apRc.get("policyNo"),'0') ) {
					if ( apRc.get("uApprove").compareTo("Y") == 0 ) {
						if(Branch.isADC(apRc.get("branch"))&&readyToApprove==false) {
							exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00bb\u00d1\u00ad\u00cb\u00d2\u00e3\u00b4"),OPERATE);
						}
						exit("",APPROVE);
					} else {
						Mrecord f = CFile.opens("cunderwrite","region_approve"+yymm);
						if ( f.equal(appno) ) { exit(f.get("comment"),OPERATE); }
						else { exit(M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1/\u00ca\u00e8\u00a7 \u00ca\u00b9\u00ad."),OPERATE); }
					} //end if
				} else {
					exit("",APP_OK);
				} //end if
			} //end if
		} //end if
		// Plan ZQ skips the blacklist.
		if ( planCode.compareTo("ZQ") != 0 ) {
			checkBlackList();
		} //end if
		// vid and vn are filled in step, one applicant id per collected name, so index i of both
		// vectors describes the same person. The household and dependant entries below keep that
		// alignment.
		Vector vid = new Vector();
		Vector vn  = new Vector();
		for ( int i=0;i<vname.size();i++ ) {
			vid.add(apRc.get("idNo"));
			vn.add(vname.get(i));
		} //end for
		// The household row for appno adds its own id and name and is screened with customer type
		// 'K'.
		if ( fhk.equal(appno) ) {
			vid.add(fhk.get("idNo"));
			vn.add(new String[] {fhk.get("firstName"),fhk.get("lastName")});
			if(checkMoneyLaundering('K',fhk.get("idNo"),fhk.get("birthDate"),fhk.get("firstName"),fhk.get("lastName"))) {
				exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
			}
		} //end if
		for ( e=fdpd.great(appno);e&&fdpd.get("applicationNo").compareTo(appno)==0;e=fdpd.next() ) {
			vid.add(fdpd.get("idNo"));
			vn .add(new String[] {fdpd.get("firstName"),fdpd.get("lastName")});
		} //end for
		// Child policies skip this block. For ZQ, checkOldPolicy returns the smZQ history value,
		// which is combined with lifeSum and compared with "200000".
		if ( ! childPolicy ) {
			if ( planCode.compareTo("ZQ") == 0 ) {
				if ( M.cmps(M.addnum(checkOldPolicy(vname),apRc.get("lifeSum")),"200000") > 0 ) {
					exit(M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1\u00e0\u00a1\u00d4\u00b9 200,000 \u00ba\u00d2\u00b7"),SEND_TO_HEAD);
				} //end if
			} else {
				// AH01, AI01, GI03 and GI04 go through CheckFIYC and then CheckRefuseYC. A FALSE
				// refuse result goes straight to the decision. A TRUE one first runs
				// checkOldPolicy, whose smAHI or smNM return plus lifeSum is compared with
				// "1000000".
				if ( planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || planCode.compareTo("GI03") == 0 || planCode.compareTo("GI04") == 0) {
					Object [] oob = new Object[] {vid,vn};
					Boolean b = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",oob);
					if ( b.booleanValue() ) {
						exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
					} //end if				
					b = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckRefuseYC",oob);
					System.out.println("HAVE YC = "+b.toString());
					if ( b.equals(Boolean.FALSE) ) {
						if ( M.itis(apRc.get("policyNo"),'0') ) {
							if ( apRc.get("uApprove").compareTo("Y") == 0 ) {
								if(Branch.isADC(apRc.get("branch"))&&readyToApprove==false) {
									exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00bb\u00d1\u00ad\u00cb\u00d2\u00e3\u00b4"),OPERATE);
								}
								exit("",APPROVE);
							} else {
								Mrecord f = CFile.opens("cunderwrite","region_approve"+yymm);
								if ( f.equal(appno) ) { exit(f.get("comment"),OPERATE); }
								else { exit(M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1/\u00ca\u00e8\u00a7 \u00ca\u00b9\u00ad."),OPERATE); }
							} //end if
						} else {
							exit("",APP_OK);
						} //end if
					} else {
						String sm = checkOldPolicy(vname);
						System.out.println("OLD SUM = "+sm);
						if ( M.cmps(M.addnum(sm,apRc.get("lifeSum")),"1000000") > 0 ) {
							exit(M.stou("\u00b7\u00d8\u00b9\u00c1\u00d2\u00a1\u00a1\u00c7\u00e8\u00d2 1 \u00c5\u00e9\u00d2\u00b9\u00e0\u00a4\u00c2\u00b6\u00d9\u00a1\u00bb\u00af\u00d4\u00e0\u00ca\u00b8 \u00a7\u00b4\u00a2\u00d2\u00c2 \u00b8\u00b9\u00b7\u00c7\u00d5 10/5 \u00cb\u00c3\u00d7\u00cd\u00b8\u00b9\u00b7\u00c7\u00d51 15/6 \u00e1\u00b9\u00d0\u00b9\u00d3 \u00b8\u00b9\u00b7\u00c7\u00d5 10/2"),OPERATE);
						} //end if
						if ( M.itis(apRc.get("policyNo"),'0') ) {
							if ( apRc.get("uApprove").compareTo("Y") == 0 ) {
								if(Branch.isADC(apRc.get("branch"))&&readyToApprove==false) {
									exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00bb\u00d1\u00ad\u00cb\u00d2\u00e3\u00b4"),OPERATE);
								}
								exit("",APPROVE);
							} else {
								Mrecord f = CFile.opens("cunderwrite","region_approve"+yymm);
								if ( f.equal(appno) ) { exit(f.get("comment"),OPERATE); }
								else { exit(M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1/\u00ca\u00e8\u00a7 \u00ca\u00b9\u00ad."),OPERATE); }
							} //end if
						} else {
							exit("",APP_OK);
						} //end if
					} //end if
				} else {
					// Other plans use CheckYC with the plan category. A TRUE result forwards the
					// case with MT.HEALTH_PROBLEM.
					System.out.println("THIS IS YC");
					Object oo[] = new Object[] {new Character(planType),vid,vn};
					Boolean b = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",oo);
					if ( b.equals(Boolean.TRUE) ) {
						System.out.println("I have yc");
						exit(MT.HEALTH_PROBLEM,SEND_TO_HEAD);
					} //end if
				} //end if
			} //end if
		} //end if
		// Existing rider rows under these key combinations forward the case before any history
		// caps are applied.
		if ( frd.equal(appno+TC.CYMBAL+TC.TRAY+"2") ) {
			exit(MT.HO_JP,SEND_TO_HEAD);
		} //end if
		if ( frd.equal(appno+TC.CYMBAL+TC.TRAY+"3") ) {
			exit(MT.HO_JP,SEND_TO_HEAD);
		} //end if
		if ( frd.equal(appno+TC.RING+TC.TRAY+"2") ) {
			exit(MT.OVER_VIP,SEND_TO_HEAD);
		} //end if
		System.out.println("Before checkOldPolicy----problem:"+vMessage.size());
		// Called here for its exits and vMessage entries; its return value is not used on this
		// path.
		checkOldPolicy(vname);
		System.out.println("After checkOldPolicy----problem:"+vMessage.size());
		if(!vMessage.isEmpty()) {
			System.out.println("BBB---SOME PROBLEM ---->"+vMessage.size());
			exit("",SOME_PROBLEM);
		}
		System.out.println("policyNo : "+apRc.get("policyNo")+"  uApprove : "+apRc.get("uApprove"));
		if ( M.itis(apRc.get("policyNo"),'0') ) {
			if ( apRc.get("uApprove").compareTo("Y") == 0 ) {
				if(Branch.isADC(apRc.get("branch"))&&readyToApprove==false) {
					exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00bb\u00d1\u00ad\u00cb\u00d2\u00e3\u00b4"),OPERATE);
				}
				exit("",APPROVE);
			} else {
				Mrecord f = CFile.opens("cunderwrite","region_approve"+yymm);
				if ( f.equal(appno) ) { exit(f.get("comment"),OPERATE); }
				else { exit(M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1/\u00ca\u00e8\u00a7 \u00ca\u00b9\u00ad."),OPERATE); }
			} //end if
		} else {
			exit("",APP_OK);
		} //end if
	} //end checkProcess
	/**
	 * Builds history searches and applies plan and rider caps for the application. Modes used are
	 * 'P' for the household person, 'D' for each dependant with an SR rider, 'M' for the
	 * family-policy person and 'I' for the applicant. The return is smZQ for ZQ, smNM for GIO
	 * plans, smAHI for AH01 and AI01, and "0" otherwise, after checkHIV.
	 */
	private String checkOldPolicy(Vector vname) throws Exception {
		// Stays "00000000" unless a household row exists. Its birth date is then reused in the 'D'
		// and 'I' search vectors too.
		String birthDate = "00000000";
		String r;
		int i;
		Ihistory ihst;
		// Search vector layout: 0 check-previous flag, 1 child flag, 2 plan category, 3 mode, 4
		// plan code, 5 id, 6 date, 7 birth date, 8 policy numbers, 9 name, then any extra names.
		// The remote search classes read these positions.
		if ( fhk.equal(appno) ) {
			birthDate = fhk.get("birthDate");				
			Vector vv = new Vector();
			vv.add(new Boolean(true)); //check prev policy
			vv.add(new Boolean(childPolicy)); //child policy
			vv.add(new Character(planType)); //plan category
			vv.add(new Character('P')); //search mode
			vv.add(apRc.get("planCode"));  //plan code
			vv.add(fhk.get("idNo")); //id number.
			vv.add(today); //system date.
			vv.add(birthDate);
			vv.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo")});
			 
			vv.add(new String[] {fhk.get("firstName"),fhk.get("lastName")});
			ihst = searchHistory(vv,'P');
		} //end if
			
		// The || short-circuits, so the SR sum comes from the first key that matched. Each
		// dependant is then searched separately and capped at "10", with the dependant's first
		// name in the message.
		if ( frd.equal(appno+TC.TIGER+TC.BOAT) || frd.equal(appno+TC.TIGER+TC.BOAT+"1") ) {
			String rdSr = frd.get("sum");
			for ( boolean e=fdpd.great(appno);e&&fdpd.get("applicationNo").compareTo(appno)==0;e=fdpd.next() ) {
				Vector vv = new Vector();
				vv.add(new Boolean(true)); //check prev policy
				vv.add(new Boolean(childPolicy)); //child policy
				vv.add(new Character(planType)); //plan category.
				vv.add(new Character('D')); //search mode
				vv.add(apRc.get("planCode"));  //plan code.
				vv.add(fdpd.get("idNo")); //id number.
				vv.add(today); //system date.
				vv.add(birthDate);
				vv.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo")});					
				vv.add(new String[] {fdpd.get("firstName"),fdpd.get("lastName")});					
				 
				ihst = searchHistory(vv,'D');
				checkValue(rdSr,ihst.get("rdSr"),"10",MT.SR_RIDER_OVERFLOW+" "+fdpd.get("firstName"));
			} //end for
		} //end if
		Ihistory ihstc = null;
		// The family-policy search uses fmRc's id and name but the applicant's own birth date, and
		// returns master data only.
		if ( childPolicy ) {
			Vector vv = new Vector();
			vv.add(new Boolean(true)); //check prev policy
			vv.add(new Boolean(childPolicy)); //child policy
			vv.add(new Character(planType)); //plan category
			vv.add(new Character('M')); //search mode
			vv.add(apRc.get("planCode"));  //plan code.
			vv.add(fmRc.get("idNo")); //id number.
			vv.add(today); //system date.
			vv.add(apRc.get("birthDate"));
			vv.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo")});
			vv.add(new String[] {fmRc.get("firstName"),fmRc.get("lastName")});
			ihstc = searchHistory(vv,'M');
		} //end if
		String insureAge = apRc.get("insureAge");
		String date = apRc.get("payDate");
		Vector vv = new Vector();
		// GIO plans send false as the first element; other plans send true.
		if(PlanType.isGIOPlan(apRc.get("planCode"))) {			
			vv.add(new Boolean(false));
		}else {
			vv.add(new Boolean(true)); //check prev policy
		}
		vv.add(new Boolean(childPolicy)); //child policy
		vv.add(new Character(planType)); //plan category
		vv.add(new Character('I')); //search mode
		vv.add(apRc.get("planCode"));  //plan code.
		vv.add(apRc.get("idNo")); //id number.
		// GIO plans with a pay date that M.itis does not treat as all '0' search by pay date;
		// others use today's system date.
		if ( PlanType.isGIOPlan(apRc.get("planCode")) && ! M.itis(date,'0') ) {
			vv.add(date); //pay date for GIO
		} else {
			vv.add(today); //system date.
		} //end if
		vv.add(birthDate); //birth date.
		vv.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo")});
		vv.add(new String[] {apRc.get("firstName"),apRc.get("lastName")});			
		// vname already starts with the applicant's name, so that name appears both at index 9 and
		// at index 10.
		for ( i=0;i<vname.size();i++ ) {
			vv.add(vname.get(i));
		} //end for
		System.out.println(" -- 1");
		Ihistory h = searchHistory(vv,'I');
		if(apRc.get("planCode").compareTo("ZQ")==0) {
			return h.get("smZQ");
		}
		// GIO plans end here: cap checks, ADC bank authorisation, then a return of smNM without
		// the plan-type checks or checkHIV.
		if(PlanType.isGIOPlan(apRc.get("planCode"))) {
			String lifePremium = apRc.get("lifePremium");
			if(PlanType.isGIOPensionG(apRc.get("planCode"))){
				System.out.println("GIO PENSION G ===== "+apRc.get("planCode")+" "+apRc.get("mode")+" "+lifePremium);
				// For pension G plans the premium goes through M.multiply with a factor chosen by
				// payment mode: 12 for "0", 1 for "1", 2 for "2", 4 for "4". Other modes leave it
				// unchanged.
				if(apRc.get("mode").compareTo("0")==0){
					lifePremium = M.multiply(lifePremium,"12",0);
				}else if(apRc.get("mode").compareTo("1")==0){
					lifePremium = M.multiply(lifePremium,"1",0);
				}else if(apRc.get("mode").compareTo("2")==0){
					lifePremium = M.multiply(lifePremium,"2",0);
				}else if(apRc.get("mode").compareTo("4")==0){
					lifePremium = M.multiply(lifePremium,"4",0);
				}	
				checkGIOPremium(h,planCode,apRc.get("payDate"),apRc.get("lifeSum"),lifePremium,apRc.get("branch"),apRc.get("idNo"));
			} 
			checkGIOPremium(h,planCode,apRc.get("payDate"),apRc.get("lifeSum"),apRc.get("lifePremium"),apRc.get("branch"),apRc.get("idNo"));
			System.out.println("IN GIOPlan");
			System.out.println("branch : "+apRc.get("branch"));
			BankAuthorize bankauthorize;
			// ADC branches ask BankAuthorize for an authoriser over lifeSum plus smGIO. A null
			// reply forwards the case. An authoriser other than the fixed employee gets the case
			// through transferTo, and exit returns auth[1] with BANK_SUPER.
			if(Branch.isADC(apRc.get("branch"))) {
				bankauthorize = new BankAuthorize();
				System.out.println("check Authorize smGIO:"+h.get("smGIO"));
				String bankEmp = "9004734";
				String auth[] = bankauthorize.getAuthorizeID(bankEmp,apRc.get("planCode"),M.addnum(apRc.get("lifeSum"),h.get("smGIO")));
				System.out.println("0 auth:"+auth);	
				System.out.println("1 auth:"+auth);
				if(auth==null) {
					System.out.println("IN NULL");
					System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
					exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);												
				}else if(auth[0].compareTo(bankEmp)!=0){
					bankauthorize.transferTo(yymm,appno,auth[0]);
					exit(auth[1],BANK_SUPER);
					System.out.println("---BANK_SUPER----");
				}
			} 
			return h.get("smNM");
		}
		if ( apRc.get("planCode").compareTo("AH01") == 0 || apRc.get("planCode").compareTo("AI01") == 0) {
			return h.get("smAHI");
		} //end if
		System.out.println(" -- 2");
		String  lifeSum = apRc.get("lifeSum");
		String  lifePremium = apRc.get("lifePremium");			
		System.out.println(" -- 3");
		// For GNV and GNW, smLife plus lifeSum is compared with "300000" and, together with
		// claimCondition "Y", forwards the case.
		if ( (planCode.compareTo("GNV")==0 || planCode.compareTo("GNW")==0) && M.cmps(M.addnum(h.get("smLife"),
				lifeSum),"300000") > 0 && h.get("claimCondition").compareTo("Y") == 0) { //Max life claim.
			exit(MT.CLAIM_HISTORY,SEND_TO_HEAD);
		} //end if
		int hivProvince = 0; //1,0
		// medField switches to "smMed" when normalCase is false and the pay date sorts before
		// "25540701". Otherwise non-child cases run CheckYC and switch on a TRUE reply. As a
		// field, medField keeps its value for the rest of this object's use.
		if(!normalCase && M.cmps(date,"25540701")<0) {
			medField = "smMed";
		}else {
			Vector vid = new Vector();
			Vector vsm = new Vector();
			// vid gets one applicant id per element from index 8 onward. With two names in vname,
			// vv has 12 elements, so vid holds 4 copies of the id.
			for ( i=8;i<vv.size();i++ ) {
				vid.add(apRc.get("idNo"));
				vsm.add(vv.get(i));
			} //end for
			if(!childPolicy) {
				Object oo[] = new Object[] {new Character(planType),vid,vname};
				Boolean b = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",oo);
				if ( b.equals(Boolean.TRUE) ) {
					medField = "smMed";
				} //end if
			}
		}
		
		// Category 'O' applies most rider and sum caps, the medical and HIV requirements, and the
		// age-band or bank-authorisation limits.
		if ( planType == 'O' ) {
			System.out.println(" -- 4");
			boolean canUsePrv = false;
			boolean canUseMatureGross = false;
			String bankCode = null;
			System.out.println("valid");
			String cancerSum = "0";
			Mrecord nbApp = CFile.opens("cbranch","nbapplication");
			// The branch application's salesID and pay date go to RteCheckSaleNew. A non-null
			// reply becomes bankCode, enables privilege use and is turned into projectCode with
			// M.ctoi; otherwise projectCode is 0.
			if(nbApp.equal(apRc.get("tempPolicyNo"))) {
				Result rst = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.privilege.RteCheckSaleNew",new String[] {nbApp.get("salesID"),apRc.get("payDate")});	
				if ( rst.status() != 0 ) {
					exit(rst.value().toString());
				} //end if				
				bankCode = rst.value() == null ? null: rst.value().toString();
				canUsePrv = (bankCode != null);
			}
			int projectCode = bankCode == null ? 0 : M.ctoi(bankCode);
			// UC.upsum returns at least two values: element 0 is used as the insured sum and
			// element 1 as the medical sum in the caps below.
			String[] upsum = UC.upsum("I", planCode, apRc.get("lifeSum"));
			String insSum = upsum[0];
			String medSum = upsum[1];
			boolean conditionRider = false;
			System.out.println("TOTAL INSURED : "+h.get("smInsured"));
			System.out.println("medSum : "+medSum);				
			System.out.println("insSum : "+insSum);
			M.addnum(insSum,h.get("smInsured"));
			if(planCode.compareTo("BEV")==0 && M.cmps(lifeSum,"10000000")>0) {
				exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
			}
			System.out.println("A---ERROR SIZE:"+vMessage.size());
			// SN child policies are checked against the family-policy history ihstc, which the 'M'
			// search guarantees is set whenever childPolicy is true. A zero snDate, a birth date
			// before snDate, an effective date more than five years after snDate, or an existing
			// SN plan forwards the case.
			if ( planCode.compareTo("SN") == 0 && childPolicy ) {
				if ( M.itis(ihstc.get("snDate"),'0') ) {
					exit(MT.NO_MOTHER_SN,SEND_TO_HEAD);
				} //end if
				if ( M.cmps(apRc.get("birthDate"),ihstc.get("snDate")) < 0 ) {
					exit(M.stou("\u00e0\u00a1\u00d4\u00b4\u00a1\u00e8\u00cd\u00b9 \u00c7\u00d1\u00b9\u00b7\u00d3\u00ca\u00d1\u00ad\u00ad\u00d2 \u00a1\u00b8. \u00c1\u00d2\u00c3\u00b4\u00d2"),SEND_TO_HEAD);
				} //end if
				if ( M.cmps(DateInfo.nextYear(ihstc.get("snDate"),5),apRc.get("effectiveDate")) < 0 ) {
					exit(M.stou("\u00a1\u00b8. \u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00a2\u00cd\u00a7\u00c1\u00d2\u00c3\u00b4\u00d2\u00b7\u00d3\u00ca\u00d1\u00ad\u00ad\u00d2\u00c1\u00d2\u00e0\u00a1\u00d4\u00b9 5 \u00bb\u00d5"),SEND_TO_HEAD);
				} //end if
				if ( M.cmps(h.get("planSN"),"0") > 0 ) {
					exit(M.stou("\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1\u00e1\u00ba\u00ba\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00e1\u00c5\u00e9\u00c7"),SEND_TO_HEAD);
				} //end if
			} //end if
			// RP rider cap from UC.maxRpSum, skipped for grateful plans. It marks conditionRider,
			// which later affects the medical exemption and the age 61–65 exit.
			if ( frd.equal(appno+TC.BOAT+TC.TRAY+" ") ) { conditionRider = true;
				String rpSum = UC.maxRpSum(bankCode,childPolicy,planCode,insureAge,
					                         M.addnum(lifeSum,h.get("smLife")),
					                         h.get("smInsured"),date);
				if ( ! PlanType.isGratefulPlan(planCode) ) {
					r = frd.get("sum");
					checkValue(r,h.get("rdRp"),rpSum,MT.RP_RIDER_OVERFLOW);
				} //end if
			} //end if					
			// HI rider: the allowance from UC.maxHI, less rdRp, is bucketed by the cmps tests into
			// 1000, 0, 600 or 800, tried in that order, and the new HI sum is checked against that
			// bucket.
			if(frd.equal(appno+"HI")){
				String maxHI = UC.maxHI(M.addnum(lifeSum,h.get("smLife")));
				maxHI = M.subnum(maxHI,h.get("rdRp"));
				if(M.cmps(maxHI,"1000") >= 0) {
					maxHI = "1000";
				} else if(M.cmps(maxHI,"600") < 0) {
					maxHI = "0";
				} else if (M.cmps(maxHI,"800") < 0) {
					maxHI = "600";
				} else {
					maxHI = "800";
				}
				checkValue(frd.get("sum"),"0",maxHI,MT.MISCONDITION_RIDER+" HI");					
			}
			// HC rider is capped at "3000" with its own history. When under that, it is also
			// checked against "10000" once smForHC is included.
			if ( frd.equal(appno+"HC") ) {
				System.out.println("RIDER HC");
				String sm = M.addnum(frd.get("sum"),h.get("smHC"));
				if ( M.cmps(sm,"3000") > 0 ) {
					r = frd.get("sum");
					checkValue(r,h.get("smHC"),"3000",MT.MISCONDITION_RIDER+" HC");
				} else {
					System.out.println("-- RIDER HC Check 10,000 --");
					String maxSumHC = M.addnum(sm,h.get("smForHC"));
					System.out.println("maxSumHC : "+sm+"   smForHC : "+h.get("smForHC"));
					System.out.println("maxSumForHC : "+maxSumHC);
					if ( M.cmps(maxSumHC,"10000") > 0 ) {
						System.out.println("OVER 10000 "+maxSumHC);
						r = frd.get("sum");
						checkValue(r,h.get("smHC"),"10000",MT.MISCONDITION_RIDER+" HC");
					} //end if
				} //end if
			} //end if
			if ( frd.equal(appno+"D08") ) { 
				System.out.println("ihst.get('rdD08') : "+h.get("rdD08"));
				System.out.println("=== TE05 === ");
				if ( M.cmps(M.addnum(frd.get("sum"),h.get("rdD08")),"1000000") > 0 ) {
					r = frd.get("sum");
					checkValue(r,h.get("rdD08"),"1000000",MT.MISCONDITION_RIDER+" D08");
				}
			}
			if ( frd.equal(appno+TC.TIGER+TC.BOAT+" ") ) { 
				conditionRider = true;
				String srSum = UC.maxSrSum(planCode,M.addnum(lifeSum,h.get("smLife")),h.get("smInsured"));
				System.out.println("MAX SR RIDER = "+srSum+" "+h.get("smLife")+" "+lifeSum);
				r = frd.get("sum");
				checkValue(r,h.get("rdSr"),srSum,MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT);
			} //end if
			if ( frd.equal(appno+TC.TIGER+TC.BOAT+"1") ) { 
				conditionRider = true;
				String srSum = UC.maxSrSum(planCode,M.addnum(lifeSum,h.get("smLife")),h.get("smInsured"));
				System.out.println("MAX SR RIDER = "+srSum+" "+h.get("smLife")+" "+lifeSum);
				r = frd.get("sum");
				checkValue(r,h.get("rdSr"),srSum,MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT);
			} //end if

			// totalRoom adds the room expense of each VIP, V-series, TRAY and S rider found below.
			// The sum is compared with UC.maxRoomExpenseForBranch afterwards.
			String totalRoom = "0";
			// UC.maxVipRoomExpense of "0" forbids VIP and forwards the case. "1" with a riderType
			// ending in "2" only adds a message.
			if ( frd.equal(appno+TC.RING+TC.TRAY+"1") || frd.equal(appno+TC.RING+TC.TRAY+"2")) {
				conditionRider = true;
				String lvip = UC.maxVipRoomExpense(date,planCode,insureAge,lifeSum);
				if ( M.cmps(lvip,"0") == 0 ) {
					exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
				} else if(M.cmps(lvip,"1") == 0 && frd.get("riderType").endsWith("2")) {
					vMessage.add(MT.OVER_VIP+" "+M.stou(" (Max=\u00c7\u00be1)"));
				}
				totalRoom = M.addnum(totalRoom,UC.getRoomExpense(frd.get("riderType")));
			} //end if
			System.out.println("B---ERROR SIZE:"+vMessage.size());
			if ( frd.equal(appno+TC.RING+TC.TRAY+"3") ||
			     frd.equal(appno+TC.RING+TC.TRAY+"4") || frd.equal(appno+TC.RING+TC.TRAY+"6") ||
			     frd.equal(appno+TC.RING+TC.TRAY+"7") || frd.equal(appno+TC.RING+TC.TRAY+"8") ) {
				conditionRider = true;
				String lvip = UC.maxVipRoomExpense(date,planCode,insureAge,lifeSum);
				if ( M.cmps(lvip,"0") == 0 ) {
					exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
				} else if(M.cmps(lvip,"3") == 0 && frd.get("riderType").endsWith("4")) {
					vMessage.add(MT.OVER_VIP+" "+M.stou(" (Max=\u00c7\u00be3)"));
				}
				String ss = frd.get("riderType");
				totalRoom = M.addnum(totalRoom,UC.getRoomExpense(ss));
			} //end if
			if ( frd.equal(appno+"V01") || frd.equal(appno+"V02") || frd.equal(appno+"V03") ) {
				System.out.println("TEST smart VIP");
				String ss = frd.get("riderType");
				totalRoom = M.addnum(totalRoom,UC.getRoomExpense(ss));
			} //end if
			if ( frd.equal(appno+TC.RING+TC.TRAY+"5") ) {
				conditionRider = true;
				if ( h.get("vipDeduct").compareTo("Y") == 0 ) { vMessage.add(M.stou("\u00a1\u00b8./\u00a4\u00d3\u00a2\u00cd\u00e0\u00b4\u00d4\u00c1\u00c1\u00d5\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2 \u00c7\u00be5 \u00e1\u00c5\u00e9\u00c7")); }
			} //end if					
			// equalGreat positions on the first rider key at or after appno plus TC.TRAY. The next
			// two tests confirm the row still belongs to this application and that its type starts
			// with TC.TRAY, so only that one rider is checked.
			if ( frd.equalGreat(appno+TC.TRAY) && frd.get("applicationNo").compareTo(appno) == 0 && frd.get("riderType").startsWith(TC.TRAY)) {
				conditionRider = true;
				System.out.println("CHILD ="+childPolicy);
				String spSum = UC.maxSPPlusSum(bankCode,childPolicy,apRc.get("planCode"),
					                              M.addnum(lifeSum,h.get("smForRider")),
					                              insureAge,date);
				// For a child policy the SP allowance is capped by the family-policy person's
				// rdSplus plus rdSp.
				if ( ihstc != null ) {
					String cmax = M.addnum(ihstc.get("rdSplus"),ihstc.get("rdSp"));
					if ( M.cmps(spSum,cmax) > 0 ) { spSum = cmax; }
				} //end if
				String roomExpense = UC.getRoomExpense(frd.get("riderType"));
				System.out.println("RDx = "+spSum+" "+roomExpense+" "+h.get("rdSplus"));
				if ( ! PlanType.isGratefulPlan(planCode) ) {
					String rd = M.subnum(spSum,h.get("rdSplus"));
					if ( M.cmps(rd,"0") < 0 ) { rd = "0"; }
					// UC.maxPossibleSP adjusts the remaining allowance to the rider type. Zero
					// adds CANNOT_BUY_SP. A room expense above it adds an overflow message showing
					// TC.TRAY and the first two characters of the setlen value.
					rd = UC.maxPossibleSP(frd.get("riderType"),rd);
					if ( M.cmps(rd,"0") == 0 ) { vMessage.add(MT.CANNOT_BUY_SP);
					} else if ( M.cmps(roomExpense,rd) > 0 ) { vMessage.add(MT.SP_RIDER_OVERFLOW+" (Max = "+TC.TRAY+M.setlen(rd,4).substring(0,2)+")");
					} //end if
				} //end if
				totalRoom = M.addnum(totalRoom,roomExpense);
			} //end if
			System.out.println("C---ERROR SIZE:"+vMessage.size());
			// S-type riders follow the same pattern but also deduct rdSp and set haveSP80. GW01
			// skips the cannot-buy message, and the overflow message needs a positive smForRider.
			if ( frd.equalGreat(appno+"S") && frd.get("applicationNo").compareTo(appno) == 0 &&
			     frd.get("riderType").startsWith("S")  ) {
				conditionRider = true;
				haveSP80 = true;
				System.out.println("CHILD ="+childPolicy);
				String spSum = UC.maxSPPlusSum(bankCode,childPolicy,apRc.get("planCode"),
					                              M.addnum(lifeSum,h.get("smForRider")),
					                              insureAge,date);
				if ( ihstc == null ) { // no change
				} else {
					if ( M.cmps(spSum,ihstc.get("rdSplus")) > 0 ) { spSum = ihstc.get("rdSplus"); }
				} //end if
				String roomExpense = UC.getRoomExpense(frd.get("riderType"));
				System.out.println("RDx = "+spSum+" "+roomExpense+" "+h.get("rdSplus"));
				if ( ! PlanType.isGratefulPlan(planCode) ) {
					String rd = M.subnum(M.subnum(spSum,h.get("rdSplus")),h.get("rdSp"));
					if ( M.cmps(rd,"0") < 0 ) { rd = "0"; }
					rd = UC.maxPossibleSP(frd.get("riderType"),rd);
					if ( M.cmps(rd,"0") == 0 ) {
						if (planCode.compareTo("GW01") != 0) {
							vMessage.add(MT.CANNOT_BUY_SP);
						}									   
					} else if ( M.cmps(roomExpense,rd) > 0 ) { 
						if(M.cmps(h.get("smForRider"),"0") > 0) {
							vMessage.add(MT.SP_RIDER_OVERFLOW+" (Max = S"+M.setlen(rd,4).substring(0,2)+")");
						}
					} //end if
				} //end if
				totalRoom = M.addnum(totalRoom,roomExpense);
			} //end if
			System.out.println("totalRoom = "+totalRoom);

			System.out.println("totalRoom : "+totalRoom);
			System.out.println("D---ERROR SIZE:"+vMessage.size());

			// The combined room expense over the branch maximum forwards the case, with both
			// edited figures in the message.
			String maxRoom = UC.maxRoomExpenseForBranch(bankCode,planCode,lifeSum,insureAge,date);
			if ( M.cmps(totalRoom,maxRoom)> 0 ) {
				exit(MT.SP_VIP_OVER_IN_BRANCH+"("+M.edits(totalRoom)+" > "+M.edits(maxRoom)+")",SEND_TO_HEAD);
			} //end if
			if ( planCode.compareTo("SN") == 0 && childPolicy && M.cmps(lifeSum,ihstc.get("smSN")) > 0 ) {
				exit(MT.TOO_HIGH_SUM+"( Max = "+M.edits(ihstc.get("smSN"))+")",SEND_TO_HEAD);
			} //end if
			// Youth caps: WS and WT use lifeSum against smWST. Other plans apply only up to pay
			// date "25570217", with smWST taken out of both the new and the old insured sums.
			if ( UC.isYouth(planCode,insureAge) && planCode.compareTo("SN") != 0) {
				String maxSum = UC.maxYouth(planCode);
				if(planCode.compareTo("WS") == 0 || planCode.compareTo("WT") == 0 ) {
					checkValue(lifeSum,h.get("smWST"),maxSum,MT.TOTAL_SUM_OVER_INSURED);
				}else {
					if(M.cmps(apRc.get("payDate"),"25570217")<=0) {
						checkValue(M.subnum(insSum,h.get("smWST")),M.subnum(h.get("smInsured"),h.get("smWST")),maxSum,MT.TOTAL_SUM_OVER_INSURED);
					}
				}
			} //end if
			System.out.println("1---ERROR SIZE:"+vMessage.size());
			// Cancer plans add the sums of any of the five C-riders present and check them against
			// "1000000".
			if ( PlanType.isCancer(planCode) ) {
				String[] scf = new String[] {"C00","C01","C02","C11","C12"};
				for ( i=0;i<scf.length;i++ ) {
					if ( frd.equal(appno+scf[i]) ) {
						cancerSum = M.addnum(cancerSum,frd.get("sum"));
					} //end if
				} //end for
				checkValue(cancerSum,h.get("smCancer"),"1000000",MT.TOO_HIGH_SUM_CANCER);
			} //end if
			System.out.println("2---ERROR SIZE:"+vMessage.size());
			if ( PlanType.isEasySenior(planCode) ) {
				checkValue(lifeSum,h.get("smEasySenior"),"300000",MT.TOTAL_SUM_OVER_INSURED);
			} else {
				if ( planCode.startsWith("Y") ) {
					checkValue(lifeSum,h.get("smWhl"),"300000",MT.TOTAL_SUM_OVER_INSURED);
				} //end 
			} //end if				
			if ( planCode.compareTo("NE") == 0) {
				checkValue(lifeSum,h.get("smNE"),"50000",MT.TOO_HIGH_SUM);
			} //end if
			
			System.out.println("3---ERROR SIZE:"+vMessage.size());					
			if ( planCode.compareTo("GI05") == 0) {
				checkValue(lifeSum,h.get("smGI05"),"500000",MT.TOO_HIGH_SUM);
			} //end if
			if ( planCode.compareTo("GE03") == 0) {
				checkValue(lifeSum,h.get("smGE03"),"500000",MT.TOO_HIGH_SUM);
			} //end if
			if ( planCode.compareTo("GE04") == 0) {
				checkValue(lifeSum,h.get("smGE04"),"200000",MT.TOO_HIGH_SUM);
			} //end if
			if ( planCode.compareTo("TS") == 0 || planCode.compareTo("TS1") == 0) {
				checkValue(lifeSum,h.get("smTS"),"600000",MT.TOO_HIGH_SUM);
			} //end if
			if ( PlanType.isIslamPlan(planCode) ) {
				checkValue(lifeSum,h.get("smIslam"),UC.maxIslam(planCode,date),MT.TOO_HIGH_SUM);
			} //end if
			System.out.println("4---ERROR SIZE:"+vMessage.size());
			// AccCondition gets history and new sums for indexes 0 to 6. Only riders it marks
			// invalid are passed to checkValue, with their adjusted maximum and rider name.
			AccCondition accCond = new AccCondition(planCode,insureAge,date,M.addnum(lifeSum,h.get("smLife")),projectCode);
			for ( i=0;i<7;i++ ) {
				accCond.setSum(i,getHistory(i,h),getNewPurchase(i,frd));
			} //end for
			accCond.checkAccCondition();
			for ( i=0;i<7;i++ ) {
				if (! accCond.isValidRider(i) ) {
					checkValue(accCond.getNewSum(i),accCond.getOldSum(i),accCond.getMaxAdjusted(i),MT.TOTAL_RIDER+" "+accCond.getRiderName(i));
				} //end if
			} //end for
			// Index 2 (RD_ACC3) also has a fixed "2000000" cap, whether or not AccCondition marked
			// it invalid.
			r = accCond.getNewSum(2);
			checkValue(r,accCond.getOldSum(2),"2000000",MT.ACC_SUM_OVER);
			// Tr rider caps apply only when an earlier Tr2 or Tr3 rider exists in history. The
			// combined Tr limit is checked only when both kinds are present or the new rider is of
			// the third type.
			if ( M.cmps(h.get("rdTr2"),"0") > 0 && ( frd.equal(appno+TC.SOLDIER+TC.BOAT+"2") )  ) {
				r = frd.get("sum");
				checkValue(r,h.get("rdTr2"),UC.maxTotalTr2(),MT.TOTAL_RIDER+" "+RiderName.abTr2);
				if ( M.cmps(h.get("rdTr3"),"0") > 0 ) {
					checkValue(frd.get("sum"),M.addnum(h.get("rdTr2"),h.get("rdTr3")),UC.maxTotalTr(),MT.TOTAL_RIDER+" "+RiderName.abTr);
				} //end if
			} //end if
			if ( M.cmps(h.get("rdTr2"),"0") > 0 && ( frd.equal(appno+TC.SOLDIER+"11")) ) {
				r = frd.get("sum");
				checkValue(r,h.get("rdTr2"),UC.maxTotalTr2(),MT.TOTAL_RIDER+" "+RiderName.abTr2);
				if ( M.cmps(h.get("rdTr3"),"0") > 0 ) {
					checkValue(frd.get("sum"),M.addnum(h.get("rdTr2"),h.get("rdTr3")),UC.maxTotalTr(),MT.TOTAL_RIDER+" "+RiderName.abTr);
				} //end if
			} //end if
			if ( ( M.cmps(h.get("rdTr2"),"0") > 0 || M.cmps(h.get("rdTr3"),"0") > 0 ) && frd.equal(appno+TC.SOLDIER+TC.BOAT+"3") ) {
				checkValue(frd.get("sum"),M.addnum(h.get("rdTr2"),h.get("rdTr3")),UC.maxTotalTr(),MT.TOTAL_RIDER+" "+RiderName.abTr);
				
			} //end if
			if ( ( M.cmps(h.get("rdTr2"),"0") > 0 || M.cmps(h.get("rdTr3"),"0") > 0 ) && frd.equal(appno+TC.SOLDIER+"44")) {
				checkValue(frd.get("sum"),M.addnum(h.get("rdTr2"),h.get("rdTr3")),UC.maxTotalTr(),MT.TOTAL_RIDER+" "+RiderName.abTr);					
			} //end if

			System.out.println("7---ERROR SIZE:"+vMessage.size());
			String allVip = h.get("rdVip");
			System.out.println("allVp:"+allVip);
			if ( frd.equal(appno+TC.RING+TC.TRAY+"1") || frd.equal(appno+TC.RING+TC.TRAY+"2") ) {
				allVip = M.addnum(allVip,UC.getRoomExpense(frd.get("riderType")));
			} //end if
			String allSP = M.addnum(h.get("rdSp"),h.get("rdSplus"));
			System.out.println("rpSP:"+h.get("rdSp"));
			System.out.println("rpSplus:"+h.get("rdSplus"));
			System.out.println("allSP:"+allSP);
			// chkSumRPVIP turns false when M.itis finds no SP history while VIP history exists. It
			// only matters for GW01, which then skips the VIP-plus-SP message.
			boolean chkSumRPVIP = true;
			if ( M.itis(allSP,'0') && !M.itis(h.get("rdVip"),'0')) { //chk RP vs VIP
				chkSumRPVIP = false;
			} //end if
			boolean chksp = false;
			if ( frd.equalGreat(appno+TC.TRAY) && frd.get("applicationNo").compareTo(appno) == 0 && frd.get("riderType").startsWith(TC.TRAY)) {
				chksp = true;
				if ( ! PlanType.isGratefulPlan(planCode) ) {
					allSP = M.addnum(allSP,UC.getRoomExpense(frd.get("riderType")));
				} //end if
			} //end if
			boolean m1 = M.cmps(allVip, "0") > 0;
			boolean m2 = M.cmps(h.get("rdSp"),"0") > 0;
			boolean m3 = ( chksp || M.cmps(h.get("rdSplus"),"0") > 0 );
			// The VIP-plus-SP cap applies only when some VIP exists together with SP or SP-plus,
			// old or new. Project 4 skips it.
			boolean m4 = ( m1 && (m2 || m3) );
			if ( ! PlanType.isGratefulPlan(planCode) && m4 ) {
				String m5 = UC.sumForVIP(planCode,lifeSum,insureAge);		
				String maxVipRoom = UC.maxRoomExpense(bankCode,planCode,M.addnum(m5,h.get("smForVIP")),insureAge,date);
				// From pay date "25531001" on, the room cap is based on lifeSum plus smForRider
				// instead of the sumForVIP figure plus smForVIP.
				if ( M.cmps(date,"25531001") >= 0 ) {
					maxVipRoom = UC.maxRoomExpense(bankCode,planCode,M.addnum(lifeSum,h.get("smForRider")),insureAge,date);
				}
				System.out.println("Project - "+projectCode);
				if ( projectCode != 4 ) {
					if ( M.cmps(maxVipRoom,M.addnum(allVip,allSP)) < 0 ) {
						if ( planCode.compareTo("GW01") != 0 || chkSumRPVIP) {
							vMessage.add(MT.TOTAL_VIP_SP_OVER+" ("+M.edits(M.addnum(allVip,allSP))+" > "+M.edits(maxVipRoom)+")");
						}
					} //end if
				} //end if
			} //end if
			System.out.println("8---ERROR SIZE:"+vMessage.size());
			if ( ! vMessage.contains(MT.TOTAL_VIP_SP_OVER) && M.cmps(h.get("rdGsp"),"0") > 0 ) {
				String gsp = M.addnum(h.get("rdGsp"),M.addnum(allVip,allSP));
				if ( M.cmps(gsp,"6500") > 0 ) { vMessage.add(MT.TOTAL_VIP_SP_OVER+"("+M.edits(gsp)+" > "+M.edits("6500")+")"); }
			} //end if
			// RP riders on grateful, TR and TU plans, or with group RP history, are checked
			// against "4000". The "3000" check runs only when the first one added nothing.
			if ( PlanType.isGratefulPlan(planCode) || planCode.compareTo("TR") == 0 || planCode.compareTo("TR1") == 0 || planCode.compareTo("TR2") == 0 || 
					 planCode.compareTo("TU") == 0 || planCode.compareTo("TU1") == 0        
			         || M.cmps(h.get("rdGrp"),"0") > 0 ) {
				if ( frd.equal(appno+TC.BOAT+TC.TRAY) ) {
					if ( ! checkValue(frd.get("sum"),M.addnum(h.get("rdRp"),h.get("rdGrp")),"4000",MT.RP_RIDER_OVERFLOW) ) {
						checkValue(frd.get("sum"),M.addnum(h.get("rdRp"),h.get("rdGrp")),"3000",M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00c3\u00be. \u00e0\u00a1\u00d4\u00b9\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2"));
					}
				}
			} //end if
			// The medical total uses medField. EH, EV and BEV instead use lifeSum with
			// savingPlan1, and EI and EU use savingPlan2.
			String totalMed = M.addnum(medSum,h.get(medField));
			System.out.println("medSum:"+medSum);
			System.out.println("medField:"+h.get(medField));
			System.out.println("smMed:"+totalMed);					
			String value_Plus = M.addnum(medSum,h.get("smValuePlus"));
			
			if(planCode.compareTo("EH")==0||planCode.compareTo("EV")==0||planCode.compareTo("BEV")==0){
				totalMed = M.addnum(lifeSum,h.get("savingPlan1"));
			}else if(planCode.compareTo("EI")==0||planCode.compareTo("EU")==0){
				totalMed = M.addnum(lifeSum,h.get("savingPlan2"));
			}
			boolean hasMed = MedicalCondition.checkMedical(planCode,insureAge,"",totalMed,date,projectCode);
			boolean valPlus = false;
			System.out.println("9---ERROR SIZE:"+vMessage.size()); 
			// A medical requirement is dropped when MedicalCondition.exemptMedical allows it, or
			// for value-plus plans under the "500000" cmps bound whose defined id is in the
			// valueplus file. The latter also sets valPlus for the HIV step.
			if(hasMed) {
				if(MedicalCondition.exemptMedical(planCode,insureAge,totalMed,date,projectCode,conditionRider)) {							
					hasMed = false;
				}else if(UnwCondition.isValuePlus(planCode,date) && M.cmps(value_Plus,"500000") <= 0) {
					Mrecord vplus = CFile.opens("cunderwrite","valueplus"); 
					if(! CitizenID.isUndefined(apRc.get("idNo")) && vplus.equal(apRc.get("idNo")) ) {
						valPlus = true;
						hasMed = false;
					}
				}
			}
			Object coment = null;
			String extra = "0";
			MedicalCondition.getMedicalList(totalMed,insureAge,"",date,projectCode,planCode);
			boolean hasHIV = false;
			boolean hasPrv = false;
			System.out.println("medreq = "+hasMed+" "+totalMed+" "+planCode+" "+insureAge);
			// Privilege offers apply only to category 'O' with a pay date up to "25540701" and a
			// bank code. canUseMatureGross stays false here, so "0" is sent in place of prvSum.
			// Any offer clears the medical requirement.
			if ( M.cmps(date,"25540701") <= 0 && planType == 'O' && canUsePrv ) {
				String[] r1 = Privilege.bestMedOffer(insureAge,canUseMatureGross ? h.get("prvSum") : "0",
					                                       planCode,h.get("matureSum"),h.get(medField),medSum,vPrv,conditionRider);
				if ( r1 != null ) {
					hasMed = false;
					String off = r1[0];
					String pst = r1[1];
					if ( r1[0].compareTo(Privilege.PV_MATURE_SUM) == 0 || r1[0].compareTo(Privilege.PV_CUSTOMER)==0 ) {
						hasPrv = true;
					} 
				} //end if
			} //end if
			// Medical, parent-sum ("1000000") and health-book requirements each forward the case
			// at once.
			if(hasMed) {
				exit(MT.MEDICAL_EXAMINATION_REQUIRED,SEND_TO_HEAD);			
			} //end if		
			if ( fhk.equal(appno) ) {
				String ll = M.addnum(lifeSum,h.get("smParent"));
				if ( M.cmps(ll,"1000000") > 0 ) {
					exit(MT.PARENT_MEDICAL,SEND_TO_HEAD);	
				} //end if
			} //end if					
			if(UC.healthBookRequired(insureAge,totalMed,date,projectCode)) {
				exit(MT.HEALTH_BOOK_REQUIRED,SEND_TO_HEAD);	
			} //end if

			System.out.println("had hiv= "+hasHIV+" "+totalMed+" "+hasPrv);
			System.out.println("10--ERROR SIZE:"+vMessage.size());
			// hasHIV is never set true in this method, so only a privilege result skips the HIV
			// step. With a bank code, checkHIV runs without a province. Otherwise address I1 is
			// checked, except for valPlus with a non-HIV province, and I2 is checked if HIV is
			// still not required.
			if ( ! hasHIV && ! hasPrv ) {
				boolean hiv1 = false;
				if ( canUsePrv ) {
					System.out.println("bfore : no hiv province");
					hivReq = MedicalCondition.checkHIV(false,planCode,insureAge,totalMed,apRc.get("branch"),date,projectCode);
				} else {
					if ( valPlus && fadr.equal(appno+"I1") && ! MedicalCondition.isHIVProvince(fadr.get("tumbon"))) { 
					} else {
						if ( fadr.equal(appno+"I1") ) {
							if ( MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,insureAge,totalMed,apRc.get("branch"),date,projectCode) ) {
								hivReq = true;
							} //end if
						} //end if
					} //end if
					if ( ! hivReq && fadr.equal(appno+"I2") ) {
						if ( MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,insureAge,totalMed,apRc.get("branch"),date,projectCode) ) {
							hivReq = true;
						} //end if
					} //end if
				} //end if				
			} //end if
			// Repeat purchases of these single-holding plans add a message each rather than
			// exiting.
			if ( planCode.compareTo("TP") == 0 && M.cmps(h.get("planTP"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			} //end if  
			if ( planCode.compareTo("TP1") == 0 && M.cmps(h.get("planTP"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			} //end if  
			if ( planCode.compareTo("TR") == 0 && M.cmps(h.get("planTR"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			} //end if
			if ( planCode.compareTo("TR1") == 0 && M.cmps(h.get("planTR"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			} //end if
			if ( planCode.compareTo("TR2") == 0 && M.cmps(h.get("planTR"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			} //end if
			if ( planCode.compareTo("TU") == 0 && M.cmps(h.get("planTU"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_TU);
			} //end if
			if ( planCode.compareTo("TU1") == 0 && M.cmps(h.get("planTU"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_TU);
			} //end if

			if ( planCode.compareTo("TW") == 0 && M.cmps(h.get("planTW"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_TW);
			} //end if
			if ( planCode.compareTo("TW1") == 0 && M.cmps(h.get("planTW"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_TW);
			} //end if
			if ( planCode.compareTo("GT01") == 0 && M.cmps(h.get("planGT01"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT01);
			} //end if
			if ( planCode.compareTo("GW01") == 0 && M.cmps(h.get("planGW01"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_PLAN_GW01);
			} //end if
			System.out.println("----11 ERROR SIZE:"+vMessage.size());
			// ADC branches need bank authorisation over insSum plus smInsured, handled like the
			// GIO case. Others get age-band caps: 0–5 600000, 6–50 2000000, 51–55 1000000, 56–60
			// 600000, 61–65 300000.
			if(Branch.isADC(apRc.get("branch"))) {
				BankAuthorize bankauthorize = new BankAuthorize();
				String bankEmp = "9004734";
				String[] auth = bankauthorize.getAuthorizeID(bankEmp,apRc.get("planCode"),M.addnum(insSum,h.get("smInsured")));
				System.out.println("auth:"+auth);
				if(auth != null) {
					System.out.println("auth0:"+auth[0]+"bankEmp:"+bankEmp);		
					System.out.println("auth1:"+auth[1]+"bankSuper:"+BANK_SUPER);						
				}
				if(auth==null) {
					System.out.println("IN NULL");
					System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
					exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);												
				}else if(auth[0].compareTo(bankEmp)!=0){
					bankauthorize.transferTo(yymm,appno,auth[0]);
					exit(auth[1],BANK_SUPER);
					System.out.println("---BANK_SUPER----");
				}
			}
			else
			if ( M.cmps(insureAge,"0") >= 0 && M.cmps(insureAge,"5") <= 0 ) {
				checkValue(insSum,h.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);					 
			} else if ( M.cmps(insureAge,"6") >= 0 && M.cmps(insureAge,"50") <= 0 ) {
				checkValue(insSum,h.get("smInsured"),"2000000",MT.HO_SUM_OVER_AUTH);
			} else if ( M.cmps(insureAge,"51") >= 0 && M.cmps(insureAge,"55") <= 0 ) {
				checkValue(insSum,h.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
			} else if ( M.cmps(insureAge,"56") >= 0 && M.cmps(insureAge,"60") <= 0 ) {
				checkValue(insSum,h.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);
			} else if ( M.cmps(insureAge,"61") >= 0 && M.cmps(insureAge,"65") <= 0 ) {
				System.out.println("smInsured > > > "+h.get("smInsured"));
				System.out.println("smWhl > > > "+h.get("smWhl"));
				
				checkValue(insSum,h.get("smInsured"),"300000",MT.HO_SUM_OVER_AUTH);
				// Ages 61–65 are also forwarded for a pay term of 20 or more years or any
				// condition rider. Above 65, plans not starting with 'Y' are forwarded when the
				// pay date is up to "25570217".
				if ( M.ctoi(apRc.get("payYear")) >= 20 ) {
					exit(MT.OVER_AGE_61_65,SEND_TO_HEAD);
				} //end if
				if ( conditionRider ) { exit(MT.OVER_AGE_61_65,SEND_TO_HEAD); }
			} else {						
				if(M.cmps(apRc.get("payDate"),"25570217")<=0) {
					if(apRc.get("planCode").charAt(0)=='Y') { //check whl
					}else {
						exit(MT.OVER_AGE_66,SEND_TO_HEAD);
					}
				}
			} //end if
			System.out.println("CHECK SUM > "+lifeSum+" "+h.get("smLife"));
		} else if ( planType == 'I' ) {
			if ( planCode.compareTo("MG") == 0 || planCode.compareTo("MH") ==0 ) { // these plan has no limit.					
			} else {
				checkValue(lifeSum,h.get("smInd"),"150000",MT.SUM_IND_OVER);
				r = h.get("pmInd");
				checkValue(lifePremium,h.get("pmInd"),"1000",MT.PREMIUM_IND_OVER);						
			} //end if
			if ( planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0 || planCode.compareTo("DN") == 0 
			    || planCode.compareTo("MG") == 0 || planCode.compareTo("MH") == 0 || planCode.compareTo("GW01") == 0 ) {
				if ( (planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0) && 
					   (M.cmps(h.get("planME"),"0") > 0 || M.cmps(h.get("planMF"),"0") > 0 ) ) {
					vMessage.add(MT.HAVE_ME_OR_MF);
				} //end if
				if ( planCode.compareTo("MG") == 0 && M.cmps(h.get("planMG"),"0") > 0 ) {
					vMessage.add(MT.HAVE_OLD_PLAN_MG);
				} //end if
				if ( planCode.compareTo("MH") == 0 ) {
					if ( M.cmps(h.get("planMH"),"0") > 0 ) {
						vMessage.add(MT.HAVE_OLD_PLAN_MH);
					}else {
						// MH with no earlier MH plan adds a fixed "500" to smRpInd and compares
						// the result with "1000".
						String rpInd = M.addnum("500",h.get("smRpInd"));
						System.out.println("smRpInd in ihst : : : "+h.get("smRpInd"));
						System.out.println("smRpInd         : : : "+rpInd);
						if ( M.cmps(rpInd,"1000") > 0 ) {
							vMessage.add(MT.CONDITION_IND_OVER+" (Max = 1,000)");
						}
					}
				} //end if
			} //end if					
			// The HIV province checks here use lifeSum plus smInd and a project value of 0.
			// Address I2 is checked only if I1 did not already require HIV.
			String ll = M.addnum(lifeSum,h.get("smInd"));
			if(fadr.equal(appno+"I1")) {
				if ( MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,insureAge,ll,apRc.get("branch"),date,hivProvince) ) {
					hivReq = true;
				} //end if
			} //end if	
			if ( ! hivReq ) {
				if ( fadr.equal(appno+"I2") ) {
					if ( MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,insureAge,ll,apRc.get("branch"),date,hivProvince) ) {
						hivReq = true;
					} //end if
				} //end if
			}
		} else {
			if ( planCode.compareTo("TN") == 0 && M.cmps(h.get("planTN"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			} //end if
			if ( planCode.compareTo("TZ") == 0 && M.cmps(h.get("planTZ"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_TZ);
			} //end if
			if ( planCode.compareTo("TX1") == 0 && M.cmps(h.get("planTX"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_TX);
			} //end if
			if ( planCode.compareTo("TY") == 0 && M.cmps(h.get("planTY"),"0") > 0 ) {
				vMessage.add(MT.HAVE_OLD_TY);
			} //end if
			System.out.println("====GT02==="+":"+planCode+":old:"+h.get("planGT02"));
			if ( planCode.compareTo("GT02") == 0  ) {
				if(M.cmps(h.get("planGT02"),"0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_GT02);
				}
				if(M.cmps(h.get("planTY"),"0") > 0) {
					vMessage.add(MT.HAVE_OLD_TY);
				}
			} //end if
			System.out.println("====GT03==="+":"+planCode+":old:"+h.get("planGT03"));
			if ( planCode.compareTo("GT03") == 0  ) {
				if(M.cmps(h.get("planGT03"),"0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_GT03);
				}
				if(M.cmps(h.get("planDC2"),"0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_DC2);
				}
			} //end if					
			String occType = apRc.get("occupationType");
			// DD rider: same-plan, total DD, combined accident and accident-plus-DD caps, and for
			// ADC branches a bank authorisation over the rider sum alone.
			if ( frd.equal(appno+"DD") ) {
				String sum = UC.maxDDSamePlan(planCode,occType);
				System.out.println("ZZ - "+frd.get("sum")+" "+h.get("rdDDS")+" "+sum+" occ:"+occType);
				checkValue(frd.get("sum"),h.get("rdDDS"),sum,MT.OVER_SUM_PLAN_OCC);
				System.out.println("1**vMessage size="+vMessage.size());
				checkValue(frd.get("sum"),h.get("rdDDA"),UC.maxDDSum(),MT.OVER_SUM_PA);
				System.out.println("2**vMessage size="+vMessage.size());
				String acc = M.addnum(h.get("rdAcc1"),h.get("rdAcc2"));
				if ( M.cmps(acc,UC.maxAC()) > 0 ) {
					vMessage.add(MT.OVER_SUM_ACC);
				} //end if
				acc = M.addnum(h.get("rdAcc1"),h.get("rdDDA"));
				checkValue(frd.get("sum"),acc,UC.maxACDD(),MT.OVER_SUM_ACC_DD);
				if(Branch.isADC(apRc.get("branch"))) {
					BankAuthorize bankauthorize = new BankAuthorize();
					String bankEmp = "9004734";
					String[] auth = bankauthorize.getAuthorizeID(bankEmp,apRc.get("planCode"),frd.get("sum"));
					System.out.println("PA auth:"+auth);
					if(auth==null) {
						System.out.println("PA IN NULL");
						System.out.println("PA HO_SUM:"+MT.HO_SUM_OVER_AUTH);
						exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);												
					}else if(auth[0].compareTo(bankEmp)!=0){
						bankauthorize.transferTo(yymm,appno,auth[0]);
						exit(auth[1],BANK_SUPER);
						System.out.println("---PA --- BANK_SUPER----");
					}
				}
			} //end if
			if ( frd.equal(appno+"BB") ) {
				String sum = frd.get("sum");
				String total = h.get("rdBB");
				String max = UC.maxBBSum(planCode,occType);
				checkValue(sum,total,max,MT.OVER_SUM_BB);
			} //end if

			if ( frd.equal(appno+"HB") ) {
				String sum = frd.get("sum");
				String total = h.get("rdHB");
				String max = UC.maxHB(insureAge);
				checkValue(sum,total,max,MT.OVER_SUM_HB);
			} //end if

			if ( frd.equal(appno+"MA") ) {
				String specialMA = M.addnum(M.addnum(h.get("rdMA1"),h.get("rdMA2")),h.get("rdMA3"));
				if(planCode.compareTo("GT02")!=0) {
					// The history field name is built from occupationType, so occupation "2" reads
					// "rdMA2".
					checkValue(frd.get("sum"),h.get("rdMA"+occType),UC.maxMASum(occType),MT.OVER_SUM_MA);
					checkValue(frd.get("sum"),specialMA,UC.maxAllMA(),MT.OVER_SUM_PA_MA);
				}else {
					if(planCode.compareTo("GT03")!=0) {
						checkValue(frd.get("sum"),h.get("rdMA"+occType),UC.maxMASum(occType),MT.OVER_SUM_MA);
						checkValue(frd.get("sum"),specialMA,UC.maxAllMA(),MT.OVER_SUM_PA_MA);
					} 
				}
				// KJ history over UC.maxKJ adds a message. KJ plus special MA history is then used
				// as the old sum for the KJ-MA cap.
				String special = M.addnum(h.get("rdKj1"),h.get("rdKj2")); 
				if ( M.cmps(special,UC.maxKJ()) > 0 ) {
					vMessage.add(MT.OVER_SUM_KJ);
				} //end if
				String total = M.addnum(special,specialMA);
				checkValue(frd.get("sum"),total,UC.maxKJMA(),MT.OVER_SUM_KJ_MA);
			} //end if
		} //end if
		// Reached only by paths that did not return early for ZQ, GIO, AH01 or AI01.
		checkHIV();
		return "0";
	} //end checkOldPolicy
	/**
	 * Reviews HIV test rows for the application and decides which HIV requirements remain. hivMain
	 * starts from hivReq or the stored flag, and hivKB from kbHIVFlag. A result '1' exits by
	 * relation. A result '3' adds an unclear message. Each row then clears the requirement it
	 * satisfies.
	 */
	private void checkHIV() throws Exception {
		boolean hivMain = false;
		boolean hivKB   = false;
		// Only the in-memory copy is changed here; result writes hivFlag to the file.
		if ( hivReq ) { apRc.set("hivFlag","Y"); }
		if ( hivReq || apRc.get("hivFlag").compareTo("Y") == 0 ) { hivMain = true; }
		if ( apRc.get("kbHIVFlag").compareTo("Y") == 0 ) { hivKB = true; }
		Mrecord f = CFile.opens("cunderwrite","hiv"+yymm);
		Record p;
		boolean e = f.great(appno);
		for (;e&&f.get("applicationNo").compareTo(appno)==0;e=f.next()) {
			p = f.copy();
			char b = p.get("result").charAt(0);
			char r = p.get("relation").charAt(0);
			if ( b == '1' ) {
				if ( r == '1' ) {
					exit(MT.HIV_POSITIVE_INSURED,SEND_TO_HEAD);
				} else if ( r =='2' ) {
					exit(MT.HIV_POSITIVE_MOTHER,SEND_TO_HEAD);
				} else if ( r == '3' ) {
					exit(MT.HIV_POSITIVE_PARENT_MOTHER,SEND_TO_HEAD);
				} else {
					exit(MT.HIV_POSITIVE_PARENT,SEND_TO_HEAD);
				} //end if
			} else if ( b == '3' ) {
				if ( r == '1' ) {
					vMessage.add(MT.HIV_UNCLEAR_INSURED);
				} else if ( r == '2' ) {
					vMessage.add(MT.HIV_UNCLEAR_MOTHER);
				} else if ( r == '3' ) {
					vMessage.add(MT.HIV_UNCLEAR_PARENT_MOTHER);
				} else {
					vMessage.add(MT.HIV_UNCLEAR_PARENT);
				} //end if
			} //end if
			// Relation '3' clears both requirements, '4' clears only the household one, and any
			// other relation clears the insured one. Rows with relations '1' and '4' together
			// leave neither requirement message.
			if ( r == '3' ) {
				hivMain = false; hivKB = false;
			} else {
				if ( r == '4' ) { hivKB = false; } else { hivMain = false; }
			} //end if
		} //end for
		if ( hivMain ) {
			vMessage.add(MT.HIV_REQUIRED_INSURED);
		} //end if
		if ( hivKB ) {
			vMessage.add(MT.HIV_REQUIRED_PARENT);
		} //end if
	} //end checkHIV
	private void checkBeneficiary() throws Exception {
	} //end checkBeneficiary
	/**
	 * Builds a rider-category code and asks CheckBlackList for matches. ctrCode starts as "0".
	 * Each rider that is not life, TP or AP appends "4", then "5" for SP or VIP, "6" for accident
	 * or "8" for Tr, so one SP rider gives "045".
	 */
	private void checkBlackList() throws Exception {
		String ctrCode = "0";
		boolean e = frd.great(appno);
		for ( ;e && frd.get("applicationNo").compareTo(appno) == 0; e=frd.next() ) {
			if ( ! RiderType.isLife(frd.get("riderType")) &&  
				   ! RiderType.isTp(frd.get("riderType")) &&
				   ! RiderType.isAp(frd.get("riderType")) ) { ctrCode += "4";
				if ( RiderType.isAnySP(frd.get("riderType")) || RiderType.isVip( frd.get("riderType")) ) { ctrCode += "5"; }
				else if ( RiderType.isAnyAcc( frd.get("riderType")) ) { ctrCode += "6"; }
				else if ( RiderType.isAnyTr( frd.get("riderType")) ) { ctrCode += "8"; }
			}
		} //enf for
		// vIn layout: ctrCode, pay date, an optional "P" plus tumbon for each of addresses I1 and
		// I2, then "S" plus agent and "B" plus branch. The agent entry therefore sits at index 2,
		// 3 or 4.
		Vector vIn = new Vector();
		vIn.add(ctrCode);
		vIn.add(apRc.get("payDate"));
		if(fadr.equal(appno+"I1")) {
			vIn.add("P"+fadr.get("tumbon")); 
		}
		if(fadr.equal(appno+"I2")) {
			vIn.add("P"+fadr.get("tumbon")); 
		}
			
		vIn.add("S"+apRc.get("agent"));
		vIn.add("B"+apRc.get("branch"));
		Vector vOut = (Vector)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckBlackList",vIn);
		BlackCode.getFirstBlackCode();
		String alist2[] = BlackCode.getSecondBlackCode();
		alist2[0] = "0 ";
		String lifeSum  = apRc.get("lifeSum");
		// The first two characters of each returned code are read as digits through M.ctoi, so
		// "16" gives first 1 and second 6.
		for ( int i=0;i<vOut.size();i++ ) {
			String code = vOut.get(i).toString();
			int first = M.ctoi(code.substring(0,1));
			int second = M.ctoi(code.substring(1,2));
			// Case 1 breaks only for second 6 when accident rider 01 or 02 equals the life sum.
			// Every other case-1 code falls through to case 2 and sets hivReq. Any first digit
			// other than 1 or 2 forwards the case.
			switch( first ) {
				case 1:
					if ( second == 6 ) {
						if ( (frd.equal(appno+TC.BASIN+"01") && M.cmps(frd.get("sum"),lifeSum) == 0) || 
						     (frd.equal(appno+TC.BASIN+"02") && M.cmps(frd.get("sum"),lifeSum) == 0) ) {
							break;
						} //end if
					} //end if
				case 2: hivReq = true; break;
				default:System.out.println("have problem "+first+" "+second);
				        exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
			} //end switch
		} //end for
	} //end checkBlackList
	/**
	 * Wraps one name into the vector form that the general overload expects.
	 */
	private boolean checkMoneyLaundering(char cusType,String idNo,String birthDate,String fname,String lname) {
		boolean b = false;
		Vector v = new Vector();
		v.add(new String[]{fname,lname});
		b = checkMoneyLaundering(cusType,idNo, birthDate, v);
		return b;
	}
	/**
	 * Applicant form: the customer type is 'I'.
	 */
	private boolean checkMoneyLaundering(String idNo,String birthDate,Vector vv) {
		return checkMoneyLaundering('I',idNo,birthDate,vv);
	}
	
	/**
	 * Builds one {first name, last name, birth date} triple per name, all with the same birth
	 * date. Two names give two triples, sent with the customer type and id to
	 * ClientMoneyLaunder.isMoneyLaunderingForUNW.
	 */
	private boolean checkMoneyLaundering(char cusType,String idNo,String birthDate,Vector vv) {
		Vector param = new Vector();
		String[] date;
		boolean b;
		for(int i=0;i<vv.size();i++) {
			date = (String[])vv.get(i);
			param.add(new String[]{date[0],date[1],birthDate});
		}
		System.out.println("-- Region send to AMLO : "+cusType+" "+idNo+" "+param.size());
		b = ClientMoneyLaunder.isMoneyLaunderingForUNW(cusType, idNo, param);
		return b;
	}
	/**
	 * Maps indexes 0 to 4 to RiderName abbreviations and returns "" for any other index.
	 */
	private String getRiderDesc(int acc) {
		String s = "";
		if(acc==RD_ACC1){
			s = RiderName.abAcc01;
		}else if(acc==RD_ACC2){
			s = RiderName.abAcc02;
		}else if(acc==RD_ACC3){
			s = RiderName.abAcc03;
		}else if(acc==RD_KJ1){
			s = RiderName.abKj1;
		}else if(acc==RD_KJ2){
			s = RiderName.abKj2;
		}
		return s;
	}
	/**
	 * Looks up the new rider for an index and returns its sum, or "0" when the rider is absent or
	 * the index is 5 or more. Each call moves the shared frd handle, so code after the
	 * AccCondition loop must look up its row again.
	 */
	private String getNewPurchase(int acc,Mrecord rd) {
		String s = "0";
		if(acc==RD_ACC1){
			if(rd.equal(appno+TC.BASIN+"01")) {
				s = rd.get("sum");
			}
		}else if(acc==RD_ACC2){
			if(rd.equal(appno+TC.BASIN+"02")) {
				s = rd.get("sum");
			}
		}else if(acc==RD_ACC3){
			if(rd.equal(appno+TC.BASIN+"03")) {
				s = rd.get("sum");
			}
		}else if(acc==RD_KJ1){
			if(rd.equal(appno+TC.BELL+TC.DISH+"1")) {
				s = rd.get("sum");
			}
		}else if(acc==RD_KJ2){
			if(rd.equal(appno+TC.BELL+TC.DISH+"2")) {
				s = rd.get("sum");
			}
		}
		return s;
	}
	/**
	 * Returns the history field matching the index, or "0" for indexes outside 0 to 4.
	 */
	private String getHistory(int acc,Ihistory rd) {
		String s = "0";
		if(acc==RD_ACC1){
			s = rd.get("rdAcc1");
		}else if(acc==RD_ACC2){
			s = rd.get("rdAcc2");
		}else if(acc==RD_ACC3){
			s = rd.get("rdAcc3");
		}else if(acc==RD_KJ1){
			s = rd.get("rdKj1");
		}else if(acc==RD_KJ2){
			s = rd.get("rdKj2");
		}
		return s;
	}
} //end class
