/*
 * Checks that SearchSubChannel, run through RteHost, answers the matching sales people sorted by
 * whichever name is searched. A helper runs the search, decodes each answered record through an
 * Rdmsalename layout and joins one field of each into a space-separated string for comparison.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Rdmsalename;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The name search lists the sales people in the order of the name it searches: dmsalename key 3
 * by firstName, key 2 by lastName (SelectDmsalenameCunderwrite:54, :78, :92).
 */
public class SearchSubChannelTest
{
	@TempDir
	File data;

	static String names(String[] param, String field)
	{
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchSubChannel", param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++) {
			// Element 0 of each inner Vector holds the record's bytes, loaded into a fresh copy of
			// the layout.
			Record n = new Rdmsalename().copy();
			n.putBytes((byte[]) ((Vector) v.elementAt(i)).elementAt(0));
			s += n.get(field).trim() + " ";
		}
		return s.trim();
	}

	@Test
	void namesComeInTheOrderOfTheNameSearched()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmsalechannel@cunderwrite", new String[] { "channelCode", "901", "channelName", "Telesales" });
		row("dmsalename@cunderwrite", new String[] { "agent", "A001", "firstName", "Somsak", "lastName", "Rakdee", "channelCode", "901" });
		row("dmsalename@cunderwrite", new String[] { "agent", "A002", "firstName", "Somchai", "lastName", "Rakchat", "channelCode", "901" });
		// Both first names start with Som; Somchai comes first although its agent A002 was written
		// after A001.
		assertEquals("Somchai Somsak", names(new String[] { "", "Som", "" }, "firstName"));
		// Searching the last name prefix Rak gives Rakchat before Rakdee, again the reverse of the
		// order the rows were written.
		assertEquals("Rakchat Rakdee", names(new String[] { "", "", "Rak" }, "lastName"));
	}
}
