package utility.service;

import utility.support.DateInfo;

/** The date a document is borrowed (docborrow@...): today, as the other borrow records are stamped. */
public class BorrowDate {

	public static String borrowDate()
	{
		// Follows DateInfo's run date, so setDefaultDate or "rundate" moves it too.
		return DateInfo.sysDate();
	}
}
