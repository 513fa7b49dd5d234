/*
 * Command-line entry that forwards its arguments to FileMaker through PublicRte.getResult.
 */
package rte.bl.underwrite;

import utility.rteutility.PublicRte;

public class CallFileMaker
{
	public static void main(String[] arg)
	{
		PublicRte.getResult(false,"ABC","rte.bl.underwrite.FileMaker",arg);
	}
}
