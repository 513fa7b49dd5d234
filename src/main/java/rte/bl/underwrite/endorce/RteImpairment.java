/*
 * Applies one impairment change for a policy reference and keeps the related rider, ordmast and
 * endorsement-collect records in step. result opens all five files on every call, then dispatches
 * on the first character of ss[0]: N inserts, U updates, D deletes and anything else does nothing;
 * an empty string is returned in every case. The action methods read s[0] through s[9]: the
 * action, reference, rider sequence, effective date, three message lines, rider status, inform ID
 * and operator ID. The impairment key is the reference padded to nine characters, followed by the
 * rider sequence and the effective date. Each action also inserts an endorsement-collect row
 * stamped with the current date and time and the action code as flag, under its own conditions.
 */
package rte.bl.underwrite.endorce;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteImpairment extends Mrte {

	/**
	 * These are opened in result before any action runs, so the action methods depend on result
	 * having been called first.
	 */
	Mrecord impair, mrider, extrapre, ord, endorce;

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object arg0) {
		return CheckParam.checkStringArray(arg0, 10);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object arg0) throws Exception {
		impair = Masic.opens("impairment@cunderwrite");
		mrider = Masic.opens("rider@mstpolicy");
		extrapre = Masic.opens("extrapremium@mstpolicy");
		ord = Masic.opens("ordmast@mstpolicy");
		endorce = Masic.opens("endorcecollect@cunderwrite");

		String ss[] = (String[]) arg0;
		switch (ss[0].charAt(0)) {
			case 'N' :
				insertImpairment(ss);
				break;
			case 'U' :
				updateImpairment(ss);
				break;
			case 'D' :
				deleteImpairment(ss);
				break;
			default :
				break;
		}
		return "";
	}

	/**
	 * chk and ok hold the outcome of the last write and are only printed.
	 */
	boolean chk = false;

	//--------------------------------------------------------------------------------
	public void updateImpairment(String s[]) throws Exception {
		// Only the three message lines change on an existing impairment. The endorsement row is
		// inserted even when no impairment matches the key.
		System.out.println("========== updateImpairment ==========");
		//--------- Key ---------
		String referenceNo = s[1];
		String riderSeq = s[2];
		String effDate = s[3];
		//------------------------
		System.out.println("ReferenceNo : " + referenceNo);
		System.out.println("Rider : " + riderSeq);
		System.out.println("Effective Date : " + effDate);

		if (impair.equal(TextUtility.fillString(referenceNo, 9, false) + riderSeq + effDate)) {
			impair.set("messageLine1", s[4]);
			impair.set("messageLine2", s[5]);
			impair.set("messageLine3", s[6]);
			chk = impair.update();
			System.out.println("Boolean : " + chk);
		}

		// update Endorce Collect //
		System.out.println("========== Update Endorce ==========");
		endorce.set("referenceNo", referenceNo);
		endorce.set("riderSequence", riderSeq);
		//----------
		String recDate = DateInfo.sysDate();
		endorce.set("recordDate", recDate);

		// The time text is read with the hour at characters 0-1 and the minute at 3-4, so 09:45
		// becomes recordTime 0945.
		String time = DateInfo.sysTime(4);
		String hh = time.substring(0, 2);
		String mm = time.substring(3, 5);
		endorce.set("recordTime", hh.concat(mm));
		//----------------------------
		endorce.set("informID", s[8]);
		endorce.set("operatorID", s[9]);
		endorce.set("flag", s[0]);
		chk = endorce.insert();
		System.out.println("Boolean chk : " + chk);
	}

	boolean ok = false;
	/**
	 * A key that already exists is rejected with an exception before anything is written.
	 */
	public void insertImpairment(String s[]) throws Exception {
		System.out.println("========== InsertImpairment ==========");
		//--------- Key ---------		
		String referenceNo = s[1];
		String riderSeq = s[2];
		String effDate = s[3];
		//------------------------
		
		String riderStatus = s[7];
		System.out.println("ReferenceNo : " + referenceNo);
		System.out.println("RiderStatus : " + riderStatus);

		// check ข้อมูลมีอยู่แล้ว หรือเปล่า //
		
		if (impair.equal(TextUtility.fillString(referenceNo, 9, false) + riderSeq + effDate)) {
			throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"));
		} else {
			
			// new record , update Impairment //
			impair.set("referenceNo", s[1]);
			impair.set("riderSequence", s[2]);
			impair.set("effectiveDate", s[3]);
			impair.set("messageLine1", s[4]);
			impair.set("messageLine2", s[5]);
			impair.set("messageLine3", s[6]);
			impair.set("status", "");
			impair.set("reserve", "");
			
			// update Rider, Ordmast //
			if (mrider.equal(s[1]+riderStatus)) {			
				// The rider is found by the unpadded reference plus s[7]. A status of N or S ends
				// as S, and any other status is written back unchanged.
				System.out.println("riderStatus : " + mrider.get("riderStatus"));
				if (mrider.get("riderStatus").charAt(0) == 'N') {
					mrider.set("riderStatus", "S");
				} else
					if (mrider.get("riderStatus").charAt(0) == 'S') {
						mrider.set("riderStatus", "S");
					}

				ok = mrider.update();
				System.out.println("Boolean : " + ok);

				// The impairment is inserted only after the rider update, and only when the rider
				// exists.
				chk = impair.insert();
				System.out.println("Boolean chk : " + chk);

				// update Endorce Collect //
				System.out.println("========== Insert Endorce ==========");
				endorce.set("referenceNo", s[1]);
				endorce.set("riderSequence", s[2]);
				//----------
				String recDate = DateInfo.sysDate();
				endorce.set("recordDate", recDate);

				String time = DateInfo.sysTime(4);
				String hh = time.substring(0, 2);
				String mm = time.substring(3, 5);
				endorce.set("recordTime", hh.concat(mm));
				//----------------------------
				endorce.set("informID", s[8]);
				endorce.set("operatorID", s[9]);
				endorce.set("flag", s[0]);
				chk = endorce.insert();
				System.out.println("Boolean chk : " + chk);

				// update ordmast class
				if (ord.equal(referenceNo)) {
					System.out.println("========== Update Ordmast ==========");
					// Only an N class is moved to S, but the ordmast record is updated whatever
					// its class.
					if (ord.get("class").charAt(0) == 'N')
						ord.set("class", "S");

					ok = ord.update();
					System.out.println("Boolean : " + ok);
				}
			} else {
				// A missing rider leaves the impairment, endorsement and ordmast files unchanged.
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00ca\u00b6\u00d2\u00b9\u00d0\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
			}
		}
	}

	/**
	 * Deletes the matching impairment, logs an endorsement row, and resets riders with matching
	 * types to N. The ordmast class goes back to N only when no rider is left at S and the policy
	 * has no extra-premium record.
	 */
	public void deleteImpairment(String s[]) throws Exception {
		System.out.println("========== DeleteImpairment ==========");
		// Impairment //
		//--------- Key ---------
		String referenceNo = s[1];
		String riderSeq = s[2];
		String effDate = s[3];
		//------------------------
		
		
		System.out.println("ReferenceNo : " + referenceNo);
		System.out.println("Rider : " + riderSeq);
		System.out.println("EffectiveDate : " + effDate);
		String[] k1 = { "\u00ca\u00be", "\u00c7\u00be", "\u00c0", "\u00ca", "\u00be", "S" };
		String[] k2 = { "\u00c3\u00be" };
		String[] k3 = { "\u00ca\u00c3" };
		String[] k4 = { "BB" };

		// rider type codes, indexed by rider sequence
		Object[] typeRider = { k1, k2, k3, k4 };
		// ch turns false when any rider of the policy is still S after the reset pass.
		boolean ch = true;

		if (impair.equal(TextUtility.fillString(referenceNo, 9, false) + riderSeq + effDate)) {
			System.out.println("++++++++++++++++");
			chk = impair.delete();

			// update Endorce Collect //
			if (endorce.equal(TextUtility.fillString(referenceNo, 9, false) + riderSeq)) {
				// The endorsement key is the padded reference plus the rider sequence, without the
				// effective date. A row is added only when one already exists for that key.
				System.out.println("========== Insert Endorce ==========");
				endorce.set("referenceNo", s[1]);
				endorce.set("riderSequence", s[2]);
				//----------
				String recDate = DateInfo.sysDate();
				endorce.set("recordDate", recDate);

				String time = DateInfo.sysTime(4);
				String hh = time.substring(0, 2);
				String mm = time.substring(3, 5);
				endorce.set("recordTime", hh.concat(mm));
				//----------------------------
				endorce.set("informID", s[8]);
				endorce.set("operatorID", s[9]);
				endorce.set("flag", s[0]);
				chk = endorce.insert();
				System.out.println("Boolean chk : " + chk);
			}

			// update Rider, Ordmast //
			for (boolean ok = mrider.equalGreat(referenceNo); ok && referenceNo.equals(mrider.get("policyNo")); ok = mrider.next()) {
				// Visits each rider of the policy in key order until policyNo changes.
				String riderType = mrider.get("riderType");
				String riderStatus = mrider.get("riderStatus");
				System.out.println(" ----------------------- " + riderType);
				System.out.println(" ----------------------- " + riderStatus);
				
				// The index is derived from riderSeq through M.dec and M.ctoi. An index outside 0
				// to 3 throws ArrayIndexOutOfBoundsException.
				String[] comp = (String[]) typeRider[M.ctoi(M.dec(riderSeq))];
				for (int i = 0; i < comp.length; i++) {
					System.out.println(" >>>> " + comp[i]);
					// A rider whose type contains any code in the chosen list is set to N. It is
					// updated once for each code that matches.
					if ((riderType.indexOf(M.stou(comp[i]))) >= 0) {
						System.out.println("> > > > > > > " + riderType);
						mrider.set("riderStatus", "N");
						mrider.update();
					}
				}
				System.out.println("riderStatus >>>>>  : " + riderStatus);
				// The status is read again after the possible reset, so a rider just set to N does
				// not block the ordmast change.
				if (mrider.get("riderStatus").charAt(0) == 'S') 
					ch = false;
			}

			System.out.println("Boolean ch : " + ch);
			if (ch) {
				boolean chek = true;
				// Any extra-premium record for the policy clears chek.
				for (boolean boo = extrapre.equalGreat(referenceNo); boo && referenceNo.equals(extrapre.get("policyNo")); boo = extrapre.next())
					chek = false;
				
				System.out.println("Boolean chek : " + chek);
				if (chek) { // ไม่มีส่วนเพิ่ม ก์ เอา ออกเลย ไม่ต้องเช็ต riderStatus
					if (ord.equal(referenceNo)) {
						System.out.println("UPDATE CLASS ");
							
							ord.set("class", "N");
							chk = ord.update();
							System.out.println("Boolean chk : " + chk);
					}					
				}
			}
			
		} else {
			// When no impairment matches the key, nothing is deleted or changed.
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00c3\u00b6\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"));
		}
	}

}
