package utility.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.CitizenID;

/**
 * The data-complete check of a branch new case (its application and insured in nbapplication and
 * nbinsured of the schema given, by temp policy number), run before the underwriting checks:
 * startCheck collects one message a missing or wrong item into getError (the callers stop the
 * case when there is any). getHead holds the reasons to send the case to head office; this check
 * finds none of its own.
 */
public class PreCheck {

	private String schema = "cbranch";

	private String tempPolicyNo = "";

	private String project = "";

	private Vector vError = new Vector();

	private Vector vHead = new Vector();

	public PreCheck()
	{
	}

	public PreCheck(String schema, String tempPolicyNo)
	{
		this(schema, tempPolicyNo, "");
	}

	public PreCheck(String schema, String tempPolicyNo, String project)
	{
		this.schema = schema;
		// Trimmed because the number is the key looked up in both nbapplication and nbinsured.
		this.tempPolicyNo = tempPolicyNo == null ? "" : tempPolicyNo.trim();
		this.project = project == null ? "" : project;
	}

	/** The messages of the items startCheck found missing or wrong. */
	public Vector getError()
	{
		return vError;
	}

	public Vector getHead()
	{
		return vHead;
	}

	/** Runs the check; gives the first message, or "" when the data are complete. */
	public String startCheck()
	{
		// A new Vector on each run keeps an earlier run's messages out, but a Vector taken from
		// getError before this call keeps the old ones.
		vError = new Vector();
		try {
			Mrecord app = CFile.opens(schema, "nbapplication");
			if (!app.equal(tempPolicyNo)) {
				vError.add(M.stou("ไม่พบข้อมูลคำขอ ") + tempPolicyNo);
				// Without the application no other item can be read, so the check stops here with
				// one message.
				return first();
			}
			blank(app, "planCode", "แบบประกัน");
			blank(app, "mode", "งวดการชำระเบี้ย");
			blank(app, "salesID", "รหัสฝ่ายขาย");
			Mrecord ins = CFile.opens(schema, "nbinsured");
			if (!ins.equal(tempPolicyNo)) {
				vError.add(M.stou("ไม่พบข้อมูลผู้เอาประกัน"));
				return first();
			}
			blank(ins, "firstName", "ชื่อผู้เอาประกัน");
			blank(ins, "lastName", "นามสกุลผู้เอาประกัน");
			date(ins, "birthDate", "วันเกิดผู้เอาประกัน");
			blank(ins, "sex", "เพศผู้เอาประกัน");
			String id = ins.get("idNo").trim();
			// Only a 13-digit number is tested against its check digit; an undefined ID, or one of
			// another length or with non-digits, gives no message.
			if (!CitizenID.isUndefined(id) && id.length() == 13 && M.numeric(id) && !CitizenID.isCorrectID(id))
				vError.add(M.stou("เลขประจำตัวประชาชนผู้เอาประกันไม่ถูกต้อง"));
		}
		catch (Exception e) {
			// A failure to open or read adds one message; messages found before it stay, so
			// first() may return one of those instead.
			vError.add(e.getMessage() == null ? e.toString() : e.getMessage());
		}
		return first();
	}

	private String first()
	{
		return vError.isEmpty() ? "" : (String) vError.elementAt(0);
	}

	private void blank(Mrecord r, String field, String text)
	{
		if (r.get(field).trim().length() == 0)
			vError.add(M.stou("ไม่มีข้อมูล") + M.stou(text));
	}

	private void date(Mrecord r, String field, String text)
	{
		String d = r.get(field).trim();
		// A date of all zeros counts as missing, the same as a blank one.
		if (d.length() == 0 || M.itis(d, '0'))
			vError.add(M.stou("ไม่มีข้อมูล") + M.stou(text));
	}
}
