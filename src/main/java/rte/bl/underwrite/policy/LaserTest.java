/*
 * Fills the laser print queue for a branch and policy type and returns how many source records
 * matched. With four parameters it reads one daily file; otherwise it walks monthly appln files
 * from the current month. Either way an existing queue entry, keyed by yymm+applicationNo, only
 * has flags turned to "1", while a new entry gets every flag set explicitly.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;

public class LaserTest extends Mrte {
	 public LaserTest() {
		 super();
	 }

	 public boolean paramOK(Object o) {
		 return CheckParam.checkObjectArray(o, 0);
	 }

	 /**
	  * Parameters are {branch, Character policyType, Integer printType, ...}. printType 0 selects
	  * waterMark, 1 plainPaper, 2 ownerCard, and 3 combines waterMark and plainPaper, plus
	  * ownerCard on newly inserted entries in the daily path.
	  */
	 public Object result(Object o) throws Exception {
		 Object[] objects = (Object[]) o;
		 String branch = objects[0].toString();
		 char policyType = ((Character) objects[1]).charValue();
		 int printType = ((Integer) objects[2]).intValue();
		 Mrecord laser = CFile.opens("cunderwrite", "laser_printqueue");
		 String mainBranch = URTE.getMainBranch(branch);
		 int qty = 0;
		 if (objects.length == 4) {
			 String regionCode = objects[3].toString();
			 // objects[3] supplies both the daily file suffix (its first six characters) and the
			 // policyDate to match (the rest); the unmapped branch is matched against the
			 // regionCode field.
			 Mrecord ord = CFile.opens("cunderwrite", "daily" + regionCode.substring(0, 6));
			 String key = branch + policyType + regionCode.substring(6);
			 boolean found = ord.great(key);
			 while (found) {
				 if (key.compareTo(ord.get("regionCode") + ord.get("policyType") + ord.get("policyDate")) != 0)
					 break;
				 // qty counts each matching daily record, whether its queue entry is updated or
				 // inserted.
				 qty++;
				 if (laser.equal(ord.get("yymm") + ord.get("applicationNo")) ) {
	 				// On an existing entry flags are only raised, never cleared, and printType 3
	 				// leaves ownerCard untouched.
	 				if (printType == 0 || printType == 3) {
						 laser.set("waterMark", "1");
					 } 
					 if (printType == 1 || printType == 3) {
					 	laser.set("plainPaper", "1");
					 }	
					 if (printType == 2) {
					 	laser.set("ownerCard", "1");
					 }	 
					 laser.update();
				 } else {
					 laser.set("yymm", ord.get("yymm"));
					 laser.set("applicationNo", ord.get("applicationNo"));
					 laser.set("branch", mainBranch);
					 laser.set("policyType", String.valueOf(policyType));
					 laser.set("rpNo", ord.get("rpNo"));
					 laser.set("policyNo", ord.get("policyNo"));
					 if (printType == 0 || printType == 3) {
						 laser.set("waterMark", "1");
					 } else {
						 laser.set("waterMark", "0");
					 }
					 if (printType == 1 || printType == 3) {
					 	laser.set("plainPaper", "1");
					 } else {
					 	laser.set("plainPaper", "0");
					 }	
					 if (printType == 2 || printType == 3) {
					 	laser.set("ownerCard", "1");
					 } else {
					 	laser.set("ownerCard", "0");
					 }	
					 laser.insert();
				 }
				 found = ord.next();
			 }
		 } else {
			 Mrecord proposal = CFile.opens("cunderwrite", "cancelnewpolicy");
			 Mrecord portbook = CFile.opens("cunderwrite", "portbook");
			 // Here objects[3] and objects[4] serve as bounds: first to list missing
			 // cancelnewpolicy keys, then to limit the policyNo values scanned.
			 String yymm = objects[3].toString();
			 String endYYMM = objects[4].toString();
			 String currentYYMM = AppFnc.currentYM();
			 Vector appls = new Vector();
			 String p_yymm = yymm;
			 // Collects each value from objects[3] up to, but not including, objects[4] (stepping
			 // with M.inc) that has no cancelnewpolicy record.
			 while (M.cmps(p_yymm,endYYMM) < 0) {
			 	if (! proposal.equal(p_yymm)) {
					appls.add(p_yymm);
					p_yymm= M.inc(p_yymm);
			 	} else {
					p_yymm = M.inc(p_yymm);
				}
			 }
			 int count = 1;
			 // Reads at most 12 monthly appln files, starting at the current month, and stops
			 // early once every collected value has been seen as a policyNo.
			 while (! appls.isEmpty() && count <= 12 ) {
				 Mrecord appln = CFile.opens("cunderwrite", "appln" + currentYYMM);
				 appln.start(1);
				 boolean found = appln.great(yymm);
				 while (found && M.cmps(appln.get("policyNo"),endYYMM) <= 0)  {
					 appls.remove(appln.get("policyNo"));
					 // Types I, P and T require an industrial, PA or Islam plan respectively;
					 // other types skip the plan test. An application whose branch is absent from
					 // portbook passes; otherwise portbook's regionCode must equal the given
					 // branch.
					 if ((policyType != 'I' || PlanType.isIndustrialPlan(appln.get("planCode")))
						&& (policyType != 'P' ||  PlanType.isPAPlan(appln.get("planCode")))
						&& (policyType != 'T' || PlanType.isIslamPlan(appln.get("planCode")))
						&& (!portbook.equal(appln.get("branch")) || portbook.get("regionCode").compareTo(branch) == 0)) {
						 qty++;
						 if (laser.equal(currentYYMM + appln.get("applicationNo")) ) {
							 if (printType == 0 || printType == 3) {
								 laser.set("waterMark", "1");
							 }
							 if (printType == 1 || printType == 3) {
							 	laser.set("plainPaper", "1");
							 }	
							 if (printType == 2) {
							 	laser.set("ownerCard", "1");
							 }	 
							laser.update();
						} else {
							laser.set("yymm", currentYYMM);
							laser.set("applicationNo", appln.get("applicationNo"));
							laser.set("branch", mainBranch);
							laser.set("policyType", String.valueOf(policyType));
							laser.set("rpNo", appln.get("rpNo"));
							laser.set("policyNo", appln.get("policyNo"));
							if (printType == 0 || printType == 3) {
								 laser.set("waterMark", "1");
							} else {
								 laser.set("waterMark", "0");
							}
							if (printType == 1 || printType == 3) {
								 laser.set("plainPaper", "1");
							} else {
								 laser.set("plainPaper", "0");
							 }	
							 // In this path ownerCard is set to "1" only for printType 2, so
							 // printType 3 inserts it as "0".
							 if (printType == 2) {
								 laser.set("ownerCard", "1");
							 } else {
								 laser.set("ownerCard", "0");
							 }	
							laser.insert();
						}
					}
					found = appln.next();
				}
				// A policy found in several months is counted and queued once per month.
				currentYYMM = DateFnc.incMonth(currentYYMM);
				count++;
			}
		}
		return new Integer(qty);
	 }
}
