/*
 * Records the receive and return dates of a reply to an inform book on the regional book header
 * and on the branch book file for that yymm. It then tells NBPending that the region received the
 * document and may update the header's reply flag. execute wraps the work into a Result with
 * status 0, the UnwException's status, or -1 for other exceptions.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.NBPending;

public class UpdateInformReply implements Task
{

	public Result execute(Object param)
	{
		System.out.println("** UpdateInformReply **");
		Result result = null;
		try
		{
			if (!MiscFnc.checkStringArray(param, 5))
				throw new UnwException(
					UT.INVALID_PARAMETER + " <See source code>",
					1);
			String[] med = (String[]) param;
			updateInformReply(med[0], med[1], med[2], med[3], med[4]);
			result = new Result(null, 0);
		}
		catch (UnwException ue)
		{
			System.out.println(
				"U UpdateInformReply : ue = " + ue.getMessage());
			result = new Result(ue.getMessage(), ue.getStatus());
		}
		catch (Exception ex)
		{
			System.out.println(
				"X UpdateInformReply : ex = " + ex.getMessage());
			result = new Result(ex.getMessage(), -1);
		}
		System.out.println(
			"== UpdateInformReply --> " + result.status() + " ==");
		return result;
	}

	void updateInformReply(
		String regionCode,
		String yymm,
		String bookNo,
		String receiveDate,
		String returnDate)
		throws Exception
	{
		System.out.println("Search for " + regionCode + yymm + bookNo);
		Mrecord rcu =
			CFile.opens(
				"cunderwrite",
				"region_informbook");
		if (!rcu.equal(regionCode + yymm + bookNo))
			throw new UnwException(UT.DATA_NOT_FOUND, 2);
		rcu.set("receiveDate", receiveDate);
		rcu.set("returnDate", returnDate);
		// cbook
		Mrecord cbook =
			CFile.opens(
				"cbranch",
				"book" + yymm);
		String mainBranch = URTE.getMainBranch(regionCode);
		// The branch book key is the main branch of the region, a space, "B " and the book number;
		// when no branch row matches, the branch file is left unchanged.
		if (cbook.equal(
			mainBranch + " " + "B " + bookNo))
		{
			cbook.set("receiveDate", receiveDate);
			cbook.set("returnDate", returnDate);
			cbook.update();
		}
		else if (
			cbook.equal(mainBranch + " B " + bookNo))
		{
			cbook.set("receiveDate", receiveDate);
			cbook.set("returnDate", returnDate);
			cbook.update();
		}
		// Runs whether or not a branch book row was found.
		NBPending.regionReceiveDoc(
			rcu.get("tempPolicyNo"),
			bookNo,
			URTE.getMainBranch(regionCode));
		// Flags Q and X are kept. Otherwise, unless M.itis(receiveDate, '0') holds, the flag
		// becomes A, and becomes R if the same test also fails for returnDate. If the receive test
		// holds, the existing flag stays even when a return date is given.
		if (rcu.get("replyFlag").compareTo("Q") != 0 && (rcu.get("replyFlag").compareTo("X") != 0))
		{
			String replyFlag = rcu.get("replyFlag");
			if (!M.itis(receiveDate, '0'))
			{
				replyFlag = "A";
				if (!M.itis(returnDate, '0'))
					replyFlag = "R";
			}
			rcu.set("replyFlag", replyFlag);
		}

		// The header row is written once, carrying both dates and any flag change.
		CFile.update(rcu);
	}
}
