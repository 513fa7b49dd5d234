/*
 * Runs the personal-accident checks for one application. Existing PA figures come from three
 * searches (master, underwriting applications and branch new cases), and the current application's
 * amounts come from tmpRd. Each total is tested against a limit from UnwCondition, raising 'H' or
 * 'W' messages. specificCheck reads inherited state (apRc, planCode, vMstID, vName, tmpRd, occ,
 * age), which must be filled before it runs.
 */
package rte.bl.underwrite.checker;

import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;

import utility.rteutility.PublicRte;
import utility.underwrite.MessageID;
import utility.underwrite.tempfile.Cpamast;

public class PAChecker extends Checker
{
	
	public PAChecker(String product, String token)
	{
		super(product,token);
	}
	public static void main(String s[])throws Exception
	{
		PublicRte.setRemote(false);
		PAChecker checker = new PAChecker(s[0],s[1]);
		checker.startCheck('B');
		checker.showMessage();
	}

	public void specificCheck() throws Exception
	{
		// Both arrays hold four accumulators indexed by occupation type. cpamasts keeps the
		// general totals, and cpamastsForOccupation keeps the totals used for the DD plan limit.
		Cpamast[] cpamasts = new Cpamast[4];
		Cpamast[] cpamastsForOccupation = new Cpamast[4];
		
		for(int i=0;i<cpamasts.length;)
			cpamasts[i++] = new Cpamast();

		for(int i=0;i<cpamasts.length;)
			cpamastsForOccupation[i++] = new Cpamast();
			
		// Every accumulator is zeroed before the three search results are added in.
		for(int i=0;i<cpamasts.length;)
			cpamasts[i++].set('0');

		for(int i=0;i<cpamasts.length;)
			cpamastsForOccupation[i++].set('0');
			
		Vector prm = new Vector();
		prm.add(apRc.get("policyNo"));
		prm.add(planCode);
		prm.add(vMstID);

		Vector prm2 = new Vector();
		prm2.add(apRc.get("applicationNo"));
		prm2.add(apRc.get("idNo"));
		prm2.add(planCode);
		prm2.add(vName);

		Vector prm3 = new Vector();
		prm3.add(apRc.get("tempPolicyNo"));
		prm3.add(apRc.get("idNo"));
		prm3.add(planCode);
		prm3.add(vName);

		String searchClass[] = {"searchmaster","searchcunderwrite","searchbranch"};
		String pathClass[] = {"rte.search.master.mstnewcase.PAMaster",
							  "rte.search.underwrite.checker.PAApplication",
							  "rte.search.branch.newcase.PANewCase"};
		// Parameter vectors pair by position with searchClass and pathClass.
		Vector vcPrm[] = {prm,prm2,prm3};
		boolean havePA = false;
		boolean haveGratefulPA = false;
		boolean givenPolicyIssue = false;

		for(int i=0;i<searchClass.length;i++)
		{
			// Result slots 0–2 are flags, each OR-ed across all three sources. Slots 3 and 4 are
			// String[][] tables with at least four rows, and slots 5 and 6 are read only for the
			// master search.
			Vector vc = (Vector)getResult(searchClass[i],pathClass[i],vcPrm[i]);
			havePA = havePA || vc.get(0).equals(Boolean.TRUE);
			
			haveGratefulPA = haveGratefulPA || vc.get(1).equals(Boolean.TRUE);
			
			givenPolicyIssue = givenPolicyIssue || vc.get(2).equals(Boolean.TRUE);

			System.out.println("PA " + i + " " + havePA + " " + haveGratefulPA + " " + givenPolicyIssue);

			String[][] tmp = (String[][])vc.get(3);	
			String[][] tmp2 = (String[][])vc.get(4);
			
			int k = 0;
			// The index k++ selects row k before k advances, so row k is added into accumulator k.
			for(k=0;k<cpamasts.length;)
				cpamasts[k].add(tmp[k++]);

			for(k=0;k<cpamastsForOccupation.length;)
				cpamastsForOccupation[k].add(tmp2[k++]);	// เป็นยอดแยกในแต่ละ Oc สำหรับ check DD
			
			if(i == 0)	// For master (checking claims)
				checkClaim((Vector)vc.get(5),(Vector)vc.get(6));
		}

		//  from TempMasterRider
		Cpamast cpamast = new Cpamast();
		// Only the field named by tmpRd's rider code is filled; the rest stay zero from set('0').
		cpamast.set('0');	
		if(tmpRd.equal("DD"))
			cpamast.set("sumDD",tmpRd.get("sum"));
		if(tmpRd.equal("MA"))
			cpamast.set("sumMA",tmpRd.get("sum"));
		if(tmpRd.equal("HB"))
			cpamast.set("sumHB",tmpRd.get("sum"));
		if(tmpRd.equal("BB"))
			cpamast.set("sumBB",tmpRd.get("sum"));

		// occupationType indexes the four-element arrays, so a value outside 0–3 throws.
		int occIndex = M.ctoi(apRc.get("occupationType"));

		String maxDDOccPlan = UnwCondition.maxDDSamePlan(planCode,occ);
		String maxMAOcc = UnwCondition.maxMASum(occ);
		
		String maxAccAll = UnwCondition.maxAC();
		String maxDDAll = UnwCondition.maxDDSum();
		String currentAccDD = M.addnum(cpamasts[0].get("sumAcc"),cpamasts[0].get("sumDD"));
		String maxAccDD = UnwCondition.maxACDD();
		
		String maxMAAll = UnwCondition.maxAllMA();
		String maxKJAll = UnwCondition.maxKJ();

		String currentKjMA = M.addnum(cpamasts[0].get("sumKj"),cpamasts[0].get("sumMA"));
		String maxKJMA = UnwCondition.maxKJMA();

		// The DD plan limit uses the per-occupation totals, while the MA limit uses the general
		// totals at the same index.
		String forDD[] = {cpamastsForOccupation[occIndex].get("sumDD"),cpamast.get("sumDD"),maxDDOccPlan};
		String forMA[] = {cpamasts[occIndex].get("sumMA"),cpamast.get("sumMA"),maxMAOcc};

		compare('H',forDD[0],forDD[1],forDD[2],MessageID.OVER_SUM_PLAN_OCC);
		compare('H',forMA[0],forMA[1],forMA[2],MessageID.OVER_SUM_MA);

		String bbTL = "";
		// Plans TL and TQ test the BB limit, TM tests the HB limit by age, and every other plan
		// skips both checks.
		if(planCode.compareTo("TL") == 0 || planCode.compareTo("TQ") == 0)
		{
			bbTL = UnwCondition.maxBBSum(planCode,occ);
			compare('H',cpamasts[occIndex].get("sumBB"),cpamast.get("sumBB"),bbTL,MessageID.OVER_SUM_BB);
		}
		else if(planCode.compareTo("TM") == 0)
		{
			bbTL = UnwCondition.maxHB(age);
			compare('H',cpamasts[occIndex].get("sumHB"),cpamast.get("sumHB"),bbTL,MessageID.OVER_SUM_HB);
		}
		compare('H',cpamasts[0].get("sumAcc"),cpamast.get("sumAcc"),maxAccAll,MessageID.OVER_SUM_ACC); // ไม่รวม KJ
		
		compare('H',cpamasts[0].get("sumDD"),cpamast.get("sumDD"),maxDDAll,MessageID.OVER_SUM_PA);

		compare('H',currentAccDD,cpamast.get("sumDD"),maxAccDD,MessageID.OVER_SUM_ACC_DD);

		compare('H',cpamasts[0].get("sumMA"),cpamast.get("sumMA"),maxMAAll,MessageID.OVER_SUM_PA_MA);
		
		compare('H',cpamasts[0].get("sumKj"),cpamast.get("sumKj"),maxKJAll,MessageID.OVER_SUM_KJ);

		compare('H',currentKjMA,cpamast.get("sumMA"),maxKJMA,MessageID.OVER_SUM_KJ_MA);
		
		if(PlanType.isGratefulPlan(planCode) && haveGratefulPA)
			insertMsg('H',MessageID.HAVE_PA_GRATEFUL);
		
		if(givenPolicyIssue)	// เป้นลูกค้าเดิมที่มีปัญหากับบริษัทและถูกส่งมาตรวจสอบ
			insertMsg('H',MessageID.OLD_POLICY_HAVE_PROBLEM);
			
		// The existing master-level totals are merged into cpamast, so the authority thresholds
		// below test existing plus new amounts.
		cpamast.add(cpamasts[0].toStrings());
		// This block is reached only when a PA exists or DD exceeds 300,000. For example, DD
		// 2,500,000 gives the first message, while DD 1,500,000 with Acc 1,600,000 totals
		// 3,100,000 and gives the second.
		if(havePA || M.cmps(cpamast.get("sumDD"),"300000")> 0)
		{
			if(M.cmps(cpamast.get("sumDD"),"2000000") > 0)
				insertMsg('H',MessageID.HO_SUM_OVER_AUTH,"DD > 2,000,000");
			else if(M.cmps(M.addnum(cpamast.get("sumDD"),cpamast.get("sumAcc")),"3000000") > 0)
				insertMsg('H',MessageID.HO_SUM_OVER_AUTH,"DD + \u00cd\u00ba > 3,000,000");
		}
		// Every plan except TJ takes this test, and TJ takes it only when planPA compares above
		// "2". The warning fires for occ "3" with occCode "03".
		if(planCode.compareTo("TJ") != 0 || M.cmps(apRc.get("planPA"),"2") > 0)
		{
			if(occ.compareTo("3") == 0 && apRc.get("occCode").compareTo("03") == 0)
				insertMsg('W',MessageID.NOT_ACCEPT_MOTORBIKE);
		}
	}
}
