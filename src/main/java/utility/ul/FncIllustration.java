package utility.ul;

/**
 * The base of a unit-link sales illustration, with the functions on illustrations: compare tells
 * whether two illustrations give the same figures.
 */
public class FncIllustration {

	/** True when both illustrations exist and show the same figures (their text forms match, not empty). */
	public static boolean compare(FncIllustration illusCreateFromAppln, FncIllustration illusFncIllustration)
	{
		// Compared by text form; an illustration whose text is empty matches nothing, not even
		// itself.
		return illusCreateFromAppln != null && illusFncIllustration != null && String.valueOf(illusCreateFromAppln).length() > 0 && String.valueOf(illusCreateFromAppln).equals(String.valueOf(illusFncIllustration));
	}
}
