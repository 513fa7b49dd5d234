/*
 * Builds one month's group reinsurance renewal records and updates the running person totals.
 * result walks every group reinsurance policy and picks the contract whose date range covers the
 * policy's effective date. It then picks the retention row of that contract's reinsurer that
 * covers the contract start date. For each type "0" endorsement of the policy year dated in the
 * target month, it runs openG, which writes a renewal transaction per member, and insertTrans,
 * which writes a benefit row for each active life, ADB or TPDI benefit and keeps the person rows
 * in step. The methods share state only through instance fields set at each loop level, so
 * openFile must run before the loop and the fields must be set before openG.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.GroupReins;

/*
	@Object	String[]
				St[0] = YYYYMM;
	
	@return	String
		"ok"	if renewal records were written for YYYYMM
		"no"	if nothing was written
			
	@GRAND LOGIC	1) open pointer file
						- 	EndorseFile
						- 	RenewTransectionFile
						-	RenewBenefitFile
						-	PersonFile	
						- 	GroupReinsurance
						- 	GnameFile
						-	InsuredFile
						-	GroupRetention
						-	GroupReinsContract
				
				2) for each GroupReinsurance record
					- find the matching contract and retention
					- for each renewal endorsement in the month
						- RTE.openG()
				3) updateProcess
				
	@END	
	
*/
public class RteRenewalCreate extends Mrte {

	/**
	 * Working values for the current policy, member and benefit. Each loop level overwrites its
	 * own fields, and the defaults stay in place until the first assignment.
	 */
	String 	insertTransKey ="", 	transDate ="00000000" 	, perid ="0" 		, 	perType ="0" ,  	
			perSeq ="00"		, 	salary ="0" 			, sum ="0" 			, 	mpolno ="00000" 	, 
			polno  ="00000" 	, 	polyear ="00" 			, retentionRate ="0.000", effDate ="00000000" ,
			plan = "000"		,	reinsureType = "Q"		, premiumAmount = "0.00" , extraPremium = "0.00" , 
			extraRate = "0.000" , retentionLimit = "0"	, quotaShare = "0"		, YYYY = "0000";
	
	/**
	 * yyyymm holds the caller's parameter. sumArray comes from GroupReins.calSum: index 0 is
	 * written as the retention amount and index 1 as the reinsured amount. perDate and polDate
	 * hold the member and policy effective and expiry dates passed to premiumReins.
	 */
	String yyyymm [] ,sumArray []  , 
	perDate [] , polDate []	;
	/**
	 * Counts benefit inserts and person writes whether or not they succeed, so a non-zero value
	 * makes result return "ok".
	 */
	int open = 0; 
					
	/**
	 * Hold the outcome of the last insert or update; they are only printed.
	 */
	boolean per = false, trans = false,ben = false;
	/**
	 * Copy of the insured record for polno+polyear, passed to the protect-sum calculators.
	 */
	Record ins =null ;
	Mrecord 
	gPolicy ,
	renewTrans,
	renewBene,
	person,
	groupReins,
	gname,
	insured,
	groupReten,	
	groupCont ,
	premium ,
	heal,
	unw ,
	process,
	endorse ;
	 
	/**
	 * Delegates the shape check of the parameter to CheckParam with an expected count of 1.
	 */
	public boolean paramOK(Object p) 		{
		boolean ok = CheckParam.checkStringArray(p, 1);
		return ok;
	}
	
	public Object result(Object p) throws Exception 
	{		
		System.out.println("========================= class RteRenewalCreate =========================" )  ;
		yyyymm = (String[]) p ;		
		// Turns the AD year into the era year that the endorsement files use, for example "202403"
		// gives "2024" + 543 = "2567".
		YYYY = M.addnum(yyyymm[0].substring(0,4) , "543");
		 
		// Must run after YYYY is set, because the endorsement file name is built from it.
		openFile();

		for(boolean ren = groupReins.first(); ren ; ren =  groupReins.next())
		{
			mpolno = groupReins.get("mpolno");
			// A blank mpolno is replaced so that renewal rows carry "00000" rather than spaces.
			if(mpolno.trim().length() == 0) mpolno = "00000";
			polno =   groupReins.get("polno");
			polyear =   groupReins.get("polyear");
			effDate = groupReins.get("effectiveDate");							
			System.out.println("************* open groupreinsure polno=" + polno  + " polyear=" + polyear );			
			
			// equalGreat positions on the first contract with key >= polno, and the loop stops
			// once polno changes, so only this policy's contracts are seen.
			for(boolean cnt = groupCont.equalGreat(polno) ; cnt && groupCont.get("polno").equals(polno) ; cnt =  groupCont.next())
			{
				System.out.println("************* open groupreinscontract startDate=" + groupCont.get("startDate") );					 				
				// The contract applies when startDate <= effDate <= endDate. M.cmps compares
				// strings, so this holds only while both dates share the YYYYMMDD form; for
				// example, start 25670101, end 25671231 and eff 25670601 passes.
				if(M.cmps(groupCont.get("startDate") , effDate) <= 0 && M.cmps(groupCont.get("endDate") , effDate) >= 0 )
				{
					System.out.println("************* open groupreinscontract key=" + polno + effDate );					
					quotaShare = groupCont.get("quotaShare");				

					// A zero or negative quota share leaves reinsureType at its previous value.
					if(M.cmps(quotaShare,"0")  > 0) reinsureType = "Q";
 
					// Scans only the retention rows of this contract's reinsurer and keeps the one
					// whose range covers the contract start date.
					for(boolean rent = groupReten.equalGreat( groupCont.get("reinsurerCode") ) ; rent && groupReten.get("reinsurerCode").equals( groupCont.get("reinsurerCode")) ; rent =  groupReten.next())
					{						
						if(M.cmps(groupReten.get("startDate") , groupCont.get("startDate")) <= 0 && M.cmps(groupReten.get("endDate") , groupCont.get("startDate")) >= 0 )
						{
							retentionLimit = groupReten.get("retentionLimit");
							System.out.println("************* open groupretention key=" + groupReten.get("reinsurerCode") + groupReten.get("startDate") );					
							
							
							// Treats the policy as a renewal only when groupreinsperson already
							// has at least one row for this polno.
							if(person.equalGreat(groupReins.get("polno")) && person.get("polno").equals(groupReins.get("polno")))
							{
								System.out.println("************************* if => is renewal polno" + polno + " *************************");								

								// Uses the endorsement index set by start(2), keyed by
								// polno+polyear, and stops at the first row of another policy or
								// year.
								for(boolean end = endorse.equalGreat(polno+polyear)  ; end && endorse.get("polno").equals(polno) && endorse.get("polyear").equals(polyear) ; end =  endorse.next())
								{
									// Matches the era year plus the month part of the parameter
									// against the first six characters of endorsdate, for example
									// "202403" gives "256703".
									if(endorse.get("endors_ptype").equals("0") && endorse.get("endorsdate").substring(0,6).equals(YYYY +yyyymm[0].substring(4))) 
									{
										transDate = endorse.get("endorsdate");										
										System.out.println("************* open groupretention key=" + groupReten.get("reinsurerCode") + groupReten.get("startDate") );					
										// Every matching endorsement triggers a full pass over the
										// policy's members.
										openG();
									}
								}								
							}					
						}
					}
				}
			}		
		}
		
		// Runs even when nothing was written, so the month's process row is flagged in every case.
		updateProcess();
		if(open != 0)	return "ok";
		else			return "no";				
	}
	public void openFile() throws Exception
	{		
		// The endorsement file is chosen by the last two digits of the era year, for example
		// "endorse67@glife". The renewal files are per month and named with the AD YYYYMM.
		endorse = CFile.opens("endorse"+ YYYY.substring(2)+ "@glife");
		renewTrans = CFile.opens("renewtrans"+ yyyymm[0] +"@groupreinsurance");
		renewBene = CFile.opens("renewbenefit"+ yyyymm[0]+ "@groupreinsurance");
		person = CFile.opens("groupreinsperson@groupreinsurance");
		groupReins = CFile.opens("groupreinsure@groupreinsurance");
		gname = CFile.opens("gname@glife");
		insured = CFile.opens("insured@glife");
		groupReten = CFile.opens("groupretention@groupreinsurance");
		groupCont = CFile.opens("groupreinscontract@groupreinsurance");
		
		// Selects the index each file is read by. The endorsement file uses index 2 so that
		// equalGreat(polno+polyear) can find its rows.
		groupReins.start(0); renewTrans.start(0);insured.start(0);endorse.start(2);		
	}
	public void closeFile() throws Exception
	{
		endorse.close();;groupReins.close();renewTrans.close();renewBene.close();
		person.close();gname.close();insured.close();groupReten.close();groupCont.close();
	}
	
	/**
	 * Opens the member file for the current policy and writes renewal data for each member, but
	 * only when an insured record exists for polno+polyear.
	 */
	public void openG() throws Exception
	{
		System.out.println("************************** open G"+ polno + "@glife **************************");		
		gPolicy = CFile.opens("G"+ polno + "@glife");		
		gPolicy.start(0);
		
		if(insured.equal(polno + polyear))
		{
			ins = insured.copy();
			for(boolean gol = gPolicy.first()  ; gol ; gol =  gPolicy.next() )
			{
				// Person types starting with E or S keep the whole value and sequence "01". Other
				// types are split, for example "C03" gives type "C" and sequence "03".
				perType = gPolicy.get("person_type").trim();				
				perSeq = "01";
				if(perType.charAt(0) == 'E' || perType.charAt(0) == 'S'   )
				{
					//when main member type = E,S always sequence = 01
				}
				else
				{
					perSeq = perType.substring(1);					
					perType = perType.substring(0,1);
				}				
				// Padded to width 10 so it lines up with the person file key used in updatePerson
				// and deletePerson.
				perid = TextUtility.fillString(gPolicy.get("personid"),10,false);
				plan = gPolicy.get("groupno");				
				perDate = new String[]{gPolicy.get("effdate"),gPolicy.get("expdate")};
				polDate = new String[]{insured.get("effdate"),insured.get("expdate")};
				
				// Passes a copy of the member record, and the member fields set above are read by
				// insertTrans through the shared state.
				insertTrans(gPolicy.copy());
			}
		}		
			System.out.println("************************** end form G **************************");
	}
	
	/**
	 * Writes one renewal transaction for the member. Then, for each benefit mode that gname marks
	 * active, it computes the sums and writes benefit and person rows, and finally removes person
	 * rows for the inactive modes.
	 */
	public void insertTrans(Record recPol) throws Exception
	{		
		System.out.println("************************** insertTrans **************************");		
		String sType []={"0","0","0"};
		//set value into fields
		renewTrans.set('0');
		renewTrans.set("mpolno",mpolno);
		renewTrans.set("polno",polno);
		renewTrans.set("personid",recPol.get("personid"));
		renewTrans.set("personType",perType);
		renewTrans.set("personSequence",perSeq);	
		renewTrans.set("firstName",recPol.get("fname"));
		renewTrans.set("lastName",recPol.get("lname"));
		renewTrans.set("birthdate",checkBirth(recPol.get("birthdate")));
		renewTrans.set("age",recPol.get("age"));
		renewTrans.set("sex",recPol.get("sex"));
		// Endorsement dates are in the era form, so they are converted to AD before storage.
		renewTrans.set("transDate",DateInfo.toAD(transDate));
		renewTrans.set("benefitPlan",plan);
		renewTrans.set("commencementDate",checkBirth(recPol.get("feffdate")));
		renewTrans.set("status", recPol.get("stat"));
		renewTrans.set("reinsureType",reinsureType);			
		
		trans = renewTrans.insert();		
		System.out.println("************* insert renewtrans key=" + polno + recPol.get("personid") + perType + perSeq + " =>" + trans);
		
		salary = recPol.get("salary");
		
		// gname is keyed by polno+polyear+groupno. When no row is found, no benefits are written,
		// and sType stays all "0", so deletePerson removes the member's person rows for types 01,
		// 02 and 03.
		String keySum = polno + polyear + recPol.get("groupno");
		System.out.println("************* keySum=" + keySum);		
		boolean medflag = checkMedflag(recPol);
		
		if(gname.equal(keySum))
		{		
			// Any life_mode other than "0" means the life benefit, type "01", is active.
			if(!gname.get("life_mode").equals("0"))
			{
				System.out.println("************************* life *************************");				
				String benType ="01";
				//sumLifeAssure
				sum = G.calLifesum(gname.copy() ,salary , "" , recPol.get("person_type")  );
				System.out.println("************* sum=" + sum);							
				//sumLifeProtect
				sum = G.calLifeprotect(ins, medflag, sum);
				System.out.println("************* sumProtect=" + sum);							
				
				// Clears the rate and premium fields so that a zero sum leaves them at their
				// defaults. sum and sumArray are not cleared here.
				resetValue();
				if(!sum.equals("0"))
				{
					// Splits the sum by quota share and retention limit. The retention rate
					// compares the whole sum with the retained part, and the premium is charged on
					// the reinsured part at the plan's rate.
					sumArray = GroupReins.calSum(sum , this.quotaShare , this.retentionLimit);
					retentionRate = GroupReins.retentionRate( sum, sumArray[0]);
					extraPremium = GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					premiumAmount = GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate = extraRate(recPol.get("personid") , benType );	
				}
				//retention
				
				System.out.println("************* retentionRate=" + retentionRate);
				System.out.println("************* premiumRate=" + premiumRate(benType));
				System.out.println("************* premiumAmount=" + premiumAmount);
				System.out.println("************* extraPremium=" + extraPremium);
				System.out.println("************* extraRate=" + extraRate);
					
				// Both calls read the shared fields just computed, so they must follow the
				// calculation.
				insertBenefit(benType , recPol );
				updatePerson(benType, recPol);
				sType[0] = "1";
			}
			// Same steps as the life block, for ADB with type "02".
			if(!gname.get("accd_mode").equals("0"))
			{
				System.out.println("************************* adb *************************");				
				String benType ="02";
				//sumAdbAssure
				sum = G.calAccdsum(gname.copy(),salary, "" , recPol.get("person_type") );
				System.out.println("************* sum=" + sum);							
				//sumAdbProtect
				sum = G.calAccdprotect(ins,medflag, sum);
				System.out.println("************* sumProtect=" + sum);							
				
				resetValue();
				if(!sum.equals("0"))
				{
					sumArray = GroupReins.calSum(sum , this.quotaShare , this.retentionLimit);
					retentionRate = GroupReins.retentionRate( sum, sumArray[0]);
					extraPremium = GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					premiumAmount = GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate = extraRate(recPol.get("personid") , benType );	
				}
				//retention
				
				System.out.println("************* retentionRate=" + retentionRate);
				System.out.println("************* premiumRate=" + premiumRate(benType));
				System.out.println("************* premiumAmount=" + premiumAmount);
				System.out.println("************* extraPremium=" + extraPremium);
				System.out.println("************* extraRate=" + extraRate);
					
				insertBenefit(benType , recPol );
				updatePerson(benType, recPol);
				sType[1] = "1";
			}		
			// Same steps again, for TPDI with type "03".
			if(!gname.get("tpdi_mode").equals("0"))
			{
				System.out.println("************************* tpdi *************************");				
				String benType ="03";
				//sumTpdiAssure
				sum = G.calTpdisum(gname.copy(),salary, "" ,  recPol.get("person_type")  );				
				System.out.println("************* sum=" + sum);							
				//sumTdpiProtect
				sum = G.calTpdiprotect(ins,medflag,sum);
				System.out.println("************* sumProtect=" + sum);							
				
				resetValue();
				if(!sum.equals("0"))
				{
					sumArray = GroupReins.calSum(sum , this.quotaShare , this.retentionLimit);
					retentionRate = GroupReins.retentionRate( sum, sumArray[0]);
					extraPremium = GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					premiumAmount = GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate = extraRate(recPol.get("personid") , benType );	
				}
				
				//retention
				System.out.println("************* retentionRate=" + retentionRate);
				System.out.println("************* premiumRate=" + premiumRate(benType));
				System.out.println("************* premiumAmount=" + premiumAmount);
				System.out.println("************* extraPremium=" + extraPremium);
				System.out.println("************* extraRate=" + extraRate);
					
				insertBenefit(benType , recPol );
				updatePerson(benType, recPol);
				sType[2] = "1";
			}
		}		
		// sType marks which of types 01, 02 and 03 were written for this member.
		deletePerson(sType);
	}	
		
	/**
	 * Writes one benefit row from the shared fields and counts it in open even if the insert
	 * fails.
	 */
	public void insertBenefit(String benType , Record recPol) throws Exception
	{		
		System.out.println("************************* insertBenefit *************************");		
		renewBene.set('0');
		renewBene.set("polno",polno);
		renewBene.set("personid",recPol.get("personid"));
		renewBene.set("personType",perType);
		renewBene.set("personSequence",perSeq);
		renewBene.set("benefitType",(benType));
		renewBene.set("retentionRate",retentionRate);
		renewBene.set("sumAssure",sum);
		renewBene.set("retentionAmount",sumArray[0]);
		renewBene.set("reinsureAmount",sumArray[1]);
		renewBene.set("premiumAmount",premiumAmount);
		renewBene.set("extraPremium",extraPremium);
		renewBene.set("extraRate",extraRate);
			
		ben = renewBene.insert();
		System.out.println(
				"************* insert renewben\tkey=" +
				polno + perid + perType + perSeq + benType + " =>" + ben);		
		open++;
	}
		
	public void updatePerson(String benType,Record recPol) throws Exception
	{		
		// The key is polno, the 10-wide perid, the person type padded to 3, and the benefit type.
		// It has no sequence part.
		if(person.equal(polno+perid+TextUtility.fillString(perType,3,false)+benType))//key = polno personid personType benefitType
		{
			System.out.println("************* person key=" + polno + perid + perType + perSeq + benType );
			// An existing row gets only its sums and rates refreshed, while a new row also gets
			// the plan, status, dates and type fields.
			person.set("extraRate",extraRate);				
			person.set("retentionRate",retentionRate);
			person.set("sumAssure",sum);
			person.set("retentionAmount",sumArray[0]);
			person.set("reinsureAmount",sumArray[1]);
			per = person.update();
			System.out.println("************* update person key=" + polno + perid + perType + perSeq +" =>" + per);
		}		
		else
		{
			System.out.println("************* no person key=" + polno + perid + perType + perSeq + benType );
			person.set('0');
			person.set("polno", polno);
			person.set("personid", recPol.get("personid"));
			person.set("personType", perType);
			person.set("personSequence", perSeq);
			person.set("benefitPlan", plan);
			person.set("commencementDate", checkBirth(recPol.get("feffdate")));
			person.set("status", recPol.get("stat"));
			person.set("reinsureType", reinsureType);				
			person.set("benefitType", benType);				
			person.set("extraRate",extraRate);				
			person.set("retentionRate",retentionRate);
			person.set("sumAssure",sum);
			person.set("retentionAmount",sumArray[0]);
			person.set("reinsureAmount",sumArray[1]);
			per = person.insert();
			System.out.println("************* insert person key=" + polno + perid + perType + perSeq +" =>" + per);
		}
		// Each benefit adds two to open: one here and one in insertBenefit.
		open++;
	}
	// delete person records of benefit types not present in this renewal
	public void deletePerson(String sType[] ) throws Exception
	{
		boolean delper  = false; 
		String btype = "";
		for(int i = 0 ; i < sType.length ; i++)
		{					
			if(sType[i].equals("0"))
			{
				btype = "0" + M.itoc(i+1);
				if(person.equal(polno+perid+TextUtility.fillString(perType,3,false)+btype ))
				{					
					System.out.println("************* renewal no type" + btype );										
					delper = person.delete();
					System.out.println("************* delete person key=" + polno + perid + perType + perSeq + btype +" =>" + delper);					
				}				
			}
		}		
	}
	/**
	 * Resets only the rate and premium fields; sum and sumArray keep their last values.
	 */
	public void resetValue() throws Exception
	{
		retentionRate = "0.000";
		extraPremium = "0.00";
		premiumAmount = "0.00";
		extraRate = "0.000";	
	}
	
	/**
	 * Traced through every branch, the result is true exactly when medflag is not "N" and
	 * second_medflag is not "N". For example, "Y" with "" gives true, and "X" with "N" gives
	 * false.
	 */
	public boolean checkMedflag(Record per) throws Exception
	{
		boolean chkMedflag = false;
	
		if(!per.get("medflag").equals("N") )
		{				
					if(per.get("medflag").equals("Y"))
					{
						if(per.get("second_medflag").equals("N"))chkMedflag = false;	else chkMedflag = true;
						if(per.get("second_medflag").equals("Y"))chkMedflag = true;					
					}
					else	
					{
						if(per.get("second_medflag").equals("N"))chkMedflag = false;
						else if(per.get("second_medflag").equals("Y"))chkMedflag = true; 
					}
					
					if(!per.get("second_medflag").equals("N") ) chkMedflag = true;					
		}		
		return chkMedflag;
	}	
	
	/**
	 * Opens the rate file on each call and looks up polno+benType+plan+effDate, falling back to
	 * "0.0000". It runs twice per benefit, once for the premium and once for the log line.
	 */
	public String premiumRate(String benType) throws Exception
	{
		System.out.println("************* premiumRate key=" + polno + benType + plan + effDate);
		premium = CFile.opens("premiumrate@groupreinsurance");
		if(premium.equal(polno+benType+plan+effDate)) return premium.get("premiumRate");
		else						return "0.0000";		
	}
	
	/**
	 * Walks the health check records for the policy and padded person id under index 1, and looks
	 * up each conclusion under hcno+"2". The last match wins, and the column read depends on the
	 * type: 01 reads emrate, 02 reads exadb, and any other reads extpdi.
	 */
	public String extraRate(String  id , String benType) throws Exception 
	{		
		heal = CFile.opens("healthcheck@glife");
		unw = CFile.opens("unwconclude@glife");
		heal.start(1); String pid = TextUtility.fillString(id,10,false) ; String emrate = "0.000";
		
		for(boolean hc = heal.equalGreat(polno + pid)  ; hc && heal.get("policyNo").equals(polno) && heal.get("personid").equals(id) ; hc =  heal.next())
		{			
			if(unw.equal( heal.get("hcno") + "2"))
			{				
				if(benType.equals("01"))		{	
												emrate = unw.get("emrate");
				}
				else if(benType.equals("02"))	{
												 emrate = unw.get("exadb");
				}
				else							{
												 emrate = unw.get("extpdi");
				}
			}
		}
		heal.close();unw.close();
		return emrate;
	}
	
	/**
	 * Sets rnTrans to "1" on the process row for the month given; if no row exists, nothing is
	 * changed.
	 */
	public void updateProcess() throws Exception
	{
		System.out.println("************************* updateProcess *************************");
		process = CFile.opens("groupprocess@groupreinsurance");
		if(process.equal(yyyymm[0]))
		{
			process.set("rnTrans","1");
			process.update();
		}
	}
	
	/**
	 * Leaves a date that M.itis reports as all '0' at "00000000" instead of converting it to AD.
	 */
	public String checkBirth(String bir) throws Exception 
	{
		if(M.itis(bir, '0')) return  "00000000";
		else 				 return DateInfo.toAD(bir);	
	}
	
}
