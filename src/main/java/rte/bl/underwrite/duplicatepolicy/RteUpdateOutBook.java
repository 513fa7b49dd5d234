/*
 * Records an outgoing letter number for a register number, on its duppolicyletter row and on one
 * matching duppolicyrbranch row. execute opens both files and returns -1 if either cannot be
 * opened. It then calls updateOutBook with four strings: register number, letter number, reply
 * date and sender.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateOutBook implements Task {

	Mrecord dpletter, dprbranch;

	public Result execute(Object parameter) {
		if (!(parameter instanceof String[]))
			return new Result(M.stou("Parameter must be array of String "),-1);
			String[] s = (String[]) parameter;

		try {				//--- call procedure
			dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
			// Opening is checked before any update, so a failed open changes nothing.
			if ((dpletter == null) || (dpletter.lastError() != 0))
				throw new Exception("Can not open file duplicatedpolicyletter");
//			---------------------------------------------------------------------------
			dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
			if ((dprbranch == null) || (dprbranch.lastError() != 0))
				throw new Exception("Can not open file duplicatedpolicyrbranch");
//			---------------------------------------------------------------------------	
			updateOutBook(s[0], s[1], s[2], s[3]);
			} catch (Exception e) {
				// Update failures thrown by updateOutBook are reported here as code -1.
				return new Result(e.getMessage(), -1);
			}
			// Success is returned even when no row matched the key or the sender.
			return new Result("", 0);
	}

/*=================================================================================*/
/* key[0]  = registerNo 															   */
/* key[1]  = oLetterNo																   */
/* key[2]  = replyDate																   */
/* key[3]  = sender																   	  */
/*=================================================================================*/
	public void updateOutBook(String key, String letterNo,
										  String replyDate, String sender)
							throws Exception {
//	     ================ update in duppolicyletter=================================								  	
		if (dpletter.equal(key) &&
			(sender.compareTo(dpletter.get("sender")) == 0)) {
				// The letter row is changed only when its sender equals the given sender;
				// otherwise it is skipped with no error.
				dpletter.set("oletterNo", letterNo);
				dpletter.set("replyDate", replyDate);
				if (!dpletter.update())
					throw new Exception("Update oletterNo, replyDate "+
					"in duppolicyletter Failed error no ="+
										dpletter.lastError());
		}
//		--------------------------------------------------------------------------
		boolean next = dprbranch.equal(key);
		// equal positions on the first row with this registerNo, and next walks the rows that
		// share it.
		while (next && (key.compareTo(dprbranch.get("registerNo")) == 0)) {
			// The sender argument is compared with the row's receivedBranch, not with a sender
			// field.
			if (sender.compareTo(dprbranch.get("receivedBranch")) == 0) {
				dprbranch.set("oletterNo", letterNo);
				if (!dprbranch.update())
					throw new Exception("Update oletterNo in duppolicyrletter "+
						"Failed error no ="+dprbranch.lastError());
					// Only the first matching branch row is updated; later rows for the same
					// register are left unchanged.
					break;
			}
			next = dprbranch.next();
		}
	}
}
