/*
 * Builds one month's new-case group reinsurance records from a yyyymm period. For each
 * groupreinsure policy it finds the contract and retention picked by their date tests, then takes
 * this month's endorsements. A policy with no groupreinsperson row yet takes all persons from its
 * G and N files on a type 0 endorsement; otherwise only persons named in type 1 endorsement
 * transactions with ttype 01 are taken. Each person gets one nbtrans row plus, per active benefit,
 * groupreinsperson and nbbenefit rows. Instance fields carry policy, contract and person values
 * between methods, so result must set them before insertTrans runs.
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

/**
 * Runs as an Mrte callback: paramOK checks the input, then result does the whole run and answers
 * ok or no.
 */
public class RteNewCaseCreate extends Mrte{
	String insertTransKey	= "";
	String transDate		= "00000000";			    // วันที่ เพิ่มข้อมูล(trans2)
	/**
	 * Padded to 10 characters before it goes into the G/N lookup key and the log keys.
	 */
	String perid			= "0";
	/**
	 * perType and perSeq are split from person_type, and both are written into every nbtrans,
	 * groupreinsperson and nbbenefit row.
	 */
	String perType			= "0";
	String perSeq			= "00";
	String salary			= "0";
	String sum				= "0";							// ข้อมูลทุนที่เพิ่มขึ้น (trans2)
	String mpolno			= "00000";
	String polno			= "00000";
	String polyear			= "00";
	String retentionRate	= "0.000";//ต้อง reset ทุกครั้ง
	String effDate			= "00000000";				// วันที่เริ่มทำ Reinsurance(groupreinsure)
	String plan				= "000";
	String reinsureType		= "Q";
	String premiumAmount	= "0.00";//ต้อง reset ทุกครั้ง
	String extraPremium		= "0.00";//ต้อง reset ทุกครั้ง
	String extraRate		= "0.000";//ต้อง reset ทุกครั้ง
	/**
	 * retentionLimit and quotaShare keep the values of the last matching retention and contract,
	 * and feed GroupReins.calSum for every person of that policy.
	 */
	String retentionLimit	= "0";
	String quotaShare		= "0";
	String yyyy				= "0000";
	/**
	 * The whole input array; only its first element is read, as the period.
	 */
	String[]yyyymm;
	/**
	 * Index 0 is written as retentionAmount and index 1 as reinsureAmount; index 1 is also the
	 * amount passed to premiumReins.
	 */
	String[]sumArray;
	/**
	 * perDate and polDate each hold effdate and expdate, for the person and for the insured
	 * record, and are passed together to GroupReins.premiumReins.
	 */
	String[]perDate;
	String[]polDate;
	/**
	 * Counts insertBenefit calls; result answers ok when it is nonzero, whatever the insert
	 * results were.
	 */
	int open=0;
	/**
	 * per, trans and ben keep the last insert results and are only printed.
	 */
	boolean per=false;
	boolean trans=false;
	boolean ben=false;
	/**
	 * Copy of the insured record, taken in newPolicy and passed to the protect calculations in
	 * insertTrans.
	 */
	Record ins=null;
	/** Declaring using record */
	Mrecord gPolicy,gPerson,nPerson,nPolicy;
	Mrecord newTrans;
	Mrecord newBene;
	Mrecord person;
	Mrecord groupReins;
	Mrecord gname;
	Mrecord insured;
	Mrecord groupReten;
	Mrecord groupCont;
	Mrecord premium;
	Mrecord heal,unw,process;
	Mrecord endorse;
	Mrecord T;
	

    /** Callback Method from Mrte.java to check input parameter	 */    
    public boolean paramOK(Object obj)
    {
        // Accepts the input only when CheckParam.checkStringArray approves it with the count 1;
        // result then reads element 0 as the period.
        boolean r = CheckParam.checkStringArray(obj,1);			
        return r;
    }
    
	/** 
	 * Callback Method from Mrte.java 
	 * Creates the new-case reinsurance records for the given month
	 *  @param Object input, a String array whose first element is the yyyymm period
	 *  @return Object output "ok" if any benefit record was inserted, otherwise "no"
	 */		

    public Object result(Object obj) throws Exception
    {
		System.out.println("========================= class RteNewCaseCreate =========================");
		yyyymm=(String[])obj;
		// yyyy comes from the period's first four characters with M.addnum and 543; joined with
		// the period's month it must equal the first six characters of endorsdate, and its last
		// two digits name the endorse file.
		yyyy	=M.addnum(yyyymm[0].substring(0,4),"543");
		// Must follow the two lines above, because openFile builds the endorse, nbtrans and
		// nbbenefit names from yyyy and yyyymm.
		openFile();		// open file
		for(boolean b=groupReins.first();b;b=groupReins.next()){
			mpolno	=groupReins.get("mpolno");
			// A blank mpolno is stored as the same placeholder the field starts with.
			if(mpolno.trim().length()==0)mpolno="00000";
			polno	=groupReins.get("polno");
			polyear	=groupReins.get("polyear");
			effDate	=groupReins.get("effectiveDate");
			System.out.println("************* open groupreinsure polno="+polno+" polyear="+polyear);
		// Contracts are read from the first key at or after polno and the loop stops at the first
		// one with another polno.
		for(boolean c=groupCont.equalGreat(polno);c&&groupCont.get("polno").equals(polno);c=groupCont.next()){
			System.out.println("************* open groupreinscontract startDate="+groupCont.get("startDate"));
			// Each contract passing the startDate and endDate tests against effDate runs the whole
			// person scan below, so two passing contracts process the policy twice.
			if(	(M.cmps(groupCont.get("startDate"),effDate)<=0)&&(M.cmps(groupCont.get("endDate"),effDate)>=0) ){
				System.out.println("************* open groupreinscontract key="+polno+effDate);			
				quotaShare=groupCont.get("quotaShare");
				if(M.cmps(quotaShare,"0")>0)reinsureType="Q";
				// Retention rows are scanned by the contract's reinsurerCode and picked by the
				// same kind of test against the contract's startDate.
				for(boolean d=groupReten.equalGreat(groupCont.get("reinsurerCode"));d&&groupReten.get("reinsurerCode").equals(groupCont.get("reinsurerCode"));d=groupReten.next()){
					if(	(M.cmps(groupReten.get("startDate"),groupCont.get("startDate"))<=0)
						&&(M.cmps(groupReten.get("endDate"),groupCont.get("startDate"))>=0) ){
						retentionLimit=groupReten.get("retentionLimit");
						System.out.println("************* open groupretention key="+groupReten.get("reinsurerCode")+groupReten.get("startDate"));

						// A polno already in groupreinsperson takes only persons added by type 1
						// endorsements; otherwise every person is taken on a type 0 endorsement.
						// Rows written by insertBenefit send later runs for this polno into this
						// first branch.
						if(person.equalGreat(groupReins.get("polno"))&&person.get("polno").equals(groupReins.get("polno"))){
							System.out.println("************************* if => have person this polno"+polno+" *************************");
							for(boolean e=endorse.equalGreat(polno+polyear);
								e&&endorse.get("polno").equals(polno)&&endorse.get("polyear").equals(polyear);e=endorse.next()){
								if(	(endorse.get("endors_ptype").equals("1"))
									&&(endorse.get("endorsdate").substring(0,6)
									.equals(yyyy+yyyymm[0].substring(4)))){
								// The T file is per policy; transactions are read from the
								// endorsement's date, number and type key and the loop stops at
								// the first one differing in any of the three.
								T=CFile.opens("T"+polno+"@glife");
								T.start(0);
								System.out.println("************* open T"+polno+"@glife");
									for(boolean f=T.equalGreat(endorse.get("endorsdate")+endorse.get("endorsno")
										+endorse.get("endors_ptype"));
										f&&T.get("endorsedate").equals(	endorse.get("endorsdate"))
										&&T.get("endorsno").equals(endorse.get("endorsno"))
										&&T.get("endors_ptype").equals(endorse.get("endors_ptype"));f=T.next()){
										if(T.get("ttype").equals("01")){//ผู้เอาประกันภัยสัญญาหลัก
											System.out.println("************* polno="+polno+" polyear="+polyear+
												" endors_ptype=1 ttype=01"+" endorsno="+endorse.get("endorsno"));
											perid		=TextUtility.fillString(T.get("personid"),10,false);
											// Here transDate is the transaction's effdate, while
											// the new-policy branch uses the endorsement date.
											transDate	=T.get("effdate");
											plan		=T.get("groupno");
											gPerson=CFile.opens("G"+polno+"@glife");
											gPerson.start(0);
											System.out.println("************* open G"+polno+"@glife");
											// The person is looked up in the G file first and in
											// the N file only if absent there; a person in neither
											// file gets no records.
											if(gPerson.equal(plan+perid+T.get("person_type"))){
												System.out.println("************* gPerson equal");
												System.out.println("************* ttype=01 => key="+polno+perid+
													gPerson.get("person_type"));
													perType=gPerson.get("person_type").trim();
													perSeq="01";
													// E and S codes keep the whole trimmed code with
													// sequence 01; any other code splits into its first
													// character and the rest, so C2 gives type C and
													// sequence 2. An empty code throws on charAt(0).
													if(	(perType.charAt(0)=='E')||(perType.charAt(0)=='S')	){
													}else{
														perSeq=perType.substring(1);
														perType=perType.substring(0,1);
													}
												perDate	= new String[] {gPerson.get("effdate"),gPerson.get("expdate")};
												polDate	= new String[] {insured.get("effdate"),insured.get("expdate")};
												//Insert
												System.out.println("************************* New person");
												insertTrans(gPerson.copy());
											}else{
												System.out.println("************* gPerson not equal");
												nPerson	=CFile.opens("N"+polno+"@glife");
												nPerson.start(0);
												System.out.println("************* open N"+polno+"@glife");
												if(nPerson.equal(plan+perid+T.get("person_type"))){
													System.out.println("************* ttype=01 => key="+polno+perid+
														nPerson.get("person_type"));
													perType=nPerson.get("person_type").trim();
													perSeq="01";
													// Same split as for the G file record.
													if(	(perType.charAt(0)=='E')||(perType.charAt(0)=='S')	){
													}else{
														perSeq=perType.substring(1);
														perType=perType.substring(0,1);
													}
												perDate	= new String[] {nPerson.get("effdate"),nPerson.get("expdate")};
												polDate	= new String[] {insured.get("effdate"),insured.get("expdate")};
												//Insert
												System.out.println("************************* New person");
												insertTrans(nPerson.copy());
												}
											}
										}
									}
								}
							}
						}else{
							System.out.println("************************* else => no person this polno"+polno+" *************************");
							for(boolean e=endorse.equalGreat(polno+polyear);
								e&&endorse.get("polno").equals(polno)&&endorse.get("polyear").equals(polyear);e=endorse.next()){
								// Only type 0 endorsements dated in the requested month start a
								// new policy.
								if(	(endorse.get("endors_ptype").equals("0"))
									&&(endorse.get("endorsdate").substring(0,6)
									.equals(yyyy+yyyymm[0].substring(4)))){
									// Every person of the policy gets this endorsement date as
									// transDate.
									transDate=endorse.get("endorsdate");
									System.out.println("************* open groupretention key="+groupReten.get("reinsurerCode")+groupReten.get("startDate"));
									gPolicy=CFile.opens("G"+polno+"@glife");
									gPolicy.start(0);
									newPolicy(gPolicy);
									System.out.println("************* end form G");
									System.out.println("************* open N"+polno+"@glife *************************");
									nPolicy=CFile.opens("N"+polno+"@glife");
									nPolicy.start(0);
									// Running newPolicy on the N file after the G file adds the
									// persons of both files.
									newPolicy(nPolicy);
									System.out.println("************* end form N *************************");
								}
							}
						}
					}
				}
			}
		}
		}
		closeFile();			// close file
		// Runs after closeFile and opens its own groupprocess file.
		updateProcess();
		if(open!=0){
			return "ok";
		}else
			return "no";
    }	// end of result
	/**
	 * Opens the files shared by the run; period 201001, for example, opens nbtrans201001 and
	 * nbbenefit201001.
	 */
	public void openFile() throws Exception{
		endorse		=CFile.opens("endorse"+yyyy.substring(2)+"@glife");
		newTrans	=CFile.opens("nbtrans"+yyyymm[0]+"@groupreinsurance");
		newBene		=CFile.opens("nbbenefit"+yyyymm[0]+"@groupreinsurance");
		person		=CFile.opens("groupreinsperson@groupreinsurance");
		groupReins	=CFile.opens("groupreinsure@groupreinsurance");
		gname		=CFile.opens("gname@glife");
		insured		=CFile.opens("insured@glife");
		groupReten	=CFile.opens("groupretention@groupreinsurance");
		groupCont	=CFile.opens("groupreinscontract@groupreinsurance");
		groupReins.start(0);
		newTrans.start(0);
		insured.start(0);
		endorse.start(2);
	}
	/**
	 * Closes the nine files opened in openFile.
	 */
	public void closeFile()	throws Exception{
		endorse.close();
		groupReins.close();	
		newTrans.close();
		newBene.close();
		person.close();
		gname.close();
		insured.close();
		groupReten.close();
		groupCont.close();
	}
	public void newPolicy(Mrecord pol) throws Exception{
		System.out.println("************************* newPolicy *************************");	
		// Nothing is added when insured has no polno+polyear record; otherwise ins keeps a copy
		// for the protect calculations.
		if(insured.equal(polno+polyear)){
			ins=insured.copy();
			// Every record in the given file becomes a new person, using the same type split as
			// result.
			for(boolean d=pol.first();d;d=pol.next()){
				perType=pol.get("person_type").trim();
				perSeq="01";
				if(	(perType.charAt(0)=='E')||(perType.charAt(0)=='S')	){
				}else{
					perSeq=perType.substring(1);
					perType=perType.substring(0,1);
				}
				perid		=TextUtility.fillString(pol.get("personid"),10,false);
				plan		=pol.get("groupno");
				perDate		= new String[] {pol.get("effdate"),pol.get("expdate")};
				polDate		= new String[] {insured.get("effdate"),insured.get("expdate")};
				//Insert
				System.out.println("************************* New policy");
				insertTrans(pol.copy());
			}
		}
	}
	/**
	 * Writes one nbtrans row for the person, then for each benefit whose mode in the gname plan
	 * record is not 0 computes the sum, split and premiums and calls insertBenefit.
	 */
	public void insertTrans(Record recPol) throws Exception{
		System.out.println("************************* insertTrans *************************");
		newTrans.set('0');
		newTrans.set("mpolno",mpolno);
		newTrans.set("polno",polno);
		newTrans.set("personid",recPol.get("personid"));
		newTrans.set("personType",perType);
		newTrans.set("personSequence",perSeq);
		newTrans.set("firstName",recPol.get("fname"));
		newTrans.set("lastName",recPol.get("lname"));
		// Birth and commencement dates go through checkBirth so an all-zero date stays 00000000
		// instead of being converted.
		newTrans.set("birthdate",checkBirth(recPol.get("birthdate")));
		newTrans.set("age",recPol.get("age"));	
		newTrans.set("sex",recPol.get("sex"));
		newTrans.set("transDate",DateInfo.toAD(transDate));
		newTrans.set("benefitPlan",plan);
		newTrans.set("commencementDate",checkBirth(recPol.get("feffdate")));
		newTrans.set("status",recPol.get("stat"));
		newTrans.set("reinsureType",reinsureType);
		trans=newTrans.insert();
		System.out.println("************* insert nbtrans key="+polno+recPol.get("personid")+
			perType+perSeq+" =>"+trans);

		salary=recPol.get("salary");
		// The gname plan record is keyed by policy, policy year and the person's groupno; with no
		// such record only the nbtrans row is written.
		String keySum=polno+polyear+recPol.get("groupno");
		System.out.println("************* keySum="+keySum);
		// Medical flags decide which protect limit G.calLifeprotect and the other protect calls
		// apply.
		boolean medflag=checkMedflag(recPol);
		if(gname.equal(keySum)){
			String benType;
			if(!gname.get("life_mode").equals("0")){
				System.out.println("************************* life *************************");
				benType="01";
				sum=G.calLifesum(gname.copy(),salary,"",recPol.get("person_type"));
				System.out.println("************* sum="+sum);
				sum=G.calLifeprotect(ins,medflag,sum);
				System.out.println("************* sumProtect="+sum);
				// Resetting before the zero check keeps a zero sum from carrying rates and
				// premiums over from the previous benefit.
				resetValue();
				if(!sum.equals("0")){
					// calSum splits the sum by quota share and retention limit into a retained
					// part and a reinsured part.
					sumArray=GroupReins.calSum(sum,quotaShare,retentionLimit);
					retentionRate	=GroupReins.retentionRate(sum,sumArray[0]);
					extraPremium	=GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					// Premium is worked on the reinsured part, with the person and policy periods
					// and the rate from premiumRate.
					premiumAmount	=GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate		=extraRate(recPol.get("personid"),benType);
				}
				System.out.println("************* retentionRate="+retentionRate);
				System.out.println("************* premiumRate="+premiumRate(benType));
				System.out.println("************* premiumAmount="+premiumAmount);
				System.out.println("************* extraPremium="+extraPremium);
				System.out.println("************* extraRate="+extraRate);
				
				// insertBenefit reads sum, sumArray and the rate fields just set, so it must
				// follow these steps.
				insertBenefit(benType,recPol);
			}
			if(!gname.get("accd_mode").equals("0")){
				System.out.println("************************* adb *************************");
				benType="02";
				// Accident benefit, type 02, follows the same steps as life.
				sum=G.calAccdsum(gname.copy(),salary,"",recPol.get("person_type"));
				System.out.println("************* sum="+sum);
				sum=G.calAccdprotect(ins,medflag,sum);
				System.out.println("************* sumProtect="+sum);
				resetValue();
				if(!sum.equals("0")){
					sumArray=GroupReins.calSum(sum,quotaShare,retentionLimit);
					retentionRate=GroupReins.retentionRate(sum,sumArray[0]);
					extraPremium=GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					premiumAmount=GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate=extraRate(recPol.get("personid"),benType);
				}
				System.out.println("************* retentionRate="+retentionRate);
				System.out.println("************* premiumRate="+premiumRate(benType));
				System.out.println("************* premiumAmount="+premiumAmount);
				System.out.println("************* extraPremium="+extraPremium);
				System.out.println("************* extraRate="+extraRate);

				insertBenefit(benType,recPol);
			}
			if(!gname.get("tpdi_mode").equals("0")){
				System.out.println("************************* tpdi *************************");
				benType="03";
				// TPDI benefit, type 03, follows the same steps as life.
				sum=G.calTpdisum(gname.copy(),salary,"",recPol.get("person_type"));
				System.out.println("************* sum="+sum);
				sum=G.calTpdiprotect(ins,medflag,sum);
				System.out.println("************* sumProtect="+sum);
				resetValue();
				if(!sum.equals("0")){
					sumArray=GroupReins.calSum(sum,quotaShare,retentionLimit);
					retentionRate=GroupReins.retentionRate(sum,sumArray[0]);
					extraPremium=GroupReins.extraPremiumReins(recPol.get("life_xprem"),retentionRate);
					premiumAmount=GroupReins.premiumReins(perDate,polDate,sumArray[1],premiumRate(benType));
					extraRate=extraRate(recPol.get("personid"),benType);
				}
				System.out.println("************* retentionRate="+retentionRate);
				System.out.println("************* premiumRate="+premiumRate(benType));
				System.out.println("************* premiumAmount="+premiumAmount);
				System.out.println("************* extraPremium="+extraPremium);
				System.out.println("************* extraRate="+extraRate);

				insertBenefit(benType,recPol);
			}
		}
	}
	/**
	 * Writes one groupreinsperson row and one nbbenefit row for benefit type t from the shared
	 * fields, then counts it.
	 */
	public void insertBenefit(String t,Record r)throws Exception{
		System.out.println("************************* insertBenefit *************************");
		person.set('0');				
		person.set("polno",polno);
		person.set("personid",r.get("personid"));
		person.set("personType",perType);
		person.set("personSequence",perSeq);
		person.set("benefitPlan",plan);
		person.set("commencementDate",checkBirth(r.get("feffdate")));
		person.set("status",r.get("stat"));
		person.set("reinsureType",reinsureType);
		person.set("benefitType",t);
		person.set("extraRate",extraRate);
		person.set("retentionRate",retentionRate);
		person.set("sumAssure",sum);
		person.set("retentionAmount",sumArray[0]);
		person.set("reinsureAmount",sumArray[1]);
		per=person.insert();
		System.out.println("************* insert person key="+polno+perid+perType+perSeq+" =>"+per);
		newBene.set('0');
		newBene.set("polno",polno);
		newBene.set("personid",r.get("personid"));
		newBene.set("personType",perType);
		newBene.set("personSequence",perSeq);
		newBene.set("benefitType",t);
		newBene.set("retentionRate",retentionRate);
		newBene.set("sumAssure",sum);
		newBene.set("retentionAmount",sumArray[0]);
		newBene.set("reinsureAmount",sumArray[1]);
		newBene.set("premiumAmount",premiumAmount);
		newBene.set("extraPremium",extraPremium);
		newBene.set("extraRate",extraRate);
		ben=newBene.insert();
		System.out.println("************* insert nbbenefit"+"\tkey="+polno+perid+perType+perSeq+t+
			" =>"+ben);
		// Counted whether or not the inserts succeeded.
		open++;
	}
	/**
	 * Restores the four per-benefit values to their zero forms before each benefit.
	 */
	public void resetValue()throws Exception{
		retentionRate="0.000";
		extraPremium="0.00";
		premiumAmount="0.00";
		extraRate="0.000";
	}
	/**
	 * Traced case by case, the result is true only when medflag is not N and second_medflag is not
	 * N; medflag Y with second_medflag N gives false, with a blank second_medflag true.
	 */
	public boolean checkMedflag(Record per) throws Exception{
		boolean chkMedflag=false;
		if(!per.get("medflag").equals("N")){
			if(per.get("medflag").equals("Y")){
				if(per.get("second_medflag").equals("N")){
					chkMedflag=false;
				}else{
					chkMedflag=true;
				}				
				if(per.get("second_medflag").equals("Y")){
					chkMedflag=true;
				}				
			}else{
				if(per.get("second_medflag").equals("N")){
					chkMedflag=false;
				}else if(per.get("second_medflag").equals("Y")){
					chkMedflag=true;
				}				
			}
			// This last check overrides the branches above whenever second_medflag is not N.
			if(!per.get("second_medflag").equals("N")){
				chkMedflag=true;
			}
		}return chkMedflag;
	}
	/**
	 * Returns the rate stored for policy, benefit type, plan and effective date, or 0.0000 when no
	 * such row exists; it is called twice per benefit.
	 */
	public String premiumRate(String t) throws Exception{
		System.out.println("************* premiumRate key="+polno+t+plan+effDate);
		premium=CFile.opens("premiumrate@groupreinsurance");
		if(premium.equal(polno+t+plan+effDate)){
			return premium.get("premiumRate");
		}else{
			return "0.0000";
		}
	}
	/**
	 * Looks through the person's healthcheck rows on this policy and, for each with an unwconclude
	 * row under hcno plus 2, takes the column for the benefit type: emrate for 01, exadb for 02,
	 * extpdi otherwise.
	 */
	public String extraRate(String id ,String benType) throws Exception{
		heal=CFile.opens("healthcheck@glife");
		unw=CFile.opens("unwconclude@glife");
		heal.start(1);
		String pid=TextUtility.fillString(id,10,false);
		String emrate="0.000";
		for(boolean c=heal.equalGreat(polno+pid);c&&heal.get("policyNo").equals(polno)
			&&heal.get("personid").equals(id);c=heal.next() ){
			// A later matching row overwrites an earlier one, so the last one in key order wins;
			// with none the rate stays 0.000.
			if(unw.equal(heal.get("hcno")+"2")){
				if(benType.equals("01"))
					emrate=unw.get("emrate");
				else if(benType.equals("02"))
					emrate=unw.get("exadb");
				else
					emrate=unw.get("extpdi");
			}
		}
		heal.close();
		unw.close();
		return emrate;
	}
	/**
	 * Marks the period's groupprocess row with nbTrans 1; if the period has no row nothing is
	 * written.
	 */
	public void updateProcess() throws Exception{
		System.out.println("************************* updateProcess *************************");
		process=CFile.opens("groupprocess@groupreinsurance");
		if(process.equal(yyyymm[0])){
			process.set("nbTrans","1");
			process.update();
		}
	}
	/**
	 * An all-zero date string is returned as eight zeros; any other value is converted with
	 * DateInfo.toAD.
	 */
	public String checkBirth(String bir) throws Exception{
		if(M.itis(bir,'0')){
			return "00000000";
		}else{
			return DateInfo.toAD(bir);			
		}
	}
	
}
