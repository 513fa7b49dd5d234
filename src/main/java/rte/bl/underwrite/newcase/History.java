/*
 * Gathers an applicant's identity and totals the cover that person already holds across master
 * policies, underwriting applications and branch applications into one Rcover record. A caller
 * first loads the plan code, citizen ID and names through one of the setters, then calls
 * startSearch, which builds a fresh Rcover and runs the master, underwrite and branch searches in
 * that order. Each search skips the case being checked, matched by tempNo, appno or policyNo. It
 * passes each qualifying policy to increaseSum and its riders to increaseRider, which both add
 * sums and set flags on the shared cover.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.newcase.Rcover;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.newcase.MasterCondition;

public class History {
	Rcover cover;

	/**
	 * Runs one check for a branch case: it opens the branch files, loads the case keyed by the
	 * given temp number and searches with today's date, printing any exception message instead of
	 * throwing it.
	 */
	public static void main(String[] arg){
		try{
			Mrecord appt = CFile.opens("cbranch","nbapplication");
			Mrecord inst = CFile.opens("cbranch","nbinsured");
			Mrecord prev = CFile.opens("cbranch","nbpreviousname");
			Mrecord guar = CFile.opens("cbranch","nbguardian");
			Mrecord family = CFile.opens("cbranch","nbfamilypolicy");
			History front = new History(DateInfo.sysDate(),"OS071847",null,null);
			front.setFromBranch(appt,inst,prev,guar,family);
			front.startSearch();
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
		}
	}

	/**
	 * checkDate is passed to every MasterCondition. A null tempNo, appno or policyNo disables the
	 * matching self-exclusion in the searches, so nothing is skipped on that key.
	 */
	String
		checkDate = null,
		tempNo = null,
		appno = null,
		policyNo = null;
	String
		planCode = null,
		icitizen = null;
	/**
	 * Name pairs of {first name, last name} used to look the person up. When this is still null at
	 * search time, startSearch builds it from iname.
	 */
	String[][]
		aname = null;
	/**
	 * Collects the name pairs added by setFromVector, setFromUnderwrite and setFromBranch. Each
	 * element must be a String[], because startSearch casts it.
	 */
	Vector
		iname = null;
	boolean haveKB = false;
	String
		pcitizen = null,
		pfname = null,
			plname = null;
		boolean haveMother = false;
		String
			mcitizen = null,
			mfname = null,
				mlname = null;
			
			public History(String date,String temp, String anApp, String policy){
			this(date);
			tempNo = temp;
			appno = anApp;
			policyNo = policy;
		}
		
		//note : not have tempNo, appno, and policyNo
		public History(String date){
			checkDate = date;
			iname = new Vector();
		}
		
		/**
		 * A fresh Rcover is created on every call, so each run starts its totals over. All three
		 * searches need icitizen and aname, so a setter must run first.
		 */
		public void startSearch() throws Exception{
			System.out.println("Start Search "+icitizen);
			cover = new Rcover();
			cover.initRecord();
			// Names given through setInsured take priority; iname is only used when aname was
			// never set.
			if(aname == null){
				aname = new String[iname.size()][];
				for(int i=0;i<aname.length;i++)
					aname[i] = (String[]) iname.get(i);
			}
			searchMaster();
			searchUnderwrite();
			searchBranch();
		}
		
		public void setInsured(String plan, String citizen, String[][] name){
			planCode = plan;
			icitizen = citizen;
			aname = name;
		}
		
		/**
		 * insured holds the citizen ID at index 0 and the name pairs after it. KB and mother are
		 * either empty or hold {id, first name, last name}, so a non-empty vector with fewer than
		 * three items would throw.
		 */
		public void setFromVector(String plan,Vector insured, Vector KB, Vector mother){
			planCode = plan;
			icitizen = insured.get(0).toString();
			for(int i=1;i<insured.size();i++)
				iname.add(insured.get(i));
			if(!KB.isEmpty()){
				haveKB = true;
				pcitizen = KB.get(0).toString();
				pfname = KB.get(1).toString();
				plname = KB.get(2).toString();
			}
			if(!mother.isEmpty()){
				haveMother = true;
				mcitizen = mother.get(0).toString();
				mfname = mother.get(1).toString();
				mlname = mother.get(2).toString();
			}
		}
		
		/**
		 * Returns without loading anything when appt has no record for appno. Otherwise it takes
		 * the applicant's own name, then the other insured names by walking inst from great(appno)
		 * until applicationNo no longer equals appno.
		 */
		public void setFromUnderwrite(Mrecord appt, Mrecord inst, Mrecord KB, Mrecord m){
			if(!appt.equal(appno)) return;
			planCode = appt.get("planCode");
			icitizen = appt.get("idNo");
			iname.add(new String[]{appt.get("firstName"),appt.get("lastName")});
			//insured
			for(boolean b=inst.great(appno);b && inst.get("applicationNo").compareTo(appno)==0;b=inst.next())
				iname.add(new String[]{inst.get("firstName"),inst.get("lastName")});
			//KB
			if(KB.equal(appno)){
				haveKB = true;
				pcitizen = KB.get("idNo");
				pfname = KB.get("firstName");
				plname = KB.get("lastName");
			}
			//mother
			if(m.equal(appno)){
				haveMother = true;
				mcitizen = m.get("idNo");
				mfname = m.get("firstName");
				mlname = m.get("lastName");
			}
		}
		
		/**
		 * Both the application and the insured record must exist for tempNo. The insured record,
		 * not the application, supplies the citizen ID and first name, and previous names are
		 * added while tempPolicyNo still matches. KB and m may be null, which skips those lookups.
		 */
		public void setFromBranch(Mrecord appt, Mrecord inst, Mrecord prev, Mrecord KB, Mrecord m){
			if(!appt.equal(tempNo)) return;
			if(!inst.equal(tempNo)) return;
			planCode = appt.get("planCode");
			icitizen = inst.get("idNo");
			iname.add(new String[]{inst.get("firstName"),inst.get("lastName")});
			//prev name
			for(boolean b=prev.great(tempNo);b && prev.get("tempPolicyNo").compareTo(tempNo)==0;b=prev.next())
				iname.add(new String[]{prev.get("firstName"),prev.get("lastName")});
			//KB
			if(KB != null && KB.equal(tempNo)){
				haveKB = true;
				pcitizen = KB.get("idNo");
				pfname = KB.get("firstName");
				plname = KB.get("lastName");
			}
			//mother
			if(m != null && m.equal(tempNo)){
				haveMother = true;
				mcitizen = m.get("idNo");
				mfname = m.get("firstName");
				mlname = m.get("lastName");
			}
		}
		
		/**
		 * Counts branch applications for the same person. A record counts when it passes the
		 * M.itis check on applicationNo against '0', is not this case's own tempNo, and does not
		 * have applicationStatus "X".
		 */
		private void searchBranch() throws Exception{
			BraFiles t = new BraFiles();
			Record[] a = t.searchApp(icitizen,aname);
			for(int i=0;a != null && i<a.length;i++){
				if(M.itis(a[i].get("applicationNo"),'0') &&
						(tempNo == null || a[i].get("tempPolicyNo").compareTo(tempNo) != 0) &&
						a[i].get("applicationStatus").compareTo("X") != 0){
					increaseSum('I',a[i].get("planCode"),"I",a[i].get("sum"),a[i].get("lifePremium"));
					// Riders are read only for industrial plans, and only those with status N or S
					// are counted.
					if(PlanType.isIndustrialPlan(a[i].get("planCode"))){
						Record[] r = t.rider(a[i].get("tempPolicyNo"));
						for(int j=0;r != null && j<r.length;j++)
							if(r[j].get("status").compareTo("N") == 0 ||
									r[j].get("status").compareTo("S") == 0)
								increaseRider(a[i].get("planCode"),a[i].get("occupationType"),r[j].get("contract"),
										r[j].get("sum"));
					}
				}
			}
		}
		
		/**
		 * Searches each of the t.back application sources in turn. Both lookup files are set with
		 * start(1) before any equal() lookup on an application number.
		 */
		private void searchUnderwrite() throws Exception{
			AppFiles t = new AppFiles();
			Mrecord matchApp = CFile.opens("cunderwrite","matchapp");
			Mrecord preUnder = CFile.opens("cunderwrite","preunderwrt");
			preUnder.start(1);
			matchApp.start(1);
			for(int i=0;i<t.back;i++){
				Record[] a = t.searchApp(i,icitizen,aname);
				// Skips this case's own appno. It also skips a status "O" application when
				// matchapp holds a record for it.
				for(int j=0;a != null && j<a.length;j++)

					if((appno == null || a[j].get("applicationNo").compareTo(appno) != 0) &&
							(a[j].get("status").compareTo("O") != 0 ||
									!matchApp.equal(a[j].get("applicationNo")))
					)
					{

						//check pre underwrite
						if(preUnder.equal(a[j].get("applicationNo")))
							cover.set("atHQ",true);
						// Only statuses P, N, W and O add to the sums. Other statuses can still
						// set atHQ above.
						if(a[j].get("status").compareTo("P") == 0 ||
								a[j].get("status").compareTo("N") == 0 ||
								a[j].get("status").compareTo("W") == 0 ||
								a[j].get("status").compareTo("O") == 0
						){
							increaseSum('I',a[j].get("planCode"),"I",a[j].get("sum"),a[j].get("lifePremium"));
							if(PlanType.isIndustrialPlan(a[j].get("planCode"))){
								Record[] r = t.searchRider(i,a[j].get("applicationNo"));
								for(int k=0;r != null && k<r.length;k++)
									if(r[k].get("status").compareTo("N") == 0 ||
											r[k].get("status").compareTo("S") == 0)
										increaseRider(a[j].get("planCode"),a[j].get("occupationType"),r[k].get("riderType"),
												r[k].get("sum"));
							}
						}
					}
			}
		}

		/**
		 * Looks up person IDs from the citizen ID and names, then scans four master groups: ORD,
		 * IND, WHL and UL. Each policy other than policyNo runs through MasterCondition, and its
		 * result flags are written to the cover. The sum it reports replaces the record's sum
		 * before that sum is added.
		 */
		private void searchMaster() throws Exception{
			MasterFiles t = new MasterFiles();
			Mrecord u = CFile.opens("srvservice","statusue");
			String[] person = t.searchNameID(icitizen,aname);
			Record[] a = t.searchMaster(MasterFiles.ORD,person);
			for(int i=0;a != null && i<a.length;i++)
					if(policyNo==null || policyNo.compareTo(a[i].get("policyNo"))!=0){
						System.out.println("policyNo : "+a[i].get("policyNo"));
						Record[] b = t.searchRider(MasterFiles.ORD,a[i].get("policyNo"));
						System.out.println("no of rider = "+(b==null?0:b.length));
						MasterCondition w = new MasterCondition('O','I',checkDate,a[i],null,b);
						w.checkProcess('I');
						cover.set("atHQ",w.sendToHQ);
						cover.set("deductBenefit",w.deductBenefit);
						cover.set("riderBenefit",w.noRiderBenefit);
						String sex = "";
						// Sex is looked up only for status "R" policies, through the chain nameID,
						// personID and then the person record. Otherwise getRealSum gets an empty
						// string.
						if(a[i].get("policyStatus1").compareTo("R") == 0){
							sex = t.personRec(t.nameRecByID(a[i].get("nameID")).get("personID")).get("sex");
						}
						a[i].set("sum",w.getRealSum(u,sex));
						increaseSum('I',a[i].get("planCode"),a[i].get("policyStatus1"),a[i].get("sum"),
								a[i].get("lifePremium"));
						// Riders are added only when MasterCondition allows it and the rider
						// status is N or S.
						if(w.includeRider)
							for(int j=0;b != null && j<b.length;j++)
								if(b[j].get("riderStatus").compareTo("N") == 0 ||
								b[j].get("riderStatus").compareTo("S") == 0)
									increaseRider(a[i].get("planCode"),a[i].get("occupationType"),
											b[j].get("riderType"),b[j].get("riderSum"));
					}
			// Industrial and whole-life policies are processed the same way as ORD but without
			// riders, since MasterCondition receives null for the rider array.
			a = t.searchMaster(MasterFiles.IND,person);
			for(int i=0;a != null && i<a.length;i++){
					if(policyNo!=null && policyNo.compareTo(a[i].get("policyNo"))==0) continue;
					System.out.println("policyNo : "+a[i].get("policyNo"));
					//no rider for Industrial
					MasterCondition w = new MasterCondition('I','I',checkDate,a[i],null,null);
					w.checkProcess('I');
					cover.set("atHQ",w.sendToHQ);
					cover.set("deductBenefit",w.deductBenefit);
					cover.set("riderBenefit",w.noRiderBenefit);
					String sex = "";
					if(a[i].get("policyStatus1").compareTo("R") == 0){
						sex = t.personRec(t.nameRecByID(a[i].get("nameID")).get("personID")).get("sex");
					}
					a[i].set("sum",w.getRealSum(u,sex));
					increaseSum('I',a[i].get("planCode"),a[i].get("policyStatus1"),a[i].get("sum"),
							a[i].get("lifePremium"));
			}
			a = t.searchMaster(MasterFiles.WHL,person);
			for(int i=0;a != null && i<a.length;i++){
					if(policyNo!=null && policyNo.compareTo(a[i].get("policyNo"))==0) continue;
					System.out.println("policyNo : "+a[i].get("policyNo"));
					//no rider
					MasterCondition w = new MasterCondition('W','I',checkDate,a[i],null,null);
					w.checkProcess('I');
					cover.set("atHQ",w.sendToHQ);
					cover.set("deductBenefit",w.deductBenefit);
					cover.set("riderBenefit",w.noRiderBenefit);
					String sex = "";
					if(a[i].get("policyStatus1").compareTo("R") == 0){
						sex = t.personRec(t.nameRecByID(a[i].get("nameID")).get("personID")).get("sex");
					}
					a[i].set("sum",w.getRealSum(u,sex));
					increaseSum('I',a[i].get("planCode"),a[i].get("policyStatus1"),a[i].get("sum"),
							a[i].get("lifePremium"));
			}
			// Unit-linked policies mirror the ORD loop, including rider handling, but use the 'U'
			// condition type.
			a = t.searchMaster(MasterFiles.UL,person);
			for(int i=0;a != null && i<a.length;i++)
					if(policyNo==null || policyNo.compareTo(a[i].get("policyNo"))!=0){
						System.out.println("policyNo : "+a[i].get("policyNo"));
						Record[] b = t.searchRider(MasterFiles.UL,a[i].get("policyNo"));
						System.out.println("no of rider = "+(b==null?0:b.length));
						MasterCondition w = new MasterCondition('U','I',checkDate,a[i],null,b);
						w.checkProcess('I');
						cover.set("atHQ",w.sendToHQ);
						cover.set("deductBenefit",w.deductBenefit);
						cover.set("riderBenefit",w.noRiderBenefit);
						String sex = "";
						if(a[i].get("policyStatus1").compareTo("R") == 0){
							sex = t.personRec(t.nameRecByID(a[i].get("nameID")).get("personID")).get("sex");
						}
						a[i].set("sum",w.getRealSum(u,sex));
						increaseSum('I',a[i].get("planCode"),a[i].get("policyStatus1"),a[i].get("sum"),
								a[i].get("lifePremium"));
						if(w.includeRider)
							for(int j=0;b != null && j<b.length;j++)
								if(b[j].get("riderStatus").compareTo("N") == 0 ||
								b[j].get("riderStatus").compareTo("S") == 0)
									increaseRider(a[i].get("planCode"),a[i].get("occupationType"),
											b[j].get("riderType"),b[j].get("riderSum"));
					}
		}
		
		/**
		 * Nothing is added when the case being checked, not the found policy, has plan TX. Every
		 * caller here passes 'I', so the sums go through the else branch.
		 */
		private void increaseSum(char type, String plan, String status, String sum, String premium){
			String
			risks = "AEIJRU";
			System.out.println("increase "+plan+" "+status+" "+sum+" "+premium);
			if(planCode.compareTo("TX") == 0) return;
			if(type == 'M'){
				cover.addnum("sumSN",sum,plan.compareTo("SN") == 0);
			}else{
				// These plan flags are set from each found policy in turn.
				cover.set("planMEF",plan.compareTo("ME") == 0 || 
						plan.compareTo("MF")==0||	
						plan.compareTo("DN")==0);
				cover.set("planTN",plan.compareTo("TN")==0);
				cover.set("planTX",plan.compareTo("TX")==0);
				cover.set("planTP",plan.compareTo("TP")==0);
				cover.set("planTR",plan.compareTo("TR")==0||
						plan.compareTo("TR1")==0);
				cover.set("planTU",plan.compareTo("TU")==0);
				cover.set("planTW",plan.compareTo("TW")==0);
				cover.set("planSN",plan.compareTo("SN")==0);
				
				//industrial plans
				cover.addnum("sumInd", sum, PlanType.isIndustrialPlan(plan));
				cover.addnum("prmInd", premium, PlanType.isIndustrialPlan(plan));
				//sum insured and sum insured medical 
				String[] val = UnwCondition.upsum(status, plan, sum);
				cover.addnum("sumLife",sum, UnwCondition.addToLifeSum(plan));
				// A plan that is an old-age plan and also starts with Y or is GYB adds its sum to
				// sumWhl twice.
				cover.addnum("sumWhl",sum,PlanType.isOldAgePlan(plan));
				//plans starting with Y, and GYB
				cover.addnum("sumWhl",sum,plan.charAt(0) == 'Y' || plan.compareTo("GYB")==0);
				cover.addnum("sumInsured",val[0]);
				cover.addnum("sumMed",val[1]);

				cover.addnum("sumForRider",  sum);
				cover.addnum("sumDisable",sum,PlanType.isDisablePlan(plan));
				cover.addnum("sumIslam",sum,PlanType.isIslamPlan(plan));
				cover.addnum("sumEV",sum,plan.compareTo("EV")==0);
				cover.addnum("sumNE",sum,plan.compareTo("NE")==0);
				cover.addnum("sumTS",sum,plan.compareTo("TS")==0);
				cover.addnum("sumNM",sum,plan.compareTo("NM")==0);
				//thana
				cover.addnum("mortgage",sum,PlanType.isThanaPitak(plan));
				//saving, counted only when the plans are in the same group
				String ehPlans[]={"EH","EV","BEV"};
				String eiPlans[]={"EI","EU"};
				// Saving is counted when the status appears in "AEIJRU" and both plans fall in one
				// group. For example, case plan EH with found plan BEV adds the sum, while EH with
				// EI adds nothing.
				cover.addnum("sumSaving",sum,risks.indexOf(status) >= 0 && sameGroup(planCode,plan,ehPlans));
				cover.addnum("sumSaving",sum,risks.indexOf(status) >= 0 && sameGroup(planCode,plan,eiPlans));
			}
		}
		
		/**
		 * Adds one rider to the rider totals. For SP-type and VIP riders the room expense for the
		 * code is added instead of the rider sum.
		 */
		private void increaseRider(String plan, String occup, String code, String sum){
			cover.set("rdVipD",RiderType.isVipDeduct(code));
			cover.addnum("rdSr",sum,RiderType.isSr(code));
			cover.addnum("rdAcc1",sum,RiderType.isAcc1(code));
			cover.addnum("rdAcc2",sum,RiderType.isAcc2(code));
			cover.addnum("rdAcc3",sum,RiderType.isAcc3(code));
			cover.addnum("rdKj1",sum,RiderType.isKj1(code));
			cover.addnum("rdKj2",sum,RiderType.isKj2(code));
			cover.addnum("rdDD",sum,code.compareTo("DD") == 0);
			cover.addnum("rdDDSame",sum,code.compareTo("DD") == 0 && planCode.compareTo(plan) == 0);
			// The field name carries the occupation type, so occup "2" adds to rdMA2.
			cover.addnum("rdMA"+occup,sum,code.compareTo("MA") == 0);
			cover.addnum("rdBB",sum,code.compareTo("BB") == 0);
			cover.addnum("rdHB",sum,code.compareTo("HB") == 0);
			cover.addnum("rdSp",UnwCondition.getRoomExpense(code),RiderType.isSP(code));
			// SP-plus riders go to rdGSp on grateful plans and to rdSplus otherwise, so each one
			// counts in exactly one of them.
			cover.addnum("rdSplus",UnwCondition.getRoomExpense(code),RiderType.isSPPlus(code)
			&& !PlanType.isGratefulPlan(plan));
			cover.addnum("rdGSp",UnwCondition.getRoomExpense(code),RiderType.isSPPlus(code)
			&& PlanType.isGratefulPlan(plan));
			
			cover.addnum("rdVip",UnwCondition.getRoomExpense(code),RiderType.isVip(code));
			cover.addnum("smMed",sum,RiderType.isJp(code));
			cover.addnum("smInsured",sum,RiderType.isJp(code));
			cover.addnum("rdHI",sum,RiderType.isHI(code));
			// Rp riders are split the same way: rdGrp on grateful plans or TR, TR1 and TU, and
			// rdRp otherwise.
			cover.addnum("rdRp",sum,RiderType.isRp(code)
			&& !PlanType.isGratefulPlan(plan)&&
			!inGroup(plan,new String[]{"TR", "TR1", "TU"}));
			
			cover.addnum("rdGrp",sum,RiderType.isRp(code)
			&& (PlanType.isGratefulPlan(plan)||
					inGroup(plan,new String[]{"TR", "TR1", "TU"}))
			);
		}
		
		/**
		 * Exact match only. For example, "TR1" is in {"TR", "TR1", "TU"}, but "TR2" is not.
		 */
		boolean inGroup(String plan, String[] group){
			for(int i=0;i<group.length;i++)
				if(group[i].compareTo(plan) == 0) return true;
			return false;
		}
		
		//return true, if the plans are in the same group
		boolean sameGroup(String code1, String code2, String[] group){
			boolean f = false;
			int g = 0;

			for(int i=0;!f && i<group.length;i++){
				if(code1.compareTo(group[i])==0){              //found plan1 in a group
						for(int j=0;j<group.length;j++)
							if(code2.compareTo(group[j])==0)   //found plan2 in a group
								return true;
					}
				}
			return false;
		}
}
