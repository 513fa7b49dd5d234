package utility.branch.psinfo;

import java.util.Vector;

/**
 * The telephones of an address row, in the order given.
 */
public class PSphones extends Vector {

	public PSphone getps(int i)
	{
		// The cast fails on an element that is not a PSphone.
		return (PSphone)elementAt(i);
	}
}
