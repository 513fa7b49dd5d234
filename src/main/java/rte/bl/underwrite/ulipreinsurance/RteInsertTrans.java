/*
 * Builds the monthly unit-link reinsurance transaction table for one yyyymm month, then marks that
 * month's trans step done. result first calls RteCheckProcess.check to refuse a month already
 * loaded and creates the month table. It then walks every unit-link row from PolicyData, joining
 * first-issue policy, name, person, subunitlink and extra-premium data into one
 * Ulip_transYYYYMMBean per qualifying policy. Policies missing a joined record, or issued after
 * the month, are skipped silently. The ulip_process row is written only after the loop, so a run
 * that throws leaves the month open for a rerun.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.unitlink.SubunitlinkBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UlipReins;

public class RteInsertTrans extends MrteUsr
{
	/**
	 * Command-line entry taking the yyyymm month as its sole argument. With any other argument
	 * count nothing runs and the exit code is still 0; an exception exits with 1.
	 */
	public static void main( String[] args)
	{
		System.out.println("=======>> RteInsertTrans ===>> START : " + DateInfo.sysDate() + DateInfo.sysTime(0));
		try {
			if( args.length==1)
				(new RteInsertTrans()).execute(UserInfo.getInstance(), args[0]);
		}
		catch( Exception e) {
			System.out.println("---- Error : " + e.getMessage());
			System.exit(1);
		}
		System.out.println("=======>> RteInsertTrans ===>> END : " + DateInfo.sysDate() + DateInfo.sysTime(0));
		System.exit(0);
	}
	
	public boolean paramOK( Object param)
	{
		return param instanceof String;
	}
	
	@Override
	public Object result( Object param) throws Exception
	{
		String yyyymmAD = (String)param;
		// Policy and status dates from the source records are compared against this converted
		// month, while table creation and lookups keep the yyyymmAD form.
		String yyyymmBE = DateInfo.toBE( yyyymmAD);
		System.out.println("========>> RteInsertTrans : START " + yyyymmAD);
		System.out.println("======>> yyyymmBE = " + yyyymmBE);
		
		ReinsuranceData reinsData = new ReinsuranceData();
		PolicyData policyData = new PolicyData();
		RteCheckProcess checkProcess = new RteCheckProcess();
		// Must run before the table is created, because it throws when the month's trans flag is
		// already '1'.
		checkProcess.check( user, "trans", yyyymmAD);
		
		//start create Ulip_transYYYYMM
		reinsData.createUlip_transYYYYMM( user, yyyymmAD);
		System.out.println("======>> create Ulip all trans " + yyyymmAD);
		
		// select policy.unitlink
		XTempList xtmpUl = policyData.selectUnitlinkAll();
		System.out.println("======>> All Unit Link size = " + xtmpUl.recordSize());
		
		boolean zz=xtmpUl.first();
		while( zz) {
			System.out.println("-- policyNo = " + xtmpUl.get("policyNo") + " : effDate = " + xtmpUl.get("effectiveDate"));
			Record rPolicy = policyData.getFirstissueRecordByPolicyNo( user, xtmpUl.get("policyNo"));
			System.out.println("-- " + xtmpUl.get("policyNo") + " -->> firstIssue : " + (rPolicy==null?"null":rPolicy.get("policyNo")));
			if( rPolicy!=null) {
				System.out.println("-- policyDate = " + rPolicy.get("policyDate"));
				// Keeps policies whose issue month is not after the target month; the substring
				// takes the yyyymm part of policyDate for the comparison.
				if( M.cmps( rPolicy.get("policyDate").substring(0,6), yyyymmBE) <= 0) {
					Record rName = policyData.getNameRecordByNameID( user, xtmpUl.get("nameID"));
					System.out.println("-- " + xtmpUl.get("policyNo") + " -->> name : " + (rName==null?"null":rName.get("nameID")));
					if( rName != null) {
						Record rPerson = policyData.getPersonRecordByPersonID( user, rName.get("personID"));
						System.out.println("-- " + xtmpUl.get("policyNo") + " -->> person : " + (rPerson==null?"null":rPerson.get("personID")));
						if( rPerson != null) {
							String idNo = rPerson.get("referenceID");
							// A referenceID starting with COM is replaced by the compensate
							// record's referenceID when one is found; otherwise the COM value
							// itself is stored.
							if( idNo.startsWith("COM")) {
								Record rCompen = policyData.getCompensateidRecordByCompensateID( user, idNo);
								if( rCompen != null)
									idNo = rCompen.get("referenceID");
							}
							//get latest xtmpUl.policyStatus & policyStatusDate (up to yyyymmBE)
							//policyStatusDate1, policyStatus1, oldPolicyStatus1, oldPolicyStatusDate1
							String roleStatus = "I";
							String roleStatusDate = "00000000";
							if( xtmpUl.get("policyStatusDate1").length()==8 && M.cmps(yyyymmBE, xtmpUl.get("policyStatusDate1").substring(0,6)) >= 0) {
								roleStatus = xtmpUl.get("policyStatus1");
								roleStatusDate = xtmpUl.get("policyStatusDate1");
							} else if( xtmpUl.get("oldPolicyStatusDate1").length()==8 && M.cmps(yyyymmBE, xtmpUl.get("oldPolicyStatusDate1").substring(0,6)) >= 0 && xtmpUl.get("oldPolicyStatus1").trim().length()!=0) {
								roleStatus = xtmpUl.get("oldPolicyStatus1");
								roleStatusDate = xtmpUl.get("oldPolicyStatusDate1");
							}
							System.out.println("-- policyStatus = " + roleStatus + " " + roleStatusDate);
							
							//get RspSum & RspPremium from subunitlink
							String rspSum="0";
							String rspPremium="0";
							SubunitlinkBean sbBean = policyData.getSubunitlinkByPremiumType( user, xtmpUl.get("policyNo"), "RSP");
							System.out.println("-- " + xtmpUl.get("policyNo") + " -->> sbBean : " + (sbBean==null?"null":sbBean.getPolicyNo()));
							if( sbBean!=null) {
								rspSum = sbBean.getSum();
								rspPremium = sbBean.getPremium();
							}
							
							//get RppEmRate from extrapremium (first record)
							String rppEmRate = "0";
							// Only the first RPP extra-premium row is used; with no rows the rate
							// stays 0.
							XTempList xtmpEm = policyData.selectExtrapremiumUnitLinkByExtraType( xtmpUl.get("policyNo"), "RPP");
							System.out.println("-- xtmpEm size = " + xtmpEm.recordSize());
							if( xtmpEm.first())
								rppEmRate = xtmpEm.get("EmRate");
							
							//get StartDate & EndDate
							String[] startEndAD = UlipReins.getStartEnd( yyyymmAD, DateInfo.toAD(xtmpUl.get("effectiveDate")));
							
							//get AttainAge
							String attainAge = UlipReins.getAttainAge( DateInfo.toAD(xtmpUl.get("effectiveDate")), startEndAD[1], xtmpUl.get("insuredAge"));
							System.out.println("----- attainAge = " + attainAge);
							
							//Insert to table
							Ulip_transYYYYMMBean bUlip_transYYYYMM = Ulip_transYYYYMMBean.newInstance();
							bUlip_transYYYYMM.setPolicy_no( xtmpUl.get("policyNo"));
							bUlip_transYYYYMM.setId_no( idNo);
							bUlip_transYYYYMM.setEffective_date( DateInfo.toAD(xtmpUl.get("effectiveDate")));
							bUlip_transYYYYMM.setIssue_date( DateInfo.toAD(rPolicy.get("policyDate")));
							// Start and end come from UlipReins.getStartEnd for the month and the
							// AD effective date, and attain age was measured up to this same end
							// date.
							bUlip_transYYYYMM.setStart_date( startEndAD[0]);
							bUlip_transYYYYMM.setEnd_date( startEndAD[1]);
							bUlip_transYYYYMM.setSex( rPerson.get("sex"));
							bUlip_transYYYYMM.setBirth_date( DateInfo.toAD(rPerson.get("birthDate")));
							bUlip_transYYYYMM.setInsured_age( xtmpUl.get("insuredAge"));
							bUlip_transYYYYMM.setAttain_age( attainAge);
							bUlip_transYYYYMM.setOcc_type( xtmpUl.get("occupationType"));
							bUlip_transYYYYMM.setPlan_code( xtmpUl.get("planCode"));
							bUlip_transYYYYMM.setPolicy_status(  roleStatus);
							// The all-zero sentinel is stored as is rather than passed to
							// DateInfo.toAD.
							bUlip_transYYYYMM.setPolicy_status_date( (M.itis(roleStatusDate,'0')?"00000000":DateInfo.toAD(roleStatusDate)));
							bUlip_transYYYYMM.setMode( xtmpUl.get("mode"));
							// Amounts go through M.multiply by "1" with 2 as the last argument (1
							// for the em rate), so stored values follow that routine's precision.
							bUlip_transYYYYMM.setRpp_sum( M.multiply( xtmpUl.get("rppSum"), "1", 2));
							bUlip_transYYYYMM.setRpp_premium( M.multiply( xtmpUl.get("rppPremium"), "1", 2));
							bUlip_transYYYYMM.setRpp_em_rate( M.multiply( rppEmRate, "1", 1));
							bUlip_transYYYYMM.setRsp_sum( M.multiply( rspSum, "1", 2));
							bUlip_transYYYYMM.setRsp_premium( M.multiply( rspPremium, "1", 2));
							// Only plan UA01 is marked R; every other plan gets N.
							bUlip_transYYYYMM.setReinsure_status( (xtmpUl.get("planCode").equals("UA01")?"R":"N"));
							bUlip_transYYYYMM.setCompany_code( "SR");
							bUlip_transYYYYMM.setAccount_code( UlipReins.getAccountCode( xtmpUl.get("planCode")));
							Ulip_transYYYYMMBean bUlip_transYYYYMM_exist = reinsData.getUlip_transYYYYMMByPolicy_no( user, yyyymmAD, xtmpUl.get("policyNo"));
							// Updating an existing row instead of inserting lets a rerun after a
							// failed run overwrite the rows it already wrote rather than inserting
							// those policies again.
							if( bUlip_transYYYYMM_exist==null)
								reinsData.insertUlip_transYYYYMM( user, yyyymmAD, bUlip_transYYYYMM);
							else
								reinsData.updateUlip_transYYYYMM( user, yyyymmAD, bUlip_transYYYYMM_exist, bUlip_transYYYYMM);
						} //if rPerson
					} //if rName
				} //if policyDate
			} //if rPolicy
			// The cursor advances at the end of the body, so every skip path above still moves on
			// to the next row.
			zz=xtmpUl.next();
		} //while
		
		//insert to ulip_process
		Ulip_processBean bulip_process = Ulip_processBean.newInstance();
		bulip_process.setYyyymm( yyyymmAD);
		// Only yyyymm and trans are set. Setting trans to 1 is what later makes check reject trans
		// and allow alter for this month.
		bulip_process.setTrans("1");
		reinsData.insertUlip_process( user, bulip_process);
		
		return true;
	}
}
