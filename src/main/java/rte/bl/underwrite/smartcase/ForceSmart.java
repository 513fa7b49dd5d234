/*
 * Forces a case into the smart-case flow from five strings: smart reference, temporary policy
 * number, user ID, process owner and remark. It calls exit with a message when the smart reference
 * already exists in the smartcase table or when the temporary policy number is missing from
 * nbapplication. Otherwise it registers the case through ReceiveSmartCase and adds a branch remark
 * through the remote InsertRemark service. It then opens a job under ProcessID.ALLOW_SMART_CASE,
 * attaches the remark as a comment on that job and returns Boolean.TRUE.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.InsertComment;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class ForceSmart extends Mrte {

	public boolean paramOK(Object param) {
		// The check passes 0 to CheckParam.checkStringArray, yet result reads five entries, s[0]
		// through s[4].
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception {

    String[] s = (String[]) param;
    String smartReference = s[0];
    String tempPolicyNo = s[1];
    String userID = s[2];
    String processOwner = s[3];
    String remark = s[4];

    Mrecord smartcase = CFile.opens("smartcase","smartcase");
    if (smartcase.equal(smartReference))
    {
      exit(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00e3\u00cb\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00ca\u00c1\u00d2\u00c3\u00ec\u00b7\u00e0\u00a4\u00ca\u00a1\u00d1\u00ba \u00a1\u00b8.")
      	  + smartcase.get("tempPolicyNo")
      	  +M.stou("\u00e1\u00c5\u00e9\u00c7"));
    }
    Mrecord nbapplication = CFile.opens("cbranch","nbapplication");
    if (!nbapplication.equal(tempPolicyNo)) {
      exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 nbapplication"));
    }

    String sysDate = DateInfo.sysDate();

    ReceiveSmartCase b = new ReceiveSmartCase();
    // With "I", ReceiveSmartCase deletes any smartcase rows for this temporary policy number and
    // inserts a fresh one under the recorder branch read from nbapplication.
    b.result(new String[] { "I", smartReference, tempPolicyNo, nbapplication.get("recorderBranch") });

    Result r;
    r = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.InsertRemark", new String[] {
      tempPolicyNo, userID,
      M.stou("\u00e3\u00cb\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00ca\u00c1\u00d2\u00c3\u00ec\u00b7\u00e0\u00a4\u00ca"),
      M.stou("\u00e3\u00cb\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00ca\u00c1\u00d2\u00c3\u00ec\u00b7\u00e0\u00a4\u00ca\u00e2\u00b4\u00c2\u00e0\u00a8\u00e9\u00d2\u00cb\u00b9\u00e9\u00d2\u00b7\u00d5\u00e8\u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9") ,null
    });
    // A non-zero status from the remote remark insert is passed to exit together with its value,
    // before any job is created.
    if (r.status() != 0)
      exit(r.value().toString() ,r.status());

	  // The job number returned here links the comment below to this job; "8888" is passed both
	  // here and to insertComment.
	  String jobNo = InsertJob.insertJob("8888", smartReference,
	      ProcessID.ALLOW_SMART_CASE, sysDate, sysDate, sysDate, processOwner);

	  Vector remarks = new Vector();
	  remarks.add(remark);

	  InsertComment ic = new InsertComment();
	  ic.insertComment("8888", smartReference, jobNo, remarks);

    return Boolean.TRUE;
	}

	public static void main(String[] args) {
		try {
			new ForceSmart().result(new String[] { "BRA000572","AA201326", "9003181", "Anan", "OK" });
		} catch (Exception e) {
			System.out.println("Exception : " + e.getMessage());
		}
	}

}
