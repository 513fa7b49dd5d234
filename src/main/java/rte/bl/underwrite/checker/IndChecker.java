/*
 * Individual-life check plugged into Checker through specificCheck. It uses getResult searches to
 * pull the applicant's other individual policies, old ordinary policies, pending underwriting
 * cases and branch new cases, and raises H messages for ME or MF duplicates, lapses and problem
 * history. The sum and premium totals from those sources are compared with limits of 150000 and
 * 1000, and the HIV requirement is decided from the flag or the two tambon codes. main runs the
 * check locally with startCheck('B') and then prints the messages.
 */
package rte.bl.underwrite.checker;

import insure.MedicalCondition;

import java.util.Vector;

import manit.M;

import rte.CheckParam;

import utility.rteutility.PublicRte;
import utility.underwrite.MessageID;
import utility.underwrite.tempfile.Cindmast;

public class IndChecker extends Checker{
	
	public IndChecker(String appNumber, String idNumberOrPolicyNo){
		super(appNumber, idNumberOrPolicyNo);
	}
	
	public static void main(String[] args) throws Exception {
		PublicRte.setRemote(false);
		IndChecker ch = new IndChecker(args[0], args[1]);
		ch.startCheck('B');
		ch.showMessage();
	}

	public void specificCheck() throws Exception{

		bug("-- spec 1");
		Vector param = new Vector();
		param.add(apRc.get("birthDate"));
		param.add(vMstID);
		//search master
		Vector vP = (Vector)getResult("searchmaster", "rte.search.master.mstnewcase.IndMaster", param);
		
		bug("-- spec 2");
		//check result
		String strSum = "0";
		String strPrem = "0";
		Vector vPNo = new Vector();
		Vector vPNo2 = new Vector();
		
		bug("-- spec 3");
		for(int i = 0; i < vP.size(); i++){
			Cindmast ind = new Cindmast();
			ind.fromStrings((String[])vP.get(i));
			
			// The application's own policy is skipped so it is not counted against itself.
			if(ind.get("policyNo").compareTo(apRc.get("policyNo")) == 0)
				continue;
			
			if(planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0){
				if(ind.get("planCode").compareTo("ME") == 0 ||
					ind.get("planCode").compareTo("MF") == 0)
					insertMsg('H', MessageID.HAVE_ME_OR_MF);							//มีกรมธรรมแบบ ME หรือ MF
			}
			
			if(ind.get("problem").compareTo("L") == 0)
				insertMsg('H', MessageID.LAPSE_IN_6_MONTH);
			
			strSum = M.addnum(strSum, ind.get("sum"));
			strPrem = M.addnum(strPrem, ind.get("lifePremium"));
			vPNo.add(ind.get("policyNo"));
		}
		
		bug("-- spec 4");
		//search old policy
		Object oldPolicy = getResult("searchmaster", "rte.search.master.mstnewcase.OrdMasterForInd", param);
		// The old-policy search returns either a String array, whose first element Y means a
		// problem policy and any other value a high-risk one, or a Vector of policy numbers that
		// is passed to checkClaim.
		if(CheckParam.checkStringArray(oldPolicy, 0)){ 
			String arr[] = (String[])oldPolicy;
			if(arr[0].compareTo("Y") == 0)
				insertMsg('H', MessageID.OLD_POLICY_HAVE_PROBLEM);
			else
				insertMsg('H', MessageID.HIGH_RISK_POLICY);								//มีกรมธรรม เสี่ยงสูง
		}else{
			vPNo2 = (Vector)oldPolicy;
		}
		
		bug("-- spec 5");
		//get claim info
		checkClaim(vPNo, vPNo2);
		
		Vector param2 = new Vector();
		param2.add(appno);
		param2.add(idno);
		param2.add(vName);
		
		bug("-- spec 6");
		//search underwrite database
		Object rs[] = (Object[])getResult("searchcunderwrite", "rte.search.underwrite.checker.IndApplication", param2);
		
		//check result
		if((planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0) && 
				rs[0].equals(Boolean.TRUE) == true){															//มีกรมธรรมแบบ ME หรือ MF  อยู่ในช่วงระหว่างการพิจารณา
			insertMsg('H', MessageID.HAVE_ME_OR_MF);
		}
	
		if(rs[1].equals(Boolean.TRUE) == true){																	//มีกรมธรรมที่ยื่นภายใน 6 เดือน ในช่วงระหว่างการพิจารณา
			insertMsg('H', MessageID.APPLY_6_MONTH);
		}
	
		String strSum2 = M.addnum(strSum, rs[2].toString());
		String strPrem2 = M.addnum(strPrem, rs[3].toString());
		
		bug("-- spec 7");
		//search branch  db
		Vector param3 = new Vector();
		param3.add(apRc.get("tempPolicyNo"));
		param3.add(idno);
		param3.add(vName);
		
		bug("-- spec 8");
		String[] stB = (String[])getResult("searchbranch", "rte.search.branch.newcase.IndNewCase", param3);
		
		bug("-- spec 9");
		//check result
		String summary = M.addnum(strSum2, stB[0]);
		String premmm = M.addnum(strPrem2, stB[1]);
		
		bug("-- spec 10");
		// The allowance is the limit minus everything already held. Example: a held total of
		// 100000 leaves 50000, so a lifeSum of 60000 raises SUM_IND_OVER with 50000.
		String standard_cv = M.subnum("150000", summary);
		String standard_prem = M.subnum("1000", premmm);
		
		bug("-- spec 11");
		if(M.cmps(standard_cv, apRc.get("lifeSum")) < 0)
			max('H', MessageID.SUM_IND_OVER, standard_cv);
		
		if(M.cmps(standard_prem, apRc.get("lifePremium")) < 0)
			max('H', MessageID.PREMIUM_IND_OVER, standard_prem);
		
		// hivFlag Y forces hivReq. Otherwise each tambon that is set and for which M.itis(tambon,
		// '0') does not hold is tested with MedicalCondition.indHiv, and the second tambon is
		// tested only if the first did not already require HIV testing.
		if(apRc.get("hivFlag").compareTo("Y") == 0)
			hivReq = true;
		else{
			System.out.println("TAM1 ="+  (tambon1 == null));		
			System.out.println("TAM2 ="+  (tambon2 == null));	
			if(tambon1 != null) bug("tum1 = "+ tambon1);
			if(tambon2 != null) bug("tum2 = "+ tambon2);
			if(tambon1 != null && !M.itis(tambon1, '0')){
				if(MedicalCondition.indHiv(age, tambon1, apRc.get("branch")))
					hivReq = true;	
			}
				
			if(hivReq == false && tambon2 != null && !M.itis(tambon2, '0')){
				if(MedicalCondition.indHiv(age, tambon2, apRc.get("branch")))
					hivReq = true;	
			}
			
		}	
		bug("-- spec 12");
	}
}
