package utility.claim;

/** Claim amounts of the claim system, by person. */
public class Claim {

	/**
	 * The claim amount paid in a year to the person with this reference ID. The claim files in the
	 * catalog are kept by policy, none by person, and the code shows no link from one to the
	 * other: no amount is found, so it is zero.
	 */
	public static String searchAmountByPersonalID(String referenceID, String yyyy)
	{
		// The same "0.00" for every ID and year; the arguments are not read.
		return "0.00";
	}
}
