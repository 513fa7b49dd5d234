/*
 * Builds a reinsurance work sheet for one new application, named by a month key and an application
 * number that result receives as a two-string array. getReinsInfo loads the application and, for
 * reinsurable plans, either runs the re-GIO retention check or calls getWkSheet. getWkSheet asks
 * isAutoRe and the facultative flag whether to collect rows; findReinsurance then fills vWkReins
 * with the application's own rows and with rows for earlier policies and applications from its
 * history. getDetailWork turns those rows into workSh lines, adding existing cessions or computed
 * SR and TL lines, and getTotalWorkRe sums the lines. The methods share instance state (wk,
 * hpFileBean, vWkReins, vWkSheet, seqNo, facultative, companyCode), so they depend on being called
 * in this order.
 */
package rte.bl.underwrite.urte;

import common.datarequest.HeadtableData;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.srvservice.StatusueBean;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.mstperson.NameDAO;
import rte.bl.dataaccess.mstperson.PersonDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.srvservice.StatusueDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.external.SelectRiderMstpolicy;
import rte.bl.underwrite.datarequest.internal.SelectCompanycodeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectGioseqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMatchappCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReinsureCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRextendedCunderwrite;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ReinsFunction;

public class ReinsInfo extends MrteUsr {
	/**
	 * Query helpers for the underwriting and policy tables. Each helper returns an XTempList
	 * cursor that callers walk with first() and next() while a key column still matches.
	 */
	SelectCompanycodeCunderwrite s_comp = new SelectCompanycodeCunderwrite(); 
	SelectGioseqCunderwrite s_gio = new SelectGioseqCunderwrite();
	SelectMatchappCunderwrite s_mat = new SelectMatchappCunderwrite();
	SelectHisYYMMCunderwrite s_his = new SelectHisYYMMCunderwrite();
	SelectRiderMstpolicy s_rid = new SelectRiderMstpolicy();
	SelectHridYYMMCunderwrite s_hr = new SelectHridYYMMCunderwrite();
	SelectReinsureCunderwrite s_re = new SelectReinsureCunderwrite();
	SelectRextendedCunderwrite s_rex =new SelectRextendedCunderwrite();
	/**
	 * Gives access to application and match-app records by user, month and application number.
	 * findReinsurance and insertFromItself read through it.
	 */
	CunderwriteCenter unw=new CunderwriteCenter();
	HeadtableData h_data = new HeadtableData();

	/**
	 * Fills wk with a copy of the workreins record layout, which every insert method fills and
	 * appends. The file is closed in finally even when copy fails. The error is printed and
	 * rethrown, so callers never continue with a stale wk.
	 */
	void openReinsureFile() throws Exception{
		try{
			Mrecord fWork = CFile.opens("workreins@cunderwrite");
			try{
				wk = fWork.copy();
			}finally{
				fWork.close();
			}
		}catch(Exception e){
			System.out.println(e.getMessage());
			throw e;
		}
		System.out.println("finish open");
	}

	/**
	 * Set to true by isAutoRe when either summed amount exceeds 39000000, and set to false on the
	 * auto path. It picks typeOfContact F or T on the inserted rows. Nothing shown resets it
	 * between calls on one instance.
	 */
	private boolean facultative;
	private boolean reinsRecord = false;
	/**
	 * Reinsurer code for the application's own reinsurance row. getReinsInfo fills it from the
	 * company-code table; isAutoRe's caller overwrites it with "SR".
	 */
	private String  companyCode = "";
	/**
	 * Running totals from isAutoRe: [0] is life plus term sums, [1] is accident sums, over the
	 * application and its history.
	 */
	private String[] sumForRe ;
	private Record wk, workRe;
	/**
	 * vWkReins holds the workreins rows built by the insert methods. vWkSheet holds the workSh
	 * lines built from them. Both are recreated in getWkSheet.
	 */
	private Vector vWkReins, vWkSheet;
	/**
	 * Layout of one sheet line: column names and widths. getWkSheetStringArray returns values in
	 * this field order.
	 */
	String[] wsField = {"appPol","effCess","planType","status",
								"lifeSum","termSum","accSum"};
	int[] wsLen = {9,10,4,1,13,13,13};
	Rtemp workSh = new Rtemp(wsField,wsLen);
	/**
	 * Sequence number given to rows for earlier policies and applications. Each one increments it
	 * before its insert, so the first such row gets the value after "01". Only the field
	 * initializer sets it, so it keeps counting across calls on the same instance.
	 */
	private String seqNo = "01";
	private boolean fromApprove = false;
	private DAOInterface fordDAO, fnmDAO,fpsDAO,stFileDAO;
	private XTempList giofSel, hsFileSel, fridSel, hrFileSel,mrfileSel,exFileSel,puFileSel; 
	private DAOInterface hpFileDAO;
	/**
	 * Set by insertFromItself, not by getReinsInfo, which uses a local of the same name.
	 * insertFromPreviousApplication and insertFromPreviousPolicy read this field, so they must run
	 * after insertFromItself.
	 */
	private ApplnYYMMBean hpFileBean;
	
    public String applicationNo, yymm;
	/**
	 * polEffectiveDate picks the threshold in isAutoRe and getWkSheet. newAppPlan drives the
	 * ThanaPitak pairing rule, and sex and age feed the AP7 rider NAR in getPolicyDetail;
	 * getReinsInfo sets all of them.
	 */
	private String polEffectiveDate=M.clears('0',9), newAppPlan,sex,age;
	
	/**
	 * Accepts only a two-element String array: month key first, then application number.
	 */
	public boolean paramOK(Object p){
		return CheckParam.checkStringArray(p, 2);
	}
	
	@Override
	public Object result(Object p) throws Exception{
		String[] in = (String[]) p;
	    yymm = in[0];
		applicationNo = in[1];
		return getReinsInfo(yymm,applicationNo);

	}

	/**
	 * Console entry point. It runs getReinsInfo for one fixed month and application, then prints
	 * the result size and the rows of its first element.
	 */
	public static void main(String[] a) throws Exception{

	    ReinsInfo r = new ReinsInfo();
		
		r.yymm = "6106";
		r.applicationNo = "060897276";
		Vector v = r.getReinsInfo(r.yymm, r.applicationNo);
		System.out.println("v.size() : "+v.size());
		//  Sheet Data
		Vector vSheet = (Vector) v.elementAt(0);
		System.out.println("======== reinWork : "+vSheet.size());
		for(int i=0; i < vSheet.size(); i++){
			String[] vData = (String[]) vSheet.elementAt(i);
			for(int k=0; i < vSheet.size(); i++)
				System.out.print(vData[k]+":");
			System.out.println();
		}
		Vector vTotal = (Vector) v.elementAt(0);
		System.out.println("======== reinTotal : "+vTotal.size());
		for(int i=0; i < vTotal.size(); i++){
			String[] vData = (String[]) vTotal.elementAt(i);
			for(int k=0; k < vTotal.size(); k++)
				System.out.print(vData[k]+":");
			System.out.println();
		}
	}

	/**
	 * Returns the work sheet rows and the totals, or for re-GIO plans the
	 * reinsured life sum only.
	 */
	public Vector getReinsInfo(String yymm, String applicationNo)
					throws Exception{
		// Results: empty when the application is missing; [empty Vector, six zeros] for plans that
		// cannot be reinsured; [sheet rows as String arrays, totals] for ordinary plans;
		// [reinsured life String] for re-GIO plans.
		System.out.println("YYMM = "+yymm+" "+applicationNo);
		Vector returnVector = new Vector();

		// The local DAO and bean hide the fields of the same names. The fields are filled later by
		// insertFromItself.
		DAOInterface hpFileDAO = new ApplnYYMMDAO(user,yymm);
		ApplnYYMMBean hpFileBean;
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo",applicationNo);
		hpFileBean = (ApplnYYMMBean) hpFileDAO.equal(key);
		if (hpFileBean == null){
			return returnVector;
		}else{
			// These values must be set before getWkSheet, because findReinsurance and
			// getPolicyDetail read them from the fields.
			newAppPlan = hpFileBean.getPlanCode();
			sex = hpFileBean.getSex();
			age =  hpFileBean.getInsureAge();
		}
		polEffectiveDate = hpFileBean.getEffectiveDate();

		// The company code is taken only when the first row's reference equals this application
		// number; otherwise the previous value of companyCode is kept.
		XTempList tmp = s_comp.selectByReference(applicationNo);
		if (tmp.first() && applicationNo.compareTo(
			tmp.get("reference")) == 0){
			companyCode = tmp.get("companyCode");
		}
		
		if(!Insure.canReinsure(hpFileBean.getPlanCode()))
		{
			returnVector.addElement(new Vector());
			
			// Six zero totals match the shape that getTotalWorkRe returns, so callers can read
			// index 1 the same way in both cases.
			String[] zeroData = {"0","0","0","0","0","0"};
			returnVector.addElement(zeroData);
			return returnVector;
		}else
		{
			System.out.println("Must re !!");
		}

		Vector vWkSheet = new Vector();
		System.out.println("FAC = "+facultative);

		if(!PlanType.isReGIOPlan(hpFileBean.getPlanCode())){
		    vWkSheet = getWkSheet();
		    // getWkSheet may return an empty Vector. getTotalWorkRe then returns all zeros.
		    returnVector.addElement(getWkSheetStringArray(vWkSheet));
		    returnVector.addElement(getTotalWorkRe(vWkSheet));
		    return returnVector;
		}else{
			// Re-GIO plans skip the work sheet entirely. Only the retention string from
			// checkForGIOReinsurance is returned.
			Record rMasterIn = ApplnYYMMRecord.getRecord(hpFileBean).copy();
			String retLife = checkForGIOReinsurance(rMasterIn);
			returnVector.addElement(retLife);
			return returnVector;
		}
	}
	/**
	 * Works out how much life cover the re-GIO application can be reinsured for. Other GIO
	 * policies of the same ID number are passed to ReinsFunction.setGIONB with mode "O", one after
	 * another, and each call's result becomes the retLife input of the next. The new application
	 * is passed last with mode "N". The answer is read back from the reLife field of the temp
	 * record.
	 */
	String checkForGIOReinsurance(Record rMasterIn) throws Exception{
		openReinsureFile(); 
		System.out.println("GIO POLICY = "+rMasterIn.get("policyNo")+" "+rMasterIn.get("planCode"));
		// retLife starts at 3000000 and is reduced by each qualifying earlier policy through
		// setGIONB.
		String lastseq = "0000", retLife="3000000";
		TempFile reTemp = ReinsFunction.buildGIOTemp();
		// get GIO SeqNo
		giofSel = s_gio.selectByIdNo(rMasterIn.get("idNo"));

		// Rows come back ordered by ID number, and the loop stops at the first row with a
		// different idNo.
		for(boolean found = giofSel.first();
			found && giofSel.get("idNo").compareTo(rMasterIn.get("idNo")) == 0;
			found = giofSel.next()){
System.out.println("InsertGIOReinsurance====>"+rMasterIn.get("policyNo")+" "+giofSel.get("policyNo"));
			// A row for the policy being checked only records its seqNo. Other rows are processed
			// while lastseq passes M.itis with '0' (before that row is seen) or while
			// M.cmps(lastseq, seqNo) is non-negative.
			if (!(rMasterIn.get("policyNo").compareTo(
			    giofSel.get("policyNo")) == 0)){
				
				System.out.println("InsertGIO XXX "+lastseq+" "+giofSel.get("seqNo"));
				if (M.itis(lastseq,'0') || M.cmps(lastseq,giofSel.get("seqNo")) >= 0 ){

					System.out.println("InsertGIOReinsurance1====>"+rMasterIn.get("policyNo")+" "+giofSel.get("policyNo"));
					fordDAO = new OrdmastDAO(user);
					PrimaryKey key2 = new PrimaryKey();
					key2.addKey("policyNo",giofSel.get("policyNo"));

					OrdmastBean b_ordmast = (OrdmastBean) fordDAO.equal(key2);
					if ( b_ordmast != null ){
						// Only re-GIO policies whose first status character is one of I, E, A, R,
						// U or L count against the retention.
						if (PlanType.isReGIOPlan(b_ordmast.getPlanCode()) &&
							"IEARUL".indexOf(b_ordmast.getPolicyStatus1()) >=0 ){
							// get personal information
							PersonBean b_person = null;
							fnmDAO = new NameDAO(user);
							PrimaryKey key1 = new PrimaryKey();
							key1.addKey("nameID",b_ordmast.getNameID());
							NameBean b_name = (NameBean) fnmDAO.equal(key1);
							if ( b_name != null ){
								fpsDAO = new PersonDAO(user);
								PrimaryKey key = new PrimaryKey();
								key.addKey("personID",b_name.getPersonID());
								b_person = (PersonBean) fpsDAO.equal(key);
								// When the name record exists but its person record does not, the
								// policy is skipped. When the name itself is missing, b_person
								// stays null and the next test skips the policy.
								if ( b_person == null ) continue;
							}
							// The person must match the fixed reference ID, or the policy's
							// effective date must compare at or after the cut-off.
							if( b_person != null &&
							   ( "1234567890123".compareTo(b_person.getReferenceID()) == 0 
							   || M.cmps(b_ordmast.getEffectiveDate(), "25551001") >= 0 ) ){
								retLife = ReinsFunction.setGIONB("O",reTemp,
													   OrdmastRecord.getRecord(b_ordmast),
													   rMasterIn,
													   b_person.getSex()+giofSel.get("seqNo"),
													   b_person.getBirthDate(),
													   b_person.getReferenceID(),
													   new Vector(),retLife);
								// Stops scanning once the remaining retention string passes M.itis
								// with '0', because later policies cannot reduce it further.
								if ( M.itis(retLife,'0') )
									break;
							}
						}
					}
				}
			}else{
				// lastseq takes the seqNo of the checked policy's own row, which limits which
				// later rows are still counted.
				lastseq = giofSel.get("seqNo");
			}
		}
		// The new application is always applied last, with itself as both policy and master
		// record, and with the retLife left over from the earlier policies.
		retLife = ReinsFunction.setGIONB("N", reTemp ,
								   rMasterIn, rMasterIn, 
								   rMasterIn.get("sex"), 
								   rMasterIn.get("birthDate"),
								   rMasterIn.get("idNo"),
								   new Vector(),retLife);
		System.out.println("RE-Life - "+reTemp.get("reLife"));
		return reTemp.get("reLife");
	}

	/**
	 * Returns the full sheet only when reinsurance is needed, and an empty Vector otherwise.
	 * Totals come from getTotalWorkRe: index 3 plus index 4 (all life plus all term) and index 5
	 * (all accident). From the cut-off effective date on, the limit is 3000000; before it,
	 * 2000000. Example: all-life 2500000 plus all-term 1000000 gives 3500000, which is above
	 * 3000000, so the sheet is kept.
	 */
	public Vector getWkSheet() throws Exception{
		vWkReins = new Vector();
		vWkSheet = new Vector();
		boolean needReins = false;
		String[] 	sReinsTotal 	= {"0","0"};
		String[] 	sReinsOrigTotal = {"0","0"};
		
		openReinsureFile();
		System.out.println("start");
		
		vWkReins = getWkReins();

		// An empty vWkReins (neither auto nor facultative) leaves needReins false and returns an
		// empty sheet.
		if(vWkReins.size() > 0 ){
		    System.out.println("getDetailWorkRe");
			vWkSheet = getDetailWork();
			System.out.println("gettotal");
			String reinsTotal [] = getTotalWorkRe(vWkSheet);
			sReinsTotal[0] = M.addnum(reinsTotal[3],reinsTotal[4]);		// life + term
			sReinsTotal[1] = reinsTotal[5];								// accident
			System.out.println("get sum RE "+sReinsTotal[0]+" "+sReinsTotal[1]);
			if ( M.cmps(polEffectiveDate,"25520101") >= 0 )
				needReins = (M.cmps(sReinsTotal[0],"3000000") > 0 || M.cmps(sReinsTotal[1],"3000000") > 0 ); 
			else
				needReins = (M.cmps(sReinsTotal[0],"2000000") > 0 || M.cmps(sReinsTotal[1],"2000000") > 0 ); 
		}
		System.out.println(" re Ok "+needReins+vWkSheet.size());
		
		if(needReins){

			String gioContactType = "T";
			// Contact type is F when either total exceeds 39000000 and T otherwise.
			if ( M.cmps(sReinsTotal[0],"39000000") > 0 || M.cmps(sReinsTotal[1],"39000000") > 0 ) 
				gioContactType = "F";
			
				// Row 1 is the line that getDetailWork builds from insertFromItself's second row,
				// the reinsurance row, with companyCode in effCess and typeOfContact in planType.
				// This rewrites its contact type in place.
				Record rWkSheetTmp = (Record) vWkSheet.get(1);
				rWkSheetTmp.set("planType",gioContactType);
			// For treaty contact the cession code shown in effCess becomes SR, whatever
			// companyCode held.
			if(rWkSheetTmp.get("planType").charAt(0) == 'T'){
				rWkSheetTmp.set("effCess","SR");
			}
			vWkSheet.setElementAt(rWkSheetTmp,1);
			return vWkSheet;
		}else{
			vWkSheet = new Vector();
			return vWkSheet;
		}
	}
	/**
	 * Turns each Record into a String array of its layout's field values in layout order; for
	 * workSh rows that is wsField order.
	 */
	Vector getWkSheetStringArray(Vector vt){ 
    Vector v = new Vector();
      for(int i=0;i<vt.size();i++){
      Record rcd = (Record) vt.elementAt(i);
      String[] fn = rcd.layout().fieldName();
      String[] data = new String[fn.length];
        for(int j=0;j<fn.length;j++){
        System.out.println("fn - "+j+" "+fn[j]);
        data[j] = rcd.get(fn[j]);
        System.out.println("data - "+i+" "+data[j]);
        }
      v.add(data);                                       
      }
    return v;    
  }
	/**
	 * Auto reinsurance forces company code SR and treaty contact before rows are built. Without
	 * it, rows are built only if isAutoRe has just set facultative for sums above 39000000.
	 * Otherwise the vector stays as getWkSheet created it, empty.
	 */
	Vector getWkReins() throws Exception{
		if(isAutoRe()){
			companyCode = "SR";
			facultative = false;
			findReinsurance();
		}else{
			if(facultative){
				findReinsurance();
			}
		}
		return vWkReins;
	}

	/**
	 * Builds vWkReins in order: the application's own two rows first, then one row per qualifying
	 * history entry. Each history row has infoType U, A or O. U and A rows point to an application
	 * by index (month in characters 0-4, application number in 4-13). O rows point to a policy by
	 * index characters 0-8. PA, industrial, Islamic, SET, investment and non-reinsurable plans are
	 * left out. When the new plan is ThanaPitak, only ThanaPitak history counts.
	 */
	void findReinsurance() throws Exception{
		// Must run first. It sets the hpFileBean field and adds the own-application rows, which
		// getDetailWork treats as the reference rows.
		insertFromItself();

		Record rMatchApp;
		Vector v2;
		// Read once for the whole loop: if an unpaid match-app record exists for this application,
		// every U and A row skips the open-application step below.
		rMatchApp = unw.getMatchappRecordByUnpaidApplicationNo(user, applicationNo);
		
	   	hsFileSel = s_his.selectByApplicationNo(yymm,applicationNo);
	   	boolean found = hsFileSel.first();
	   
		// History rows for the application are contiguous, so the loop ends at the first row whose
		// applicationNo differs.
		while(found && M.cmps(applicationNo,hsFileSel.get("applicationNo")) == 0){
		   		// Index values ending in N are ignored for every info type.
		   		if(hsFileSel.get("index").trim().endsWith("N")){
					found = hsFileSel.next();
					continue;
				}
				
				if(hsFileSel.get("infoType").charAt(0) == 'U' ||
				   hsFileSel.get("infoType").charAt(0) == 'A' ){
				 // U and A rows whose referenced number starts with PA, PHO or IND, or whose
				 // application is an MRTA PA plan, are skipped before anything is inserted.
				 if( (M.cmps(hsFileSel.get("index").substring(4,6),"PA") == 0) ||
					 (M.cmps(hsFileSel.get("index").substring(4,7),"PHO") == 0) ||
					 (M.cmps(hsFileSel.get("index").substring(4,7),"IND") == 0) )
				 {	
					found = hsFileSel.next();
					continue;
				 }else
				 {
					ApplnYYMMBean b_appln = unw.getApplnYYMMByApplicationNo(user,
															hsFileSel.get("index").substring(0,4),
															hsFileSel.get("index").substring(4,13));
					System.out.println("appNo. : "+hsFileSel.get("index").substring(4,13));
					if(b_appln != null){
						if(PlanType.isMRTAPAPlan(b_appln.getPlanCode())){
							found = hsFileSel.next();
							continue;
						}
					}
				 }
				}				
				
	   		System.out.println("index = "+hsFileSel.get("index"));
	   			
	   		// policy numbers already taken for this history record
	   		Vector v = new Vector();
				if (hsFileSel.get("infoType").charAt(0) == 'U' || 
				hsFileSel.get("infoType").charAt(0) == 'A' ){
					
					boolean matchApp ;	
					matchApp = rMatchApp == null ? false : true;
					System.out.println("exist match  - "+matchApp);
					if(matchApp){	// exist record in unw-match file //
						found = hsFileSel.next();
						continue;
					}
					if(!matchApp &&
				      (hsFileSel.get("infoType").charAt(0) =='U'||
					  hsFileSel.get("infoType").charAt(0) == 'A')	)
						{
					
					// Only open (status O), non-Islamic applications are copied here. The history
					// cursor's default fields go into a fresh history record, so
					// insertFromPreviousApplication can read index from it.
					ApplnYYMMBean b_appln = unw.getApplnYYMMByApplicationNo(user,
															hsFileSel.get("index").substring(0,4),
															hsFileSel.get("index").substring(4,13));
					if(b_appln != null &&
					   !PlanType.isIslamPlan(b_appln.getPlanCode()) && 
					   b_appln.getStatus().charAt(0) == 'O'){
						// PA or non-reinsurable applications skip the rest of this history row,
						// including the A-row block below.
						if(PlanType.isPAPlan(b_appln.getPlanCode()) ||
							!Insure.canReinsure(b_appln.getPlanCode())){
							found = hsFileSel.next();
							continue;
							}else if (!PlanType.isThanaPitak(newAppPlan) ||
								(PlanType.isThanaPitak(newAppPlan) &&
							 	PlanType.isThanaPitak(b_appln.getPlanCode())))
						{
				 		seqNo = M.inc(seqNo);
						Record rHis = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
						for(String fieldName : (ArrayList<String>) (ArrayList) hsFileSel.getDefaultFields()){
							rHis.set(fieldName, hsFileSel.get(fieldName));
						}
						insertFromPreviousApplication(rHis.copy());		//app	
					}
					}
					}
					
					// An A row with a pay date is added here, unless the block above already added
					// it as an open application.
					if(hsFileSel.get("infoType").charAt(0) == 'A'){
					ApplnYYMMBean b_appln = unw.getApplnYYMMByApplicationNo(user,
															hsFileSel.get("index").substring(0,4),
															hsFileSel.get("index").substring(4,13));
					// The A-row step needs a pay date that does not pass M.itis with '0'.
					if(b_appln != null && !M.itis(b_appln.getPayDate(),'0')){
						if(PlanType.isPAPlan(b_appln.getPlanCode()) ||
							!Insure.canReinsure(b_appln.getPlanCode())){
							found = hsFileSel.next();
							continue;
						}
						// A status M application has become a policy. The policy record is used
						// instead of the application, and the application path is skipped with
						// continue.
						if(b_appln.getStatus().charAt(0) == 'M'){
							v2 = getPolicyDetail(b_appln.getPolicyNo());
							Record rOrd = (Record) v2.elementAt(0);
							if (rOrd == null){
								found = hsFileSel.next();
								continue;
							}
							if (!PlanType.isPAPlan(rOrd.get("planCode")) &&
								!PlanType.isIndustrialPlan(rOrd.get("planCode")) &&
								!PlanType.isIslamPlan(rOrd.get("planCode")) &&
								!PlanType.isSETPlan(rOrd.get("planCode")) &&
								Insure.canReinsure(rOrd.get("planCode"))){
								if (!PlanType.isThanaPitak(newAppPlan) ||
									(PlanType.isThanaPitak(newAppPlan) &&
									PlanType.isThanaPitak(rOrd.get("planCode"))))
								{
									seqNo = M.inc(seqNo);
									insertFromPreviousPolicy(v2);
									// Records the policy number so that the O-row test below can
									// skip a policy already added for this same history row.
									if(!v.contains(rOrd.get("policyNo"))){
										v.add(rOrd.get("policyNo"));
									}
								}
							}
							found = hsFileSel.next();
							continue;
						}
						ApplnYYMMBean b_appln1 = unw.getApplnYYMMByApplicationNo(user,
															hsFileSel.get("index").substring(0,4),
															hsFileSel.get("index").substring(4,13));
						// Paid applications that are not open and not Islamic are inserted as
						// applications, under the same ThanaPitak pairing rule.
						if(b_appln1 != null &&
						   b_appln1.getStatus().charAt(0) != 'O' &&
						   !PlanType.isIslamPlan(b_appln1.getPlanCode()) &&
						   (!PlanType.isThanaPitak(newAppPlan) ||
							(PlanType.isThanaPitak(newAppPlan) &&
							PlanType.isThanaPitak(b_appln1.getPlanCode()))))
						{
							seqNo = M.inc(seqNo);
							Record rHis = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
							for(String fieldName : (ArrayList<String>) (ArrayList) hsFileSel.getDefaultFields()){
								rHis.set(fieldName, hsFileSel.get(fieldName));
							}
							insertFromPreviousApplication(rHis.copy());		//app	
						}
					}
					}
										
					}else if( hsFileSel.get("infoType").charAt(0) == 'O'){


						// The policy number is the first eight characters of the history index.
						v2 = getPolicyDetail(
			      						hsFileSel.get("index").substring(0,8)
			      					 )
										    ; 
			     	Record rOrd = (Record) v2.elementAt(0);
					if (rOrd == null){
						found = hsFileSel.next();
						continue;
					}
			     	// getPolicyDetail returns null at index 0 for missing and GIO policies; the
			     	// check above skips those before the plan filters run.
			     	if (PlanType.isPAPlan(rOrd.get("planCode")) ||
				    	PlanType.isIndustrialPlan(rOrd.get("planCode")) ||
				    	PlanType.isIslamPlan(rOrd.get("planCode")) ||
					    PlanType.isSETPlan(rOrd.get("planCode")) ||
					   !Insure.canReinsure(rOrd.get("planCode"))){
					    	found = hsFileSel.next();
						   	continue;
					}else 
					if(((!v.contains(rOrd.get("policyNo"))) && (!PlanType.isThanaPitak(newAppPlan))) || 
					  (PlanType.isThanaPitak(newAppPlan) && 
					   PlanType.isThanaPitak(rOrd.get("planCode"))) )
					{
						v.add(rOrd.get("policyNo"));
					seqNo = M.inc(seqNo);
					insertFromPreviousPolicy(v2);
				}
				}
			 found = hsFileSel.next();
		}
 	}
	
	/**
	 *@param pAppNo applicationNo from the history index field
	 *@return application record (null if missing or GIO) and the rider sums
	 */
			 
	Vector getRecordInsured(String yymm, String pAppNo) throws Exception{
		// Index 0 is a copy of the application record, or null when it is missing or a GIO plan.
		// Index 1 holds three zero-filled, ten-character rider sums: JP riders, then Acc1, Acc2
		// and AP7 NAR, then the TrWCI sum.
		Vector insureForce = new Vector();
		// File names are built from the month key, so each call opens that month's application and
		// rider files and closes them before returning.
		Mrecord rMstAppln = CFile.opens("appln"+yymm+"@unwmainapplication");
		Mrecord rMstAppRid = CFile.opens("hrid"+yymm+"@unwapplication");
		if(rMstAppln.equal(pAppNo)) {
			if(!PlanType.isGIOPlan(rMstAppln.get("planCode"))) {
				insureForce.addElement(rMstAppln.copy());	// application record
			}
			else
				insureForce.addElement(null);
		}else {
			insureForce.addElement(null); 
		}
		System.out.println("getRecordInsured = "+yymm+" "+pAppNo);
		// get riderlist
		String [] rditSum = {M.clears('0',10),M.clears('0',10),M.clears('0',10)};
		// Rider rows are read from the first key after the application number for as long as
		// applicationNo matches.
		boolean found = rMstAppRid.great(pAppNo);
		while(found && M.cmps(rMstAppRid.get("applicationNo"),pAppNo) == 0){
			if(RiderType.isJp(rMstAppRid.get("riderType"))){
				rditSum[0] = M.addnum(rditSum[0], rMstAppRid.get("sum"));
			}
			if(RiderType.isAcc1(rMstAppRid.get("riderType")) ||	// Accident Rider 1 
			   RiderType.isAcc2(rMstAppRid.get("riderType")))	// Accident Rider 2 
			{
				rditSum[1] = M.addnum(rditSum[1], rMstAppRid.get("sum"));
			}
		 	// AP7 riders add their NAR instead of the face sum, computed with the application's
		 	// sex and age at policy year 01.
		 	if(RiderType.isAp7(rMstAppRid.get("riderType")))
			{
				String totalNar = ReinsFunction.findNAR_Rider(
									rMstAppRid.get("riderType"),
									rMstAppln.get("sex"),
									rMstAppln.get("insureAge"),
									"01",
									rMstAppRid.get("sum")
								 );
				rditSum[1] = M.addnum(rditSum[1],totalNar);
					
			}
			// TrWCI overwrites slot 2 instead of adding to it, so with several such riders only
			// the last one read is kept.
			if (RiderType.isTrWCI(rMstAppRid.get("riderType")))
			{
				rditSum[2] = rMstAppRid.get("sum");
			}
			found =rMstAppRid.next();
		}				
		insureForce.addElement(rditSum);
		rMstAppln.close();
		rMstAppRid.close();
		return insureForce;
	}
	/**
	 * Same shape as getRecordInsured, but for an issued policy. Index 0 is the policy record (null
	 * if missing or GIO). Index 1 holds [JP sum, accident sum]. Only riders whose status does not
	 * start with T are summed.
	 */
	Vector getPolicyDetail(String policyNo) throws Exception{
		Vector vPolicy = new Vector();

		fordDAO = new OrdmastDAO(user);
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",policyNo);
		OrdmastBean b_ordmast = (OrdmastBean) fordDAO.equal(key);				
		if ( b_ordmast != null ){
			if(!PlanType.isGIOPlan(b_ordmast.getPlanCode()))
				vPolicy.add(OrdmastRecord.getRecord(b_ordmast).copy());
			else
				vPolicy.add(null);
		}else{
			vPolicy.add(null);
		}

		
		String [] rditSum = {M.clears('0',10),M.clears('0',10)};
		fridSel = s_rid.selectByPolicyNo(policyNo);
   		boolean found = fridSel.first();
   		while(found && M.cmps(policyNo,fridSel.get("policyNo")) == 0){
   			
   			if ( fridSel.get("riderStatus").charAt(0) != 'T' ){
				
				if(RiderType.isJp(fridSel.get("riderType"))){
							rditSum[0] = M.addnum(rditSum[0], fridSel.get("riderSum"));
						}
						if(RiderType.isAcc1(fridSel.get("riderType")) ||	// Accident Rider 1
						   RiderType.isAcc2(fridSel.get("riderType")))		// Accident Rider 2
						{
							rditSum[1] = M.addnum(rditSum[1], fridSel.get("riderSum"));
						}
						if(RiderType.isAp7(fridSel.get("riderType")))
						{
							// The AP7 policy year is the first two characters of the elapsed time
							// from the rider's effective date to the system date. Sex and age come
							// from the new application's fields, not from the policy.
							String t_bpolYear = DateInfo.calyymmdd(fridSel.get("effectiveDate"),DateInfo.sysDate()).substring(0,2);
							String totalNar = ReinsFunction.findNAR_Rider(
											fridSel.get("riderType"),
											sex,
											age,
											t_bpolYear,
											fridSel.get("riderSum")
										 );
							rditSum[1] = M.addnum(rditSum[1],totalNar);
						}
				
			}
			found =fridSel.next();
   		}
		vPolicy.add(rditSum);
		
		return vPolicy;
	}

	/**
	 * Adds one workreins row for an earlier application found in history. The row is dropped when
	 * the application is missing or GIO, when its status is not N or O, when it is an investment
	 * plan, or when wk was never opened.
	 */
	void insertFromPreviousApplication(Record r_his) throws Exception{
		Vector insureForce ;
		Record recordInsured;
		String[] rditSum;

	// Index layout: characters 0-4 give the month file, 4-13 the application number.
	String   yymmPH  = r_his.get("index").substring(0,4);
	String   appPH   = r_his.get("index").substring(4,13);
				
		insureForce = getRecordInsured(yymmPH,appPH);
		recordInsured = (Record) insureForce.elementAt(0);
		
		if ( recordInsured == null ||	!(recordInsured.get("status").charAt(0) == 'N' ||
		   	 	 recordInsured.get("status").charAt(0) == 'O') )	{
			System.out.println("have no appNo-"+appPH);
			return;
		}

			if ( "ONPW".indexOf(recordInsured.get("status")) < 0 ){
				return;
			}

			if(PlanType.isInvestment(recordInsured.get("planCode"))){
				return;
			}
			rditSum = (String[]) insureForce.elementAt(1);
			String accidentSum, termSum;
			termSum = rditSum[0];
			accidentSum = rditSum[1];
			String tmpPolApp;
			
			// The reference is the application number when policyNo passes M.itis with '0'.
			// Otherwise it is "9" followed by the policy number, and getDetailWork detects and
			// strips that leading 9.
			if( M.itis(recordInsured.get("policyNo"),'0') ){
				tmpPolApp = recordInsured.get("applicationNo");
			}else{
				tmpPolApp = "9"+recordInsured.get("policyNo");
			}
				
			if(wk == null){
				return;
			}
			// wk is one shared record, cleared and refilled for each row, so only the wk.copy()
			// taken at the end is stored.
			wk.set('0');
			wk.set("applicationNo",hpFileBean.getApplicationNo());								
			wk.set("sequenceNo",seqNo);
			wk.set("referenceNo",tmpPolApp);
			wk.set("companyCode","MS");
			wk.set("planCode",recordInsured.get("planCode"));					
			wk.set("effectiveDate",ACDate(recordInsured.get("effectiveDate")));	
			wk.set("typeOfContact",facultative ? "F" : "T");
			// The row's application number is the new application's, so getDetailWork groups every
			// row under one applicationNo, and referenceNo tells the rows apart.
			wk.set("status",recordInsured.get("status").charAt(0) == 'M' ? "I" : 
						recordInsured.get("status"));
			wk.set("lifeSum",M.setlen(recordInsured.get("lifeSum"),10));
			wk.set("termSum",M.setlen(termSum,10));
			wk.set("accidentSum",M.setlen(accidentSum,10));
			wk.set("birthDate",ACDate(recordInsured.get("birthDate")));
			wk.set("sex",recordInsured.get("sex"));
			wk.set("insuredAge",recordInsured.get("insureAge"));
			wk.set("occupation",recordInsured.get("occupationType"));
			wk.set("class",recordInsured.get("class"));
			wk.set("payYear",recordInsured.get("insureYear"));
			wk.set("idNo",recordInsured.get("idNo"));
			wk.set("polYear","01");
		
		vWkReins.addElement(wk.copy());
	}

	/**
	 * Adds one workreins row for an earlier policy, taking the sums from getPolicyDetail.
	 * Investment plans, and calls made before wk is opened, add nothing. Birth date, sex, class
	 * and ID come from the new application, the rest from the policy record.
	 */
	void insertFromPreviousPolicy(Vector vp) {
		Record rOrd = (Record) vp.elementAt(0);
		String [] sSum ;
		sSum = (String[]) vp.elementAt(1);
		if(PlanType.isInvestment(rOrd.get("planCode"))){
			return;
		}
		
		if(wk == null){
			return;
		}
		wk.set('0');
		wk.set("applicationNo",hpFileBean.getApplicationNo());								
		wk.set("sequenceNo",seqNo);
		// The leading 9 marks a policy reference. getDetailWork uses it to strip the marker and to
		// decide whether to look up existing cessions.
		wk.set("referenceNo","9"+
				rOrd.get("policyNo"));
		wk.set("companyCode","MS");
		wk.set("planCode",rOrd.get("planCode"));					
		wk.set("effectiveDate",ACDate(rOrd.get("effectiveDate")));	
		wk.set("typeOfContact",facultative ? "F" : "T");
		wk.set("status",rOrd.get("policyStatus1"));
		wk.set("lifeSum",M.setlen(rOrd.get("sum"),10));
		wk.set("termSum",M.setlen(sSum[0],10));
		System.out.println("accidentSum  FromPreviousPolicy:"+sSum[1]);
		wk.set("accidentSum",M.setlen(sSum[1],10));
		System.out.println("accidentSum  FromPreviousPolicy2:"+wk.get("accidentSum"));
		wk.set("birthDate",ACDate(hpFileBean.getBirthDate()));
		wk.set("sex",hpFileBean.getSex());
		wk.set("insuredAge",rOrd.get("insuredAge"));
		wk.set("occupation",rOrd.get("occupationType"));
		wk.set("class",hpFileBean.getJclass());
		// payYear keeps only the first two characters of payPeriod.
		wk.set("payYear",rOrd.get("payPeriod").substring(0,2));
		wk.set("idNo",hpFileBean.getIdNo());
		// The policy year runs to the new application's policy date, or to the system date when
		// that date passes M.itis with '0'.
		String t_efdate = DateInfo.sysDate();
		if ( !M.itis(hpFileBean.getPolicyDate(),'0') )
			t_efdate = hpFileBean.getPolicyDate();
		wk.set("polYear",getPolicyYear(rOrd.get("effectiveDate"),t_efdate));
System.out.println("previousPolicy-->"+rOrd.get("policyNo")+" "+wk.get("polYear"));
		
		vWkReins.addElement(wk.copy());
	}
	/**
	 * Reads DateInfo.calyymmdd's result as two-character year, month and day parts. It returns the
	 * year part unchanged only when month and day are both zero and the year part is not; in every
	 * other case it returns M.inc of the year part.
	 */
	static String getPolicyYear(String efDate, String currentDate){
		String sAge = DateInfo.calyymmdd(efDate,currentDate);
		if ( M.itis(sAge.substring(2,4),'0') && M.itis(sAge.substring(4,6),'0') ){
			//เกิน 1 ปี ให้นับวันครบรอบเป็นปีปัจจุบันด้วย
			if( M.itis(sAge.substring(0,2),'0') ){
			   return M.inc(sAge.substring(0,2));
			}else
			   return sAge.substring(0,2);
		}else{
			return M.inc(sAge.substring(0,2));
		}
	}
	
	/**
	 * Reloads hpFileBean and appends two rows for the new application. The first is the MS
	 * reference row, with seq 01 and a blank contact type. The second copies it, changes contact
	 * type to F or T, changes the life sum to the NAR (0 for status A, B or C), and uses
	 * companyCode.
	 */
	void insertFromItself() throws Exception{ 
		String tmpPolApp;
		String sLifeRe = "0";
				

		String t_accSum,t_termSum;
 		t_accSum = "0";
 		t_termSum = "0";
 
 		tmpPolApp = applicationNo;

		// This assignment of the field is the one the later insert methods read.
		hpFileBean = unw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
		
		if ( hpFileBean != null ){
			hrFileSel = s_hr.selectByApplicationNo(yymm,hpFileBean.getApplicationNo());
			boolean found = hrFileSel.first();
			while(found && M.match(9,hpFileBean.getApplicationNo(),0,
								   applicationNo,0)){
				// The term sum comes from riders whose first two characters match one code, and
				// the last match wins. Accident riders matching either of two full codes are
				// summed.
				if(M.cmps(hrFileSel.get("riderType").substring(0,2),
				   		  M.stou("ฉพ")) == 0){
					t_termSum = hrFileSel.get("sum");
				}
				if(M.cmps(hrFileSel.get("riderType"),M.stou("อ01")) == 0 ||
				   M.cmps(hrFileSel.get("riderType"),M.stou("อ02")) == 0){
					t_accSum = M.addnum(hrFileSel.get("sum"),t_accSum);
				}

				found = hrFileSel.next();
			}
			// Reference is "9" plus policy number once a policy exists, otherwise the application
			// number, as in insertFromPreviousApplication.
			if (!M.itis(hpFileBean.getPolicyNo(),'0')){
					tmpPolApp = "9"+hpFileBean.getPolicyNo();
			}else tmpPolApp = applicationNo;
			

System.out.println("here here here");
System.out.println(wk == null);
			if (wk == null) {
			  return;
			}
			wk.set('0');
			wk.set("applicationNo",hpFileBean.getApplicationNo());
			wk.set("sequenceNo","01");
			wk.set("referenceNo",tmpPolApp);
			wk.set("companyCode","MS");
			wk.set("planCode",hpFileBean.getPlanCode());
			wk.set("effectiveDate",ACDate(hpFileBean.getEffectiveDate()));
			wk.set("typeOfContact"," ");  
			// Status W is written as P; all other statuses are copied.
			wk.set("status",hpFileBean.getStatus().charAt(0) == 'W' ? "P" : hpFileBean.getStatus());
			wk.set("lifeSum",M.setlen(hpFileBean.getLifeSum(),10));
			wk.set("termSum",M.setlen(t_termSum,10));
			System.out.println("accidentSum  FromItself:"+t_accSum);
			wk.set("accidentSum",M.setlen(t_accSum,10));
			System.out.println("accidentSum  FromItself:"+wk.get("accidentSum"));
			wk.set("birthDate",ACDate(hpFileBean.getBirthDate()));
			wk.set("sex",hpFileBean.getSex());
			wk.set("insuredAge",hpFileBean.getInsureAge());
			wk.set("occupation",hpFileBean.getOccupationType());
			wk.set("class",hpFileBean.getJclass());
			wk.set("payYear",hpFileBean.getInsureYear());
			wk.set("idNo",hpFileBean.getIdNo());
			wk.set("polYear","01");
			wk.set("policyDate",ACDate(hpFileBean.getPolicyDate()));
			// The reference row is stored before wk is changed for the reinsurance row, so the two
			// stored copies differ only in the fields set after it.
			vWkReins.addElement(wk.copy());
			sLifeRe = "0"; 		// default not re 
			
			wk.set("typeOfContact",facultative ? "F" : "T");
			// NAR is computed at policy year 01 in mode N from the full life sum; status starting
			// A, B or C keeps the life sum at 0.
			if ( "ABC".indexOf(hpFileBean.getStatus().charAt(0)) < 0 ){
				sLifeRe = ReinsFunction.findNAR("A", hpFileBean.getPlanCode(), 
							  hpFileBean.getSex(), hpFileBean.getInsureAge(), 
							  "01", hpFileBean.getLifeSum(), "N" );
			}
			wk.set("lifeSum",M.setlen(sLifeRe,10));
			// This row's companyCode is not MS. getDetailWork therefore renders it as the summary
			// line that getWkSheet edits at index 1.
			wk.set("companyCode",companyCode);
System.out.println("OK insertFromItSelf");			
			vWkReins.addElement(wk.copy());
		}
	}

	/**
	 * Adds one quota-share row from the application's D03 rider. It needs that rider to exist with
	 * status N, and puts the rider sum into all three sum fields with contact type Q and the rider
	 * type as plan code.
	 */
	void insertForQuotaShare() throws Exception{ 
		String tmpPolApp;

		String t_accSum;
 		t_accSum = "0";
 
 		tmpPolApp = applicationNo;
		
		hpFileDAO = new ApplnYYMMDAO(user,yymm);
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo",applicationNo);

		hpFileBean = (ApplnYYMMBean) hpFileDAO.equal(key);
		
		if ( hpFileBean != null ){
				
			hrFileSel = s_hr.selectByRiderType(yymm, applicationNo,"D03");
			
			if(hrFileSel == null || 
			   hrFileSel.recordSize() == 0 || 
			   hrFileSel.get("status").charAt(0) != 'N' ) return; // not found for quota share
				
			if (!M.itis(hpFileBean.getPolicyNo(),'0')){
					tmpPolApp = "9"+hpFileBean.getPolicyNo();
				}else tmpPolApp = applicationNo;
			

			if (wk == null) {
			  return;
			}
			wk.set('0');
			wk.set("applicationNo",hpFileBean.getApplicationNo());
			wk.set("sequenceNo","01");
			wk.set("referenceNo",tmpPolApp);
			wk.set("companyCode","MS");
			wk.set("planCode",hrFileSel.get("riderType"));
			wk.set("effectiveDate",ACDate(hpFileBean.getEffectiveDate()));
			wk.set("typeOfContact","Q");  
			wk.set("status",hpFileBean.getStatus().charAt(0) == 'W' ? "P" : hpFileBean.getStatus());
			wk.set("lifeSum",M.setlen(hrFileSel.get("sum"),10));
			wk.set("termSum",M.setlen(hrFileSel.get("sum"),10));
			System.out.println("accidentSum  FromItself:"+t_accSum);
			wk.set("accidentSum",M.setlen(hrFileSel.get("sum"),10));
			System.out.println("accidentSum  FromItself:"+wk.get("accidentSum"));
			wk.set("birthDate",ACDate(hpFileBean.getBirthDate()));
			wk.set("sex",hpFileBean.getSex());
			wk.set("insuredAge",hpFileBean.getInsureAge());
			wk.set("occupation",hpFileBean.getOccupationType());
			wk.set("class",hpFileBean.getJclass());
			wk.set("payYear",hpFileBean.getInsureYear());
			wk.set("idNo",hpFileBean.getIdNo());
			wk.set("polYear","01");
			wk.set("policyDate",ACDate(hpFileBean.getPolicyDate()));
 			
			vWkReins.addElement(wk.copy());
		}
	}
	
	/**
	 * Adds up life-plus-term and accident sums for the application and every non-N history row. O
	 * rows add the policy's upsum life value plus JP riders and skip status D. A rows add their
	 * application sums. Auto reinsurance needs both totals at most 39000000, an effective date on
	 * or after the cut-off, and either total above 3000000. Example: life 5000000 and accident
	 * 1000000 is auto; life 40000000 sets facultative and returns false.
	 */
	boolean isAutoRe() throws Exception{
		//get Application data
		boolean isAutoReins = false;
		sumForRe = new String[]{"0","0"};
		// The application's own sums start the totals, so a standalone application can still reach
		// the threshold.
		sumForRe = getSumApplication(yymm,applicationNo);
System.out.println("sumZRE   "+sumForRe[0]+" "+sumForRe[1]);

		String[] sumAppln = {"0","0"};
		Vector vt ;
		String[] pSum={"0","0"};

		hsFileSel = s_his.selectByApplicationNo(yymm,applicationNo);
		boolean found = hsFileSel.first();
		while( found && M.cmps( applicationNo,hsFileSel.get("applicationNo")) == 0 ){
			if(hsFileSel.get("index").endsWith("N")){
				found = hsFileSel.next();
				continue;
			}
			if(hsFileSel.get("infoType").charAt(0) == 'O'){
			    vt = getPolicyDetail(
			    					 hsFileSel.get("index").substring(0,8)
			    					);

			  
			   Record rOrd = (Record) vt.elementAt(0);
			   if (rOrd == null){
			   	  found = hsFileSel.next();
			   	  continue;
			   }
			   String [] sSum ;
			   sSum = (String[]) vt.elementAt(1);
				   
				   if (rOrd.get("policyStatus1").charAt(0) != 'D'){
					  pSum[0] = M.addnum(UnwCondition.upsum(rOrd.get("policyStatus1"),
												 rOrd.get("planCode"),
												 M.setlen(rOrd.get("sum"),10))[0],
								   	     sSum[0]);
					
					// The accident part is the policy's accident rider sum; upsum's second value
					// is not used here.
					pSum[1] = sSum[1];
					sumForRe[0] = M.addnum(sumForRe[0],pSum[0]);
			   		sumForRe[1] = M.addnum(sumForRe[1],pSum[1]);
System.out.println("SUM O= "+rOrd.get("policyNo")+" "+sumForRe[0]+" "+sumForRe[1]);
				   }				   								
			}else if (hsFileSel.get("infoType").charAt(0) == 'A'){
				   
				// The A-row application key here is index from character 4 to the end, not the
				// nine-character slice used elsewhere.
				sumAppln = getSumApplication(hsFileSel.get("index").substring(0,4),
												hsFileSel.get("index").substring(4));
				   		
				 sumForRe[0] = M.addnum(sumForRe[0],sumAppln[0]);
				 sumForRe[1] = M.addnum(sumForRe[1],sumAppln[1]);
System.out.println("SUM A = "+hsFileSel.get("index").substring(4)+" "+sumForRe[0]+" "+sumForRe[1]);
			}
			found = hsFileSel.next();
		} 
System.out.println("polEffectiveDate - "+polEffectiveDate+" "+sumForRe[0]+" "+sumForRe[1]+" FAC = "+facultative);			
		
		if ( M.cmps(sumForRe[0],"39000000") <= 0 &&
			 M.cmps(sumForRe[1],"39000000") <= 0 ){
		// Before the cut-off date, isAutoReins stays false even for totals inside the range.
		if ( M.cmps(polEffectiveDate,"25520101") >= 0 ){
			// 3000000 < sum <= 39000000 
			isAutoReins = (M.cmps(sumForRe[0],"3000000") > 0 && M.cmps(sumForRe[0],"39000000") <= 0);			
			if ( !isAutoReins )
				isAutoReins = (M.cmps(sumForRe[1],"3000000") > 0 && M.cmps(sumForRe[1],"39000000") <= 0);
		}	
		System.out.println("isAutoRe = "+isAutoReins+" "+facultative);
		
		return isAutoReins;
		}else
		{
			// Above 39000000 the case is facultative. getWkReins still builds rows, but with
			// contact type F and no forced SR code.
			facultative = true;			
			return isAutoReins;
		}	
		
	}

	String[] getSumApplication(String pYYMM, String pApp) throws Exception{
		
		Vector recordForce = getRecordInsured(pYYMM,pApp);
		Record applnRecord = (Record) recordForce.elementAt(0);
		String[] rditSum   = (String[]) recordForce.elementAt(1);
		
		if ( applnRecord == null )
			return new String[]{"0","0"};

		String status =
			"MPN".indexOf(applnRecord.get("status")) >= 0 ? 
			"I" : applnRecord.get("status"); 
System.out.println("status ---------> "+status+" "+applnRecord.get("lifeSum"));			
		String[]sSum = {"0","0"};
		
		if ( !PlanType.isReGIOPlan(applnRecord.get("planCode")) ){
			sSum = UnwCondition.upsum("I",applnRecord.get("planCode"),
														applnRecord.get("lifeSum"));
		}else{
			sSum[0] = applnRecord.get("lifeSum");
			sSum[1] = applnRecord.get("lifeSum");
		}																	
System.out.println("upsum ---------> "+sSum[0]+" "+sSum[1]);

		String[]premium = new String[]{M.addnum(sSum[0],rditSum[0]),rditSum[1]};	//life/term, acc
			
		return premium;
	}
	
	/**
	 * Passes the four-character year prefix and "543" to M.subnum and appends the remaining
	 * characters unchanged; the input must have at least four characters.
	 */
	String ACDate(String inDate){
		return  M.subnum(inDate.substring(0,4),"543",0)+inDate.substring(4);
	}
	
	/**
	 * Walks vWkReins in order and appends to vWkSheet. polRef is the first row's referenceNo,
	 * which is the application's own reference from insertFromItself. MS rows with that reference
	 * give a single detail line. Other MS rows give a detail line followed by their cession lines.
	 * Non-MS rows give a summary line.
	 */
	Vector getDetailWork() throws Exception{
		String termSum, accSum;
		termSum = "0"; accSum = "0";
		String polRef = "00000000";
		String appRef = "000000000";
		System.out.println("Z vWkReins --> "+vWkReins.size() );
		for(int i = 0; i < vWkReins.size(); i++){
			Record rWkSheet = (Record) vWkReins.elementAt(i);
			if( !M.match(9,rWkSheet.get("applicationNo"),0,appRef,0) ){
				appRef = rWkSheet.get("applicationNo");
				polRef = rWkSheet.get("referenceNo");	
			}
		
			accSum = rWkSheet.get("accidentSum");
			termSum = rWkSheet.get("termSum");
			// Status U or E lines show zero term and accident sums, padded to twelve characters.
			if(rWkSheet.get("status").charAt(0) == 'U' || 
			   rWkSheet.get("status").charAt(0) == 'E'){
				accSum = "000000000000"; 
				termSum = "000000000000";
			}			
			if (M.match(2,rWkSheet.get("companyCode"), 0,"MS", 0)){
			
				// Policy references drop the leading 9 and show the eight-digit policy number.
				if (rWkSheet.get("referenceNo").charAt(0) == '9'){
					workSh.set("appPol",rWkSheet.get("referenceNo").substring(1,9));
				} else
				workSh.set("appPol",rWkSheet.get("referenceNo"));

				workSh.set("effCess",DateInfo.formatDate(1,
													 rWkSheet.get("effectiveDate")));	//date
				workSh.set("planType",rWkSheet.get("planCode"));	//planType
				workSh.set("status",rWkSheet.get("status"));	//status
				if(M.match(9,rWkSheet.get("referenceNo"),0,
				   		   polRef,0)){
				   		ReinsFunction.getCessionCode(
				   									rWkSheet.get("companyCode"));
				   		 	workSh.set("lifeSum",rWkSheet.get("lifeSum"));
				   		 	workSh.set("termSum",termSum);
							workSh.set("accSum",accSum);
							vWkSheet.addElement(workSh.copy());
				   		}else{
				   		//  for summary Re.Cession
				   		ReinsFunction.getCessionCode(
				   									rWkSheet.get("companyCode"));
				   		 	workSh.set("lifeSum",rWkSheet.get("lifeSum"));
				   		 	workSh.set("termSum",termSum);
							workSh.set("accSum",accSum);
						vWkSheet.addElement(workSh.copy());
						// Existing reinsurance records for the policy decide the path. With
						// records, getReinsRec lists each cession. Otherwise getDetWkRec computes
						// one SR (application) or TL (policy) line.
						mrfileSel = s_re.selectByPolicyNo(
							   		   		   rWkSheet.get("referenceNo").substring(1,9));
					if (rWkSheet.get("referenceNo").charAt(0) == '9' &&
					    (mrfileSel != null && mrfileSel.first()) ){
						getReinsRec(rWkSheet);
						}else
						{
						getDetWkRec(rWkSheet);
						}
				   }
			}else{
				//for summary Re.App.
				workSh.set("appPol","         ");
				workSh.set("effCess",rWkSheet.get("companyCode"));	//cession code
				workSh.set("planType",rWkSheet.get("typeOfContact"));
				workSh.set("status",rWkSheet.get("status"));
				workSh.set("lifeSum",rWkSheet.get("lifeSum"));
				workSh.set("termSum",termSum);
				workSh.set("accSum",accSum);
				vWkSheet.addElement(workSh.copy());
			  }
		}
		return vWkSheet;
	}
	
	/**
	 * Lists the existing cessions of an earlier policy. Quota-share (Q) records add nothing. Every
	 * record with a matching policy number adds a line with cession code, reinsurance type, status
	 * and NAR life sum. Afterwards a TL line carries the retained life, term and accident sums
	 * when any of them is positive.
	 */
	void getReinsRec(Record rWkSheet) throws Exception{
		mrfileSel = s_re.selectByPolicyNo(
							   		   rWkSheet.get("referenceNo").substring(1,9));
							   			   
		boolean found = mrfileSel.first();
		if(!found) return;	// not retention or not found					
		if( mrfileSel.get("cession").charAt(0) == 'Q') return;
		String psLif = mrfileSel.get("psRetLife");
		String psTrm = mrfileSel.get("psRetTerm");
		String psAcc = mrfileSel.get("psRetAcc");
		//
		String psRet = "";
		String polYear =  rWkSheet.get("polYear");
					
		// Retained life is converted to NAR at the row's policy year in mode O; status E or A
		// keeps the stored retained life.
		psRet = ReinsFunction.findNAR(mrfileSel.get("cession"),
									  mrfileSel.get("planCode"),
								   	  mrfileSel.get("sex"),
								   	  mrfileSel.get("insuredAge"),
								   	  polYear,
								   	  psLif,
								   	  "O");
		if ( mrfileSel.get("pStatus").charAt(0) == 'E' || mrfileSel.get("pStatus").charAt(0) == 'A' ){
			psRet = mrfileSel.get("psRetLife");
		}			
		// the first record is taken as is, the following ones while the policy number matches
		while(found){
			String psLif1 = "";
			polYear =  rWkSheet.get("polYear");
			String psReLif = mrfileSel.get("psReLife");
			workSh.set("appPol","         ");
			workSh.set("effCess",mrfileSel.get("cession"));	//cession code
			workSh.set("planType",mrfileSel.get("reType"));
			workSh.set("status",mrfileSel.get("pStatus"));
			psLif1 = ReinsFunction.findNAR(mrfileSel.get("cession"),
									  mrfileSel.get("planCode"),
								   	  mrfileSel.get("sex"),
								   	  mrfileSel.get("insuredAge"),
								   	  polYear,
								   	  psReLif,
								   	  "O"
								   	  );
			System.out.println("1 *************NARAmount:"+psLif1);	
				
			String psReTr = mrfileSel.get("psReTerm");
			String psReAc = mrfileSel.get("psReAcc");
		
			// Status E or A keeps the stored reinsured life. Status U switches to the paid-up
			// calculation. Any other status takes NAR in mode O.
			if(mrfileSel.get("pStatus").charAt(0) != 'E' && 
			   mrfileSel.get("pStatus").charAt(0) != 'A' ){
					if (mrfileSel.get("pStatus").charAt(0) == 'U'){
						psReTr = "0000000000";
						psReAc = "0000000000";
						String calAge = "0";
							
						// Paid-up lines zero term and accident. Life becomes psReLife times the
						// paid-up table amount divided by 1000, for example 1000000 with amount
						// 250 gives 250000. Without a PU extension record life is zero, and it is
						// also zero when calKYear is not above 0.
						exFileSel = s_rex.selectByCode(mrfileSel.get("cession"),"PU");
						if(exFileSel != null){
							if(M.match(2,exFileSel.get("code"),0,"PU",0)){
								calAge = ReinsFunction.PaidUpAge(
											mrfileSel.get("insuredAge"),
											mrfileSel.get("effectiveDate"),
											exFileSel.get("effectiveDate"));
							}
										
							// iYear is the difference of the two four-digit years plus one. The
							// table is used only when lastPaid compares at or above it; otherwise
							// psLif1 keeps the NAR computed earlier.
							String iYear = M.addnum(
								(M.subnum(exFileSel.get("effectiveDate").substring(0,4),
											  mrfileSel.get("effectiveDate").substring(0,4))),
								  "1");
							String calKYear = ReinsFunction.PaidUpValue(
										                   exFileSel.get("effectiveDate"),
											               mrfileSel.get("effectiveDate"),
											               mrfileSel.get("payYear"),
											               mrfileSel.get("lastPaid")							                           
										                   );	
							if ( M.cmps(mrfileSel.get("lastPaid"),iYear) >= 0)	{
								puFileSel  = h_data.getRepaidupByInsuredAge(M.setlen(calAge,2), M.setlen(calKYear,2));
								if(puFileSel == null){
								}else{																										
									psLif1 = M.multiply(mrfileSel.get("psReLife"),
											           puFileSel.get("amount"),0);
									psLif1 = M.divide(psLif1,
										             "1000",0);
								}
							}
							if(M.cmps(calKYear,"0") <= 0)
								psLif1 = M.clears('0',10);
						}else{
							//Can't find ratio
							psLif1 = M.clears('0',10);
						}
					}else{
						System.out.println("*************send NARAmount:"+mrfileSel.get("cession")+" "
								+mrfileSel.get("planCode")+" "+mrfileSel.get("sex")+" "+mrfileSel.get("insuredAge")
								+" "+polYear+" "+mrfileSel.get("psReLife"));
						psLif1 = ReinsFunction.findNAR(mrfileSel.get("cession"),
									  mrfileSel.get("planCode"),
								   	  mrfileSel.get("sex"),
								   	  mrfileSel.get("insuredAge"),
								   	  polYear,
								   	  mrfileSel.get("psReLife"),
								   	  "O");
						System.out.println("*************NARAmount:"+psLif1);
					}
			}else{
				psLif1 = mrfileSel.get("psReLife");
			}
			System.out.println("n *************NARAmount:"+psLif1);	
			workSh.set("lifeSum",psLif1);
			workSh.set("termSum",psReTr);
			workSh.set("accSum",psReAc);
		
			vWkSheet.addElement(workSh.copy());
			// Continues only while the next record's first eight policy-number characters match
			// referenceNo from character 1, which is the reference without its leading 9.
			found = mrfileSel.next() && M.match(8,mrfileSel.get("policyNo"),0,
							   rWkSheet.get("referenceNo"),1);
		}
		//case retention
		if((M.cmps(psLif,"0") > 0)||(M.cmps(psTrm,"0") > 0)||
			(M.cmps(psAcc,"0") > 0))
		{
			// psRet, not psLif, is written here, so the TL line shows the NAR-adjusted retained
			// life.
			getTL(psRet, psTrm, psAcc);	
		}			
	}
	
	/**
	 * Computes the line for an earlier policy or application that has no cession records. Full
	 * life is the NAR at year 01 in mode N, reinsured life is that value's NAR at the row's policy
	 * year in mode O, and status E or A keeps the row's life sum.
	 */
	void getDetWkRec(Record rWkSheet) throws Exception{
		//Detail record
		String termSum = "0";
		String accSum = "0";
		String fullLifeSum = "0";
		String reLifeSum = "0";
		accSum = rWkSheet.get("accidentSum");
		termSum = rWkSheet.get("termSum");

		// Only element 0 of the cession code array feeds the NAR calls.
		String [] cessionCode = ReinsFunction.getCessionCode(rWkSheet.get("companyCode"));
		
 		fullLifeSum = ReinsFunction.findNAR(
								cessionCode[0],
								rWkSheet.get("planCode"),
								rWkSheet.get("sex"),
								rWkSheet.get("insuredAge"),
								"01",
							 	rWkSheet.get("lifeSum"),
							 	"N"
							 	);
		String polYear =  rWkSheet.get("polYear");
		reLifeSum = ReinsFunction.findNAR(
								cessionCode[0],
								rWkSheet.get("planCode"),
							 	rWkSheet.get("sex"),
							 	rWkSheet.get("insuredAge"),
							 	polYear,
							 	fullLifeSum,
							 	"O");
		
		if(rWkSheet.get("status").charAt(0) == 'E' ||
		   rWkSheet.get("status").charAt(0) == 'A') {
			reLifeSum = rWkSheet.get("lifeSum");	   
		}
		//statusue for UP
		if(rWkSheet.get("status").charAt(0) == 'U'){
			accSum = "000000000000"; 
			termSum = "000000000000";
			String tempPol = rWkSheet.get("referenceNo").substring(1);
System.out.println("-------------find PU policyNo:"+tempPol);
			String calTSum = "0";
 			stFileDAO = new StatusueDAO(user);
			PrimaryKey key2 = new PrimaryKey();
			key2.addKey("policyNo",tempPol);

			StatusueBean b_statusue = (StatusueBean) stFileDAO.equal(key2);
			if ( b_statusue != null ){
				String calPUDate = M.subnum(b_statusue.getStartDate(),"05430000");
				String calCover = M.subnum(b_statusue.getCoverDate(),"05430000");

				// iYear is the plan's endowment year for the insured age, padded to two
				// characters; iYear_1 counts years from the policy's effective year to the paid-up
				// year, plus one.
				String iYear = M.setlen(PlanSpec.getPlan(
					rWkSheet.get("planCode")).endowmentYear(rWkSheet.get("insuredAge")),2);

	 			String calAge = ReinsFunction.PaidUpAge(
							rWkSheet.get("insuredAge"),
							rWkSheet.get("effectiveDate"),
							calPUDate);

				String iYear_1 = M.addnum(
							(M.subnum(calPUDate.substring(0,4),rWkSheet.get("effectiveDate").substring(0,4))),
							  "1");
	System.out.println("----------:calPaidUpValue---iYear---"+iYear+"---payYear:"+rWkSheet.get("payYear"));							  
				String calKYear = ReinsFunction.PaidUpValue(
										   calPUDate,
						   				   rWkSheet.get("effectiveDate"),
										   iYear,
										   iYear_1
										   );
	System.out.println("----------:agePU:"+calAge+"---kyear:"+calKYear);									   
				// No table row means zero reinsured life. Otherwise life sum times amount divided
				// by 1000, as in getReinsRec.
				puFileSel = h_data.getRepaidupByInsuredAge(M.setlen(calAge,2),M.setlen(calKYear,2));
				if(puFileSel == null){
					reLifeSum = M.clears('0',10);
				}else{
					calTSum = M.multiply(rWkSheet.get("lifeSum"),
									     puFileSel.get("amount"),0);
System.out.println("----------calLifeSum----lifeSum:"+rWkSheet.get("lifeSum")+"--amount:"+puFileSel.get("amount")+"--tsum="+calTSum);				   					     
					reLifeSum = M.divide(calTSum,
									   "1000",0);	  
				}
			}
		}
		//end statusue UP
		if(rWkSheet.get("referenceNo").charAt(0) != '9'){
			getApp(reLifeSum, termSum, accSum);
		}else{
					getTL(reLifeSum, termSum, accSum);
		}				
	}
	
	/**
	 * Appends a summary line with cession code SR and dashes for plan and status. Its nine-space
	 * appPol makes getTotalWorkRe count it only in the "All" sums.
	 */
	void getApp(String lifeSum, String termSum, String accSum){
	   workSh.set("appPol","         ");
	   workSh.set("effCess","SR");	//cession code
	   workSh.set("planType","-");
	   workSh.set("status","-");
	   workSh.set("lifeSum",lifeSum);
				
	   workSh.set("termSum",termSum);
	   workSh.set("accSum",accSum);
					
	   vWkSheet.addElement(workSh.copy());
	}	
	
	/**
	 * Same as getApp but with cession code TL, which getTotalWorkRe also adds to the index 0-2
	 * sums.
	 */
	void getTL(String lifeSum, String termSum, String accSum){
	   workSh.set("appPol","         ");
	   workSh.set("effCess","TL");	//cession code
	   workSh.set("planType","-");
	   workSh.set("status","-");
	   workSh.set("lifeSum",lifeSum);
	   workSh.set("termSum",termSum);
	   workSh.set("accSum",accSum);
	   vWkSheet.addElement(workSh.copy());
				
	}
		
	/**@param pVec - vector work Reins
	   @return [0] lifeSum, [1] termSum, [2] accSum summed over "TL" and empty rows,
	           [3] lifeSumAll, [4] termSumAll, [5] accSumAll summed over row 1
	           and all rows with a blank appPol
	*/
    public static String[] getTotalWorkRe(Vector pVec){
		String[] returnVec = {"0","0","0","0","0","0"};
    	int row = pVec.size();
		// An empty sheet returns six zeros. Any non-empty sheet reads row 1 directly, so callers
		// pass sheets built by getDetailWork, whose row 1 is the application's reinsurance line.
		if(row == 0)
			return returnVec;
			
    	String com = " ";
    	String lineBus = "    ";
    	String t_sumLif = "0";
    	String t_sumTem	= "0";
    	String t_sumAcc = "0";
    	String t_sumLifAll = "0";
							
    	String t_sumTemAll	= "0";
    	String t_sumAccAll = "0";

		// Row 1 seeds the "All" totals and the loop starts at 2, so row 1 is counted once and row
		// 0 (the application's own detail line) is never summed.
		int k = 1;		
		Record rTem = (Record) pVec.elementAt(k);
     	t_sumLifAll	= rTem.get("lifeSum");
     	t_sumTemAll	= rTem.get("termSum");
     	t_sumAccAll	= rTem.get("accSum");
System.out.println("row= "+row+" "+t_sumLifAll+" "+t_sumTemAll+" "+t_sumAccAll);
		for (k = 2; k < row; k++) {
			rTem = (Record) pVec.elementAt(k);
System.out.println("is null "+(rTem == null) );			
			String t_val = rTem.get("appPol");
					// Status and plan prefix come from the latest line with a non-blank appPol.
					// The cession and summary lines after it use that detail line's status and
					// plan.
					if (!((t_val.length() == 0) || M.itis(t_val,' '))){
					    	com = rTem.get("status");
							lineBus = rTem.get("planType");
					    	if (lineBus.length() >= 2) {
					    		lineBus = lineBus.substring(0,2);
					    	} else {
					    		lineBus = "  ";
					    	}
					}
			// Lines under a detail line whose status is Y, L, Z, X, C, T, #, M or S are excluded
			// from both totals.
			if (M.match(1,com,0,"Y",0) ||
				M.match(1,com,0,"L",0) || 
				M.match(1,com,0,"Z",0) || 
				M.match(1,com,0,"X",0) || 
				M.match(1,com,0,"C",0) || 
				M.match(1,com,0,"T",0) || 
				M.match(1,com,0,"#",0) || 
			    M.match(1,com,0,"M",0) || 
			    M.match(1,com,0,"S",0)) 
			{
				continue;
			}

			if(M.match(2,rTem.get("effCess"),0,"TL",0) || t_val.length() == 0 )
			{
		     t_sumLif = M.addnum(t_sumLif,rTem.get("lifeSum"));
		     	 if(!(PlanType.isPAPlan(lineBus) || 
					  M.match(1,com,0,"A",0) || 
					  M.match(1,com,0,"E",0) ||
					  M.match(1,com,0,"U",0)	))
				 {
				 t_sumTem = M.addnum(t_sumTem,rTem.get("termSum"));
				 t_sumAcc = M.addnum(t_sumAcc,rTem.get("accSum"));
		     	 }	
    		}

			// Index 3-5 totals take every line whose appPol passes M.itis with ' ', which covers
			// the SR, TL and cession lines that follow a detail line.
			if(M.itis(rTem.get("appPol"),' '))
			{
		     	 t_sumLifAll = M.addnum(t_sumLifAll,rTem.get("lifeSum"));
		     	 if(!(PlanType.isPAPlan(lineBus) ||
				 	  M.match(1,com,0,"A",0) ||
					  M.match(1,com,0,"E",0) ||
					  M.match(1,com,0,"U",0)))
				 {
					t_sumTemAll = M.addnum(t_sumTemAll,rTem.get("termSum"));
					t_sumAccAll = M.addnum(t_sumAccAll,rTem.get("accSum"));
		     	 }	
	    		}
		}
		
		returnVec[0] = t_sumLif;		
    	returnVec[1] = t_sumTem;
		returnVec[2] = t_sumAcc;
		returnVec[3] = t_sumLifAll;
    	returnVec[4] = t_sumTemAll;
		returnVec[5] = t_sumAccAll;    	 	 
		return returnVec;    	
    }	
}
