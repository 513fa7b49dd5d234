package utility.branch;

/**
 * Payment types of the branch submit files (paymentType): 1 or M cash, 3 cheque, C credit card.
 * The code shows no meaning for the other letters; they are shown as they are.
 */
public class PayBy {

	static final String CASH = "\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e14";
	static final String CHEQUE = "\u0e40\u0e0a\u0e47\u0e04";
	static final String CREDIT = "\u0e1a\u0e31\u0e15\u0e23\u0e40\u0e04\u0e23\u0e14\u0e34\u0e15";

	/** Description of a credit card type; the code names no card kinds, so every type is a credit card. */
	public static String getCreditType(String cardType)
	{
		return CREDIT;
	}

	public static String getDesc(char type)
	{
		switch (type) {
		case '1':
		case 'M':
			return CASH;
		case '3':
			return CHEQUE;
		case 'C':
			return CREDIT;
		}
		// Any other type comes back as the character itself, trimmed, so a blank type gives "".
		return String.valueOf(type).trim();
	}

	/** Description by zero-based index (payer flag minus one): 0 is type '1', 2 is type '3'. */
	public static String getDesc(int index)
	{
		// Index 0 maps to '1', 1 to '2' and 2 to '3'. A negative index gives "".
		return index < 0 ? "" : getDesc((char) ('1' + index));
	}

	/** True for payment by cheque (type 3). */
	public static boolean isCheque(String type)
	{
		return type != null && type.trim().equals("3");
	}
}
