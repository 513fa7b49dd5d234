/*
 * Sends one short message for each data line of the colon-separated file fname through the remote
 * call rte.ForwardRequest, choosing one of two fixed message texts by type.
 */
import java.io.RandomAccessFile;

import manit.M;
import manit.rte.Result;

import utility.rteutility.PublicRte;

class SendSMS {
	SendSMS(String fname, String type) throws Exception {
		System.out.println(fname + " " + type);
		// The default text holds for every type except the exact string 2, which replaces it with
		// the second text.
		String msg = M.stou("\u00c5\u00d8\u00e9\u00b9\u00e0\u00bb\u00e7\u00b9 25 \u00b7\u00e8\u00d2\u00b9 \u00bc\u00d9\u00e9\u00e2\u00aa\u00a4\u00b4\u00d5 \u00aa\u00c1\u00a4\u00cd\u00b9\u00e0\u00ca\u00d4\u00c3\u00ec\u00b5\u00a4\u00c3\u00ba\u00c3\u00cd\u00ba 45 \u00bb\u00d5 \u00e0\u00a8\u00b9\u00d4\u00e0\u00bf\u00cd\u00c3\u00ec \u00a4\u00d4\u00e9\u00c1 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 27-28 \u00a1\u00a4 56 \u00b7\u00d5\u00e8\u00be\u00d2\u00c3\u00d2\u00a1\u00cd\u00b9\u00ce\u00cd\u00cd\u00c5\u00ec \u00e0\u00be\u00d5\u00c2\u00a7\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e3\u00cb\u00e9\u00b5\u00c3\u00a7\u00b5\u00d2\u00c1\u00a1\u00d3\u00cb\u00b9\u00b4\u00aa\u00d3\u00c3\u00d0\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e2\u00b7\u00c3 02-555-0123");
		if (type.compareTo("2") == 0) {
			msg = M.stou("\u00c5\u00d8\u00e9\u00b9\u00e0\u00bb\u00e7\u00b9 12 \u00b7\u00e8\u00d2\u00b9 \u00bc\u00d9\u00e9\u00e2\u00aa\u00a4\u00b4\u00d5 \u00c3\u00d1\u00ba Pack kage \u00aa\u00c1\u00a4\u00cd\u00b9\u00e0\u00ca\u00d4\u00c3\u00b5\u00ec \u00cd\u00ea\u00cd\u00bf \u00bb\u00cd\u00a7\u00c8\u00d1\u00a1\u00b4\u00d4\u00ec \u00be\u00c3\u00e9\u00cd\u00c1\u00b7\u00d5\u00e8\u00be\u00d1\u00a1\u00e0\u00a2\u00d2\u00e3\u00cb\u00ad\u00e8 1\u00a4\u00d7\u00b9 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 31 \u00ca\u00a4 - 1 \u00a1\u00c2 56 \u00e0\u00be\u00d5\u00c2\u00a7\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e3\u00cb\u00e9\u00b5\u00c3\u00a7\u00b5\u00d2\u00c1\u00a1\u00d3\u00cb\u00b9\u00b4\u00aa\u00d3\u00c3\u00d0\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e2\u00b7\u00c3 02-555-0123");
		}
		RandomAccessFile in = new RandomAccessFile(fname, "r");
		// The first line is read and discarded, so a header line is never sent.
		String buf = in.readLine();
		while ((buf = in.readLine()) != null) {
			// Each line needs at least 11 colon-separated fields: field 10 is the ID number and
			// field 2 goes last in the parameter array.
			String[] t = buf.split(":");
			String idno = t[10];
			String reg = t[1];
			String[] parm = { idno, "", "DM06", "25560528", msg, t[2] };
			// The call goes through blcunderwrite to rte.search.sms.InsertShortMsg in
			// searchcunderwrite, with the integer 4 and the six parameters.
			Result result = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", new Object[] { "searchcunderwrite", "rte.search.sms.InsertShortMsg", new Object[] { new Integer(4), parm } });
			// A non-zero status throws with the returned value as message and ends the run; lines
			// already sent stay sent.
			if (result.status() != 0) {
				throw new Exception((String) result.value());
			}
		}
	}

	public static void main(String[] args) {
		try {
			SendSMS s = new SendSMS(args[0], args[1]);
		} catch (Exception e) {
			System.out.println("Error " + e.getMessage());
		}
	}
}
