package utility.ul;

/**
 * The base of a unit-link sales illustration, with the functions on illustrations: compare tells
 * whether two illustrations give the same figures.
 */
public class FncIllustration {

	/** True when both illustrations exist and show the same figures (their text forms match, not empty). */
	public static boolean compare(FncIllustration a0, FncIllustration a1)
	{
		// An empty text form never matches, so two blank illustrations compare unequal.
		return a0 != null && a1 != null && String.valueOf(a0).length() > 0 && String.valueOf(a0).equals(String.valueOf(a1));
	}
}
