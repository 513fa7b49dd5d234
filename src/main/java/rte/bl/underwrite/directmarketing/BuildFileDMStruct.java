package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;
import manit.rte.UserInfo;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * <br>
 * Copy from CUNDERWRITE.DMTSRSTRUCT 
 * to CUNDERWRITE.DMTSRSTRUCTyymm<br>
 * <br>
 * Description:<br>
 * Build up the DMTSRSTRUCTyymm file of the previous month from DMTSRSTRUCT,<br>
 * then remove entries whose agent status in DMSALENAME is X, C or U.
 * <p>
 */
 public class BuildFileDMStruct {
	/**
	 * <br>
	 * This method is main method.
	 * <p>
	 * @param args java.lang.String[]<br>
	 * <p>
	 */ 
	public static void main(String[] args) {

		try {
			String today = DateInfo.sysDate();
			//if Not 1st day, don't run Build DMStruct 
			if (today.substring(6).compareTo("01") != 0) {
				System.exit(0);
			}
			//Set YYMM
			String YYMM = DateInfo.nextMonth(today, -1);
			System.out.println("YYMM " + YYMM);

			//Build DMTSRStruct for the previous month
			CFile.build(
				"dmtsrstruct" + YYMM.substring(2, 6) + "@cunderwrite");

			UserInfo user = UserInfo.getInstance();
			new BuildFileDMStruct(user);
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	BuildFileDMStruct(UserInfo user) {
		// This works out the same previous month again, so it names the same file built in main.
		String sysDate = DateInfo.nextMonth(DateInfo.sysDate(), -1);
		System.out.println("sysDate " + sysDate);
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		Mrecord stc = Masic.opens("dmtsrstruct@cunderwrite");
		Mrecord st =
			Masic.opens("dmtsrstruct" + sysDate.substring(2, 6) + "@cunderwrite");

		// Every current entry is copied before any deletion, so the monthly file keeps the agents
		// that are removed below.
		for (boolean i = stc.first(); i; i = stc.next()) {
			st.set("channelCode", stc.get("channelCode"));
			st.set("opCode", stc.get("opCode"));
			st.set("positionCode", stc.get("positionCode"));
			st.set("agentCode", stc.get("agentCode"));
			st.set("parentAgentCode", stc.get("parentAgentCode"));
			st.insert();
		}

		for (boolean j = stc.first(); j; j = stc.next()) {
			String statusN = "";
			// An agent missing from dmsalename gets an empty status and is kept.
			if (sn.equal(stc.get("agentCode"))) {
				statusN = sn.get("status").trim();
			}
			if (statusN.equals("X")
				|| statusN.equals("C")
				|| statusN.equals("U")) {
				// Entries are deleted from the live dmtsrstruct, not from the monthly copy.
				stc.delete();
			}

		}

	}
}
