/*
 * Builds the report cell formats in the Cordia New family: four black fonts (20, 16 and 14 bold,
 * 14 plain) feed fifteen named formats registered through addFormat. Report code then fetches them
 * by name with getFormat.
 */
package utility.cimb.excel;

import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * The cell formats of the daily and check-up reports: report name, headers (headerHp, the
 * theader* column heads, orderName) and body cells (left, centre, right numbers; the L names are
 * bordered).
 */
public class DailyByBranchFormat extends Iformat {

	public DailyByBranchFormat()
	{
		// The family is set before any getFont call, because getFont builds every font from it.
		super("Cordia New");
		try {
			WritableFont f20b = getFont(20, true, false, Colour.BLACK);
			WritableFont f16b = getFont(16, true, false, Colour.BLACK);
			WritableFont f14b = getFont(14, true, false, Colour.BLACK);
			WritableFont f14 = getFont(14, false, false, Colour.BLACK);
			addFormat("reportname", getStringFormat(f20b, Alignment.CENTRE, Colour.WHITE), false);
			addFormat("headerHp", getStringFormat(f16b, Alignment.CENTRE, Colour.PALE_BLUE), true);
			addFormat("theader", getStringFormat(f14b, Alignment.CENTRE, Colour.PALE_BLUE), true);
			addFormat("theaderYTD", getStringFormat(f14b, Alignment.CENTRE, Colour.LIGHT_GREEN), true);
			addFormat("theaderRanking", getStringFormat(f14b, Alignment.CENTRE, Colour.LIGHT_ORANGE), true);
			addFormat("theaderMonth", getStringFormat(f14b, Alignment.CENTRE, Colour.LIGHT_TURQUOISE), true);
			addFormat("theaderStatusT", getStringFormat(f14b, Alignment.CENTRE, Colour.TAN), true);
			addFormat("theaderStatus", getStringFormat(f14b, Alignment.CENTRE, Colour.IVORY), true);
			addFormat("orderName", getStringFormat(f14b, Alignment.LEFT, Colour.WHITE), true);
			addFormat("left", getStringFormat(f14, Alignment.LEFT, Colour.WHITE), false);
			addFormat("centre", getStringFormat(f14, Alignment.CENTRE, Colour.WHITE), false);
			// Zero decimals gives the pattern "#,##0", right-aligned, so 1234567 shows as
			// 1,234,567.
			addFormat("right", getNumberFormat(f14, Colour.WHITE, 0), false);
			// The L formats copy left, centre and right but pass border true, which adds a thin
			// line on all sides.
			addFormat("leftL", getStringFormat(f14, Alignment.LEFT, Colour.WHITE), true);
			addFormat("centreL", getStringFormat(f14, Alignment.CENTRE, Colour.WHITE), true);
			addFormat("rightL", getNumberFormat(f14, Colour.WHITE, 0), true);
		}
		catch (WriteException e) {
			// Formats added before the failure stay; any name not added falls back to getFormat's
			// plain left format.
			System.out.println("DailyByBranchFormat: " + e.getMessage());
		}
	}
}
