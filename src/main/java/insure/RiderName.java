package insure;

/**
 * Short names of the accident, KJ and TR riders, shown after "total rider" in underwriting
 * messages. Taken from the rider catalog (riderspec@insure, field name) by group; a group with no
 * rider on file shows the group name.
 */
public class RiderName {

	/**
	 * These are read once, when the class loads; resetRider does not change them afterwards.
	 */
	public static String abAcc01 = name(RiderType.ACC1, "ACC1");
	public static String abAcc02 = name(RiderType.ACC2, "ACC2");
	public static String abAcc03 = name(RiderType.ACC3, "ACC3");
	public static String abKj1 = name(RiderType.KJ1, "KJ1");
	public static String abKj2 = name(RiderType.KJ2, "KJ2");
	public static String abTr = name(RiderType.TR, "TR");
	public static String abTr2 = name(RiderType.TR, "TR2");
	public static String abTr48 = name(RiderType.codesOf("Tr48"), "TR48");
	public static String rTRWCI = name(RiderType.codesOf("TrWCI"), "TR WCI");

	/**
	 * Only the first code of the group gives the name, so the group's order decides it. A null or
	 * empty group shows the fallback text.
	 */
	static String name(String[] codes, String none)
	{
		if (codes == null || codes.length == 0)
			return none;
		return RiderSpec.rider(codes[0]).name();
	}
}
