/*
 * Clears print-pending flags once a document has been printed, with the branch chosen by the queue
 * file code (param 0) and the flag code (param 1). Code 4 updates the renewal flag in rekpfile,
 * and code 9 marks a replacement health card as printed and logs a print process row once. Flag 7
 * and the other flags apart from 0 and 1 zero one flag in the matching queue or print-order
 * record. When a queue record has all of its flags at "0" it is deleted. When a print order has
 * policyFlag, cardFlag and cvFlag at "0", its order, rider and extra rows move into the "z"
 * tables. Boolean.TRUE is returned on every path that completes.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;
import utility.underwrite.policy.DocumentType;

public class PcClearPrintQueue extends Mrte {
	// Param1 - queue file
	// Param2 - flag to clear
	// Param3 - application no
	// Param4 - sub key
	// Param5 - policy no
	// Param6 - employee name (optional)

	public boolean paramOK(Object obj)
	{
		return CheckParam.checkObjectArray(obj, 0);
	}

	public Object result(Object obj) throws Exception
	{
		Object[] param = (Object[]) obj;
		int polFile = ((Integer) param[0]).intValue();
		int flag = ((Integer) param[1]).intValue();
		// key could be appno , app+yymm , policyno or "XXXX" , "0000"
		String key = param[2] == null ? "" : param[2].toString();
		String sub = param[3] == null ? "" : param[3].toString();
		String policyNo = param[4].toString();
		String empName = param.length > 5 ? param[5].toString() : "";
		String flagName = null;

		DocumentType type = new DocumentType();
		if (polFile == 5 || polFile == 6) {
			String[] tableName = {"printord", "printordrider", "printordextra"};
			for (int i=0; i < tableName.length; i++) {
			}
		} else if (polFile == 4) {
			Mrecord re_kp = CFile.opens("cunderwrite", "rekpfile");
			if (re_kp.equal(policyNo)) {
				// updateRenewFlag works out the new reserve value from the old one and the flag
				// code.
				re_kp.set("reserve", type.updateRenewFlag(re_kp.get("reserve"), flag));
				re_kp.update();
			}
		} else if (polFile == 9) {
			Mrecord card = CFile.opens("cunderwrite", "hdcard_replace");
			Mrecord proc = CFile.opens("cunderwrite", "hdcard_process");
			String seq = sub;
System.out.println("Sequence="+seq);
			// For replacement cards the sub key holds the card sequence.
			if (card.equal(seq)) {
				// Only a card in status N moves to P; cards in other statuses keep their status.
				if (card.get("status").compareTo("N") == 0) {
					card.set("status", "P");
					card.update();
				}
				String policyCardSequence = (String) card.get("sequenceNo");
				// The process row is inserted only when none exists for this sequence and
				// HdCardText.PC_PRINT, so repeated calls do not duplicate it.
				if (!proc.equal(policyCardSequence + HdCardText.PC_PRINT)) {
					proc.set(' ');
					proc.set("sequenceNo", policyCardSequence);
					proc.set("processID", HdCardText.PC_PRINT);
					proc.set("processDate", DateInfo.sysDate());
					proc.set("employeeName", empName);
					proc.insert();
				}
			}
		} else if (flag == 7) {
			flagName = type.dotFlag(flag);
			Mrecord queue = CFile.opens("cunderwrite",
				"polqueue" + (polFile == 0 ? "o" : "p"));
			queue.start(1);
			if (queue.equal(key+sub)) {
				queue.set(flagName, "0");
				// The check runs on a copy taken after the flag was zeroed, so the record is
				// deleted once this was the last flag still set.
				if (dotCleared(queue.copy()))
					queue.delete();
				else
					queue.update();
			}
		} else if (flag != 0 && flag != 1) {
			flagName = type.dotFlag(flag);
System.out.println("clear dor "+flagName+" "+key+" "+policyNo);
			if (key.compareTo("0000") == 0) {
				// Print orders use the post flag column for this flag, not the queue's dot flag.
				String postFlag = type.postFlag(flag);
				Mrecord ord = CFile.opens("cunderwrite", "printord");
				ord.start(1);
				if (ord.equal(policyNo)) {
System.out.println("EQU");
					ord.set(postFlag, "0");
					if (ord.get("policyFlag").compareTo("0") == 0 &&
						ord.get("cardFlag").compareTo("0") == 0 &&
						ord.get("cvFlag").compareTo("0") == 0) {
System.out.println("DEL 1");
						if (PlanType.isIndustrialPlan(ord.get("planCode"))) {
						}

						String[] tableName = {"printord", "printordrider", "printordextra"};
						for (int i=0; i < tableName.length; i++) {
System.out.println("DEL 2");
							Mrecord zFile = CFile.opens("cunderwrite", tableName[i]+"z");
							Mrecord recFile = CFile.opens("cunderwrite", tableName[i]);
							// Only the main order table and its archive are searched on index 1;
							// rider and extra tables keep their current index.
							if (i == 0) {
								recFile.start(1);
								zFile.start(1);
							}
System.out.println("DEL 3");
							// Earlier archive rows for the policy are removed first so the copies
							// below can be inserted.
							while (zFile.equalGreat(policyNo) &&
								zFile.get("policyNo").compareTo(policyNo) == 0) {
								zFile.delete();
							}
System.out.println("DEL 4");
							for (boolean more = recFile.equalGreat(policyNo);
								more && recFile.get("policyNo").compareTo(policyNo) == 0;
								more = recFile.next()) {
System.out.println("DEL 5");
								// A source row is deleted only if its archive insert succeeds, so
								// a failed insert leaves it in place.
								if (zFile.insert(recFile.copy()))
									recFile.delete();
							}
						}
					} else
						ord.update();
				}
			} else if (key.compareTo("XXXX") == 0) {
				String postFlag = type.postFlag(flag);
				Mrecord ord = CFile.opens("cunderwrite", "printordx");
				ord.start(1);
				if (ord.equal(policyNo)) {
					ord.set(postFlag, "0");
					if (ord.get("policyFlag").compareTo("0") == 0 &&
						ord.get("cardFlag").compareTo("0") == 0 &&
						ord.get("cvFlag").compareTo("0") == 0) {

						String[] tableName = {"printord", "printordrider", "printordextra"};
						for (int i=0; i < tableName.length; i++) {
							Mrecord zFile = CFile.opens("cunderwrite", tableName[i]+"z");
							// The "XXXX" key reads the x-suffixed tables but archives into the
							// same z tables as "0000".
							Mrecord recFile = CFile.opens("cunderwrite", tableName[i]+"x");
							if (i == 0) {
								recFile.start(1);
								zFile.start(1);
							}
							while (zFile.equalGreat(policyNo) &&
								zFile.get("policyNo").compareTo(policyNo) == 0) {
								zFile.delete();
							}
							for (boolean more = recFile.equalGreat(policyNo);
								more && recFile.get("policyNo").compareTo(policyNo) == 0;
								more = recFile.next()) {
								if (zFile.insert(recFile.copy()))
									recFile.delete();
							}
						}
					} else
						ord.update();
				}
			} else {
				// File code 0 selects polqueueo, 2 selects polqueuep, and any other code selects
				// polqueuei.
				Mrecord queue = CFile.opens("cunderwrite", polFile == 0 ? "polqueueo"
					: polFile == 2 ? "polqueuep" : "polqueuei");
				queue.start(1);
System.out.println("clear "+key+" "+sub+" "+flagName);
				if (queue.equal(key+sub)) {
					queue.set(flagName, "0");
					if (dotCleared(queue.copy()))
						queue.delete();
					else
						queue.update();
				}
			}
		}
		return Boolean.TRUE;
	}

	/**
	 * True only when all six print flags of a queue record are "0".
	 */
	private boolean dotCleared(Record queue) {
		return queue.get("policyFlag").compareTo("0") == 0 &&
			queue.get("cashFlag").compareTo("0") == 0 &&
			queue.get("cardFlag").compareTo("0") == 0 &&
			queue.get("insuredFlag").compareTo("0") == 0 &&
			queue.get("endorseFlag").compareTo("0") == 0 &&
			queue.get("taxFlag").compareTo("0") == 0;
	}

	private boolean laserCleared(Record queue) {
		return queue.get("waterMark").compareTo("0") == 0 && 
			queue.get("plainPaper").compareTo("0") == 0 && 
			queue.get("ownerCard").compareTo("0") == 0;
	}
}
