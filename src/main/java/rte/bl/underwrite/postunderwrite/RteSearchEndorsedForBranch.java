/*
 * Lists the endorsements of one branch that are not yet marked printed, as rows of strings. result
 * positions endorsedbranch@cunderwrite with great(branch) and reads forward with next() until the
 * branch field changes. For each row it notes whether the policy is found in ordmast or indmast.
 * It also copies receive date, job number and employee ID from postunderwrt when the record found
 * there carries the same policy number. The result is a Vector of seven-element String arrays, and
 * main runs it for the branch given as the first argument.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchEndorsedForBranch  extends Mrte {
	static final long serialVersionUID = 25550720001l;
	//-------------------------------------------------
	public boolean paramOK(Object prm) {
		return prm instanceof String;
	}
	//-------------------------------------------------
	public Object result(Object prm) throws Exception {
		String branch=(String)prm;
		
		Mrecord post=CFile.opens("postunderwrt@cunderwrite");
		CFile.opens("endorsed@cunderwrite");
		Mrecord endorsedBranch=CFile.opens("endorsedbranch@cunderwrite");
		Mrecord ordmast=CFile.opens("ordmast@mstpolicy");
		Mrecord indmast=CFile.opens("indmast@mstpolicy");
		
		// Switches postunderwrt to key 2 before the great(policyNo) lookups below.
		post.start(2) ;
		
		System.out.println("BRANCH : " + branch) ;
		boolean bok;

		Vector v=new Vector();
		
 
		System.out.println("policyNo:endorsedNo:type");
		bok = endorsedBranch.great(branch);
		while (bok) {
			// The scan ends at the first record with another branch, so the file must be ordered
			// by branch. When no record matches, an empty Vector is returned.
			if (endorsedBranch.get("branch").equals(branch) == false)
				break;
			// skip endorsements that are already printed
			if (!(endorsedBranch.get("printStatus").charAt(0) == 'Y')) {

				// iom stays "" when the policy is in neither master. ordmast is tried first, so a
				// policy present in both is tagged "O".
				String iom = "";

					if (ordmast.equal(endorsedBranch.get("policyNo")))
						iom = "O";
					else if (indmast.equal(endorsedBranch.get("policyNo")))
						iom = "I";

				String receiveDate = "";
				String employeeID = "";
				String jobNo = "";
				
				// great can land on a record of a different policy, so the policy number is
				// compared again. On a mismatch, receiveDate, jobNo and employeeID stay "".
				if (post.great(endorsedBranch.get("policyNo"))) {
					if (post.get("policyNo").equals(endorsedBranch.get("policyNo"))) {
						receiveDate = post.get("receiveDate");
						jobNo = post.get("jobNo") ;
					    employeeID = post.get("employeeID")  ;
					}
				}
				
                             
				// The row order is policyNo, endorsedNo, type, iom, receiveDate, jobNo,
				// employeeID.
				String[] s={endorsedBranch.get("policyNo"),
						endorsedBranch.get("endorsedNo"),
						endorsedBranch.get("type"),iom,
					receiveDate,jobNo,employeeID 	
						};
				v.addElement(s);
				System.out.println(endorsedBranch.get("policyNo") + ":"
						+ endorsedBranch.get("endorsedNo") + ":" 
						+ endorsedBranch.get("type")+ ":"
						+ iom + ":"
						+ employeeID
						);

			}

			bok = endorsedBranch.next();
		}

		return v ;
	}
	//-------------------------------------------------
	String nameType(String typ) {
		switch (typ.charAt(0)) {
			case 'B' :
				return M.stou("\u00aa\u00d7\u00e8\u00cd\u00e0\u00be\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2");
			case 'A' :
				return M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00a4\u00d3\u00a2\u00cd");
			case 'P' :
				return M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2");
			case 'R' :
				return M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			case 'O' :
				return M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1/\u00c7\u00d1\u00b9\u00a4\u00c3\u00ba\u00a1\u00d3\u00cb\u00b9\u00b4/\u00cd\u00d2\u00c2\u00d8/\u00c7\u00d4\u00b8\u00d5\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2/\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00a7\u00c7\u00b4\u00e1\u00c3\u00a1");
			case 'N' :
				return M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb. / \u00bc\u00c3\u00bb.");
			case 'K' :
				return M.stou("\u00aa\u00d7\u00e8\u00cd \u00a4\u00ba.");
			case 'V' :
				return M.stou("\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2");
		}

		return "";

	}
	//-------------------------------------------------
	public static void main(String arg[]) {
		// A missing argument throws ArrayIndexOutOfBoundsException, which is caught and printed.
		// The returned Vector is discarded, so only the console trace shows the result.
		try {
			RteSearchEndorsedForBranch r=new RteSearchEndorsedForBranch();
			r.result(arg[0]);
		} catch (Exception ex) {
			System.out.println("Error : " + ex.getMessage()) ;
		}
	}
	//-------------------------------------------------
}
