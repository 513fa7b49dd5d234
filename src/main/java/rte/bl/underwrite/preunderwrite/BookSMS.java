package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.rte.Result;

import utility.rteutility.PublicRte;

public class BookSMS {


	/**
	 * Field values are stored as mapped strings and decoded by M.mapt when the class loads.
	 */
	static String
		INFORM = 	M.mapt("c0h'fegobodki86I") ,
		CANCEL	= M.mapt("pdg]bdiy[xitdyo86I"),
		REFUSE   = M.mapt("xDbglTiy[xitdyo86I"),
		POSTPONE = M.mapt("g]njvoiy[xitdyo86I"),
		BOOK  =  M.mapt("9k,")+"#"+M.mapt("ol")+"." ,
        BRA = M.mapt("-vikp]tgvupfmujlk-k");



	public static void main(String[] arg)  {
		try {
			// Command-line use needs three arguments: booking number, SMS key and an integer
			// smsData.
			sendPreSMS(arg[0] , arg[1] , M.ctoi(arg[2]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Sends the SMS through RteSMSBook with smsData 0.
	 * @param bookingNo
	 * @param smsKey
	 * @throws Exception
	 */
	public static void sendPreSMS(String bookingNo , String smsKey) throws Exception {
		sendPreSMS(bookingNo , smsKey, 0);
	}

	/**
	 * Sends the SMS through RteSMSBook.
	 * @param bookingNo
	 * @param smsKey
	 * @param smsData
	 * @throws Exception the RTE's result value when it fails
	 */
	public static void sendPreSMS(String bookingNo , String smsKey, int smsData) throws Exception {
		Result reply = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.preunderwrite.RteSMSBook"
			, new String[] { bookingNo , smsKey, M.itoc(smsData) } ) ;
		if(reply.status()!=0) {
			// Any nonzero RTE status becomes an exception carrying the RTE's result text.
			throw new Exception(reply.value().toString());

		}
	}
}
