/*
 * Writes one line per rider underwriting decision to rider.txt. For each post-underwriting record,
 * the constructor scans the job-process records that share its policy number, receive date and job
 * number. It keeps reject, voidable and approve rider steps whose sendDate starts with a value
 * from 2556 to 2557 and whose conclusion record matches on seqNo. For each kept step it adds the
 * claim flag, reject causes and the checkYC flag; checkYC relies on nb being set to index 3 first.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.ClientYC;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;

public class Project7170
{
	Mrecord nb;
	Mrecord ins;
	FileOutputStream fout;

	public Project7170() throws Exception
	{
		String causeKey;

		Mrecord post = CFile.opens("postunderwrt@cunderwrite");
		Mrecord unwJob =
			CFile.opens("unwjobprocess@cunderwrite");
		CFile.opens("consult@cunderwrite");
		Mrecord conclude = CFile.opens("postconclude@cunderwrite");
		Mrecord cause =
			CFile.opens("postconcludecause@cunderwrite");
		nb = CFile.opens("nbapplication@cbranch");
		ins = CFile.opens("nbinsured@cbranch");
		fout = new FileOutputStream("rider.txt");

		nb.start(3);
		boolean again = post.first();
		while (again)
		{
			// The start key joins policy number, a space, receive date and job number; the loop
			// condition, not the key, decides where this post record's jobs end.
			boolean inloop =
				unwJob.great(post.get("policyNo")
					+ " "
					+ post.get("receiveDate")
					+ post.get("jobNo"));
			while (inloop
				&& M.cmps(unwJob.get("referenceNo"),post.get("policyNo")) == 0
				&& unwJob
					.get("receiveDate")
					.equals(post.get("receiveDate"))
				&& unwJob.get("jobNo").equals(post.get("jobNo")))
			{
				if ((unwJob
					.get("processNo")
					.equals(ProcessID.REJECT_RIDER)
					|| unwJob.get("processNo").equals(
						ProcessID.VOIDABLE_RIDER) 
						|| unwJob.get("processNo").equals(ProcessID.APPROVE_RIDER))
					&& (M.cmps(unwJob.get("sendDate")
						.substring(0, 4), "2556") >= 0)
					&& (M.cmps(unwJob.get("sendDate").substring(0, 4), "2557") <= 0)
					&& conclude.equal(post.get("policyNo")
						+ unwJob.get("sendDate")
						+ unwJob.get("processNo")))
					{

					System.out.println("open cause = "+post.get("policyNo")+":"+unwJob.get("sendDate")+":"+unwJob.get("processNo"));
					if (conclude.get("seqNo").equals(unwJob.get("seqNo")))
					{
						String haveClaim = "N";
						// haveClaim becomes Y only when the call returns status 0 and a true
						// Boolean.
						Result result = PublicRte.getResult(
										"blclaim",
										"rte.bl.claim.claim.HaveClaim",
										new String[] {
											post.get("typeOfPolicy"),
											post.get("policyNo"),
											"Y",
											"Y" });
						int status = result.status();
						Object data = result.value();
						if (status == 0)
						{
							if(((Boolean)data).booleanValue()) haveClaim = "Y";
						}
						
						String policyNo = post.get("policyNo");
						String insuredName = post.get("preName") + post.get("firstName") + " " + post.get("lastName");
						// The decision text defaults to approve and is replaced for reject and
						// voidable steps; causes are gathered only for rejects.
						String approve = ProcessText.APPROVE_RIDER;
						String cause1 = "";
						String haveYC = checkYC(post.get("policyNo"));
						if (unwJob.get("processNo").equals(ProcessID.REJECT_RIDER))
						{
							approve = ProcessText.REJECT_RIDER;
							causeKey = post.get("policyNo")
								+ unwJob.get("sendDate")
								+ ProcessID.REJECT_RIDER;
							System.out.println("key : "+causeKey);
							boolean find = cause.great(causeKey);
							while (find
								&& M.cmps(cause
									.get("policyNo"),
									unwJob.get("referenceNo")) == 0
								&& cause
									.get("concludeDate")
									.equals(unwJob.get("sendDate"))
								&& cause
									.get("concludeType")
									.equals(
										ProcessID.REJECT_RIDER))
							{
								// Each cause detail for this policy, send date and reject type is
								// appended, followed by a space.
								cause1 += cause.get("detail")+" ";
								find = cause.next();
							}

						}
						else if (unwJob.get("processNo").equals(ProcessID.VOIDABLE_RIDER))
							approve = ProcessText.VOIDABLE_RIDER;
						// Colon-separated fields: policy, insured name, decision text, causes, YC
						// flag, claim flag.
						String data_string =
							policyNo + ":" + insuredName + ":" + approve + ":" + cause1 + ":" + haveYC + ":" +  haveClaim;
						fout.write(M.utos(data_string));
						fout.write('\r');
						fout.write('\n');
					}
				}
				inloop = unwJob.next();
			}
			again = post.next();
		}
	}

	/**
	 * Follows the application found by policy number through tempPolicyNo to its insured and
	 * passes ID, names and birth date to ClientYC; any link not found yields N.
	 */
	String checkYC(String policyNo)
	{
		if (nb.equal(policyNo))
		{
			if(ins.equal(nb.get("tempPolicyNo")))
			{
				if(ClientYC.haveYC(true, ins.get("idNo"), ins.get("firstName"),
				ins.get("lastName"), ins.get("birthDate")))
					return "Y";
			}
		}
		return "N"; 
	}
	
	public static void main(String[] args)
	{
		try
		{
			new Project7170();
		}
		catch (Exception e)
		{
			System.out.println("Error : " + e.getMessage());
			e.printStackTrace();
		}
	}

}
