/*
 * Answers print-order requests in three ways chosen by the Integer at parameter 0. Request type 1
 * resolves a single policy and returns an Object array of name, a 15-slot flag array, policy
 * number, a yymm-like code, application number and a receipt or rp number. Type 2 walks the
 * monthly daily files from a start policy to an end policy and collects records of the caller's
 * region. Every other type walks receipt usage over a receipt range. Lookups that find no record
 * end the call through exit with status 9, or with the WhichYYMM search's own status.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;

public class PcOrderPrint extends Mrte {

	/**
	 * result() always reads parameters 0 to 2, and reads 3 and 4 as the request type needs, so
	 * that layout must hold past this check.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj,0);
	}

	public Object result(Object obj) throws Exception {
		Object[] paramArr = (Object[])obj;
		int reqtype = ((Integer)paramArr[0]).intValue();
		char mode = ((Character)paramArr[1]).charValue();
		String region = paramArr[2].toString();
		new DocumentType();
		String today = DateInfo.sysDate();
		M.nextdate(today,-12);
		IsLaserBranch laser = new IsLaserBranch();
		// isBranch is judged for today's date and feeds several flags; mode is only read by
		// request type 1.
		boolean isBranch = laser.isLaserBranch(region,today);
		if(reqtype==1) {
			// Callers read the flags by position; only indices 0 to 7 and 11 are ever set, and the
			// rest stay false.
			boolean[] paraboo = new boolean[15];
			for(int i=0;i<paraboo.length;i++) paraboo[i] = false;
			String policyno = paramArr[3].toString();
			// Mode 'R' reads an existing policy through rekpfile, ordmast and the person record;
			// the other modes go through print-order files or the application files.
			if(mode=='R') {
					Mrecord rekp = CFile.opens("cunderwrite","rekpfile");
					if(!rekp.equal(policyno))
						Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),9);

					Mrecord ordmast = CFile.opens("mstpolicy","ordmast");
					if(!ordmast.equal(policyno))
						exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"),9);
					Mrecord person = CFile.opens("mstperson","name");
					if(!person.equal(ordmast.get("nameID")))
						exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),9);
					String name = UNW.getFullName(person);
					// branches may only print policies of their own region
					if(region.compareTo("001") != 0){
					   // When M.itis(policyDate,'0') holds, today's date is passed to the region
					   // lookup in place of the policy date.
					   String policyDate = M.itis(rekp.get("policyDate"),'0') ? DateInfo.sysDate() : rekp.get("policyDate");
					   if(URTE.getRegionCode(rekp.get("branch"),rekp.get("planCode"),policyDate).compareTo(region) != 0)
					      Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a2\u00cd\u00a7\u00ca\u00d2\u00a2\u00d2\u00e3\u00b5\u00e9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4"),9);
					}

					// && binds tighter than ||, so the flag is set either when the region is a
					// laser branch today and policyDate passes M.itis, or when it is one on the
					// policy date.
					paraboo[0] = isBranch && M.itis(rekp.get("policyDate"),'0') || laser.isLaserBranch(region,rekp.get("policyDate"));
					paraboo[1] = isBranch && M.itis(rekp.get("policyDate"),'0') || laser.isLaserBranch(region,rekp.get("policyDate"));
					paraboo[2] = !isBranch;
					paraboo[11] = false;
					paraboo[3] = false;
					paraboo[4] = false;
					paraboo[5] = false;
					paraboo[6] = !isBranch && rekp.get("planCode").compareTo("TN") == 0;
					paraboo[7] = true;
					// "0000" and "000000000" fill the yymm and application-number slots, which the
					// application path at the end fills with real values.
					return new Object[]{name,paraboo,policyno,"0000","000000000",rekp.get("receipt")};
			}
			else {

					System.out.println("REGION = " + region + " " + policyno);
					// Region "001" tries printord, then printordx, then printordz; the first match
					// returns, tagging the yymm slot "0000", "XXXX" or "ZZZZ" so the caller can
					// tell the source.
					if(region.compareTo("001") == 0) {
						Mrecord printord = CFile.opens("cunderwrite","printord");
						printord.start(1);
						if(printord.equal(policyno)) {
							paraboo[2] = true;
							paraboo[11] = false;
							paraboo[4] = !PlanType.isTermPlan(printord.get("planCode"));
							paraboo[5] = true;
							paraboo[6] =  printord.get("planCode").compareTo("TN") == 0;
							return new Object[]{printord.get("insuredName"),paraboo,policyno,"0000","000000000",printord.get("receiptNo")};
						}
						Mrecord printordx = CFile.opens("cunderwrite","printordx");
						printordx.start(1);
						if(printordx.equal(policyno)) {
							// Unlike the other two print-order files, a printordx match leaves
							// flag 2 false.
							paraboo[11] = true;
							paraboo[4] = !PlanType.isTermPlan(printordx.get("planCode"));
							paraboo[5] = true;
							paraboo[6] = printordx.get("planCode").compareTo("TN") == 0;
			return new Object[]{printordx.get("insuredName"),paraboo,policyno,"XXXX","000000000",printordx.get("receiptNo")};
						}
				Mrecord printordz = CFile.opens("cunderwrite","printordz");
						printordz.start(1);
						if(printordz.equal(policyno)) {
					paraboo[2] = true;
							paraboo[11] = !PlanType.isIndustrialPlan(printordz.get("planCode"));
							paraboo[4] = !PlanType.isTermPlan(printordz.get("planCode"));
							paraboo[5] = true;
							paraboo[6] =  printordz.get("planCode").compareTo("TN") == 0;
 			return new Object[]{printordz.get("insuredName"),paraboo,policyno,"ZZZZ","000000000",printordz.get("receiptNo")};
						}

					}

					// WhichYYMM maps the policy to a yymm and an application number, which
					// together pick the monthly appln file and its key.
					Result res = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.application.WhichYYMM",policyno);
					if(res.status()!=0) 
						Mrte.exit(res.value().toString(),res.status());
					
					String[] strarr = (String[])res.value();
					String yymm = strarr[0];
					String applno = strarr[1];
					 
					Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
					if(!appln.equal(applno))
						exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),9);
					String insname = UNW.getFullName(appln);
					if(region.compareTo("001") != 0){
					 // Outside region "001", disable, Islam and SET plans are refused outright;
					 // any other plan must belong to the caller's region.
					 if(PlanType.isDisablePlan(appln.get("planCode")) || PlanType.isIslamPlan(appln.get("planCode")) || PlanType.isSETPlan(appln.get("planCode")))
					    exit(M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b9\u00d5\u00e9 \u00be\u00d4\u00c1\u00be\u00ec\u00b7\u00d5\u00e8 \u00ca\u00b9\u00ad. \u00e0\u00b7\u00e8\u00d2\u00b9\u00d1\u00e9\u00b9"),9);
					 else 
					   if(URTE.getRegionCode(appln.get("branch"),appln.get("planCode"),appln.get("policyDate")).compareTo(region) != 0) 
					      Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a2\u00cd\u00a7\u00ca\u00d2\u00a2\u00d2\u00e3\u00b5\u00e9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4"),9);
				   }
					 
						Mrecord imp = CFile.opens("cunderwrite","imp"+yymm);
						paraboo[2] = !isBranch;
					// A PA plan in region "001" forces flags 2 and 11 on, whatever isBranch gave.
					if(PlanType.isPAPlan(appln.get("planCode")) && region.compareTo("001") == 0){
							paraboo[2] = true;
							paraboo[11] = true;
					}
						// Flag 3 holds for plan "SN" with insureAge above "0", or when the imp
						// record found by great(applno) carries this same application number.
						paraboo[3] = appln.get("planCode").compareTo("SN") == 0&&M.cmps(appln.get("insureAge"),"0")>0||
							imp.great(applno)&&imp.get("applicationNo").compareTo(applno)==0;
						paraboo[4] = !PlanType.isTermPlan(appln.get("planCode")) && !PlanType.isPAPlan(appln.get("planCode"));
						paraboo[5] = true;
						paraboo[6] =  appln.get("planCode").compareTo("TN") == 0 ;
						paraboo[7] =  !PlanType.isIndustrialPlan(appln.get("planCode"));
						return new Object[]{insname,paraboo,policyno,yymm,applno,appln.get("rpNo")};
				}
		}
		else		if(reqtype==2) {
			String pfrom,pto;
			pfrom = paramArr[3].toString();
			pto = paramArr[4].toString();
			// The start policy's application gives the policyDate whose month opens the walk.
			Result res = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.application.WhichYYMM",pfrom);
			if(res.status()!=0) 
				Mrte.exit(res.value().toString(),res.status());
			
			String[] strarr = (String[])res.value();
			String yymm = strarr[0];
			String applno = strarr[1];
				Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
				if(!appln.equal(applno))
					Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),9);
			Vector ret = new Vector();
			String policyDate =  appln.get("policyDate");
			// The leading Boolean.FALSE marks this list as request type 2; the receipt walk leads
			// with Boolean.TRUE.
			ret.add(Boolean.FALSE);
			String currentpolicy=pfrom;
				// walk the monthly daily files until the range end is reached
				while(M.cmps(currentpolicy,pto)<0 && M.cmps(policyDate.substring(0,6),today.substring(0,6))<=0) {
					Mrecord daily = CFile.opens("cunderwrite","daily"+policyDate.substring(0,6));
					daily.start(1);
					// In the first month the cursor must land exactly on pfrom, or that month adds
					// nothing; later months resume with great(currentpolicy), after the last
					// policy seen.
					for(boolean found = policyDate.equals(appln.get("policyDate")) ? daily.equal(pfrom) : daily.great(currentpolicy); found && M.cmps(daily.get("policyNo"),pto)<=0; found = daily.next()) {
						// currentpolicy advances on every record, including those of other
						// regions, so the outer bound still moves forward.
						currentpolicy = daily.get("policyNo");
						if(daily.get("regionCode").compareTo(region)==0) 
							ret.add(new String[] { daily.get("policyNo"),daily.get("yymm"),daily.get("applicationNo"),daily.get("rpNo")});
					}
					policyDate = DateInfo.nextMonth(policyDate,1);
				}
			return ret;
		}
		else {
			Vector ret = new Vector();
			ret.add(Boolean.TRUE);
			int i;
			String pfrom,pto;
			// Both receipt bounds are set to length 12 so that they compare at the same width as
			// the stored receipt numbers.
			pfrom=M.setlen(paramArr[3].toString(),12);
			pto=M.setlen(paramArr[4].toString(),12);
			Mrecord usage = CFile.opens("cunderwrite","receiptusage");
			usage.start(2);
			// The walk also ends at the first record of another region, so receipts of the range
			// that follow it are not reached.
			for(boolean more = usage.equal(pfrom); more &&
				usage.get("regionCode").compareTo(region)==0&&
				M.cmps(usage.get("receiptNo"),pto)<=0; more = usage.next()) {
					boolean found = false;
					if(region.compareTo("001")==0) {
							// Region "001" first checks printord and then printordz under the
							// receipt number prefixed with "1" and then "0"; a hit adds the entry
							// with an empty application number.
							for(i=1;i<=2;i++) {
								Mrecord printRec = CFile.opens("cunderwrite",i==1?"printord":"printordz");
								String code = (i==1?"0000":"ZZZZ");
								if(printRec.equal("1"+usage.get("receiptNo"))||
									printRec.equal("0"+usage.get("receiptNo"))) {
									ret.add(new String[] { usage.get("policyNo"),code,"",usage.get("receiptNo")});
									found = true;
									break;
								}
			
							}
					}
					if(!found) {
						// A receipt with no print-order match is resolved through WhichYYMM to its
						// application record, as in the single-policy path.
						Result res = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.application.WhichYYMM",usage.get("policyNo"));
						if(res.status()!=0) 
							Mrte.exit(res.value().toString(),res.status());
						String[] strarr = (String[])res.value();
						String yymm = strarr[0];
						String applno = strarr[1];
						Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
						if(!appln.equal(applno))
							Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),9);
						ret.add(new String[] { appln.get("policyNo"),yymm,applno,appln.get("rpNo")});
					}
			}
			return ret;
		}	
	}
}
