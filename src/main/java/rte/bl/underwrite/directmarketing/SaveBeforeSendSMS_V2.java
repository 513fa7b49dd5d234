/*
 * Takes a vector of packed SMS rows and an optional send date, stores the caller's UserInfo, and
 * builds fresh CunderwriteCenter and CommunicationData objects on each call. It then hands the
 * rows to saveFile and wraps its vector in a Result. saveFile as written throws an Error for every
 * input, so execute never gets a vector back from it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SaveBeforeSendSMS_V2 implements TaskUsr {

	TempFile temp;
	UserInfo user;
	CunderwriteCenter unw;
	CommunicationData comData;

	public Result execute(UserInfo user, Object obj) {
		Result result = null;
		String countPol = "000000";
		Object[] param = (Object[]) obj;
		Vector vdata = new Vector();

		try {

			System.out.println("SaveBeforeSendSMS_V2");
			this.user = user;

			// These are rebuilt on every call and kept in fields, so the object holds the last
			// caller's state between calls.
			this.unw = new CunderwriteCenter();
			this.comData = new CommunicationData();

			if (!(param[0] instanceof Vector)) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			Vector vfile = (Vector) param[0];
			String sendDate = DateInfo.sysDate();
			if (param.length > 1) {
				sendDate = (String) param[1];
			}
			// saveFile throws an Error, which is not an Exception, so the catch below does not
			// take it and it leaves execute to the caller.
			vdata = saveFile(vfile, sendDate);
		} catch (Exception e) {
			// The catch has no return, so an Exception falls through: vdata is still empty, and
			// the -1 result is replaced by the code 1 message below.
			result = new Result(e.getMessage(), -1);
		}

		if (vdata.size() != 0) {
			result = new Result(vdata, 0);
		} else {
			result = new Result(M.stou("ไม่สามารถบันทึกข้อมูลได้"), 1);
		}

		return result;
	}

	Vector saveFile(Vector data, String sendDate) throws Exception {
		// always fails: this routine is not available
		throw new Error("Unresolved compilation problems: \n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfseq cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfmsg cannot be resolved\n\tfsnd cannot be resolved\n\tfsnd cannot be resolved\n\tfmsg cannot be resolved\n\tfsnd cannot be resolved\n\tfmsg cannot be resolved\n\tfsnd cannot be resolved\n");
	}
}
