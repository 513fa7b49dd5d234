/*
 * Collects an applicant's insurance history to score one new application before underwriting.
 * result passes the request Vector to checkProcess, which opens the shared record files, loads the
 * input into fields through setDefault, runs the history checks in a fixed order and closes the
 * files in a finally block. The checks share mutable fields: point (the score), insuredSum (the
 * running sum insured), forReserveTmp (raised to "2" when a finding needs review), several finding
 * flags, and forDisplay, a list of coded strings, most starting with a category letter and a
 * counter. checkMaster fills the policy lists om, im, wm and um and creates mst, which the later
 * checks read, so the order in checkProcess must be kept. addForReturn packs the outcome into
 * vResult.
 */
package rte.bl.underwrite.preunderwrite;

import insure.MedicalCondition;
import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.privilege.RteCheckSaleNew;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;
import utility.underwrite.NewTransactionClient;

/**
 * Runs as an Mrte service that keeps all the state of one request in instance fields; setDefault
 * reinitialises the counters, flags and lists it touches before the checks run.
 */
public class DataFromRMI_V57 extends Mrte 
{
	String firstName;
	String lastName;
	String applicationNo;
	String birthDate;
	String idNo;
	String insuredSum;
	/**
	 * Score kept as a numeric string and raised with M.inc or M.addnum; after setDefault it is
	 * "1", or "2" for disable plans.
	 */
	String point;
	String planCode;
	String medical;
	String pno;
	/**
	 * Review marker: "1" when the medical code at input element 7 starts with 'N', otherwise "2";
	 * later checks only ever raise it to "2".
	 */
	String forReserveTmp;
	String kbFirstName;
	String kbLastName;

	String province1;
	String province2;

	String insuredAge;
	
	/**
	 * Starts as the raw applied sum (input element 6, before the plan factor); checkGuardianMaster
	 * and the end of checkTransaction add the sums of policies and applications linked to the
	 * guardian.
	 */
	String KBSum = "0";
	/**
	 * Running sum of same-family business (see checkIndividual); checkProcess compares it with
	 * 1000000 to decide on a second yellow-card search.
	 */
	String individualSum;
	String receiveAppDate;
	String kbID = "";

	
	public boolean yellowCard;
	public boolean haveClaim;
	public boolean subStandard;
	public boolean onlyHIV;
	public boolean caseMustMedical;
	boolean validIdNo;
	
	Mrecord yxfile;
	Mrecord fmfile;
	Mrecord pvfile;
	Mrecord yofile;
	Mrecord ridfile;
	Mrecord refuse;
	/**
	 * Three-character counters advanced with M.inc: cno numbers claim entries, yno yellow-card
	 * entries, gno guardian policy entries.
	 */
	String cno = "000";
	String yno = "000";
	String gno = "000";
	/**
	 * om holds ordinary master policy Records and also the marker strings "Dependent",
	 * "OtherDependent" and "Guardian"; checkClaim reads these markers to switch the code letter of
	 * the entries that follow.
	 */
	Vector om, wm, im, um, forDisplay, oldName,oldForMRTA, dependent;
	String tempRpNo;
	NewMasterClient mst;
	MedicalCondition med;
	Mrecord forUnderwrite;
	/**
	 * dpFile is keyed on policyNo and maps each dependent policy to its type and sequence for
	 * addForDisplay; tFile is keyed on applicationNo and remembers the applications already
	 * listed, with their yymm, so later passes can skip them and the guardian total can reread
	 * them.
	 */
	TempFile dpFile;
	TempFile tFile;
	/**
	 * Field names and widths shared by every TempFile built from them: policyNo 8, applicationNo
	 * 9, type 1, sequence 2, yymm 4.
	 */
	String[] dfield = {"policyNo","applicationNo","type","sequence","yymm"};
	int[] fl = {8,9,1,2,4};
	String[] yfield = {"yptr"};
	int[] yl = {10};
	
	Vector vResult = new Vector();
	/**
	 * Defaults of eight and ten zeros, kept when addJPSum finds no matching application; both go
	 * to RteCheckSaleNew and the medical and HIV checks.
	 */
	String ncPayDate = M.clears('0',8);
	String salesID = M.clears('0',10);
	String appInsuredSum ="0";
	
	public boolean paramOK(Object obj) 
	{
		return  ( (obj instanceof Vector)); 
	}
	
	/**
	 * The cast relies on the input being a Vector, which is what paramOK tests; the returned
	 * vResult is the vector that checkProcess filled.
	 */
	public Object result (Object obj) throws Exception
	{
		Vector vIn = (Vector)obj;
		checkProcess(vIn);
		return vResult;
	}
	/**
	 * Set only by the short path of checkProcess; while true, yellow-card entries carry their file
	 * letter in lower case.
	 */
	boolean isNotCheckYellowCard = false;
	TempFile yFile;
	
	/**
	 * Decides between the full history run and the yellow-card-only run. ThanaPitak, MedSingle and
	 * GIO plans are tested first, so they always get the full run; other single-premium or
	 * investment plans get it only when the code is AH01, AI01 or AM01, and every remaining plan
	 * gets it. Example: AH01 is single premium and returns true, while an investment plan returns
	 * false.
	 */
	boolean checkHistory()
	{
		if (PlanType.isThanaPitak(planCode) ||  PlanType.isMedSingle(planCode) || PlanType.isGIOPlan(planCode) )
		{
			return true;
		}
		else if (PlanType.isSinglePremiumPlan(planCode) || PlanType.isInvestment(planCode) )
		{
			if (PlanType.isSinglePremiumPlan(planCode) && (planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0 ||
				planCode.compareTo("AM01")==0	))
				return true;
			else
				return false;
		}
		return true;
	}
	/**
	 * openFile must come before setDefault because the checks read those files, and closeFile in
	 * finally also closes the refuse file that setDefault opens. Any exception is rethrown with
	 * only its message, and addForReturn then never runs, so vResult gains nothing on failure.
	 */
	public Vector checkProcess (Vector vIn) throws Exception
	{
		openFile();
		try
		{
			setDefault(vIn);

			System.out.println("point1="+point);
			System.out.println("Check 1 : "+PlanType.isSinglePremiumPlan(this.planCode)+" "+this.checkHistory());
			if ( this.checkHistory() )
			{
				System.out.println("start point - " + point);
				checkYellowCard();
				System.out.println("after yellowCard point - " + point);
				checkMaster();
				System.out.println("after master  - " + point + " insuredSum - " + insuredSum);				
				checkGuardianMaster();
				System.out.println("after guardian master - " + point + " " + forDisplay.size());
				checkTransaction();
				checkMRTA();
				calPointFromInsuredSum();
				System.out.println("calPointFromInsuredSum  - " + point + " " + forDisplay.size() + " insuredSum : " + insuredSum );
				// Claim history is skipped for NM, NQ, AH01, AI01, AM01 and every GIO plan.
				if ( planCode.compareTo("NM")!=0 && planCode.compareTo("NQ")!=0 && planCode.compareTo("AH01")!=0  &&
					!PlanType.isGIOPlan(this.planCode) && planCode.compareTo("AI01")!=0  && planCode.compareTo("AM01")!=0 )
				{
					checkClaim();
				}
				System.out.println("after claim  - " + point );
				checkGuardian();
				System.out.println("after check guardian point = " + point + " " + this.individualSum + " insuredSum : " + insuredSum );
				// For AH01 or AI01 with individualSum above 1000000, the yellow-card search runs a
				// second time over the same names and IDs; checkYellowCard recreates yFile, and
				// yno continues from the first pass.
				if ( (planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0) &&  M.cmps(individualSum,"1000000")>0)
					checkYellowCard(); 
			}
			else
			{
				// Set before the search so that each yellow-card entry from this short path gets a
				// lower-case file letter.
				this.isNotCheckYellowCard=true;
				System.out.println("Not CheckHistory");
				checkYellowCard();
			}
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			closeFile();
		}
		this.addForReturn();
		return vResult;
	}
	
	/**
	 * Element positions are fixed: 0 point, 1 appInsuredSum, 2 forReserveTmp, 3 medical, 4 to 8
	 * the Booleans caseMustMedical, yellowCard, haveClaim, subStandard and onlyHIV, 9 forDisplay,
	 * 10 KBSum.
	 */
	private void addForReturn()
	{
		System.out.println("add ForRerurn");
		vResult.addElement(point);
		vResult.addElement(this.appInsuredSum);
		// Any medical, yellow-card or claim finding, or a GIO plan, forces "2" here even when no
		// earlier check raised it.
		if ( caseMustMedical || this.yellowCard || this.haveClaim || PlanType.isGIOPlan(planCode))
			forReserveTmp="2";
		vResult.addElement(forReserveTmp);
		vResult.addElement(medical);

		vResult.addElement(new Boolean(caseMustMedical));
		vResult.addElement(new Boolean(yellowCard));
		vResult.addElement(new Boolean(haveClaim));
		vResult.addElement(new Boolean(subStandard));
		vResult.addElement(new Boolean(onlyHIV));
		vResult.addElement(forDisplay);
		
		vResult.addElement(KBSum);
		System.out.println("totalSum = "+insuredSum+"after forReturn" + vResult.size() + " " + KBSum);
	}
	
	/**
	 * Input layout: 0 application number, 1 and 2 first and last name, 3 birth date, 4 ID number,
	 * 5 plan code, 6 applied sum, 7 medical code, 8 and 9 guardian names, 10 old names and 14
	 * dependents (Vectors of String[]), 11 and 12 provinces, 13 age, 15 guardian ID, 16 tempRpNo.
	 * tempRpNo is read before addJPSum because addJPSum looks it up.
	 */
	public void setDefault(Vector vIn) throws Exception
	{
		System.out.println("start setDefault in DataFromRMI");
		refuse = CFile.opens("refuse@cunderwrite");
		refuse.start(1);
		System.out.println("after oper refuse");
		om = new Vector();
		im = new Vector();
		wm = new Vector();
		um = new Vector();
		dependent = new Vector();
		forDisplay = new Vector();
		yellowCard = false;
		haveClaim = false;
		subStandard = false;
		onlyHIV = false;
		caseMustMedical = false;
		insuredSum = "0";
		point = "0";
		pno = "000";
		cno = "000";
		yno = "000";
		individualSum = "0";
		dpFile = new TempFile(dfield, fl);
		dpFile.setNoOfKey(1);
		dpFile.setKey(0, new String[] { "policyNo" });	
		
		tFile = new TempFile(dfield,fl);
		tFile.setNoOfKey(1);
		tFile.setKey(0,new String[] { "applicationNo"});
		System.out.println("within set parameter");
		receiveAppDate = M.clears('0',8);
		applicationNo = (String)vIn.elementAt(0);
		firstName = (String)vIn.elementAt(1);
		lastName  = ((String)vIn.elementAt(2)).trim();
		birthDate = (String)vIn.elementAt(3);
		idNo = (String)vIn.elementAt(4);
		validIdNo = isValidIdNo();
		planCode = (String)vIn.elementAt(5);
		medical = (String)vIn.elementAt(7);
		System.out.println("DataFromRMI 1 "+planCode);
		// The applied sum is scaled by the plan's factor from UnwCondition with no decimals, while
		// KBSum keeps the unscaled input.
		insuredSum = M.multiply(((String)vIn.elementAt(6)),UnwCondition.getInsuredSumFactor(planCode),0);
		KBSum = (String)vIn.elementAt(6);
		forReserveTmp = ((String)vIn.elementAt(7)).charAt(0) == 'N' ? "1" : "2";
		System.out.println("DataFromRMI 1.1 "+forReserveTmp+" "+planCode);
		tempRpNo = (String)vIn.elementAt(16);
		addJPSum();
		// For NM, NQ, AH01, AI01 and ThanaPitak plans the applied sum itself also counts toward
		// individualSum.
		if (planCode.compareTo("NM")==0 || planCode.compareTo("NQ")==0 || planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0 ||
			PlanType.isThanaPitak(planCode) )
		{
			individualSum = M.addnum(individualSum,(String)vIn.elementAt(6));
		}
		System.out.println("DataFromRMI 1.2 NMSum = "+individualSum);
		// Disable and ThanaPitak plans, and any medical code other than 'N', raise the marker to
		// "2"; among those, codes starting with 'M' or 'B' also mark the case as needing a medical
		// exam.
		if (PlanType.isDisablePlan(planCode) || 
			PlanType.isThanaPitak(planCode) || 
			((String)vIn.elementAt(7)).charAt(0) != 'N')
		{
			if (M.ctoi(forReserveTmp)< 2)
			{
				forReserveTmp = "2";
			}
			if (((String)vIn.elementAt(7)).charAt(0) == 'M' || ((String)vIn.elementAt(7)).charAt(0) == 'B')
			{
				this.caseMustMedical = true;
			}
		}
		System.out.println("DataFromRMI 1.3");
		kbFirstName = (String)vIn.elementAt(8);
		kbLastName = (String)vIn.elementAt(9);
		System.out.println("DataFromRMI 1.4");
		oldName = getOldName((Vector)vIn.elementAt(10));
		
		province1 = (String)vIn.elementAt(11);
		province2 = (String)vIn.elementAt(12);
		System.out.println("DataFromRMI 1.5");
		// Only non-blank provinces go through changeProvince; calPointFromInsuredSum later tests
		// them for blanks again.
		if ( province1.trim().length() > 0 )
		{
			province1 = changeProvince(province1);
		}

		if ( province2.trim().length() > 0 )
		{
			province2 = changeProvince(province2);
		}

		insuredAge = (String)vIn.elementAt(13);
		System.out.println("DataFromRMI 333+__");
		System.out.println("HI tempRpNo ="+ tempRpNo );			
		// This test only logs the type; the cast at the next step still requires a Vector and
		// throws otherwise.
		if (vIn.elementAt(14) instanceof  Vector )
		{
			System.out.println("IS Vector" );			
		}
		else
		{
			System.out.println("is "+vIn.elementAt(14).getClass().getName() + " " + (String)vIn.elementAt(14) ) ;			
		}
		dependent = getDependent((Vector)vIn.elementAt(14));
		kbID = (String)vIn.elementAt(15);
		// caseFixPoint writes point itself for fixed-point plans; all other plans start at "1", so
		// after this step point is "1" or "2".
		if ( !caseFixPoint(planCode) )
			point = "1";
		// Only SN applications with an insured age below 1 list the mother's policies.
		if ( planCode.compareTo("SN")==0 )
		{
			if ( M.ctoi(insuredAge)<1  )
			{
				checkMotherPolicy();
			}
		}
		System.out.println("finish set point ="+point+"sumInsure = "+insuredSum);			
	}

	/**
	 * Each policy number found for the application becomes an entry with "V" when it is eight
	 * characters long and "X" otherwise, followed by a running count set to three characters with
	 * M.setlen, starting at 1.
	 */
	void checkMotherPolicy()
	{
		Vector v = new MotherPolicy().findPolicy(applicationNo);
		int cnt = 0;
		for ( int i=0;i<v.size();i++)
		{
			cnt++;
			String pno = (String)v.elementAt(i);
			String ss = pno.length()==8 ? "V":"X";
			forDisplay.addElement(ss+M.setlen(M.itoc(cnt),3)+pno);
		}
	}	

	/**
	 * Replaces one fixed encoded province value with another fixed encoded value so the later
	 * province lookup can match it; any other value is returned unchanged.
	 */
	String changeProvince(String s) throws Exception
	{
		if ( M.cmps(s, M.stou("\u00a1\u00b7\u00c1."))==0 )
		{
			return M.stou("\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be\u00c1\u00cb\u00d2\u00b9\u00a4\u00c3");
		}
		return s;
	}

	/**
	 * Turns each String[] of firstName, lastName, sequence, type and idNo into a Record with the
	 * layout of the dependent file for the period named by the first appno record. An empty input
	 * is returned as the same vector, and no file is opened.
	 */
	Vector getDependent(Vector v) throws Exception
	{
		if ( v.isEmpty() )
			return v;
		Mrecord appnoFile = CFile.opens("appno@cunderwrite");
		appnoFile.first();
		Mrecord hdpdFile = CFile.opens("hdpd"+appnoFile.get("yymm")+"@cunderwrite");
		Vector vResult = new Vector();
		for ( int i=0;i<v.size();i++)
		{
			Record r = hdpdFile.copy();
			String[] s = (String[])v.elementAt(i);
			r.set("firstName",s[0]);
			r.set("lastName",s[1]);
			r.set("sequence",s[2]);
			r.set("type",s[3]);
			r.set("idNo",s[4]);
			vResult.addElement(r);
		}
		return vResult;
	}

	/**
	 * oldForMRTA is reset before the empty test so checkMRTA always gets a fresh, possibly empty,
	 * vector. Each old name becomes a trimmed name Record, and its raw bytes are kept for the MRTA
	 * search.
	 */
	Vector getOldName (Vector v) throws Exception
	{
		oldForMRTA = new Vector();
		if ( v.isEmpty() )
			return v;
		Mrecord appnoFile = CFile.opens("appno@cunderwrite");
		appnoFile.first();
		Mrecord nameFile = CFile.opens("name"+appnoFile.get("yymm")+"@cunderwrite");
		Vector vResult = new Vector();
		for ( int i=0;i<v.size();i++)
		{
			Record r = nameFile.copy();
			String[] s = (String[])v.elementAt(i);
			r.set("firstName",s[0].trim());
			r.set("lastName",s[1].trim());
			System.out.println("oldName = "+s[0]+" "+s[1]);
			vResult.addElement(r);
			oldForMRTA.add(r.getBytes());
		}
		return vResult;
	}

	
	/**
	 * Returns true and sets point as a side effect: single-premium, industrial and investment
	 * plans get "1", disable plans get "2"; other plans leave point untouched and return false.
	 */
	public boolean caseFixPoint(String plan)
	{
		boolean result = false;
		System.out.println("plan="+plan);
		if ( PlanType.isSinglePremiumPlan(plan)  ||
				PlanType.isIndustrialPlan(plan)	||
				PlanType.isInvestment(plan)
			)
		{
			result = true;
			point  = "1";
		}
		else if (  PlanType.isDisablePlan(plan)	)
		{
			result = true;
			point  = "2";
		}
		System.out.println("case fix point="+point);
		return result;
	}

	/**
	 * When tempRpNo is found in the branch application file, its pay date and sales ID are used,
	 * and a rider of the same temporary policy whose contract starts with a fixed two-character
	 * code adds its sum to insuredSum. Otherwise the agent and effective date come from the
	 * current-period application record for applicationNo. insuredSum must already hold the scaled
	 * applied sum.
	 */
	public void addJPSum() throws Exception
	{
		Mrecord rider = CFile.opens("nbrider@cbranch");
		Mrecord app = CFile.opens("nbapplication@cbranch");
		app.start(1);
		if ( app.equal(tempRpNo)	)
		{
			ncPayDate = app.get("payDate");
			salesID = app.get("salesID");
			if ( rider.equalGreat(app.get("tempPolicyNo")+M.stou("\u00a9\u00be"))	&& 
				M.cmps(rider.get("tempPolicyNo"),app.get("tempPolicyNo"))==0 &&
				M.match(2,rider.get("contract"),0,M.stou("\u00a9\u00be"),0)	)
			{
				insuredSum = M.addnum(insuredSum,rider.get("sum"));
			}
		}
		else
		{
			Mrecord appno = Masic.opens("appno@cunderwrite");
			if ( appno.first())
			{
				Mrecord appln = Masic.opens("appln"+appno.get("yymm")+"@cunderwrite") ; 
				if ( appln.equal(applicationNo))
				{
					salesID = appln.get("agent");
					ncPayDate = appln.get("effectiveDate"); 
				}
				appln.close();
			}
			appno.close();
		}
		rider.close();
		app.close();
	}
	
	/**
	 * Rejects an ID that is all blanks, all zeros or empty, starts with three zeros, equals the
	 * fixed N-and-zeros value, or starts with "TL0" and is zeros from the third character on.
	 * Example: "TL0000000000" gives substring(2) of all zeros and fails.
	 */
	public boolean isValidIdNo()
	{
		if ( M.itis(idNo,' ') || M.itis(idNo,'0')|| 
			idNo.length()==0 || M.itis(idNo.substring(0,3),'0') ||
			idNo.compareTo("N000000000000")==0 || (idNo.substring(0,3).compareTo("TL0")==0&& M.itis(idNo.substring(2),'0')))
			return false;
		return true;
	}
	/**
	 * Same rules applied to a given ID, except that null returns true.
	 */
	public boolean isValidIdNo(String id)
	{
		if (id == null )
			return true;
		if ( M.itis(id,' ') || M.itis(id,'0')|| 
			id.length()==0 || M.itis(id.substring(0,3),'0') ||
			id.compareTo("N000000000000")==0 || (id.substring(0,3).compareTo("TL0")==0&& M.itis(id.substring(2),'0')))
			return false;
		return true;
	}
	
	/**
	 * These indexes stay open for the whole run and are shared by the yellow-card and master
	 * checks; closeFile releases them.
	 */
	public void openFile() throws Exception
	{
		System.out.println("begin open");			
		
		yxfile  = CFile.opens("yellowindex@cunderwrite");
		fmfile  = CFile.opens("familyhealth@cunderwrite");
		pvfile  = CFile.opens("previousname@cunderwrite");
		yofile  = CFile.opens("yellowinfo@cunderwrite");
		
		System.out.println("ok from yellowCard");			
			
		ridfile = CFile.opens("rider@mstpolicy");
		forUnderwrite = CFile.opens("forunderwrite@cunderwrite");
		System.out.println("after open");			
	}

	/**
	 * Uses key 1 of the refuse file, which setDefault selects when it opens the file.
	 */
	public boolean isRefuseCase(String  appNo)
	{
		return refuse.equal(appNo) ? true:false;
	}

	/**
	 * Null entries are skipped so this also works after a partial open, and the fields are cleared
	 * so a later run must open the files again.
	 */
	public void closeFile()
	{
		Mrecord[] files = { yxfile, fmfile, pvfile, yofile, ridfile, forUnderwrite, refuse };
		for ( int i=0;i<files.length;i++ )
		{
			if ( files[i] != null )
				files[i].close();
		}
		yxfile = fmfile = pvfile = yofile = ridfile = forUnderwrite = refuse = null;
	}


	/**
	 * yFile records each yellow-card pointer already reported, so the ID search does not list the
	 * same pointer twice. Names are checked in this order: applicant ("Y"), guardian ("H"), old
	 * names ("J"), then the applicant and guardian IDs, then each dependent ("D" plus type and
	 * two-digit sequence). Each is looked up in the yellow index (file letter Y), family health
	 * (F) and previous names (P).
	 */
	public void checkYellowCard() throws Exception
	{
		yFile = new TempFile(yfield,yl);
		yFile.setNoOfKey(1);
		yFile.setKey(0,new String[] {"yptr"});

		yxfile.start(1);
		checkNameInYellowIndex(yxfile,firstName,lastName,"Y","Y");
		checkNameInYellowIndex(fmfile,firstName,lastName,"Y","F");
		checkNameInYellowIndex(pvfile,firstName,lastName,"Y","P");
		
		// The guardian names are searched only when the last name is non-blank, the first name is
		// longer than one character and the last name does not start with '.'.
		if ( !kbLastName.trim().isEmpty() && kbFirstName.trim().length() > 1 && kbLastName.charAt(0) != '.')
		{
			checkNameInYellowIndex(yxfile,kbFirstName,kbLastName,"H","Y");
			checkNameInYellowIndex(fmfile,kbFirstName,kbLastName,"H","F");
			checkNameInYellowIndex(pvfile,kbFirstName,kbLastName,"H","P");
		}
		System.out.println("Check oldName = "+oldName.size());
		if ( !oldName.isEmpty())
		{
			for ( int i=0;i<oldName.size();i++)
			{
				Record r = (Record)oldName.elementAt(i);
				System.out.println("o firstName = "+ r.get("firstName")+" "+r.get("lastName"));
				checkNameInYellowIndex(yxfile,r.get("firstName"),r.get("lastName"),"J","Y");
				checkNameInYellowIndex(fmfile,r.get("firstName"),r.get("lastName"),"J","F");
				checkNameInYellowIndex(pvfile,r.get("firstName"),r.get("lastName"),"J","P");
			}
		}
		if ( validIdNo )
		{
			checkIDNoInYellowIndex(yxfile,"Y","Y",idNo);
			checkIDNoInYellowIndex(pvfile,"Y","P",idNo);
			checkIDNoInYellowIndex(fmfile,"Y","F",idNo);
		}
		
		System.out.println("KB idno="+kbID);
		if ( isValidIdNo(kbID))
		{
			checkIDNoInYellowIndex(yxfile,"H","Y",kbID);
			checkIDNoInYellowIndex(pvfile,"H","P",kbID);
			checkIDNoInYellowIndex(fmfile,"H","F",kbID);
		}
		
		for ( int i=0;i<dependent.size();i++)
		{
			Record r = (Record)dependent.elementAt(i);
			String seq = r.get("type")+M.setlen(r.get("sequence"),2);
			System.out.println(r.get("idNo")+ " seq = "+ seq);
			checkNameInYellowIndex(yxfile,r.get("firstName"),r.get("lastName"),"D","Y",seq);
			checkNameInYellowIndex(fmfile,r.get("firstName"),r.get("lastName"),"D","F",seq);
			checkNameInYellowIndex(pvfile,r.get("firstName"),r.get("lastName"),"D","P",seq);
			if (isValidIdNo(r.get("idNo"))) 
			{
				checkIDNoInYellowIndex(yxfile,"D"+seq,"Y",r.get("idNo"));
				checkIDNoInYellowIndex(pvfile,"D"+seq,"P",r.get("idNo"));
				checkIDNoInYellowIndex(fmfile,"D"+seq,"F",r.get("idNo"));
			}
		}
		
		System.out.println("yellocard in DataFromRMI="+yellowCard);
		// A yellow-card match adds one point and forces review, except for PA and industrial
		// plans.
		if ( yellowCard && !PlanType.isPAPlan(planCode) && !PlanType.isIndustrialPlan(planCode))
		{
			point = M.inc(point);		
			if ( M.ctoi(forReserveTmp)< 2)
			{
				forReserveTmp = "2";
			}
		}
		// With no yellow card found, an entry of type 'Y' for the applicant's ID in the
		// forunderwrite file still adds one point and forces "2".
		if ( forUnderwrite.equal(idNo) && !yellowCard && forUnderwrite.get("type").charAt(0) == 'Y')
		{
			point = M.inc(point);		
			forReserveTmp = "2";
		}
	}
	
	void checkNameInYellowIndex(Mrecord yellowIndex,String firstName,String lastName,String type,String fileType)
	{
		checkNameInYellowIndex(yellowIndex,firstName, lastName, type, fileType,"");
	}

	/**
	 * True when the result code is one character from 1 to 4, when the company or health code
	 * starts with "BA", or when any comma- or space-separated part of the result code starts with
	 * 1 to 4; an empty code without "BA" returns false. Example: "5 3" splits into "5" and "3",
	 * and '3' makes it true.
	 */
	boolean resultCodeIs1Or4(String resultCode,String companyCode,String healthCode)
	{
		System.out.println("ResultCode - "+resultCode.length() + " " + healthCode +" "+resultCode);
		if ( resultCode.length()==1 && "1234".indexOf(resultCode.charAt(0))>= 0 )
		{
			return true;
		}
		System.out.println("ResultCode - true ");
		if ( companyCode.trim().length()>=2 && companyCode.substring(0,2).startsWith("BA"))
			return true;
		if ( healthCode.trim().length()>=2 && healthCode.substring(0,2).startsWith("BA"))
			return true;
		if ( resultCode.length()==0 )
			return false;
		if ( resultCode.indexOf(",") >= 0 )
		{
			String[] s = resultCode.split(",");
			for (int i=0;i<s.length ;i++)
			{
				if ( "1234".indexOf(s[i].charAt(0)) >= 0 )
					return true;
			}
		}
		int i = resultCode.indexOf(" ");
		String[] s = resultCode.split(" ");
		for (i=0;i<s.length ;i++)
		{
			if ( "1234".indexOf(s[i].charAt(0)) >= 0 )
				return true;
		}
		return false;
	}
	
	/**
	 * Looks up the last name on key 1 and accepts it only if it is longer than one character and
	 * does not start with '.'. For each index row with that last name and the same trimmed first
	 * name, every yellowinfo row sharing the first eight pointer characters is examined. A row
	 * that passes the plan filters and has an all-zero whiteCardDate makes the match count: it is
	 * listed, raises the marker and is stored in yFile. The index is returned to key 0 at the end.
	 */
	void checkNameInYellowIndex(Mrecord yellowIndex,String firstName,String lastName,String type,String fileType,String seq)
	{
		 String r = firstName;
		 String d = lastName;
		 String t = type;
		yellowIndex.start(1);
		boolean s = yellowIndex.equal(d)      && 
			d.trim().length()>1      && 
			d.charAt(0) != '.';
			
		System.out.println("OK  = "+s+"fileType - "+fileType);
		
		while (  s &&  M.cmps(d,yellowIndex.get("lastName"))  == 0  )
		{
			System.out.println("compare lastName - "+ M.cmps(r,yellowIndex.get("firstName")));

			if ( yellowIndex.get("lastName").trim().length() == 0 )
			{
				s = yellowIndex.next();
				continue;
			}
			if (M.cmps(r,yellowIndex.get("firstName").trim()) == 0)
			{
				boolean whiteCard = false;
				// equalGreat positions at the first info row at or after the pointer, and the loop
				// runs while the first eight characters still match, so every row of that group is
				// examined.
				boolean nameMatch = yofile.equalGreat(yellowIndex.get("yptr"));
				while ( nameMatch && M.cmps(yofile.get("yptr").substring(0,8),yellowIndex.get("yptr").substring(0,8) )== 0  )
				{
					// AH01 and AI01 applications count only rows that resultCodeIs1Or4 accepts;
					// investment and GIO applications count only rows whose health code starts
					// with "FI" or "BA" or whose company code starts with "BA".
					if ( (planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0) &&
						!resultCodeIs1Or4(yofile.get("resultCode").trim(),yofile.get("companyCode"),yofile.get("healthCode"))
					   )
					{
						nameMatch = yofile.next();
						continue;
					}
					if ( (PlanType.isInvestment(planCode) || PlanType.isGIOPlan(this.planCode)) && 
						 !yofile.get("healthCode").startsWith("FI") && 
						 !yofile.get("healthCode").startsWith("BA") &&
						 !yofile.get("companyCode").startsWith("BA") )
					{
						nameMatch = yofile.next();
						continue;
					}
					if (M.itis(yofile.get("whiteCardDate"),'0')) 
					{
						whiteCard = true;
					}
					nameMatch = yofile.next();
				}
				System.out.println(yofile.get("healthCode")+" "+whiteCard);
				if ( whiteCard)
				{
					yno = M.inc(yno);
					yellowCard = true;
					System.out.println("Yptr = "+yellowIndex.get("yptr")+type+" "+yofile.get("healthCode")+" "+yofile.get("companyCode")+" "+whiteCard);
					
					if ( isNotCheckYellowCard )
					{
						fileType = fileType.toLowerCase();
					}
					
					// Dependent entries put the type-and-sequence string between the counter and
					// the pointer; other entries go type, counter, pointer, file letter.
					if ( type.charAt(0) == 'D' )
					{
						forDisplay.addElement(t+yno+seq+yellowIndex.get("yptr")+fileType);
					}
					else
					{
						forDisplay.addElement(t+yno+yellowIndex.get("yptr")+fileType);
					}
					if ( whiteCard && M.ctoi(forReserveTmp)< 2)
					{
						forReserveTmp = "2";
					}	
					yFile.newRecord();
			 		yFile.set("yptr",yellowIndex.get("yptr"));
			 		yFile.add();
				}		
			}
			s = yellowIndex.next();
		}
		System.out.println("Check oldName yellow = "+yellowCard);
		yellowIndex.start(0);
	}

	/**
	 * Searches key 3 of the index by ID number and skips pointers that yFile already holds. An
	 * info row counts when its whiteCardDate is all zeros or all blanks and it passes the same
	 * plan filters as the name search; the reported pointer is the first eight characters plus
	 * "01".
	 */
	void checkIDNoInYellowIndex(Mrecord yIndex,String code,String fileType,String idNo)
	{
		boolean ok;
		yIndex.start(3);
		ok = yIndex.equal(idNo);
		System.out.println("CheckYellow by ID = "+ idNo);
		while ( ok && M.cmps(yIndex.get("idNo"),idNo)==0 )
		{
			System.out.println("yfd-"+yIndex.get("yptr"));
			if ( !yFile.equal(yIndex.get("yptr")) )
			{
				boolean isVipPatient = false;
				String s = "";
				
				boolean nameMatch = yofile.equal(yIndex.get("yptr"));
				while ( nameMatch && M.cmps(yIndex.get("yptr").substring(0,8),yofile.get("yptr").substring(0,8) )== 0  )
				{
					
					if (!M.itis(yofile.get("whiteCardDate"),'0') && !M.itis(yofile.get("whiteCardDate"),' '))
					{
						nameMatch = yofile.next();
						continue;
					}
					if ( (planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0) &&
							!resultCodeIs1Or4(yofile.get("resultCode").trim(),yofile.get("companyCode"),yofile.get("healthCode"))
					   )
					{
						nameMatch = yofile.next();
						continue;
					}
					if ( (PlanType.isInvestment(planCode) || PlanType.isGIOPlan(this.planCode) ) && 
						 !yofile.get("healthCode").startsWith("FI") && 
						 !yofile.get("healthCode").startsWith("BA") &&
						 !yofile.get("companyCode").startsWith("BA") 
						)
					{
						nameMatch = yofile.next();
						continue;
					}
					isVipPatient = true;
					s = yofile.get("yptr").substring(0,8)+"01";
					nameMatch = yofile.next();
				} 
				
				if ( isVipPatient )
				{
					yno = M.inc(yno);
					if ( isNotCheckYellowCard )
					{
						fileType = fileType.toLowerCase();
					}
					// A one-letter code is written before the counter; a longer dependent code is
					// split around it. Example: code "DC01" gives "D", the counter, "C01", the
					// pointer and the file letter.
					if ( code.length()==1)
						forDisplay.addElement(code+yno+s+fileType);
					else
						forDisplay.addElement(code.substring(0,1)+yno+code.substring(1)+s+fileType);
					if ( M.ctoi(forReserveTmp)< 2)
					{
						forReserveTmp = "2";
					}
					yellowCard = true;
					yFile.newRecord();
					yFile.set("yptr",yIndex.get("yptr"));
					yFile.add();
				}
			} 
			ok = yIndex.next();
		}
	}
	
	boolean isInForDisplay(Vector forDisplay,String yptr)
	{
		for ( int i=0;i<forDisplay.size();i++)
		{
			String s = (String)forDisplay.elementAt(i);
			if ( M.cmps(yptr,s.substring(22,35)) == 0 )
				return true;
		}		
		return false;
	}

	
	/**
	 * Merges the master policies found under each old name into om, im, wm and um through
	 * checkVector; mst must already exist, so only checkMaster calls this.
	 */
	void findFromPreviousName() throws Exception
	{
		Vector vs;
		if ( !oldName.isEmpty() )
		{
			for ( int i=0;i<oldName.size();i++)
			{
				Record r = (Record)oldName.elementAt(i);
				vs = mst.get_ORD_Master("O",r.get("firstName"),r.get("lastName"));
				if ( !vs.isEmpty() )
					checkVector(om,vs);
				vs = mst.get_IND_Master("I",r.get("firstName"),r.get("lastName"));
				if ( !vs.isEmpty() )
					checkVector(im,vs);
				vs = mst.get_WHL_Master("W",r.get("firstName"),r.get("lastName"));
				if ( !vs.isEmpty() )
					checkVector(wm,vs);
				vs = mst.get_UL_Master("U",r.get("firstName"),r.get("lastName"));
				if ( !vs.isEmpty() )
					checkVector(um,vs);
			}
		}
	}
	
	/**
	 * Each policy where the applicant appears as guardian is listed with "N" and a count from 1
	 * set to three characters.
	 */
	public void checkGuardian() throws Exception
	{
		System.out.println("check Guar " + idNo + " " + firstName + " " + lastName);
		Vector gv = mst.getGuardian(idNo,firstName,lastName);
		System.out.println("gv = "+ gv.size() );
		if ( !gv.isEmpty() )
		{
			Record r;
			for ( int i=0,j=1;i<gv.size();i++,j++)
			{
				r = (Record)gv.elementAt(i);
				forDisplay.addElement("N"+M.setlen(M.itoc(j),3)+r.get("policyNo"));				
			}
		}
		System.out.println("afterCheckGuardian");
	}

	/**
	 * Merges b into a by policyNo. If a is empty, every record of b is copied; otherwise only
	 * records of b whose policyNo is not yet in a are added. Example: a holds P1 and b holds P1
	 * and P2, so a ends with P1 and P2.
	 */
	public void checkVector(Vector a,Vector b)
	{
		System.out.println("UL "+ a.size()+
			" "+ b.size() );
			
		Record r1,r2;
		if ( a.size() == 0 )
		{
			if ( !b.isEmpty() )
			{
				for ( int i=0;i<b.size();i++)
				{
					a.addElement((Record)b.elementAt(i));
				}
			}  
		}
		else
		{
			if ( b.isEmpty()	)
				return;
			for ( int i=0;i<b.size();i++)
			{
				boolean found = false;
				r1  = (Record)b.elementAt(i);
				for ( int j=0;j<a.size();j++)
				{
					r2 = (Record)a.elementAt(j);
					if ( M.cmps(r1.get("policyNo"),r2.get("policyNo"))==0 )
					{
						found = true;
					}
				}
				if ( !found )
					a.addElement(r1);
			}
		}
	}

	/**
	 * Three cases per master policy. When the applied plan starts with 'Y' and the old plan does
	 * not, the policy is only listed if its status is valid or its class is S. Disable
	 * applications ignore non-disable policies. Otherwise the policy feeds individualSum,
	 * subStandard, insuredSum and the display list as below.
	 */
	void checkOrdPolicy(String code,Vector us)
	{
		for ( int i=0;i<us.size();i++)
		{
			Record r = (Record)us.elementAt(i);
			
			if ( planCode.charAt(0) == 'Y' && r.get("planCode").charAt(0) != 'Y' )
			{
				
				if ( !UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate() )  &&
						r.get("class").charAt(0) != 'S')
				{
					continue;
				}
				pno = M.inc(pno);
				System.out.println("INSERT HISTORY ORDMAST");
				forDisplay.addElement(code+pno+r.get("policyNo"));
			}
			else if ( PlanType.isDisablePlan(planCode) && !PlanType.isDisablePlan(r.get("planCode")))
			{
				continue;
			}
			else
			{
				if ( checkIndividual(planCode,r.get("planCode")) || PlanType.isThanaPitak(planCode) )
				{
					// Adds to individualSum only for same-family plans or ThanaPitak applications,
					// before the status filter, so even lapsed policies count here.
					individualSum = M.addnum(individualSum,r.get("sum"));
				}

				if ( r.get("class").charAt(0) == 'S' )
				{
					subStandard = true;
				}	
				
				// Walks this policy's riders; one rider with status 'S' marks the case substandard
				// just as an 'S' class does, and the flag stays set for all later policies.
				boolean rider = ridfile.great(r.get("policyNo"));
				while ( rider && M.cmps(ridfile.get("policyNo"),r.get("policyNo"))==0 )
				{
					if ( ridfile.get("riderStatus").charAt(0) == 'S' )
					{
						subStandard = true;
						break;
					}
					rider = ridfile.next();
				}
				if ( subStandard && M.ctoi(forReserveTmp)< 2)
				{
					forReserveTmp = "2";
				}

				System.out.println("UNWCon = "+r.get("policyStatus1") + " "+ r.get("class") + "planCode"+planCode+""); 
				System.out.println("unwCon - "+UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate() )  );
				if ( !UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate() ) &&
						r.get("class").charAt(0) != 'S')
				{
					continue;
				}
				// pno advances before the display decision, so a policy later left off the list
				// still uses a number.
				pno = M.inc(pno);
				String[] x = UnwCondition.upsum(r.get("policyStatus1").charAt(0),planCode,r.get("sum"),r.get("dueDate"),r.get("planCode"),r.get("policyStatusDate1") );
				// Sum rules: plans starting with 'Z' count only when they are old single plans;
				// grateful and Islam plans and statuses S, X and # add nothing; every other policy
				// adds its upsum value, plus the sum of a non-terminated rider with the fixed
				// two-character type unless the status is A, U or E.
				if (r.get("planCode").charAt(0) == 'Z')
				{
					if (PlanType.isOldSinglePlan(r.get("planCode")) ) 
					{
						insuredSum = M.addnum(insuredSum,x[0]);
					}
				}
				else if (PlanType.isGratefulPlan(r.get("planCode"))  || PlanType.isIslamPlan(r.get("planCode")) ||  "SX#".indexOf(r.get("policyStatus1").charAt(0))>= 0)
				{}
				else
				{
				insuredSum = M.addnum(insuredSum,x[0]);
					System.out.println("... sum = "+ insuredSum);
					boolean have = ridfile.equalGreat(r.get("policyNo")+
							M.stou("\u00a9\u00be"))&& M.cmps(r.get("policyNo"),ridfile.get("policyNo"))==0 && M.match(2,ridfile.get("riderType"),0,M.stou("\u00a9\u00be"),0) &&
							ridfile.get("riderStatus").charAt(0) != 'T';
					if ( have && (  "AUE".indexOf(r.get("policyStatus1").charAt(0)) < 0 ) )
					{
						insuredSum = M.addnum(insuredSum,ridfile.get("riderSum"));
					}
				}
				System.out.println("INSERT HISTORY ORDMAST"); 

				boolean isAhAi = (	r.get("planCode").compareTo("AH01")==0 || r.get("planCode").compareTo("AI01")==0 )  ? true:false;
				boolean isOldAhAi =(planCode.compareTo("AH01")==0 || planCode.compareTo("AI01")==0 ||
					planCode.compareTo("AM01")==0) ? true:false;

				// GIO applications list only GIO policies; AH01, AI01 and AM01 applications list
				// only AH01 or AI01 policies; all others list every policy that got this far.
				if ( PlanType.isGIOPlan(this.planCode) )
				{
					if (PlanType.isGIOPlan(r.get("planCode")))
					{
						forDisplay.addElement(code+pno+r.get("policyNo"));
					}
				}
				else if ( isOldAhAi && !isAhAi )
				{
					continue;
				}
				else
				{
					forDisplay.addElement(code+pno+r.get("policyNo"));
				}
			}	
		}
	} 
	
	/**
	 * Calls the group-life mortgage history search; on status 0 the first element of the answer is
	 * a sum added to insuredSum and the remaining elements are ready-made display entries. Any
	 * other status leaves everything unchanged.
	 */
	public void checkMRTA() throws Exception
	{
		Result result = PublicRte.getResult("blgrouplife","rte.bl.grouplife.mortgage.SearchHistMRTA",
				new Object[] {firstName, lastName,idNo, planCode, applicationNo, ncPayDate,oldForMRTA,oldForMRTA});
		if ( result.status() == 0 )
		{
			Vector v = (Vector)result.value();
			System.out.println("insuredSum MRTA - "+insuredSum);
			if ( !v.isEmpty() )
			{
				insuredSum = M.addnum(insuredSum,(String)v.elementAt(0));
				for ( int i=1;i< v.size();i++)
				{
					String a = v.elementAt(i).toString();
					forDisplay.addElement(a);
				}
			}
			System.out.println("insuredSum MRTA - "+insuredSum);
		}
	}

	/**
	 * Creates mst, which the later checks reuse. For each of the four master kinds the name search
	 * comes first, then the ID search is merged in when the ID is valid; old names and
	 * insured-as-dependent policies follow. UL policies are scored with code "Z" and ordinary ones
	 * with "O", sharing the pno counter.
	 */
	public void checkMaster() throws Exception
	{
		mst = new NewMasterClient();
		om = mst.get_ORD_Master("O",firstName,lastName);
		System.out.println("Search By Name = "+om.size());
		if ( validIdNo )
		{
			System.out.println("DatafromRMI idNo - "+idNo);
			Vector ordByIDNo = mst.getOrdByIDNo(idNo);
			System.out.println("before checkVector" + ordByIDNo.size() );
			checkVector(om,ordByIDNo);
			System.out.println("after checkVector");
		}
		System.out.println("om="+om.size());	
		im = mst.get_IND_Master("I",firstName,lastName);
		System.out.println("im="+im.size());	
		if ( validIdNo )
		{
			Vector indByIDNo = mst.getIndByIDNo(idNo);
			checkVector(im,indByIDNo);
		}
		wm = mst.get_WHL_Master("W",firstName,lastName);
		if ( validIdNo )
		{
			Vector whlByIDNo = mst.getWhlByIDNo(idNo);
			checkVector(wm,whlByIDNo);
		}
		
		um = mst.get_UL_Master("U",firstName,lastName);
		System.out.println("UL --- "+um.size());

		if ( validIdNo )
		{
			Vector ulByIDNo = mst.getULByIDNo(idNo);
			checkVector(um,ulByIDNo);
		}
		System.out.println("UL --- 1");
		
		this.findFromPreviousName();
		System.out.println("UL --- 2");
		this.findFromInsuredAsDependent();

		System.out.println("insuredSum 1 = "+insuredSum);
		checkOrdPolicy("Z",um);
		checkOrdPolicy("O",om);
		System.out.println("insuredSum 2 = "+insuredSum);

		Record r;
		String counter;
		// Whole-life policies with status I, F, R or D count. The sum is added unless the applied
		// plan starts with 'M', and the entry is hidden for NM, NQ, AH01 and AI01, though the
		// counter still advances.
		if ( !wm.isEmpty() )
		{
			counter = "000";
			for ( int i=0;i<wm.size();i++)
			{
				r = (Record)wm.elementAt(i);
				if ( "IFRD".indexOf(r.get("policyStatus1").charAt(0)) >= 0  ) 
				{
					counter = M.inc(counter);
					if ( planCode.charAt(0) != 'M' ) 
					{
						insuredSum = M.addnum(insuredSum,r.get("sum"));
					}
					if ( planCode.compareTo("NM")!=0 &&
						 planCode.compareTo("NQ")!=0 && planCode.compareTo("AH01")!=0 && planCode.compareTo("AI01")!=0 )
					{
						forDisplay.addElement("W"+counter+r.get("policyNo"));
					}
				}
			}
		}
		System.out.println("insuredSum 3 = "+insuredSum);
		System.out.println("im="+im.size());	
		if ( !im.isEmpty() )
		{
			counter = "000";
			for ( int i=0;i<im.size();i++)
			{
				r = (Record)im.elementAt(i);
				
				if ( "IFRD".indexOf(r.get("policyStatus1").charAt(0)) >= 0  ) 
				{
					System.out.println("ind = "+r.get("policyNo"));
					// For applied plans starting with 'Y', individual policies add no sum and the
					// counter does not move, so their entries keep the last counter value.
					if ( planCode.charAt(0) != 'Y' ) 
					{
						counter = M.inc(counter);
						insuredSum = M.addnum(insuredSum,r.get("sum"));
					}
					if ( planCode.compareTo("NM")!=0 &&
						 planCode.compareTo("NQ")!=0 && planCode.compareTo("AH01")!=0 && planCode.compareTo("AI01")!=0 )
					{
						forDisplay.addElement("I"+counter+r.get("policyNo"));
					}
				}
			}
		}
		System.out.println("insuredSum 4 = "+insuredSum);
		Vector vs,vc;
		counter = "000";
		boolean added = false;
		// Dependents' ordinary policies with a valid status become "S" entries. The first one is
		// preceded in om by the "Dependent" marker, so checkClaim scans them with code E, and
		// dpFile maps each policy to the dependent's type and sequence.
		for ( int i=0;i<dependent.size();i++)
		{
			r = (Record)dependent.elementAt(i);
			vs = mst.get_ORD_Master("O",r.get("firstName"),r.get("lastName"));
			for ( int j=0;j<vs.size();j++)
			{
				Record sc = (Record)vs.elementAt(j);
				if ( UnwCondition.validStatus(sc.get("policyStatus1"),sc.get("policyStatusDate1"),sc.get("dueDate"),DateInfo.sysDate() ) )
				{
					counter = M.inc(counter);
					forDisplay.addElement("S"+counter+r.get("type")+M.setlen(r.get("sequence"),2)+sc.get("policyNo"));
					if ( !added )
					{
						om.addElement("Dependent");
						added = true;
					}
					dpFile.newRecord();
					dpFile.initRecord(' ');
					dpFile.set("policyNo",sc.get("policyNo"));
					dpFile.set("applicationNo",applicationNo);
					dpFile.set("type",r.get("type"));
					dpFile.set("sequence",M.setlen(r.get("sequence"),2));
					dpFile.add();
					om.addElement(sc);
				}
			}		
		}
		added = false;
		counter = "000";
		// Policies found by a dependent's ID become "Q" entries; om receives the "OtherDependent"
		// marker and then the record, and dpFile keeps the first mapping of each policy.
		for ( int i=0;i<dependent.size();i++)
		{
			r = (Record)dependent.elementAt(i);
			if ( !isValidIdNo(r.get("idNo"))	)
			{
				System.out.println("dep continue");
				continue;
			}
			vc = mst.getDependentByIDNo(r.get("idNo"));
			for ( int j=0;j<vc.size();j++)
			{
				Record sc = (Record)vc.elementAt(j);
				counter = M.inc(counter);
				forDisplay.addElement("Q"+counter+r.get("type")+M.setlen(r.get("sequence"),2)+sc.get("policyNo"));
				if ( !added )
				{
					om.addElement("OtherDependent");
				}
				om.addElement(sc);
				if ( !dpFile.equal(sc.get("policyNo")) )
				{
					dpFile.newRecord();
					dpFile.initRecord(' ');
					dpFile.set("policyNo",sc.get("policyNo"));
					dpFile.set("applicationNo",applicationNo);
					dpFile.set("type",r.get("type"));
					dpFile.set("sequence",M.setlen(r.get("sequence"),2));
					dpFile.add();
				}
			}		
		}  
	}  
	
	/**
	 * Lists as "L" entries the policies that name the applicant's ID as a dependent, numbered from
	 * 001.
	 */
	void findFromInsuredAsDependent() throws Exception
	{
		if ( this.isValidIdNo() )
		{
			Vector vc;
			String counter = "000";
			vc = mst.getDependentByIDNo(idNo);
			for ( int i=0;i<vc.size();i++)
			{
				counter = M.inc(counter); 
				Record sc = (Record)vc.elementAt(i);
				forDisplay.addElement("L"+counter+sc.get("policyNo"));
			} 
		}
	}
	
	/**
	 * Collects guardian policies in f, keyed on policyNo. A null, blank or '.'-prefixed guardian
	 * name returns early, so om then gets no "Guardian" section. Ordinary policies by name, then
	 * by guardian ID, are listed as "G" and UL ones as "a", only when the class is S or the status
	 * is D; gno still advances and f records every policy. ID results already in f are skipped.
	 */
	public void checkGuardianMaster() throws Exception
	{
		TempFile f = new TempFile(dfield,fl);
		f.setNoOfKey(1);
		f.setKey(0,new String[] {"policyNo"});

		if (this.kbFirstName==null || kbLastName == null )
		{
			System.out.println("KB IS NULL");
			return;
		}
		
		if ( kbFirstName.trim().length()==0 || kbLastName.trim().length() == 0 
				|| kbLastName.charAt(0)=='.'  )
			return;
		Vector vo = mst.get_ORD_Master("O",kbFirstName.trim() ,kbLastName.trim());
		Record r;
		// gno starts at "001" and is used before it is advanced, so the first guardian entry is
		// 001; the UL section restarts at "001".
		gno = "001";
		if ( !vo.isEmpty() )
		{
			for (int i=0;i<vo.size();i++)
			{
				r = (Record)vo.elementAt(i);
				this.kbSClass(r.get("policyNo"));
				if ( r.get("class").charAt(0) == 'S' ||
					r.get("policyStatus1").charAt(0) == 'D'  )
				{
					forDisplay.addElement("G"+gno+r.get("policyNo"));
				}
				gno = M.inc(gno);
				f.newRecord();
				f.set("policyNo",r.get("policyNo"));
				f.add();
			}
		}
		if ( this.isValidIdNo(kbID))
		{
			Vector vk = this.mst.getOrdByIDNo(kbID);
			if ( !vk.isEmpty() )
			{
				for (int i=0;i<vk.size();i++)
				{
					r = (Record)vk.elementAt(i);
					if ( f.equal(r.get("policyNo")) )
						continue;
					if (r.get("class").charAt(0) == 'S' ||
						r.get("policyStatus1").charAt(0) == 'D'  )
					{
						forDisplay.addElement("G"+gno+r.get("policyNo"));
					}
					gno = M.inc(gno);
					f.newRecord();
					f.set("policyNo",r.get("policyNo"));
					f.add();
				}
			}
		}
		Vector vu = mst.get_UL_Master("U",kbFirstName.trim() ,kbLastName.trim());
		gno = "001";
		if ( !vu.isEmpty() )
		{
			for (int i=0;i<vu.size();i++)
			{
				r = (Record)vu.elementAt(i);
				this.kbSClass(r.get("policyNo"));
				if ( r.get("class").charAt(0) == 'S' ||
					r.get("policyStatus1").charAt(0) == 'D'  )
				{
					forDisplay.addElement("a"+gno+r.get("policyNo"));
				}
				gno = M.inc(gno);
				f.newRecord();
				f.set("policyNo",r.get("policyNo"));
				f.add();
			}
		}
		if ( this.isValidIdNo(kbID))
		{
			Vector vkl = this.mst.getULByIDNo(kbID);
			if ( !vkl.isEmpty() )
			{
				for (int i=0;i<vkl.size();i++)
				{
					r = (Record)vkl.elementAt(i);
					if ( f.equal(r.get("policyNo")) )
						continue;
					if (r.get("class").charAt(0) == 'S'  ||
						r.get("policyStatus1").charAt(0) == 'D'  )
					{
						forDisplay.addElement("a"+gno+r.get("policyNo"));
					}
					gno = M.inc(gno);
					f.newRecord();
					f.set("policyNo",r.get("policyNo"));
					f.add();
				}
			}
		}

		// Policies of om that are also guardian policies add their sums to KBSum; marker strings
		// are skipped.
		for ( int i=0;i<om.size();i++)
		{
			if ( om.elementAt(i) instanceof String )
				continue;
			r = (Record)om.elementAt(i);
			if ( f.equal(r.get("policyNo") ))
			{
				KBSum = M.addnum(KBSum,r.get("sum")); 
			}
		}
		System.out.println("KB Sum - "+KBSum);
		// The "Guardian" marker and every guardian policy record are appended to om, so checkClaim
		// scans them with code F.
		om.addElement("Guardian");
		boolean have = f.first();
		while ( have )
		{
			om.addElement(f.tempRecord());
			have = f.next();
		}
	}  
	
	/**
	 * True when any rider that mst returns for the policy has status 'S'.
	 */
	public boolean kbSClass(String pno)
	{
		Vector v = new Vector();
		v.addElement(pno);
		Vector vrider = mst.get_All_Rider(v);
		Record r;
		for ( int i=0;i<vrider.size();i++)
		{
			r = (Record)vrider.elementAt(i);
			if ( r.get("riderStatus").charAt(0) == 'S')
				return true;
		}
		return false;
	}
	
	/**
	 * Statuses P, W, N, # and O are valid and M is not. For A, B, C, Z and F the elapsed time from
	 * effectiveDate to today, as a yymmdd difference, must not exceed seven months: 0 years 7
	 * months 0 days is valid, 0 years 7 months 1 day is not, and any full year is not. Every other
	 * status is valid.
	 */
	public boolean isValidApplication(Record r)
	{
		if ( "PWN#O".indexOf(r.get("status").charAt(0)) >= 0 ) 
			return true;
		if ( r.get("status").charAt(0) == 'M'  )
			return false;
		if ( "ABCZF".indexOf(r.get("status").charAt(0)) >= 0 )
		{
			String xc = DateInfo.calyymmdd(r.get("effectiveDate"),DateInfo.sysDate());
			int yy = M.ctoi(xc.substring(0,2));
			int mm = M.ctoi(xc.substring(2,4));
			int dd = M.ctoi(xc.substring(4,6));
			if ( yy > 0 || mm > 7 || (mm == 7 && dd != 0)  )
				return false;
		}
		return true;
	}
	
	/**
	 * True only when both plans are in the NM/NQ pair or both are in the AH01/AI01 pair.
	 */
	boolean checkIndividual(String app,String his)
	{
		if (  app.compareTo("NM")==0 || app.compareTo("NQ")==0 )
		{
			if ( his.compareTo("NM")==0 || his.compareTo("NQ")==0 )
			{
				return true;
			}
		}
		else if ( app.compareTo("AH01")==0 || app.compareTo("AI01")==0  )
		{
			if ( his.compareTo("AH01")==0 || his.compareTo("AI01")==0 )
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Searches pending applications in several passes: ordinary business by applicant name, by old
	 * names and by ID; dependents by name and by ID; the applicant as a dependent; guardian
	 * applications; individual business by name and by ID; and finally the guardian total. tFile,
	 * filled by addTempApplication, stops an application from being counted twice.
	 */
	public void checkTransaction() throws Exception
	{		
		Vector nc = new Vector();
		NewTransactionClient trc = new NewTransactionClient();
		Record r;
		String yymm;
		Vector[] t;
		
		System.out.println("z ord1");
		t = trc.getOrdTransaction("DataFromRMI",firstName,lastName,6);
		System.out.println("z ordx");
		if ( t != null )
		{
			System.out.println("name nc length="+t.length);
		}
		System.out.println("lastName= "+lastName);
		// The name search is skipped for an empty last name or one starting with '.'. Each result
		// holds the record at element 0 and its yymm at element 4.
		for (int i=0;lastName.length()>0 && !(lastName.charAt(0) == '.')&& t!=null && i < t.length;i++)
		{
			r = (Record)t[i].elementAt(0);
			yymm = (String)t[i].elementAt(4);  
			if ( tFile.equal(r.get("applicationNo")))
				continue;
			System.out.println("get Record");
			System.out.println("HPOLRECORD = "+r.get("applicationNo")+" "+applicationNo);
			// The application being checked is not listed; it only supplies tempRpNo and
			// receiveDate, its rider sums through findJPSum, and its life sum to individualSum.
			if ( M.cmps(applicationNo,r.get("applicationNo"))==0)
			{
				tempRpNo = r.get("tempRpNo");
				receiveAppDate = r.get("receiveDate");
				findJPSum(applicationNo,yymm);
				individualSum = M.addnum(individualSum,r.get("lifeSum"));
			}
			else
			{
				// WAP or PHO application numbers, and any application from period "7777", count as
				// not refused unless the refuse file holds them. Status O is skipped for all other
				// applications.
				boolean isNotRefuseCase = ( ( M.cmps(r.get("applicationNo").substring(0,3),"WAP") == 0 || 
										M.cmps(r.get("applicationNo").substring(0,3),"PHO") == 0 ||
										M.cmps(yymm,"7777" ) == 0	) &&
										!isRefuseCase(r.get("applicationNo")) ) ? true : false;

				if ( r.get("status").charAt(0) == 'O' && !isNotRefuseCase )
				{
					continue;
				}
				else if ( (M.cmps(applicationNo,r.get("applicationNo"))!=0)	&& 
						  (M.cmps(tempRpNo,r.get("tempRpNo"))!=0) &&
						  isValidApplication(r) || isNotRefuseCase
						)
				{	
				}
				else
				{
					continue;
				}
				pno = M.inc(pno);
				if ( yymm != null )
				{				
					// Every accepted application adds its upsum value and its rider sums to
					// insuredSum; GIO applications list only GIO applications, as "U" when not
					// refused and "A" otherwise.
					String[] x = UnwCondition.upsum("I",r.get("planCode"),r.get("lifeSum"));
					insuredSum = M.addnum(insuredSum,x[0]);
					findJPSum(r.get("applicationNo"),yymm);
					if (	 checkIndividual(planCode,r.get("planCode")) || PlanType.isThanaPitak(planCode)	
					)
					{
						individualSum = M.addnum(r.get("lifeSum"),individualSum);
					}
					boolean planIsGIOPlan = PlanType.isGIOPlan(r.get("planCode")); 
					if ( !PlanType.isGIOPlan(planCode) || planIsGIOPlan )
					{
						if (	isNotRefuseCase	)
						{
							forDisplay.addElement('U'+pno+yymm+r.get("applicationNo"));
						}
						else
						{
							forDisplay.addElement('A'+pno+yymm+r.get("applicationNo"));
						}
					}
					System.out.println("forDisplay - 3"+ r.get("applicationNo") + " "+forDisplay.size()); 
					this.addTempApplication(r,yymm);
				}
			} 
		}
		
		System.out.println("Check oldname");
		// Old-name applications other than the current one need a valid status. Same-family ones
		// add to individualSum and are not listed; the rest are listed "U" for WAP or PHO numbers,
		// otherwise "A", and recorded in tFile.
		for (int i=0;i<oldName.size();i++)
		{
			Record rx = (Record)oldName.elementAt(i);
			System.out.println("z ord2 this appNo"+applicationNo);
			t = trc.getOrdTransaction("DataFromRMI",rx.get("firstName"),rx.get("lastName"),6);
			for (int j=0;t!=null && j<t.length;j++)
			{
				r = (Record)t[j].elementAt(0);
				yymm = (String)t[j].elementAt(4);
				System.out.println("z ord2x " + r.get("applicationNo") );
				if ( tFile.equal(r.get("applicationNo") ))
				{
					continue;
				}
				if ( r == null || M.cmps(r.get("applicationNo"),applicationNo)==0 || !isValidApplication(r))
					continue;
				boolean isNotRefuseCase = ( ( M.cmps(r.get("applicationNo").substring(0,3),"WAP") == 0 || 
										M.cmps(r.get("applicationNo").substring(0,3),"PHO") == 0 ) &&
										!isRefuseCase(r.get("applicationNo")) ) ? true : false;

				if ( r.get("status").charAt(0) == 'O' && !isNotRefuseCase )
				{
					continue;
				}
				pno = M.inc(pno);
				if ( yymm != null )
				{		
					String[] x = UnwCondition.upsum("I",r.get("planCode"),r.get("lifeSum"));
					insuredSum = M.addnum(insuredSum,x[0]);
					
					findJPSum(r.get("applicationNo"),yymm);
					if ( checkIndividual(planCode,r.get("planCode"))	)
					{
						individualSum = M.addnum(r.get("lifeSum"),individualSum);
					}
					else
					{
						if ( r.get("applicationNo").substring(0,3).compareTo("WAP")==0 ||
							r.get("applicationNo").substring(0,3).compareTo("PHO") == 0 )
						{
							forDisplay.addElement('U'+pno+yymm+r.get("applicationNo"));
						}
						else
						{
							forDisplay.addElement('A'+pno+yymm+r.get("applicationNo"));
						}
						System.out.println("forDisplay 1- "+ r.get("applicationNo") + " "+forDisplay.size()); 
						this.addTempApplication(r,yymm);
					} 
				}
			}
		}
				
		System.out.println("Transaction by idNo "+forDisplay.size());
		// ID results keep yymm at element 1. The flag here is true for WAP or PHO numbers that are
		// in the refuse file; such an application is listed only if its tempRpNo differs.
		// Same-family applications feed individualSum instead of the list.
		if ( this.isValidIdNo(idNo) )
		{
			t = trc.searchTransactionByIDNo("DataFromRMI",idNo,"O");
			if ( t!=null )
			{
				System.out.println(t.length);
			}
			for (int i=0;t!=null && i<t.length;i++)
			{
				r = (Record)t[i].elementAt(0);
				if (!isValidApplication(r))		
					continue;
					
				yymm = (String)t[i].elementAt(1);  
				boolean isNotRefuseCase = ( (M.cmps(r.get("applicationNo").substring(0,3),"WAP") == 0 || 
											M.cmps(r.get("applicationNo").substring(0,3),"PHO") == 0 ) && 
											isRefuseCase(r.get("applicationNo")) ) ? true : false;
				if ( M.cmps(r.get("applicationNo"),applicationNo)!= 0  && 
						 r.get("status").charAt(0) != 'M' && 
						 (!isNotRefuseCase ||
						   M.cmps(tempRpNo,r.get("tempRpNo"))!=0		
						 ) &&
						 !tFile.equal(r.get("applicationNo"))
					 )
				{
					pno = M.inc(pno);
					System.out.println("forDisplay 2- "+ r.get("applicationNo") + " "+forDisplay.size()); 
					if ( checkIndividual(planCode,r.get("planCode"))	)
					{
						individualSum = M.addnum(r.get("lifeSum"),individualSum);
					}
					else
					{
						if (isNotRefuseCase ) 
							forDisplay.addElement('U'+pno+yymm+r.get("applicationNo"));
						else
							forDisplay.addElement('A'+pno+yymm+r.get("applicationNo"));
						this.addTempApplication(r,yymm);
						System.out.println("Search ID in Transaction:"+r.get("applicationNo"));
					}							
				}
			}
		}
		System.out.println("Check dependent Transaction "+forDisplay.size());
		String counter = "000";
 
		// Dependents' applications found by name, not in matchapp and with a valid status become
		// "T" entries carrying the dependent's type, two-digit sequence, yymm and application
		// number.
		Mrecord matchapp = CFile.opens("matchapp@cunderwrite");
		matchapp.start(1);
		
		for (int i=0;i<dependent.size();i++)
		{
			r = (Record)dependent.elementAt(i);
			System.out.println("z ord3");
			t = trc.getOrdTransaction("DataFromRMI",r.get("firstName"),r.get("lastName"),6);
			System.out.println("z ord3x");
			for (int x=0;r.get("lastName").length()>0 && t!=null && x<t.length;x++)
			{					
				Record rt  = (Record)t[x].elementAt(0);
				yymm  = (String)t[x].elementAt(4);  
				// applications already matched are skipped
				if ( rt != null && !matchapp.equal(rt.get("applicationNo")) && isValidApplication(rt))
				{
					counter = M.inc(counter);
					if ( yymm != null )
					{
						forDisplay.addElement('T'+counter+r.get("type")+M.setlen(r.get("sequence"),2)+yymm+rt.get("applicationNo"));
					}
				}
			}
		}
		System.out.println("dep in Other Application ="+ dependent.size());
		String rCounter = "000";
		// Dependent ID matches carry a sequence at element 1 and a status at element 2; only
		// statuses N, O and P on other applications count, and rCounter advances even when
		// matchapp then suppresses the "R" entry.
		for ( int i=0;i<dependent.size();i++)
		{
			r = (Record)dependent.elementAt(i);
			if ( !isValidIdNo(r.get("idNo") ) )
				continue;
			t = trc.searchDependentByIDNo("DataFromRMI",r.get("idNo"));
			for (int k=0;t!=null && k<t.length;k++)
			{
				Record rt = (Record)t[k].elementAt(0);
				String rseq = (String)t[k].elementAt(1);
				String sta = (String)t[k].elementAt(2);
				
				if ( rt != null && 
					 M.cmps(rt.get("applicationNo"),applicationNo)!= 0 && 
					 "NOP".indexOf(sta.charAt(0)) >= 0  ) 
				{
					rCounter = M.inc(rCounter);
					if ( !matchapp.equal(rt.get("applicationNo")) )
					{
						forDisplay.addElement("R"+rCounter+r.get("type")+M.setlen(r.get("sequence"),2)+rseq+rt.get("applicationNo"));
					}
				}
			}
		}
		System.out.println("insured as Dependent");

		String mCounter = "000";
		// Other applications naming the applicant's ID as a dependent, with status N, O or P,
		// become "M" entries.
		if ( isValidIdNo()	)
		{
			t = trc.searchDependentByIDNo("DataFromRMI",idNo);
			for (int i=0;t!=null && i<t.length;i++)
			{
				Record mc = (Record)t[i].elementAt(0);
				String mseq = (String)t[i].elementAt(1);
				String mta = (String)t[i].elementAt(2);
				System.out.println("dep 5"+mc.get("sequence") + mc.get("applicationNo") + "status=" +mta);
				if ( mc != null && M.cmps(mc.get("applicationNo"),applicationNo)!= 0 && "NOP".indexOf(mta.charAt(0)) >= 0  ) 
				{
					mCounter = M.inc(mCounter);
					forDisplay.addElement("M"+mCounter+mseq+mc.get("applicationNo"));
				}
			}
		}
		System.out.println("ind Transaction");
		System.out.println("before check guardian Name transaction");
		TempFile f = new TempFile(dfield,fl);
		f.setNoOfKey(1);
		f.setKey(0,new String[] {"applicationNo"});
		
		System.out.println("kb Last "+kbLastName);
		System.out.println("kb First "+kbFirstName);
		// A null or '.'-prefixed guardian name skips only the guardian searches and the KBSum
		// total below.
		boolean hasGuardian = kbLastName != null && kbFirstName != null &&
			!( kbLastName.length() > 0 && kbLastName.charAt(0) == '.' );
		Vector[] ind;
		// Guardian applications by name use the yymm at element 4 ("A") and those by guardian ID
		// the one at element 1 ("I"); both become "B" entries through addTempGuardianApplication,
		// with f preventing repeats.
		if ( hasGuardian )
		{
		System.out.println("check guardian transaction");
		ind = trc.getOrdTransaction("DataFromRMI",kbFirstName,kbLastName,6);
		System.out.println("finish check guardian transaction");
		
		for ( int i=0;ind!=null && i<ind.length;i++ )
		{
			System.out.println("Search By KBName");
			addTempGuardianApplication(f,ind[i],"A");
		}

		System.out.println("KBID - "+ this.isValidIdNo(kbID));
		if (this.isValidIdNo(kbID))
		{
			t = trc.searchTransactionByIDNo("DataFromRMI",kbID,"O");
			for (int i=0;t!=null && i<t.length;i++)
			{
				addTempGuardianApplication(f,t[i],"I");
			}
		}
		}
		
		// Individual business keeps yymm at element 1; invalid statuses are skipped first. Here an
		// application counts as not refused simply when the refuse file lacks it, so only refused
		// applications are dropped.
		ind =trc.getIndTransaction("DataFromRMI",firstName,lastName,6);
		System.out.println("check IND Transaction");
		if ( ind != null )
		{
			System.out.println("name ind nc length="+ind.length);
		}
		System.out.println("lastName= "+lastName);
		for (int i=0;lastName.length()>0 && !(lastName.charAt(0) == '.')&& ind!=null && i < ind.length;i++)
		{
			r = (Record)ind[i].elementAt(0);
			yymm = (String)ind[i].elementAt(1);  
			System.out.println("RD iND = "+ r.get("applicationNo") );
			if ( tFile.equal(r.get("applicationNo") ))
				continue;
			if ( !isValidApplication(r))		
				continue; 
			if ( M.cmps(applicationNo,r.get("applicationNo"))==0)
			{
				tempRpNo = r.get("tempRpNo");
				receiveAppDate = r.get("receiveDate");
			}
			else
			{
				boolean isNotRefuseCase = ( !isRefuseCase(r.get("applicationNo")) ) ? true : false;

				if ( r.get("status").charAt(0) == 'O' && !isNotRefuseCase )
				{
					continue;
				}
				else if ( (M.cmps(applicationNo,r.get("applicationNo"))!=0)	&& 
					      (M.cmps(tempRpNo,r.get("tempRpNo"))!=0) 
						|| isNotRefuseCase	)
				{}
				else
					continue;
				pno = M.inc(pno);

				if ( yymm != null )
				{					
					String[] x = UnwCondition.upsum("I",r.get("planCode"),r.get("lifeSum"));
					insuredSum = M.addnum(insuredSum,x[0]);
					
					if (  isNotRefuseCase	)
					{
						forDisplay.addElement('U'+pno+yymm+r.get("applicationNo"));
					}
					else
					{
						forDisplay.addElement('A'+pno+yymm+r.get("applicationNo"));
					}
					System.out.println("forDisplay - 3"+ r.get("applicationNo") + " "+forDisplay.size()); 
					this.addTempApplication(r,yymm);
				}
			} 
		}
		
		System.out.println("Ind Application By IDNO");
		// Individual applications found by ID follow the same acceptance test as the ordinary ID
		// pass, but are always listed and add no sums.
		if ( this.isValidIdNo(idNo) )
		{
			t = trc.searchTransactionByIDNo("DataFromRMI",idNo,"I");
			if ( t!=null )
			{
				System.out.println(t.length);
			}
			for (int i=0;t!=null && i<t.length;i++)
			{
				r = (Record)t[i].elementAt(0);
				if (!isValidApplication(r))		
					continue;
					
				yymm = (String)t[i].elementAt(1);  
				boolean isNotRefuseCase = ( (M.cmps(r.get("applicationNo").substring(0,3),"WAP") == 0 || 
											M.cmps(r.get("applicationNo").substring(0,3),"PHO") == 0 ) && 
											isRefuseCase(r.get("applicationNo")) ) ? true : false;
				if ( M.cmps(r.get("applicationNo"),applicationNo)!= 0  && 
						 r.get("status").charAt(0) != 'M' && 
						 (!isNotRefuseCase ||
						   M.cmps(tempRpNo,r.get("tempRpNo"))!=0		
						 ) &&
						 !tFile.equal(r.get("applicationNo"))
					 )
				{
					pno = M.inc(pno);
					System.out.println("forDisplay 2- "+ r.get("applicationNo") + " "+forDisplay.size()); 
						if (isNotRefuseCase ) 
							forDisplay.addElement('U'+pno+yymm+r.get("applicationNo"));
						else
							forDisplay.addElement('A'+pno+yymm+r.get("applicationNo"));
					this.addTempApplication(r,yymm);
					System.out.println("Search ID in Transaction:"+r.get("applicationNo"));
				}							
			}
		}
		System.out.println("Bye Bye from DataFromRMI iFile = "+tFile.fileSize());
		// Without a guardian name the KBSum total is skipped. Otherwise each application in tFile
		// whose guardian record in its period file matches the guardian by both names or by ID,
		// and is not the current application, adds its life sum to KBSum.
		if ( !hasGuardian )
			return;
		boolean tf = tFile.first();
		while (tf)
		{
			Mrecord hkb = Masic.opens("hkbn"+tFile.get("yymm")+"@cunderwrite");
			if ( hkb.equal(tFile.get("applicationNo")) )
			{
				if ( hkb.get("applicationNo").compareTo(applicationNo)!=0 &&
					 ( (hkb.get("firstName").compareTo(kbFirstName) == 0 &&
					  hkb.get("lastName").compareTo(kbLastName) == 0 ) ||
					 hkb.get("idNo").compareTo(kbID)==0 ) )
				{
					Mrecord appln = Masic.opens("appln"+tFile.get("yymm")+"@cunderwrite");
					if ( appln.equal(hkb.get("applicationNo")) )
					{
						KBSum = M.addnum(KBSum,appln.get("lifeSum"));
					}
					appln.close();
					System.out.println("KB APP = "+KBSum+" "+hkb.get("applicationNo"));
				}
			}
			hkb.close();
			tf = tFile.next();
		}
	}  

	/**
	 * type "A" reads yymm from element 4 and any other type from element 1. Applications with
	 * status M, with no yymm or already in f are ignored; the rest become "B" entries sharing the
	 * pno counter and are recorded in f.
	 */
	void addTempGuardianApplication(TempFile f,Vector k,String type)
	{
		System.out.println("add temp guardian"+k.size());
		System.out.println("atype = "+type);

		Record r;
		String yymm;
		if ( type.charAt(0)=='A')
		{
			r = (Record)k.elementAt(0);
			yymm = (String)k.elementAt(4);
		}
		else
		{
			r = (Record)k.elementAt(0);
			yymm = (String)k.elementAt(1);
		}
		
		System.out.println(" OK NA ");

		if ( r.get("status").charAt(0) == 'M'  )
			return;
		if ( yymm != null )
		{
			System.out.println("KB Sum 1 = "+KBSum);
if ( f.equal(r.get("applicationNo"))  ||
	 r.get("status").charAt(0) == 'M')
{
	return ;
}
			pno = M.inc(pno);
			forDisplay.addElement('B'+pno+yymm+r.get("applicationNo"));
			f.newRecord();
			f.set("applicationNo",r.get("applicationNo"));
			f.add();
		}
		System.out.println("add temp guardian OK "+ KBSum);
	}

	/**
	 * initRecord('0') fills the unused fields with zeros before applicationNo and yymm are set, so
	 * tFile later yields the period for each listed application.
	 */
	void addTempApplication (Record r,String yymm)
	{
			tFile.newRecord();
	 		tFile.initRecord('0');
	 		tFile.set("applicationNo",r.get("applicationNo"));
	 		tFile.set("yymm",yymm);
	 		tFile.add();
	}

	boolean guardianHaveSclass(Record r,String yymm) throws Exception
	{
		if (r.get("class").charAt(0) == 'S' || "ABZ".indexOf(r.get("status").charAt(0)) >= 0)
			return true;
		
		boolean guardian = false;
		boolean gid;

		Mrecord hrid = CFile.opens("hrid"+yymm+"@cunderwrite");
		gid = hrid.great(r.get("applicationNo")) ;
		while (gid && M.cmps(hrid.get("applicationNo"),r.get("applicationNo")) == 0 )
		{
			if ( M.match(1,hrid.get("riderType"),0,M.stou("\u00c0"),0) ||
			     M.match(1,hrid.get("riderType"),0,M.stou("\u00be"),0) ||
				 M.match(2,hrid.get("riderType"),0,M.stou("\u00c7\u00be"),0) )
			{
				guardian = true;
				break;
			}
			gid = hrid.next();
		}
		hrid.close();
		return guardian;
	}

	/**
	 * Two rider rows can each add their sum to insuredSum: the first row at or after the
	 * application number plus a fixed two-character code, if it belongs to the same application
	 * and its type starts with that code, and the row keyed exactly by the application number plus
	 * "D03".
	 */
	void findJPSum(String appNo, String yymm) throws Exception
	{
		Mrecord hrid = CFile.opens("hrid"+yymm+"@cunderwrite");
		if ( hrid.equalGreat(appNo+M.stou("\u00a9\u00be") ) && 
				 M.cmps(appNo,hrid.get("applicationNo"))== 0 &&
			M.match(2,hrid.get("riderType"),0,M.stou("\u00a9\u00be"),0) 
		   )
		{
			insuredSum = M.addnum(insuredSum,hrid.get("sum"));
		}
		if (hrid.equal(appNo+"D03")) 
		{
			insuredSum = M.addnum(insuredSum,hrid.get("sum"));
		}
		hrid.close();
		
	}
	
	/**
	 * The window runs from the same month three years back to the current month, both as the first
	 * six characters of the system date. Claims on individual policies are listed as "C" entries
	 * with suffix "iwky" or "idis", whatever their amounts.
	 */
	public void checkClaim() throws Exception
	{
		System.out.println("Check Claim");
		String endDate = DateInfo.sysDate().substring(0,6);
		System.out.println("enddate = "+ endDate);
		String startDate = M.subnum(endDate.substring(0,4),"0003") + endDate.substring(4,6);
		String code = "C";
		System.out.println("Start Claim");
		
		if ( !im.isEmpty() )
		{
			GetIClaimData c = new GetIClaimData();
			for (int i=0;i<im.size();i++)
			{
				Record r = (Record)im.elementAt(i);
				boolean haveWeekly = c.searchWeeklyByPolicyNo(r.get("policyNo"),startDate,endDate);
				System.out.println("have claim  = "+haveWeekly);
				if ( haveWeekly )
				{
					Vector weekly = new Vector();
					weekly = c.getWeeklyVector();
					if ( !weekly.isEmpty()	)
					{
						for (int k=0;k<weekly.size();k++)
						{
							Record w = (Record)weekly.elementAt(k);
							String claimKey = w.get("policyNo")+w.get("accidentDate") + w.get("receiveDate");
							String year = w.get("receiveDate").substring(2,6);
							cno = M.inc(cno);
							haveClaim = true;
							forDisplay.addElement("C"+M.setlen(cno,3)+claimKey+year+"iwky");   //iwky = individual weekly
						} 
					}
				}
				System.out.println("Searcjh idis ");
				
				boolean haveIdis = c.searchDismemByPolicyNo(r.get("policyNo"),startDate,endDate);
				System.out.println("Searcjh idis --> "+haveIdis);
				if ( haveIdis )
				{
					Vector idis = new Vector(); 
					idis = c.getDismemVector();
					if ( !idis.isEmpty()	)
					{
						for (int k=0;k<idis.size();k++)
						{
							Record w = (Record)idis.elementAt(k);
							String claimKey = w.get("policyNo")+w.get("accidentDate") + w.get("receiveDate");
							String year = w.get("receiveDate").substring(2,6);
							cno = M.inc(cno);
							haveClaim = true;
							forDisplay.addElement("C"+M.setlen(cno,3)+claimKey+year+"idis"); //idis indiv dismemberment
						} 
					}
				}
			}
		}
		System.out.println("om Vector ="+om.size());
		Record r;
		if ( !om.isEmpty() )
		{
			GetClaimData c = new GetClaimData();
			try
			{
				for (int i=0;i<om.size();i++)
				{
					// Marker strings in om switch the entry code: records before any marker use
					// "C", after "Dependent" "E", after "OtherDependent" "D", after "Guardian"
					// "F". "D" records are checked only for SR claims.
					if (om.elementAt(i) instanceof String )
					{
						String s = (String)om.elementAt(i);
						if ( s.compareTo("Guardian") == 0 )
						{
							code = "F";
							continue;
						}
						else if (s.compareTo("Dependent")==0)
						{
							code = "E";
							continue;
						}
						else if (s.compareTo("OtherDependent")==0)
						{
							code = "D";
							continue;
						} 			
					}
					
					r = (Record)om.elementAt(i);
					if ( code.charAt(0) == 'D')
					{
						this.searchSRClaim(c,r,startDate,endDate,code,cno);
					}
					else
					{
						System.out.println("policy in claim="+r.get("policyNo"));

						boolean haveWeekly = c.searchWeeklyByPolicyNo(r.get("policyNo"),startDate,endDate);
						if ( haveWeekly )
						{
							Vector weekly = new Vector();
							weekly = c.getRweeklyVector();
							if ( !weekly.isEmpty()	)
							{
								for (int k=0;k<weekly.size();k++)
								{
									Record w = (Record)weekly.elementAt(k);
									String claimKey = w.get("policyNo")+w.get("accidentDate")+w.get("receiveDate");
									String year = w.get("receiveDate").substring(2,6);

									// A weekly claim counts when rpDay is non-zero, or when wDay1
									// is at least 10 and paywDay1 is non-zero; rejected, pending
									// and extra weekly claims are listed through their own
									// helpers.
									if ( !M.itis(w.get("rpDay"),'0')	||  
										 ( M.ctoi(w.get("wDay1")) >= 10 && !M.itis(w.get("paywDay1"),'0') )
									   )
									{
										cno = M.inc(cno);
										haveClaim = true;
										addForDisplay(code,w,applicationNo,M.setlen(cno,3),claimKey,year,"orwk");
									}
								} 
							}
							Vector reject = c.getRejectVector();
							if ( !reject.isEmpty() )
							{
								insertForReject(code,reject);
							}
							Vector oacm = c.getOacmVector();
							if ( !oacm.isEmpty() )
							{
								insertForConsideration(code,oacm);
							}
							
							Vector eweekly = c.getEweeklyVector();
							if ( !eweekly.isEmpty()	)
							{
								insertForAC3(code,eweekly);
							}
						}
						boolean haveDismem = c.searchDismemByPolicyNo(r.get("policyNo"),startDate,endDate);
						if ( haveDismem )
						{
							Vector dismem = new Vector();
							dismem = c.getRdismemVector();
							if ( !dismem.isEmpty() )
							{
								for (int k=0;k<dismem.size();k++)
								{
									Record w = (Record)dismem.elementAt(k);
									String claimKey = w.get("policyNo")+w.get("accidentDate")+w.get("receiveDate");
									String year = w.get("receiveDate").substring(2,6);
									if ( !M.itis(w.get("riderPay"),'0') )
									{	
										cno = M.inc(cno);
										haveClaim = true;
										addForDisplay(code,w,applicationNo,M.setlen(cno,3),claimKey,year,"orwk"); 
									}
								} 
							}
							Vector reject = c.getRejectVector();
							if ( !reject.isEmpty() )
							{
								insertForReject(code,reject);
							}
							Vector oacm = c.getOacmVector();
							if ( !oacm.isEmpty() )
							{
								insertForConsideration(code,oacm);
							}
							
						}
						//Health Used
						boolean haveHealth = c.searchHealthByPolicyNo(r.get("policyNo"),startDate,endDate);
						if ( haveHealth )
						{
							Vector health = new Vector();
							Vector eHealth = new Vector();
							Vector vipHealth = new Vector();
							health = c.getHealthVector();
							eHealth= c.getEHealthVector();
							vipHealth = c.getVipHealthVector();
							Record h;
							if ( !health.isEmpty() )
							{
								String sum = "0";
								for ( int x=0;x< health.size();x++)
								{
									h = (Record)health.elementAt(x);
									String claimKey = h.get("policyNo")+h.get("accidentDate")+h.get("receiveDate");
									String year = h.get("receiveDate").substring(2,6);
									// sum runs across all health and VIP records of the policy, so
									// once one payment is non-zero every later record is listed.
									// Example: payments 0, 500 and 0 give running sums 0, 500 and
									// 500, so the second and third are listed.
									sum = M.addnum(sum,Claim.addHealthPayment(h,eHealth));
									if ( !M.itis(sum,'0') )
									{
										cno = M.inc(cno);
										haveClaim = true;
										addForDisplay(code,h,applicationNo,M.setlen(cno,3),claimKey,year,"orsp");
									}
								}
								
								for ( int x=0;x< vipHealth.size();x++)
								{
									h = (Record)vipHealth.elementAt(x);
									String claimKey = h.get("policyNo")+h.get("accidentDate")+h.get("receiveDate");
									String year = h.get("receiveDate").substring(2,6);
									sum = M.addnum(sum,Claim.addVipPayment(h));
									if ( !M.itis(sum,'0') )
									{
										cno = M.inc(cno);
										haveClaim = true;
										addForDisplay(code,h,applicationNo,M.setlen(cno,3),claimKey,year,"ovsp");
									}
								}
							}
							Vector reject = c.getRejectVector();
							if ( !reject.isEmpty() )
							{
								insertForReject(code,reject);
							}
							Vector oacm = c.getOacmVector();
							if ( !oacm.isEmpty() )
							{
								insertForConsideration(code,oacm);
							}
							

						}
						//PA used
						if (r.get("policyNo").startsWith("8") || r.get("policyNo").startsWith("9"))
						{
							
							boolean havePa = c.searchPaByPolicyNo(r.get("policyNo"),startDate,endDate);
							if ( havePa )
							{
								Vector pa = c.getPaVector();
								if ( !pa.isEmpty() )
								{
									addPAVector(code,pa,"orpa");
								}
								Vector reject = c.getRejectVector();
								if ( !reject.isEmpty() )
								{
									insertForReject(code,reject);
								}
								Vector oacm = c.getOacmVector();
								if ( !oacm.isEmpty() )
								{
									insertForConsideration(code,oacm);
								}
								
								Vector bonePa = c.getBonePaVector();
								if ( !bonePa.isEmpty() )
								{
									addPAVector(code,bonePa,"orbb");
								}
								reject = c.getRejectVector();
								if ( !reject.isEmpty() )
								{
									insertForReject(code,reject);
								}
								oacm = c.getOacmVector();
								if ( !oacm.isEmpty() )
								{
									insertForConsideration(code,oacm);
								}
							}
						}
						//SR section
						boolean haveSR = c.searchSrByPolicyNo(r.get("policyNo"),startDate,endDate);
						if ( haveSR )
						{
							Vector sr = c.getSrVector();
							if ( !sr.isEmpty() )
							{
								for ( int sx=0;sx<sr.size();sx++)
								{
									Record sc = (Record)sr.elementAt(sx);
									String claimKey = sc.get("policyNo")+sc.get("accidentDate")+sc.get("receiveDate");
									String year = sc.get("receiveDate").substring(2,6);
									if ( !M.itis(sc.get("payment"),'0') )
									{
										cno = M.inc(cno);	
										haveClaim = true;
										addForDisplay(code,sc,applicationNo,M.setlen(cno,3),claimKey,year,"orsr"); 
									}
								}
							}
							Vector reject = c.getRejectVector();
							if ( !reject.isEmpty() )
							{
								insertForReject(code,reject);
							}
							Vector oacm = c.getOacmVector();
							if ( !oacm.isEmpty() )
							{
								insertForConsideration(code,oacm);
							}
							
						}
					}
				}
			}
			catch (Exception e)
			{
				System.out.println("this occur");
				throw new Exception(e.getMessage());
			}
		} 
		System.out.println("Final haveClaim = "+haveClaim);
		// Like a yellow card, any claim adds one point and forces review, except for PA and
		// industrial plans.
		if ( haveClaim && !PlanType.isPAPlan(this.planCode) && !PlanType.isIndustrialPlan(this.planCode))
		{
			point = M.inc(point);	// Old Claim = 1 point	
			
			if ( M.ctoi(forReserveTmp)< 2)
			{
				forReserveTmp = "2";
			}
		}
	}

	/**
	 * Lists each PA record with a non-zero payment, using the given suffix as the claim type.
	 */
	public void addPAVector(String code, Vector pa, String exp)
	{
		for ( int p=0;p<pa.size();p++)
		{
			Record pc = (Record)pa.elementAt(p);
			if ( !M.itis(pc.get("payment"),'0') )
			{
				String claimKey = pc.get("policyNo")+pc.get("accidentDate")+pc.get("receiveDate");
				String year = pc.get("receiveDate").substring(2,6);
				cno = M.inc(cno);	
				haveClaim = true;
				addForDisplay(code,pc,applicationNo,M.setlen(cno,3),claimKey,year,exp); //exp = extension
			}
		}
	}

	/**
	 * Lists SR claims with a non-zero payment as "orsr", then rejected and pending claims; the
	 * counter it raises is the cno parameter.
	 */
	public void searchSRClaim(GetClaimData c,Record r,String startDate,String endDate,String code,String cno)
	{
		boolean haveSR;
		haveSR = c.searchSrByPolicyNo(r.get("policyNo"),startDate,endDate);
		if ( haveSR )
		{
			Vector sr = c.getSrVector();
			if ( !sr.isEmpty() )
			{
				for ( int sx=0;sx<sr.size();sx++)
				{
					Record sc = (Record)sr.elementAt(sx);
					String claimKey = sc.get("policyNo")+sc.get("accidentDate")+sc.get("receiveDate");
					String year = sc.get("receiveDate").substring(2,6);
					if ( !M.itis(sc.get("payment"),'0') )
					{
						cno = M.inc(cno);	
						haveClaim = true;
						addForDisplay(code,sc,applicationNo,M.setlen(cno,3),claimKey,year,"orsr"); 
					}
				}

			}

			Vector reject = c.getRejectVector();
			if ( !reject.isEmpty() )
			{
				insertForReject(code,reject);
			}
			Vector oacm = c.getOacmVector();
			if ( !oacm.isEmpty() )
			{
				insertForConsideration(code,oacm);
			}
			
		}
	}
					
	/**
	 * Codes E, P and D are written only when dpFile knows the policy, with the dependent's type
	 * and two-digit sequence after the counter, and are never checked for duplicates. For other
	 * codes a new entry is added only when no existing entry, with its first three characters
	 * removed, equals claimKey plus year plus claimType.
	 */
	public void addForDisplay(String code ,Record r,String applicationNo,String cno,String claimKey,String year,String claimType)
	{
		if ( code.charAt(0)=='E' || code.charAt(0)=='P' || code.charAt(0)=='D' )
		{
			if ( dpFile.equal(r.get("policyNo")) )
			{
				forDisplay.addElement(code+cno+dpFile.get("type")+M.setlen(dpFile.get("sequence"),2)+claimKey+year+claimType);
			}
		}
		else
		{
			String toHis = claimKey+year+claimType;
			System.out.println("toHis = "+toHis);
			boolean found = false;
			for ( int i=0;i<forDisplay.size();i++)
			{
				String vdata = (String)forDisplay.elementAt(i);
				System.out.println("vdata = "+vdata.substring(3));
				if ( M.cmps(vdata.substring(3),toHis) == 0 )
					found = true;
			}
			if ( !found )
				forDisplay.addElement(code+cno+claimKey+year+claimType);
		}
	}
	
	/**
	 * False when rpDay is zero and wDay1 is outside 7 to 9 or paywDay1 is zero. Otherwise true
	 * only when receiveDate lies within three months of receiveAppDate by the yymmdd difference:
	 * "000215" passes, "000301" does not.
	 */
	public boolean isNewCondition(Record r)
	{
		if ( M.itis(r.get("rpDay"),'0') &&
			 (M.ctoi(r.get("wDay1")) < 7 || M.ctoi(r.get("wDay1")) > 9 || M.itis(r.get("paywDay1"),'0')) )
		{
			return false;
		}
		String diff = DateInfo.calyymmdd(r.get("receiveDate"),this.receiveAppDate);
		if ( M.ctoi(diff.substring(0,2))<= 0 && M.ctoi(diff.substring(2,4))<=3 &&
			   (M.ctoi(diff.substring(2,4))==3 ? M.ctoi(diff.substring(4,6)) <= 0:true) ) //within 3 months
		{
			return true;
		}
		return false;			
	}
	
	/**
	 * Extra weekly claims count only with a non-zero riderPay and are listed as "oewk".
	 */
	public void insertForAC3(String code,Vector eweekly)
	{
		Record w;
		for (int k=0;k<eweekly.size();k++)
		{
			w = (Record)eweekly.elementAt(k);
			String claimKey = w.get("policyNo")+w.get("accidentDate") + w.get("receiveDate");
			String year = w.get("receiveDate").substring(2,6);
			if ( !M.itis(w.get("riderPay"),'0') )
			{
				cno = M.inc(cno);
				haveClaim = true;
				addForDisplay(code,w,applicationNo,M.setlen(cno,3),claimKey,year,"oewk");
			}
		} 
	}
	/**
	 * Every rejected claim is listed as "orej" and sets haveClaim, whatever its amounts.
	 */
	public void insertForReject(String code,Vector reject)
	{
		Record w;
		for (int k=0;k<reject.size();k++)
		{
			w = (Record)reject.elementAt(k);
			String claimKey = w.get("policyNo")+w.get("accidentDate") + w.get("receiveDate");
			String year = w.get("receiveDate").substring(2,6);
			haveClaim = true;
			cno = M.inc(cno);
			addForDisplay(code,w,applicationNo,M.setlen(cno,3),claimKey,year,"orej");   //reject
		} 
	}
	
	/**
	 * Only pending claims whose claimOkDate is all zeros are listed, as "oacm".
	 */
	public void insertForConsideration(String code,Vector oacm)
	{
		Record o;
		for (int k=0;k<oacm.size();k++)
		{
			o = (Record)oacm.elementAt(k);
			String claimKey = o.get("policyNo")+o.get("accidentDate") + o.get("receiveDate");
			String year = o.get("receiveDate").substring(2,6);
			if ( M.itis(o.get("claimOkDate"),'0') )
			{
				cno = M.inc(cno);
				haveClaim = true;
				addForDisplay(code,o,applicationNo,M.setlen(cno,3),claimKey,year,"oacm");   //oacm on consideration
			}
		} 
	}
	
	/**
	 * Plans starting with 'Z' other than old single plans skip the whole method, including the
	 * medical and HIV checks. Sum bands: up to 3000000 adds 1 only when the medical code starts
	 * with 'M'; above 3000000 up to 5000000 adds 2, up to 10000000 adds 3, up to 20000000 adds 4,
	 * and above that 5. Example: point "1" with insuredSum 4500000 becomes "3".
	 */
	public void calPointFromInsuredSum() throws Exception
	{		
		System.out.println("before cal ="+point+" "+insuredSum+" "+medical);
		if (planCode.charAt(0) == 'Z' && !PlanType.isOldSinglePlan(planCode) )
			return;
		if ( M.cmps(insuredSum,"3000000") <= 0 && medical.charAt(0) == 'M')
		{
			point = M.inc(point);	
		}
		else if ( M.cmps(insuredSum,"3000000") > 0   && M.cmps(insuredSum,"5000000") <= 0)
		{
			point = M.addnum(point,(String)"2");	
		}
		else if ( M.cmps(insuredSum,"5000000") > 0   && M.cmps(insuredSum,"10000000") <= 0)
		{
			point = M.addnum(point,(String)"3");	
		}
		else if ( M.cmps(insuredSum,"10000000") > 0   && M.cmps(insuredSum,"20000000") <= 0)
		{
			point = M.addnum(point,(String)"4");	
		}
		else if ( M.cmps(insuredSum,"20000000") > 0   )
		{
			point = M.addnum(point,(String)"5");	
		}
		
		boolean mustMed = false;
		int r = (medical.charAt(0) == 'N') ? 1:0;
		// The province medical check runs only for non-medical cases on a plan that is not a
		// non-med plan, with insuredSum at most 3000000.
		int n = (medical.charAt(0) == 'N' && !PlanType.isNonMedPlan(planCode.trim()) &&
				 M.cmps(insuredSum,"3000000") <= 0)
				 ? 1:0; 
		this.onlyHIV = false;
		RteCheckSaleNew resultFromCheckSaleNew = new RteCheckSaleNew();
		System.out.println("Start Project --"+this.salesID);
		
		// RteCheckSaleNew returns the project code for the sales ID and pay date as a string;
		// parseInt throws if it is not numeric, which fails the whole request.
		int project = Integer.parseInt((String)(resultFromCheckSaleNew.result( 
				  new String[]
						  {this.salesID,this.ncPayDate}	)) );
		System.out.println("Start Project *** "+project);
		if ( n > 0  )
		{ 
			System.out.println("province1="+province1);
			System.out.println("province2="+province2);

			// A non-blank province2 overrides province1; if the chosen name has no province ID the
			// method returns here, skipping the HIV check and the caseMustMedical update.
			String provinceName =  "";
			if ( !M.itis(province1,' ') && province1.trim().length()>0 )
			{
				provinceName = 	province1 ;
			}
			System.out.println("must med1="+mustMed);
			if ( !mustMed && !M.itis(province2,' ') &&  province2.trim().length()>0  )
			{
				provinceName = province2;
			}
			String pvID = AddressCode.getProvinceID(provinceName);
			if ( pvID == null )
			{	System.out.println("province ID = null "+provinceName); return;}
			
			System.out.println("med = "+planCode+" "+insuredAge+" "+pvID+" "+insuredSum);
			mustMed =med.checkMedical(planCode,insuredAge,pvID,insuredSum,ncPayDate,project);
			System.out.println("mustMed "+mustMed);
			if ( mustMed )
			{
				System.out.println("applicationNo");	
				if ( M.ctoi(forReserveTmp)< 2)
				{
					forReserveTmp = "2";
				}
			}
		}
		System.out.println("fortemp="+forReserveTmp);
		System.out.println("Check HIV");
		
		System.out.println("A = "+province1);
		System.out.println("B = "+province2);
		// The HIV check tries province1 first and province2 only when the first gives no result; a
		// required medical exam then clears onlyHIV.
		if ( !M.itis(province1,' ') &&  province1.trim().length()>0  ) 
		{
			String pvID = AddressCode.getProvinceID(province1);
			if ( pvID != null )
			{
				System.out.println("pvID = "+pvID == null? "NULL":pvID);			
				this.onlyHIV = med.checkHIV(pvID,planCode,insuredAge,insuredSum,"",ncPayDate,project);
			}	
		}
		if ( !this.onlyHIV && !M.itis(province2,' ') &&  province2.trim().length()>0  ) 
		{
			String pvID2 = AddressCode.getProvinceID(province2);
			if ( pvID2 != null )
			{
				System.out.println("pvID = "+pvID2 == null? "NULL":pvID2);			
				this.onlyHIV = med.checkHIV(pvID2,planCode,insuredAge,insuredSum,"",ncPayDate,project);
			}	
		}
		
		System.out.println("After Check HIV " + mustMed);
		if ( mustMed )
			this.onlyHIV = false;
		 
		System.out.println("after cal ="+point+" onlyHIV="+onlyHIV+" Must Med="+mustMed+"forReser="+forReserveTmp);
		// caseMustMedical is only set here, never cleared, so a flag raised in setDefault
		// survives.
		if ( !this.caseMustMedical )
			this.caseMustMedical = mustMed;
		
	}
}
